/*
 * Pairs a category name with an array of ItemMojiOnline entries and passes them as a Parcelable.
 * Both fields are final, but the getter returns the stored array, so its elements can still be
 * replaced.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PageMojiOnline implements Parcelable {
    private final String mCategory;
    private final ItemMojiOnline[] mItemMojiOnlineList;

    public PageMojiOnline(String category, ItemMojiOnline[] itemMojiOnlineList) {
        mCategory = category;
        mItemMojiOnlineList = itemMojiOnlineList;
    }

    public String getCategory() {
        return mCategory;
    }

    public ItemMojiOnline[] getItemMojiOnlineList() {
        return mItemMojiOnlineList;
    }

    private PageMojiOnline(Parcel in) {
        mCategory = in.readString();
        mItemMojiOnlineList = in.createTypedArray(ItemMojiOnline.CREATOR);
    }

    public static final Creator<PageMojiOnline> CREATOR = new Creator<PageMojiOnline>() {
        @Override
        public PageMojiOnline createFromParcel(Parcel in) {
            return new PageMojiOnline(in);
        }

        @Override
        public PageMojiOnline[] newArray(int size) {
            return new PageMojiOnline[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCategory);
        // The array is written after the category, with each entry flattened through its own
        // writeToParcel. It is read back in that order via ItemMojiOnline.CREATOR.
        dest.writeTypedArray(mItemMojiOnlineList, flags);
    }
}
