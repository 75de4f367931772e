/*
 * Builds a moji avatar by layering sticker images, one per body part, over a background image,
 * with a tab and a pager page for each part. onCreate wires the views, creates the EmojiUtil that
 * owns the sticker layer and starts LoadStickerTabsTask. When that task reports the loaded tabs,
 * the listener builds the pager and tabs and then redraws the avatar saved in PreferenceHelper.
 * Picks from the pager arrive through newMojiSelected. Tab changes tell EmojiUtil which part
 * folder is current. The random button rebuilds the whole avatar and saves it, and the save and
 * share buttons render the avatar view through SaveImageTask.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.StickerPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.AdLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.TabsEmojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.stickermaker.EmojiUtil;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadStickerTabsTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.SaveImageTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnImageSavedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnMojiSelectedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnStickerTabsLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Random;

/**
 *
 * Tạo ảnh moji bằng cách kết hợp nhiều hiểu moji với nhau
 *
 */
public class ZenneZaActivity extends AppCompatActivity
        implements View.OnClickListener, OnMojiSelectedListener, TabLayout.BaseOnTabSelectedListener {

    /**
     * Tab icons in pager order, so index i is both the tab position and the part it stands for.
     * newMojiSelected treats the last index (11 of 12 entries) as the background, and
     * setupCurrentViewSelected maps each icon to a sticker folder, so reordering this array
     * changes both.
     */
    public static final int[] TABS_MOJI_STICKER_NOMAL = new int[]{
            R.drawable.ic_body,
            R.drawable.ic_face,
            R.drawable.ic_eyes,
            R.drawable.ic_eyebrow,
            R.drawable.ic_hair,
            R.drawable.ic_mouth,
            R.drawable.ic_winkle,
            R.drawable.ic_beard,
            R.drawable.ic_accessories,
            R.drawable.ic_glasses,
            R.drawable.ic_hat,
            R.drawable.ic_background
    };

    private static final String TAG = ZenneZaActivity.class.getSimpleName();
    /**
     * Chosen once in onCreate from the launching intent and passed to LoadStickerTabsTask to
     * choose the sticker set.
     */
    private boolean isBoy = true;

    //view
    private ImageView img_bgr_moji;
    private RelativeLayout rl_save_moji;// view cha để hiển thị moji
    private RelativeLayout rlt_root_moji;// view cha chứa view thử nghiệm kéo thả moji
    private RelativeLayout rl_touch_moji;// view con để  hiển thị moji
    private RelativeLayout rl_swipe_support;
    /**
     * Owns the sticker views inside rl_touch_moji. The random button replaces it with a fresh
     * instance after clearing all views.
     */
    private EmojiUtil emojiUtil;
    private TabLayout tabs_content_moji;
    private ViewPager vp_sticker;

    //data
    private TabsEmojiSticker mTabMoji;
    /**
     * Keeps the tabs as first loaded, so every random pass starts from the loaded lists while
     * mTabMoji holds the set now shown in the pager.
     */
    private TabsEmojiSticker mTabMojiListLoading;

    private StickerPagerAdapter adapter;
    /**
     * Receives the loaded tabs. Both tab fields must be set before loadStickerDefaultPreview runs,
     * because it reads mTabMoji's hair list.
     */
    private final OnStickerTabsLoadedListener listener = new OnStickerTabsLoadedListener() {
        @Override
        public void onComplete(TabsEmojiSticker tabs) {
            // A null result means loading failed: only a toast is shown, the pager stays without
            // an adapter and no preview is drawn.
            if (tabs == null) {
                Toast.makeText(ZenneZaActivity.this, getResources().getString(R.string.load_moji_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            mTabMoji = tabs;
            mTabMojiListLoading = tabs;
            //notify loaded sticker
            adapter = new StickerPagerAdapter(ZenneZaActivity.this, getSupportFragmentManager(), mTabMoji);
            vp_sticker.setAdapter(adapter);
            // Links the tabs to the pager pages. setUpTabLayout must come after this, because the
            // icons are set on the tabs this call creates.
            tabs_content_moji.setupWithViewPager(vp_sticker, true);
            setUpTabLayout();
            loadStickerDefaultPreview();
        }
    };

    /**
     * Keeps only the last three '/' segments of a path, joined back with '/'. Example:
     * "x/y/Body_/head_0.png" splits into four pieces and gives "y/Body_/head_0.png". It returns
     * null for a null or empty path, or one with fewer than three pieces, such as "a/b".
     */
    private String getPathFromFolder(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String[] split = path.split("/");
        if (split.length < 3) {
            return null;
        }
        //return folder + name file
        return split[split.length - 3] + "/" + split[split.length - 2] + "/" + split[split.length - 1];
    }

    /**
     * khoi tao giao dien hien thi tu bo nho app truoc do
     */
    private void loadStickerDefaultPreview() {
        // Redraws the avatar saved in preferences, one part at a time. Each part either adds its
        // sticker view or removes the one for that path when nothing is chosen.
        MojiSticker mojiSticker = PreferenceHelper.getMojiSticker(this);

        addMojiItemToParentView(mojiSticker.getBody().getLinkSticker());

        addMojiItemToParentView(mojiSticker.getFace().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getWinkle().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getEye().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getEyeBrow().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getHair().getLinkSticker());
        // The hair sticker's back layer is drawn only when the loaded hair list includes a back
        // sticker for it.
        if (Utils.isIncludeHairBackSticker(mojiSticker.getHair().getLinkSticker(), mTabMoji.getHairList())) {
            addMojiItemToParentView(Utils.getHairBackSticker(mojiSticker.getHair().getLinkSticker()));
        }
        addMojiItemToParentView(mojiSticker.getBeard().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getAccessory().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getGlass().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getHat().getLinkSticker());
        addMojiItemToParentView(mojiSticker.getMouth().getLinkSticker());

        String linkBackground = mojiSticker.getBackground().getLinkSticker();
        //Ứng dụng Glide để load ảnh nền
        Glide.with(this).load(linkBackground).into(img_bgr_moji);
        // Makes the body folder of the saved body sticker the current view in EmojiUtil, to match
        // the first tab.
        emojiUtil.setCurrentView(Utils.getFolderNameFile(mojiSticker.getBody().getLinkSticker()));
    }

    /**
     * Turns a sticker link into the key EmojiUtil uses. Links under the asset prefix are cut to
     * their last three path segments by getPathFromFolder, and other links pass through unchanged.
     * The sticker is then added, or its view is removed when the link means nothing is selected.
     */
    private void addMojiItemToParentView(String linkSticker) {
        String path = linkSticker;
        if (linkSticker.startsWith(Constants.ASSET_FOLDER_PATH_VALUE)) {
            //vd: file:///android_asset/Body_/head_0.png => Body_/head_0.png
            path = getPathFromFolder(linkSticker);
        }
        Logger.e(TAG, path);
        if (Utils.isEmptyOrNonStickerSelected(linkSticker)) {//null, empty or non sticker
            emojiUtil.removeStickerView(path);
        } else {
            emojiUtil.addStickerView(path);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hien thi toan man hinh
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_emoji_maker);
        //find view
        findViewById();
        //show swipe layout helper first
        showSwipeLayoutHelper();
        // Needs rl_touch_moji, so it must come after findViewById().
        emojiUtil = new EmojiUtil(this, rl_touch_moji);

        //load data in background
        Intent intent = getIntent();
        if (intent != null) {
            // isBoy stays true (boy stickers) when there is no intent.
            isBoy = determineStickerType(intent);
        }
        LoadStickerTabsTask task = new LoadStickerTabsTask(this, getSupportFragmentManager(), isBoy, listener);
        // Runs in the background and reports to listener. Until then mTabMoji, mTabMojiListLoading
        // and adapter stay null.
        task.execute();
    }

    /**
     * sticker theo gioi
     */
    private boolean determineStickerType(Intent intent) {
        if (intent != null) {
            // Returns false only when the extra equals GIRL_STICKER_VALUE. A missing or
            // different value gives true.
            return !Constants.GIRL_STICKER_VALUE.equals(intent.getStringExtra(Constants.BOY_GIRL_STICKER_KEY));
        }
        return true;
    }

    /**
     * Sets this activity as click handler for the home, random, share and save buttons, and keeps
     * the views the rest of the class uses.
     */
    private void findViewById() {
        findViewById(R.id.img_home).setOnClickListener(this);
        findViewById(R.id.img_random).setOnClickListener(this);
        findViewById(R.id.img_share).setOnClickListener(this);
        findViewById(R.id.img_save).setOnClickListener(this);
        img_bgr_moji = findViewById(R.id.img_bgr_moji);
        rl_save_moji = findViewById(R.id.rl_save_moji);
        rlt_root_moji = findViewById(R.id.rlt_root_moji);
        rl_touch_moji = findViewById(R.id.rl_touch_moji);
        tabs_content_moji = findViewById(R.id.tabs_content_moji);
        vp_sticker = findViewById(R.id.vp_sticker);
    }

    /**
     * Shows the swipe hint only while PreferenceHelper reports the first moji creation. Tapping
     * the hint hides it in onClick.
     */
    private void showSwipeLayoutHelper() {
        rl_swipe_support = findViewById(R.id.rl_swipe_support);
        rl_swipe_support.setOnClickListener(this);
        if (PreferenceHelper.isFirstCreateMoji(this)) {
            rl_swipe_support.setVisibility(View.VISIBLE);
        } else {
            rl_swipe_support.setVisibility(View.GONE);
        }
    }

    /**
     * thiết lập icon thể hiện tất cả các bộ phần moji như: tóc, da,..
     */
    private void setUpTabLayout() {
        Logger.e(TAG, "#setUpTabLayout");
        for (int i = 0; i < TABS_MOJI_STICKER_NOMAL.length; i++) {
            TabLayout.Tab tab = tabs_content_moji.getTabAt(i);
            if (tab != null) {
                tab.setIcon(TABS_MOJI_STICKER_NOMAL[i]);
                if (tab.isSelected()) {
                    Drawable icon = tab.getIcon();
                    if (icon != null) {
                        icon.setColorFilter(getResources().getColor(R.color.tab_select), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    Drawable icon = tab.getIcon();
                    if (icon != null) {
                        icon.setColorFilter(getResources().getColor(R.color.tab_un_select), PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
        tabs_content_moji.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch handles one button. The interstitial call after the switch runs for every
        // click, including dismissing the swipe hint.
        switch (view.getId()) {
            case R.id.img_home:
                showConfirmDialogHome();
                break;
            case R.id.img_random:
                // Clears the old sticker views before the new EmojiUtil is made, so the random
                // avatar is drawn on an empty layer.
                emojiUtil.removeAllView();
                emojiUtil = new EmojiUtil(this, rl_touch_moji);
                randomFaceMoji();
                break;
            case R.id.img_save:
                saveFaceMojiImage();
                break;
            case R.id.img_share:
                shareFaceMojiImage();
                break;
            case R.id.rl_swipe_support:
                if (rl_swipe_support != null) {
                    rl_swipe_support.setVisibility(View.GONE);
                }
                break;
        }
        //show ads
        AdLoader.getInstance(this).showInterstitialAdWithIndex(this);
    }

    /**
     * SaveImageTask renders rl_save_moji, the parent holding the background and stickers, and
     * hands back its uri, which goes straight to the share intent.
     */
    private void shareFaceMojiImage() {
        SaveImageTask task = new SaveImageTask(this, rl_save_moji, getSupportFragmentManager(), new OnImageSavedListener() {
            @Override
            public void imageUriGenerate(String uri) {
                Utils.shareImageByIntent(ZenneZaActivity.this, uri);
            }
        });
        task.execute();
    }

    /**
     * Same render as sharing. An empty uri counts as failure, and otherwise the toast shows the
     * uri after the success text.
     */
    private void saveFaceMojiImage() {
        SaveImageTask task = new SaveImageTask(this, rl_save_moji, getSupportFragmentManager(), new OnImageSavedListener() {
            @Override
            public void imageUriGenerate(String uri) {
                if (TextUtils.isEmpty(uri)) {
                    Toast.makeText(ZenneZaActivity.this, getString(R.string.toast_generate_fail), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ZenneZaActivity.this, getResources().getString(R.string.toast_generate_success) + uri, Toast.LENGTH_SHORT).show();
                }
            }
        });
        task.execute();
    }

    /**
     * Ngẫu nhiên moji.
     */
    private void randomFaceMoji() {
        mTabMoji = new TabsEmojiSticker(randomListMoji(mTabMojiListLoading));
        //notify loaded sticker
        adapter = new StickerPagerAdapter(ZenneZaActivity.this, getSupportFragmentManager(), mTabMoji);
        vp_sticker.setAdapter(adapter);
        tabs_content_moji.setupWithViewPager(vp_sticker, true);
        setUpTabLayout();
        emojiUtil.setCurrentView(Constants.STICKER_BODY_FOLDER_BASE);
    }

    /**
     * Ngẫu nhiên danh sách Moji
     */
    private TabsEmojiSticker randomListMoji(TabsEmojiSticker tabs) {
        if (tabs == null) {
            Log.e(TAG, "#randomListMoji: tab = null");
            return new TabsEmojiSticker();
        }
        MojiSticker mojiSticker = new MojiSticker();

        TabsEmojiSticker stickerRandom = new TabsEmojiSticker(tabs);
        Random random = new Random();

        //body
        int bodyIndex = random.nextInt(stickerRandom.getBodyList().size());
        setupIndexRandom(stickerRandom.getBodyList());
        stickerRandom.getBodyList().get(bodyIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getBodyList().get(bodyIndex).getLinkSticker());
        mojiSticker.setBody(stickerRandom.getBodyList().get(bodyIndex));
        Logger.e(TAG, "getBodyList = " + stickerRandom.getBodyList().get(bodyIndex).getLinkSticker());

        //face
        int faceIndex = random.nextInt(stickerRandom.getFaceList().size());
        setupIndexRandom(stickerRandom.getFaceList());
        stickerRandom.getFaceList().get(faceIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getFaceList().get(faceIndex).getLinkSticker());
        mojiSticker.setFace(stickerRandom.getFaceList().get(faceIndex));
        Logger.e(TAG, "getFaceList = " + stickerRandom.getFaceList().get(faceIndex).getLinkSticker());

        //eyes
        int eyeIndex = random.nextInt(stickerRandom.getEyesList().size());
        setupIndexRandom(stickerRandom.getEyesList());
        stickerRandom.getEyesList().get(eyeIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getEyesList().get(eyeIndex).getLinkSticker());
        mojiSticker.setEye(stickerRandom.getEyesList().get(eyeIndex));
        Logger.e(TAG, "getEyesList = " + stickerRandom.getEyesList().get(eyeIndex).getLinkSticker());

        //eyebrows
        int eyebrowsIndex = random.nextInt(stickerRandom.getEyebrowsList().size());
        setupIndexRandom(stickerRandom.getEyebrowsList());
        stickerRandom.getEyebrowsList().get(eyebrowsIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getEyebrowsList().get(eyebrowsIndex).getLinkSticker());
        mojiSticker.setEyeBrow(stickerRandom.getEyebrowsList().get(eyebrowsIndex));
        Logger.e(TAG, "getEyebrowsList = " + stickerRandom.getEyebrowsList().get(eyebrowsIndex).getLinkSticker());

        //hair
        int hair;
        String fileName;
        // Draws again until the pick is not a hair back sticker, so the pick is always a front
        // hair sticker. Its back layer is added below when the list has one.
        do {
            hair = random.nextInt(stickerRandom.getHairList().size());
            fileName = stickerRandom.getHairList().get(hair).getLinkSticker();
        } while (Utils.isHairBackSticker(fileName));//lap den khi sticker Hair khong phai hair back
        setupIndexRandom(stickerRandom.getHairList());
        stickerRandom.getHairList().get(hair).setSelected(true);
        Logger.e(TAG, "--- " + fileName + " ----");
        addMojiItemToParentView(fileName);
        //Hair include hair back sticker
        if (Utils.isIncludeHairBackSticker(fileName, stickerRandom.getHairList())) {
            addMojiItemToParentView(Utils.getHairBackSticker(fileName));
        }
        mojiSticker.setHair(stickerRandom.getHairList().get(hair));
        Logger.e(TAG, "getHairList = " + stickerRandom.getHairList().get(hair).getLinkSticker());

        //mouth
        int mouthIndex = random.nextInt(stickerRandom.getMouthList().size());
        setupIndexRandom(stickerRandom.getMouthList());
        stickerRandom.getMouthList().get(mouthIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getMouthList().get(mouthIndex).getLinkSticker());
        mojiSticker.setMouth(stickerRandom.getMouthList().get(mouthIndex));
        Logger.e(TAG, "getMouthList = " + stickerRandom.getMouthList().get(mouthIndex).getLinkSticker());

        //winkle
        int winkleIndex = random.nextInt(stickerRandom.getWinkleList().size());
        setupIndexRandom(stickerRandom.getWinkleList());
        stickerRandom.getWinkleList().get(winkleIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getWinkleList().get(winkleIndex).getLinkSticker());
        mojiSticker.setWinkle(stickerRandom.getWinkleList().get(winkleIndex));
        Logger.e(TAG, "getWinkleList = " + stickerRandom.getWinkleList().get(winkleIndex).getLinkSticker());

        //beard
        int beardIndex = random.nextInt(stickerRandom.getBeardList().size());
        setupIndexRandom(stickerRandom.getBeardList());
        stickerRandom.getBeardList().get(beardIndex).setSelected(true);
        addMojiItemToParentView(stickerRandom.getBeardList().get(beardIndex).getLinkSticker());
        mojiSticker.setBeard(stickerRandom.getBeardList().get(beardIndex));
        Logger.e(TAG, "getBeardList = " + stickerRandom.getBeardList().get(beardIndex).getLinkSticker());

        //background
        int bgrIndex = random.nextInt(stickerRandom.getBackgroundList().size());
        setupIndexRandom(stickerRandom.getBackgroundList());
        stickerRandom.getBackgroundList().get(bgrIndex).setSelected(true);
        // The background goes to img_bgr_moji through Glide, not into the sticker layer.
        Glide.with(this).load(stickerRandom.getBackgroundList().get(bgrIndex).getLinkSticker()).into(img_bgr_moji);
        mojiSticker.setBackground(stickerRandom.getBackgroundList().get(bgrIndex));

        //hat: first sticker
        setupIndexRandom(stickerRandom.getHatList());
        stickerRandom.getHatList().get(0).setSelected(true);
        mojiSticker.setHat(stickerRandom.getHatList().get(0));

        //accessories: first sticker
        setupIndexRandom(stickerRandom.getAccessoriesList());
        stickerRandom.getAccessoriesList().get(0).setSelected(true);
        mojiSticker.setAccessory(stickerRandom.getAccessoriesList().get(0));

        //glasses: first sticker
        setupIndexRandom(stickerRandom.getGlassesList());
        stickerRandom.getGlassesList().get(0).setSelected(true);
        mojiSticker.setGlass(stickerRandom.getGlassesList().get(0));

        //luu lai moji
        PreferenceHelper.setMojiSticker(this, mojiSticker);

        return stickerRandom;
    }

    /**
     * Clears every selected flag in the list, so after the caller marks its pick exactly one item
     * is selected.
     */
    private void setupIndexRandom(List<MojiStickerItem> list) {
        for (MojiStickerItem item : list) {
            item.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm dialog as the home button instead of closing at once.
        showConfirmDialogHome();
    }

    /**
     * show dialog confirm home
     */
    private void showConfirmDialogHome() {
        // OK dismisses the dialog and finishes the activity. Cancel, or tapping outside since the
        // dialog is cancelable, keeps editing.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getResources().getString(R.string.message_confirm_home));
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    @Override
    public void newMojiSelected(int parentPos, int childPos, MojiStickerItem sticker) {
        // childPos is the tab index. Example: index 11 is ic_background, so the link is loaded
        // into img_bgr_moji. Any other index is drawn as a sticker.
        if (childPos == TABS_MOJI_STICKER_NOMAL.length - 1) {//background
            Glide.with(this).load(sticker.getLinkSticker()).into(img_bgr_moji);
        } else {
            //first reload fragment hair, face
            if (TABS_MOJI_STICKER_NOMAL[childPos] == R.drawable.ic_hair ||
                    TABS_MOJI_STICKER_NOMAL[childPos] == R.drawable.ic_face) {
                // The hair and face pages are rebuilt before the sticker is drawn.
                adapter.reloadFragment(childPos);
            }
            //add sticker
            if (TABS_MOJI_STICKER_NOMAL[childPos] == R.drawable.ic_hair) {
                //include hair background
                addMojiItemToParentView(Utils.getHairBackSticker(sticker.getLinkSticker()));
            }
            addMojiItemToParentView(sticker.getLinkSticker());
        }
        // Re-tints all tab icons after the pick.
        setUpTabLayout();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Drawable icon = tab.getIcon();
        if (icon != null) {
            // Tints the new tab, then updates the folder EmojiUtil works on for the new part.
            icon.setColorFilter(getResources().getColor(R.color.tab_select), PorterDuff.Mode.SRC_IN);
        }
        setupCurrentViewSelected(tab);
    }

    /**
     * Finds the tab's position by identity and maps its icon to the folder key for emojiUtil. This
     * assumes there are no more tabs than icons, or the array lookup throws. The hair tab always
     * gives "Hair_Boy", whatever isBoy is. The background tab and any unknown icon give "".
     */
    private void setupCurrentViewSelected(TabLayout.Tab tab) {
        // Starts empty, so a tab that matches no position leaves EmojiUtil with an empty current
        // view.
        String currentView = "";
        for (int i = 0; i < tabs_content_moji.getTabCount(); i++) {
            // Compares tab objects by reference to find the position, then uses it as an index
            // into the icon array.
            if (tab == tabs_content_moji.getTabAt(i)) {
                switch (TABS_MOJI_STICKER_NOMAL[i]) {
                    case R.drawable.ic_body:    // da
                    {
                        currentView = Constants.STICKER_BODY_FOLDER_BASE;
                        break;
                    }
                    case R.drawable.ic_hair:    // toc
                    {
                        currentView = Constants.STICKER_HAIR_BOY_FOLDER;
                        break;
                    }
                    case R.drawable.ic_face:    // mat
                    {
                        currentView = Constants.STICKER_FACE_FOLDER;
                        break;
                    }
                    case R.drawable.ic_beard:   // rau
                    {
                        currentView = Constants.STICKER_BEARD_FOLDER;
                        break;
                    }
                    case R.drawable.ic_eyebrow: // long may
                    {
                        currentView = Constants.STICKER_EYE_BROWS_FOLDER;
                        break;
                    }
                    case R.drawable.ic_eyes:    // mat
                    {
                        currentView = Constants.STICKER_EYES_FOLDER;
                        break;
                    }
                    case R.drawable.ic_mouth:   // moi
                    {
                        currentView = Constants.STICKER_MOUTH_FOLDER;
                        break;
                    }
                    case R.drawable.ic_winkle:  // nep nhan
                    {
                        currentView = Constants.STICKER_WINKLE_FOLDER;
                        break;
                    }
                    case R.drawable.ic_accessories:
                    {
                        currentView = Constants.STICKER_ACCESSORIES_FOLDER;
                        break;
                    }
                    case R.drawable.ic_glasses:
                    {
                        currentView = Constants.STICKER_GLASSES_FOLDER;
                        break;
                    }
                    case R.drawable.ic_hat:
                    {
                        currentView = Constants.STICKER_HAT_FOLDER;
                        break;
                    }
                    default: {
                        // Reached by ic_background, whose page changes the background image
                        // instead of a sticker folder.
                        currentView = "";
                    }
                }
            }
        }
        // Called once after the scan, whether or not a tab matched.
        emojiUtil.setCurrentView(currentView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Drawable icon = tab.getIcon();
        if (icon != null) {
            // Puts the unselected tint back on the tab being left, so only the selected tab shows
            // the selected color.
            icon.setColorFilter(getResources().getColor(R.color.tab_un_select), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
