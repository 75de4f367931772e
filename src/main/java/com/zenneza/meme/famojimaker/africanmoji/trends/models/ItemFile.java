/*
 * Wraps a single file path as a Parcelable value whose equality and hash both come from that path,
 * so two instances with the same path count as the same item in sets and maps.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFile implements Parcelable {
    @NonNull
    private final String mPath;

    public ItemFile(String path) {
        mPath = path;
    }

    @NonNull
    public String getPath() {
        return mPath;
    }

    private ItemFile(Parcel in) {
        mPath = in.readString();
    }

    public static final Creator<ItemFile> CREATOR = new Creator<ItemFile>() {
        @Override
        public ItemFile createFromParcel(Parcel in) {
            return new ItemFile(in);
        }

        @Override
        public ItemFile[] newArray(int size) {
            return new ItemFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the path string, which the private constructor reads back.
        dest.writeString(mPath);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Any object that is not an ItemFile, including null, is unequal.
        if (obj instanceof ItemFile) {
            return ((ItemFile) obj).getPath().equals(mPath);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }
}
