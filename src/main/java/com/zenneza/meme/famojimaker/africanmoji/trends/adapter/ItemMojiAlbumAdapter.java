/*
 * Adapter for a grid of moji album images. Each cell inflates item_file_layout and holds an image
 * a third of the screen wide and a sixth of the screen high. Glide loads the image from the
 * ItemFile path.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;

import java.util.List;

public class ItemMojiAlbumAdapter extends BaseAdapter {
    private Context mContext;
    private List<ItemFile> mItemFileList;
    private LayoutInflater mLayoutInflater;
    private int mWidthScreen;
    /**
     * Width and height are read once in the constructor, so the cell size follows the orientation
     * at that moment.
     */
    private int mHeightScreen;

    public ItemMojiAlbumAdapter(Context context, List<ItemFile> itemFileList) {
        mContext = context;
        mItemFileList = itemFileList;
        mLayoutInflater = LayoutInflater.from(context);
        mWidthScreen = context.getResources().getDisplayMetrics().widthPixels;
        mHeightScreen = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getCount() {
        return mItemFileList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The new holder is filled only on inflation; the tag read below is the one that gets
        // used.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_file_layout, parent, false);
            viewHolder.img_item = convertView.findViewById(R.id.img_item);
            // On a 1080 x 1920 px screen each image is 360 x 320 px, so cells are not square.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidthScreen / 3, mHeightScreen / 6);
            viewHolder.img_item.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // A recycled view without a holder tag is returned without loading an image.
        if (viewHolder != null) {
            Glide.with(mContext).load(mItemFileList.get(position).getPath()).into(viewHolder.img_item);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView img_item;
    }
}
