/*
 * Lists online moji items for a shop page, each row showing a preview, a name, a size and a
 * download button. Whether the button is shown depends on mMojiItemDownloaded, a list of names
 * already downloaded. A name matches case-insensitively, and an item named "Mouth" also matches a
 * downloaded "Mouths". A tap on the button passes the row's position to the listener, which acts
 * on mItemMojiOnlineList at that index.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.customview.TextViewHelveticaRoman;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnItemMojiOnlineDownloadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import java.util.List;

public class ShopItemAdapter extends BaseAdapter {
    private final OnItemMojiOnlineDownloadedListener mListener;
    /**
     * Names of items already downloaded; may be null or empty, and then every row shows its
     * download button.
     */
    private List<String> mMojiItemDownloaded;
    private final ItemMojiOnline[] mItemMojiOnlineList;
    private LayoutInflater mLayoutInflater;
    private final Context mContext;

    public ShopItemAdapter(Context context, ItemMojiOnline[] itemMojiOnlineList, List<String> mojiItemDownloaded, OnItemMojiOnlineDownloadedListener listener) {
        mContext = context;
        mItemMojiOnlineList = itemMojiOnlineList;
        mMojiItemDownloaded = mojiItemDownloaded;
        mLayoutInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mItemMojiOnlineList.length;
    }

    @Override
    public Object getItem(int position) {
        return mItemMojiOnlineList[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created only when a row is inflated; recycled rows carry theirs in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.layout_item_shop, parent, false);
            viewHolder.img_preview = convertView.findViewById(R.id.img_preview);
            viewHolder.img_download = convertView.findViewById(R.id.img_download);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_size = convertView.findViewById(R.id.tv_size);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        // The preview loads only when the URL helper returns a non-empty string. Otherwise
        // img_preview is cleared, so a recycled row does not show another item's preview.
        String urlItemOnline = Utils.getUrlItemShopOnline(mItemMojiOnlineList[position].getPreview());
        if (!TextUtils.isEmpty(urlItemOnline)){
            Glide.with(mContext)
                    .load(urlItemOnline)
                    .into(viewHolder.img_preview);
        } else {
            Glide.with(mContext).clear(viewHolder.img_preview);
        }
        // TextView.setText requires getSize to return text, not an int resource id.
        viewHolder.tv_title.setText(mItemMojiOnlineList[position].getName());
        viewHolder.tv_size.setText(mItemMojiOnlineList[position].getSize());
        // Reset to visible first, because a recycled row may still have the button hidden from an
        // earlier item.
        viewHolder.img_download.setVisibility(View.VISIBLE);
        if (mMojiItemDownloaded != null && !mMojiItemDownloaded.isEmpty()) {
            for (String name : mMojiItemDownloaded) {
                // Item "Blush" matches downloaded "blush". The Mouth branch compares the
                // downloaded name case-sensitively, so "mouths" does not match it.
                if (mItemMojiOnlineList[position].getName().equalsIgnoreCase(name)) {
                    viewHolder.img_download.setVisibility(View.GONE);
                    break;
                }else if (mItemMojiOnlineList[position].getName().equalsIgnoreCase("Mouth")
                        && name.equals("Mouths")){
                    viewHolder.img_download.setVisibility(View.GONE);
                    break;
                }
            }
        }

        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than an old one.
        viewHolder.img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.downloadItem(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private ImageView img_preview;
        private ImageView img_download;
        private TextViewHelveticaRoman tv_title;
        private TextViewHelveticaRoman tv_size;
    }
}
