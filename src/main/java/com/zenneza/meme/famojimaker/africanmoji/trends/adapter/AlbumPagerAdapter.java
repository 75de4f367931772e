/*
 * Supplies the pages of a ViewPager, one AlbumItemFragment per folder in the list. Each fragment
 * receives its folder's file list in its arguments as a parcelable array list under
 * DATA_ITEM_ALBUM_FILE_KEY. Each tab title is the folder's album name. dataSetChange swaps in a
 * new folder list, and getItemPosition makes the pager rebuild its pages from that list.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.AlbumItemFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFolderFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AlbumPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = AlbumPagerAdapter.class.getSimpleName();
    /**
     * Argument key under which AlbumItemFragment's file list is stored.
     */
    public static final String DATA_ITEM_ALBUM_FILE_KEY = "DATA_ITEM_ALBUM_FILE_KEY";
    private List<ItemFolderFile> mItemFolderFileList;


    public AlbumPagerAdapter(FragmentManager fm, List<ItemFolderFile> itemFolderFileList) {
        super(fm);
        mItemFolderFileList = itemFolderFileList;
    }

    @Override
    public Fragment getItem(int position) {
        AlbumItemFragment fragment = new AlbumItemFragment();
        Bundle bundle = new Bundle();
        // The cast requires getItemFileList to return an ArrayList of Parcelable items; any other
        // List type throws ClassCastException here.
        bundle.putParcelableArrayList(DATA_ITEM_ALBUM_FILE_KEY,
                (ArrayList<? extends Parcelable>) mItemFolderFileList.get(position).getItemFileList());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Swaps in a new folder list. notifyDataSetChanged makes the pager query getCount and the page
     * titles again, and getItemPosition makes it rebuild every page from the new list.
     */
    public void dataSetChange(List<ItemFolderFile> itemFolderFileList) {
        mItemFolderFileList = itemFolderFileList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mItemFolderFileList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Logs each title lookup at error level before returning it.
        Logger.e(TAG, mItemFolderFileList.get(position).getFolderAlbumName());
        return mItemFolderFileList.get(position).getFolderAlbumName();
    }
}
