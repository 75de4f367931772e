/*
 * Describes one sticker choice: its link, whether it refers to a bundled asset, and whether it is
 * selected. It is Parcelable, so StickerListFragment can read a list of it from its arguments. It
 * is also Serializable, so lists of it can sit inside TabsEmojiSticker.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MojiStickerItem implements Parcelable, Serializable {
    private String mLinkSticker;
    private boolean isAsset;
    private boolean isSelected;

    /**
     * The two shorter constructors default isAsset to true; this one also leaves the link null.
     */
    public MojiStickerItem() {
        this.isAsset = true;
    }

    public MojiStickerItem(String linkSticker) {
        this.mLinkSticker = linkSticker;
        this.isAsset = true;
    }

    public MojiStickerItem(String linkSticker, boolean isAsset) {
        this.mLinkSticker = linkSticker;
        this.isAsset = isAsset;
        isSelected = false;
    }

    private MojiStickerItem(Parcel in) {
        mLinkSticker = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, in the same order they are
        // written. Any non-zero byte reads back as true.
        isAsset = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    public static final Creator<MojiStickerItem> CREATOR = new Creator<MojiStickerItem>() {
        @Override
        public MojiStickerItem createFromParcel(Parcel in) {
            return new MojiStickerItem(in);
        }

        @Override
        public MojiStickerItem[] newArray(int size) {
            return new MojiStickerItem[size];
        }
    };

    public String getLinkSticker() {
        return mLinkSticker;
    }

    public void setLinkSticker(String linkSticker) {
        this.mLinkSticker = linkSticker;
    }

    public boolean isAsset() {
        return isAsset;
    }

    public void setAsset(boolean asset) {
        isAsset = asset;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLinkSticker);
        dest.writeByte((byte) (isAsset ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
