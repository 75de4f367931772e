/*
 * Feeds a ViewPager of sticker categories: each page is a StickerListFragment built from one
 * category list of the given TabsEmojiSticker, with the item matching the saved MojiSticker from
 * PreferenceHelper marked as selected. getItem calls getDataMojiOnPager, which picks the list by
 * the tab's drawable id, runs it through setupItemSelected and records the category's folder in
 * mValuePager, which getItem then packs into the fragment arguments. reloadFragment and
 * getItemPosition work as a pair, so a data refresh keeps only the chosen page's fragment and
 * rebuilds the rest.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenneza.meme.famojimaker.africanmoji.trends.ZenneZaActivity;
import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.fragment.StickerListFragment;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.TabsEmojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one StickerListFragment per entry of ZenneZaActivity.TABS_MOJI_STICKER_NOMAL; each
 * page lists the stickers of one category with the saved pick marked.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {
    /**
     * May be null; getDataMojiOnPager then gives every page an empty list.
     */
    private final TabsEmojiSticker tabsEmojiSticker;
    private final Context mContext;
    /**
     * Index of the page whose fragment survives notifyDataSetChanged in getItemPosition; it is 0
     * until reloadFragment sets it.
     */
    private int mIndexPagerSelect;
    /**
     * Folder constant of the category most recently built by getDataMojiOnPager; it stays null, or
     * keeps the previous page's value, when that method returns early.
     */
    private String mValuePager;

    public StickerPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm,
                               TabsEmojiSticker tabsEmojiSticker) {
        super(fm);
        this.tabsEmojiSticker = tabsEmojiSticker;
        this.mContext = context;
    }


    @Override
    @NonNull
    public StickerListFragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Must run before the folder is put in the bundle, because getDataMojiOnPager is what sets
        // mValuePager for this position.
        List<? extends Parcelable> stickerList = getDataMojiOnPager(tabsEmojiSticker, position);
        // Bundle takes only an ArrayList, so the wildcard list is copied into one.
        bundle.putParcelableArrayList(Constants.TABS_EMOJI_STICKER_KEY, new ArrayList<>(stickerList));
        bundle.putInt(Constants.TABS_INDEX_PAGER_KEY, position);
        bundle.putString(Constants.TABS_VALUE_PAGER_KEY, mValuePager);
        StickerListFragment fragment = new StickerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        // There is one page per tab icon id, so the page count and the switch in
        // getDataMojiOnPager both follow that array.
        return ZenneZaActivity.TABS_MOJI_STICKER_NOMAL.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Stores which page to keep, then makes the pager call getItemPosition for each live fragment.
     * For example, with indexPagerSelect 2 the fragment at index 2 stays and the others are
     * rebuilt through getItem, which reads the current pick from PreferenceHelper again.
     */
    public void reloadFragment(int indexPagerSelect) {
        mIndexPagerSelect = indexPagerSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // An object that is not a StickerListFragment fails the cast, is logged and falls through
        // to POSITION_NONE.
        try {
            if (mIndexPagerSelect == ((StickerListFragment) object).getPagerIndex()) {
                Logger.e("getItemPosition: Exception != null");
                // Super returns POSITION_UNCHANGED, so the selected page keeps its fragment and
                // its state.
                return super.getItemPosition(object);
            }
        } catch (Exception e) {
            Logger.e("getItemPosition: Exception = " + e.getMessage());
        }
        Logger.e("getItemPosition: POSITION_NONE");
        // Tells the pager this fragment is gone, so it is destroyed and getItem builds a new one
        // with the current selection.
        return POSITION_NONE;
    }

    /**
     * Returns an empty list when no tab data is given, so the page shows nothing. With no sticker
     * saved, PreferenceHelper gives an empty moji and the lists come back with nothing marked.
     */
    private List<? extends Parcelable> getDataMojiOnPager(TabsEmojiSticker tabsEmojiSticker, int positionPager) {
        MojiSticker mojiStickerSelected = PreferenceHelper.getMojiSticker(mContext);
        if (mojiStickerSelected == null || tabsEmojiSticker == null) {
            return new ArrayList<>();
        }
        List<MojiStickerItem> tabsMoji;
        // The pager asks only for positions below getCount, so this index stays inside the array.
        int tab = ZenneZaActivity.TABS_MOJI_STICKER_NOMAL[positionPager];
        switch (tab) {
            case R.drawable.ic_accessories:
                // The category list is copied before marking. The items inside are the same
                // objects, so setSelected still changes them in TabsEmojiSticker.
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getAccessoriesList()), mojiStickerSelected.getAccessory());
                mValuePager = Constants.STICKER_ACCESSORIES_FOLDER;
                break;

            case R.drawable.ic_background:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getBackgroundList()), mojiStickerSelected.getBackground());
                mValuePager = Constants.STICKER_BACKGROUND_FOLDER;
                break;

            case R.drawable.ic_beard:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getBeardList()), mojiStickerSelected.getBeard());
                mValuePager = Constants.STICKER_BEARD_FOLDER;
                break;

            case R.drawable.ic_body:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getBodyList()), mojiStickerSelected.getBody());
                mValuePager = Constants.STICKER_BODY_MOJI_FOLDER;
                break;

            case R.drawable.ic_eyebrow:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getEyebrowsList()), mojiStickerSelected.getEyeBrow());
                mValuePager = Constants.STICKER_EYE_BROWS_FOLDER;
                break;

            case R.drawable.ic_eyes:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getEyesList()), mojiStickerSelected.getEye());
                mValuePager = Constants.STICKER_EYES_FOLDER;
                break;

            case R.drawable.ic_face:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getFaceList()), mojiStickerSelected.getFace());
                mValuePager = Constants.STICKER_FACE_FOLDER;
                break;

            case R.drawable.ic_glasses:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getGlassesList()), mojiStickerSelected.getGlass());
                mValuePager = Constants.STICKER_GLASSES_FOLDER;
                break;

            case R.drawable.ic_hair:
                // Leave out hair back stickers
                List<MojiStickerItem> hairList = new ArrayList<>();
                // Filtering builds a new list, so hair back stickers never show here but stay in
                // TabsEmojiSticker.
                for (MojiStickerItem sticker : tabsEmojiSticker.getHairList()) {
                    if (!Utils.isHairBackSticker(sticker.getLinkSticker())) {
                        hairList.add(sticker);
                    }
                }
                tabsMoji = setupItemSelected(hairList, mojiStickerSelected.getHair());
                mValuePager = Constants.STICKER_HAIR_MOJI_FOLDER;
                break;

            case R.drawable.ic_hat:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getHatList()), mojiStickerSelected.getHat());
                mValuePager = Constants.STICKER_HAT_FOLDER;
                break;

            case R.drawable.ic_mouth:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getMouthList()), mojiStickerSelected.getMouth());
                mValuePager = Constants.STICKER_MOUTH_FOLDER;
                break;

            case R.drawable.ic_winkle:
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getWinkleList()), mojiStickerSelected.getWinkle());
                mValuePager = Constants.STICKER_WINKLE_FOLDER;
                break;

            default:
                // An icon id not matched above falls back to the body list and folder.
                tabsMoji = setupItemSelected(new ArrayList<>(tabsEmojiSticker.getBodyList()), mojiStickerSelected.getBody());
                mValuePager = Constants.STICKER_BODY_MOJI_FOLDER;
                break;

        }
        return tabsMoji;
    }

    /**
     * When the saved item is missing or has an empty link, the full list comes back with nothing
     * marked, so that category can still be picked.
     */
    private List<MojiStickerItem> setupItemSelected(List<MojiStickerItem> emojiStickerMojis, MojiStickerItem mojiSelected) {
        // A null or empty category gives a new empty list rather than null, so the fragment always
        // gets a usable list.
        if (emojiStickerMojis == null || emojiStickerMojis.isEmpty()) {
            return new ArrayList<>();
        }
        // equalsIgnoreCase with a null argument returns false, which is how a missing pick leaves
        // every item unmarked.
        String linkSelected = mojiSelected == null ? null : mojiSelected.getLinkSticker();
        for (MojiStickerItem mojis : emojiStickerMojis) {
            // Every flag is written, not just the match, so a mark left on the shared items by an
            // earlier pick is cleared. Matching ignores case, so "A.png" matches "a.png".
            mojis.setSelected(mojis.getLinkSticker().equalsIgnoreCase(linkSelected));
        }
        return emojiStickerMojis;
    }
}
