/*
 * Holds one online moji entry as six strings, which Gson fills from JSON through the
 * SerializedName keys id, preview, link, name, size and items. The entry passes between components
 * as a Parcelable. Its only constructor is private and reads a Parcel, so apart from JSON parsing,
 * instances come from CREATOR.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemMojiOnline implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("preview")
    private String mPreview;
    @SerializedName("link")
    private String mLink;
    @SerializedName("name")
    private String mName;
    @SerializedName("size")
    private String mSize;
    @SerializedName("items")
    private String mItems;

    private ItemMojiOnline(Parcel in) {
        // The read order must match the write order in writeToParcel, because a Parcel carries no
        // field names. Swapping two lines would, for example, put the link into the preview field.
        mId = in.readString();
        mPreview = in.readString();
        mLink = in.readString();
        mName = in.readString();
        mSize = in.readString();
        mItems = in.readString();
    }

    public static final Creator<ItemMojiOnline> CREATOR = new Creator<ItemMojiOnline>() {
        @Override
        public ItemMojiOnline createFromParcel(Parcel in) {
            return new ItemMojiOnline(in);
        }

        @Override
        public ItemMojiOnline[] newArray(int size) {
            return new ItemMojiOnline[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getPreview() {
        return mPreview;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }

    public String getSize() {
        return mSize;
    }

    public String getItems() {
        return mItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPreview);
        dest.writeString(mLink);
        dest.writeString(mName);
        dest.writeString(mSize);
        dest.writeString(mItems);
    }
}
