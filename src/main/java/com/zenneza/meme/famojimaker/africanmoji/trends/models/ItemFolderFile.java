/*
 * Groups a list of ItemFile entries under a folder name and carries both across a Parcel. The list
 * is written before the name. The Parcel constructor reads them back in that same order, using
 * ItemFile.CREATOR for each element.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class ItemFolderFile implements Parcelable {
    /**
     * The constructor and the setter store the given list as is, so later changes to the caller's
     * list show here.
     */
    private List<ItemFile> mItemFileList;
    private String mFolderAlbumName;

    public ItemFolderFile(String folderAlbumName, List<ItemFile> itemFileList) {
        mItemFileList = itemFileList;
        mFolderAlbumName = folderAlbumName;
    }

    private ItemFolderFile(Parcel in) {
        mItemFileList = in.createTypedArrayList(ItemFile.CREATOR);
        mFolderAlbumName = in.readString();
    }

    public static final Creator<ItemFolderFile> CREATOR = new Creator<ItemFolderFile>() {
        @Override
        public ItemFolderFile createFromParcel(Parcel in) {
            return new ItemFolderFile(in);
        }

        @Override
        public ItemFolderFile[] newArray(int size) {
            return new ItemFolderFile[size];
        }
    };

    public List<ItemFile> getItemFileList() {
        return mItemFileList;
    }

    public void setItemFileList(List<ItemFile> itemFileList) {
        mItemFileList = itemFileList;
    }

    public String getFolderAlbumName() {
        return mFolderAlbumName;
    }

    public void setFolderAlbumName(String folderAlbumName) {
        mFolderAlbumName = folderAlbumName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mItemFileList);
        dest.writeString(mFolderAlbumName);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ItemFolderFile) {
            ItemFolderFile itemFolderFile = (ItemFolderFile) obj;
            // List equality compares elements in order with ItemFile.equals, that is by path. A
            // folder holding paths a then b equals another folder of the same name holding a then
            // b, but not one holding b then a.
            return (itemFolderFile.getFolderAlbumName().equals(mFolderAlbumName))
                    && (itemFolderFile.getItemFileList().equals(mItemFileList));
        }
        return false;
    }
}
