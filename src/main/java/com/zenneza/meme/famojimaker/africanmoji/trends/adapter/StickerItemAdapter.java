/*
 * Builds the sticker grid for one editor tab from mojiStickerItemList. The icon at mIndexPager in
 * ZenneZaActivity.TABS_MOJI_STICKER_NOMAL decides the layout of each cell. The background tab, and
 * any item whose link is empty or marks no sticker, shows just the sticker image. The other tabs
 * compose a preview that stacks back hair, face and front hair, with the item filling its own
 * layer and the saved moji from PreferenceHelper filling the rest. setItemSelected moves the
 * yellow highlight and refreshes the grid.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.ZenneZaActivity;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import java.util.List;

/**
 * Sticker grid for one editor tab. The tab icon at mIndexPager in
 * ZenneZaActivity.TABS_MOJI_STICKER_NOMAL decides how each cell is composed.
 */
public class StickerItemAdapter extends BaseAdapter {
    /**
     * Saved moji read once in the constructor; changes saved later are not shown until a new
     * adapter is built.
     */
    private final MojiSticker mMojiSticker;
    private final Context mContext;
    private final List<MojiStickerItem> mojiStickerItemList;
    private final int mIndexPager;
    private LayoutInflater mInflater;

    public StickerItemAdapter(Context context, List<MojiStickerItem> mojiStickerItemList, int indexPager) {
        mContext = context;
        this.mojiStickerItemList = mojiStickerItemList;
        mIndexPager = indexPager;
        // When context or the list is null, mInflater stays null and getView returns null for
        // every row.
        if (context != null && this.mojiStickerItemList != null) {
            mInflater = LayoutInflater.from(context);
        }
        mMojiSticker = PreferenceHelper.getMojiSticker(mContext);
    }

    @Override
    public int getCount() {
        return mojiStickerItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mojiStickerItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mInflater == null) {
            return null;
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_item_sticker, parent, false);
            viewHolder.cv_item_sticker = convertView.findViewById(R.id.cv_item_sticker);
            viewHolder.rl_item_default = convertView.findViewById(R.id.rl_item_default);
            viewHolder.img_hair_back = convertView.findViewById(R.id.img_hair_back);
            viewHolder.img_face = convertView.findViewById(R.id.img_face);
            viewHolder.img_hair_front = convertView.findViewById(R.id.img_hair_front);
            viewHolder.img_sticker = convertView.findViewById(R.id.img_sticker);
            convertView.setTag(viewHolder);
        }

        // Views and the holder are bound once on inflation; each bind below sets visibility again
        // so recycled cells do not keep a previous layout.
        viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder != null) {
            MojiStickerItem mojiStickerItem = mojiStickerItemList.get(position);
            // A null entry in the list makes this row return null instead of a view.
            if (mojiStickerItem == null) {
                return null;
            }

            // Yellow card background marks the selected item; all others are white.
            if (mojiStickerItem.isSelected()) {
                viewHolder.cv_item_sticker.setCardBackgroundColor(Color.YELLOW);
            } else {
                viewHolder.cv_item_sticker.setCardBackgroundColor(Color.WHITE);
            }

            // The composed preview is skipped on the background tab and for items with no usable
            // link; those fall through to the plain sticker branch.
            if (R.drawable.ic_background != ZenneZaActivity.TABS_MOJI_STICKER_NOMAL[mIndexPager]
                    && !Utils.isEmptyOrNonStickerSelected(mojiStickerItem.getLinkSticker())) {

                // Face tab: this item fills the face layer, and the saved moji's hair fills both
                // hair layers.
                if (R.drawable.ic_face == ZenneZaActivity.TABS_MOJI_STICKER_NOMAL[mIndexPager]) {
                    viewHolder.rl_item_default.setVisibility(View.VISIBLE);
                    viewHolder.img_sticker.setVisibility(View.GONE);
                    if (!Utils.isEmptyOrNonStickerSelected(mojiStickerItem.getLinkSticker())) {
                        Glide.with(mContext)
                                .load(mojiStickerItem.getLinkSticker())
                                .into(viewHolder.img_face);
                    }

                    // Utils.getHairBackSticker derives the back-hair image from the front-hair
                    // link; both layers are skipped when no hair is saved.
                    if (!Utils.isEmptyOrNonStickerSelected(mMojiSticker.getHair().getLinkSticker())) {
                        Glide.with(mContext)
                                .load(Utils.getHairBackSticker(mMojiSticker.getHair().getLinkSticker()))
                                .into(viewHolder.img_hair_back);
                        Glide.with(mContext)
                                .load(mMojiSticker.getHair().getLinkSticker())
                                .into(viewHolder.img_hair_front);
                    }

                } else if (R.drawable.ic_hair == ZenneZaActivity.TABS_MOJI_STICKER_NOMAL[mIndexPager]) {
                    // Hair tab: this item fills both hair layers, and the saved face fills the
                    // face layer.
                    viewHolder.rl_item_default.setVisibility(View.VISIBLE);
                    viewHolder.img_sticker.setVisibility(View.GONE);
                    setupDefaultView(viewHolder, mojiStickerItem.getLinkSticker());
                } else {
                    // Other tabs: the sticker is overlaid on a preview of the saved hair and face,
                    // so both layers are visible.
                    viewHolder.rl_item_default.setVisibility(View.VISIBLE);
                    viewHolder.img_sticker.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(mojiStickerItem.getLinkSticker())
                            .into(viewHolder.img_sticker);
                    setupDefaultView(viewHolder, mMojiSticker.getHair().getLinkSticker());
                }
            } else {

                // Plain branch hides the composed preview and shows only the sticker image.
                viewHolder.rl_item_default.setVisibility(View.GONE);
                viewHolder.img_sticker.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mojiStickerItem.getLinkSticker())
                        .into(viewHolder.img_sticker);
            }
            return convertView;
        }
        return null;
    }

    /**
     * Loads linkItem as back and front hair, and the saved face as the face layer; each load is
     * skipped when its link is empty or marks no sticker.
     */
    private void setupDefaultView(ViewHolder viewHolder, String linkItem) {
        if (!Utils.isEmptyOrNonStickerSelected(linkItem)) {
            Glide.with(mContext)
                    .load(Utils.getHairBackSticker(linkItem))
                    .into(viewHolder.img_hair_back);
            Glide.with(mContext)
                    .load(linkItem)
                    .into(viewHolder.img_hair_front);
        }

        if (!Utils.isEmptyOrNonStickerSelected(mMojiSticker.getFace().getLinkSticker())) {
            Glide.with(mContext)
                    .load(mMojiSticker.getFace().getLinkSticker())
                    .into(viewHolder.img_face);
        }
    }

    private class ViewHolder {
        CardView cv_item_sticker;
        RelativeLayout rl_item_default;
        ImageView img_hair_back;
        ImageView img_face;
        ImageView img_hair_front;
        ImageView img_sticker;
    }

    public void setItemSelected(int position) {
        // The loop stops at the first selected item, so it clears only one; with item 2 selected,
        // selecting 5 clears 2 and marks 5.
        for (MojiStickerItem stickerItem : mojiStickerItemList) {
            if (stickerItem.isSelected()) {
                stickerItem.setSelected(false);
                break;
            }
        }

        // A position outside the list throws IndexOutOfBoundsException, after the earlier
        // selection has already been cleared.
        mojiStickerItemList.get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
