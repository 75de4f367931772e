/*
 * Supplies one ShopItemFragment per shop category page. Each fragment gets its whole
 * PageMojiOnline object as a Parcelable under DATA_SHOP_KEY. Each tab title is the page's
 * category. As a FragmentPagerAdapter, getItem runs only when the fragment manager has no fragment
 * for a position yet.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.ShopItemFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;

import java.util.List;

public class ShopItemFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = ShopItemFragmentPagerAdapter.class.getSimpleName();
    public static final String DATA_SHOP_KEY = "DATA_SHOP_KEY";
    /**
     * Page count and titles come straight from this list, which is read on each call.
     */
    private final List<PageMojiOnline> mPageMojiOnlineList;

    public ShopItemFragmentPagerAdapter(FragmentManager fm, List<PageMojiOnline> pageMojiOnlineList) {
        super(fm);
        mPageMojiOnlineList = pageMojiOnlineList;
    }

    @Override
    public Fragment getItem(int position) {
        ShopItemFragment fragment = new ShopItemFragment();
        Bundle bundle = new Bundle();
        // PageMojiOnline must implement Parcelable to be stored in the arguments Bundle.
        bundle.putParcelable(DATA_SHOP_KEY, mPageMojiOnlineList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mPageMojiOnlineList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageMojiOnlineList.get(position).getCategory();
    }
}
