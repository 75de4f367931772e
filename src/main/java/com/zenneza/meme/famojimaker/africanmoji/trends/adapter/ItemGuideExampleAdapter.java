/*
 * Adapter for a list or grid of guide example images. Each cell inflates item_file_layout, gets a
 * fixed light background, and holds a square image half the screen width. Glide loads the image
 * from the ItemFile path.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;

import java.util.List;

public class ItemGuideExampleAdapter extends BaseAdapter {
    private static final String TAG = ItemGuideExampleAdapter.class.getSimpleName();
    /**
     * Background colour for every inflated cell, parsed by Color.parseColor.
     */
    private static final String COLOR_BACKGROUND_ITEM_GUIDE = "#F3F2E5";

    private Context mContext;
    private List<ItemFile> mItemFileList;
    private LayoutInflater mLayoutInflater;
    /**
     * Screen width read once in the constructor; a later rotation does not change the cell size.
     */
    private int mWidthScreen;

    public ItemGuideExampleAdapter(Context context, List<ItemFile> itemFileList) {
        mContext = context;
        mItemFileList = itemFileList;
        mLayoutInflater = LayoutInflater.from(context);
        mWidthScreen = context.getResources().getDisplayMetrics().widthPixels;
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
        // This holder is only filled when a new view is inflated; the tag read below then replaces
        // it in both branches.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_file_layout, parent, false);
            convertView.setBackgroundColor(Color.parseColor(COLOR_BACKGROUND_ITEM_GUIDE));
            viewHolder.img_item = convertView.findViewById(R.id.img_item);
            // On a screen 1080 px wide this gives each image 540 x 540 px. FrameLayout params
            // assume img_item sits inside a FrameLayout.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidthScreen / 2, mWidthScreen / 2);
            viewHolder.img_item.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // A recycled view whose tag is not a holder would return with no image loaded.
        if (viewHolder != null) {
            Logger.e(TAG, "path  = " +mItemFileList.get(position).getPath());
            Glide.with(mContext).load(mItemFileList.get(position).getPath()).into(viewHolder.img_item);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView img_item;
    }
}
