/*
 * Shows a full-screen activity that loads moji album folders in the background and pages through
 * them in a ViewPager. It opens on the album whose folder name matches the name passed in the
 * intent extra. onCreate wires the back button and the pager, then starts a native ad request and
 * the folder load side by side. The ad container is shown when ads load and hidden when they fail.
 * The pager and its tab strip are set up only once the folder task returns a non-empty list, and
 * mIndexDisplay carries the chosen start page from that callback to setupAlbumPager.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.zenneza.meme.famojimaker.africanmoji.trends.adapter.AlbumPagerAdapter;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFolderFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.LoadFolderItemTask;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnMojiItemLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra key whose value is read as a folder album name string and matched
     * case-insensitively against the loaded folders.
     */
    public static final String INDEX_ALBUM_DISPLAYED = "INDEX_ALBUM_DISPLAYED";
    private static final String TAG = AlbumActivity.class.getSimpleName();
    /**
     * Album name taken from the intent; when it is null or empty no match is attempted and the
     * pager opens on page 0.
     */
    private String mNameAlbumIndex;

    private ViewPager vp_album;

    private List<ItemFolderFile> mItemFolderFileList = new ArrayList<>();

    private NativeAdsManager mNativeAdsManager;
    /**
     * Start page for the pager; it stays 0 when no folder name matches.
     */
    private int mIndexDisplay = 0;

    // color of the tab strip text and indicator
    private static final String COLOR_TEXT_PAGER = "#FFD440";

    // limit pager
    private static final int NUMBER_PAGER_LIMITED = 3;

    /**
     * Requests one native ad; on success a NativeAdScrollView is appended to the horizontal
     * container and shown, and on error the container is hidden.
     */
    private void loadFanNative() {
        final LinearLayout hscrollContainer = findViewById(R.id.native_ad_container);
        mNativeAdsManager = new NativeAdsManager(this, "YOUR_PLACEMENT_ID",1);
        mNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                Logger.e(TAG, "#onAdsLoaded");
                NativeAdScrollView mNativeAdScrollView = new NativeAdScrollView(AlbumActivity.this, mNativeAdsManager, NativeAdView.Type.HEIGHT_300);

                hscrollContainer.setOrientation(LinearLayout.HORIZONTAL);
                hscrollContainer.addView(mNativeAdScrollView);
                if(hscrollContainer != null){
                    hscrollContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdError(AdError adError) {
                Logger.e(TAG, "#onAdError");
                if(hscrollContainer != null){
                    hscrollContainer.setVisibility(View.GONE);
                }
            }
        });
        mNativeAdsManager.loadAds();
    }

    /**
     * Runs LoadFolderItemTask on the moji maker folder path and handles the result in the listener
     * once loading finishes.
     */
    private void loadItemMoji(){
        String pathFolder = Utils.getPathMojiMaker(AlbumActivity.this);
        LoadFolderItemTask task = new LoadFolderItemTask(new OnMojiItemLoadedListener() {
            @Override
            public void loadDataFinished(List<ItemFolderFile> folderFileList) {
                // With a null or empty result the pager never gets an adapter and the tab strip is
                // not set up.
                if(folderFileList != null && !folderFileList.isEmpty()){
                    mItemFolderFileList = new ArrayList<>(folderFileList);

                    // getIndex from folder name
                    if(!TextUtils.isEmpty(mNameAlbumIndex)){
                        // The scan keeps the first case-insensitive match, so the name "party"
                        // against folders [Home, Party, party] gives index 1.
                        for(int i = 0; i <mItemFolderFileList.size(); i ++){
                            Logger.e(TAG, "mNameAlbumIndex = " + mNameAlbumIndex);
                            Logger.e(TAG, "getFolderAlbumName = " + mItemFolderFileList.get(i).getFolderAlbumName());
                            if(mNameAlbumIndex.equalsIgnoreCase(mItemFolderFileList.get(i).getFolderAlbumName())){
                                mIndexDisplay = i;
                                break;
                            }
                        }
                    }

                    // Setup runs here rather than in onCreate because it needs both the copied
                    // list and the matched index.
                    setupAlbumPager();
                    setupPagerTabStrip();
                }
            }
        });

        task.execute(pathFolder);
    }

    // set adapter pager
    private void setupAlbumPager(){
        // The adapter is set before setCurrentItem so that mIndexDisplay refers to an existing
        // page.
        AlbumPagerAdapter pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager(), mItemFolderFileList);
        vp_album.setAdapter(pagerAdapter);

        // limit create view
        vp_album.setOffscreenPageLimit(NUMBER_PAGER_LIMITED);
        // set display default
        vp_album.setCurrentItem(mIndexDisplay);
    }

    /**
     * This no-argument overload caches the pager and attaches this activity to the back button; it
     * must run before the load callback uses vp_album.
     */
    private void findViewById(){
        findViewById(R.id.img_back).setOnClickListener(this);

        vp_album = findViewById(R.id.vp_album);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_album);

        if(getIntent() != null){
            mNameAlbumIndex = getIntent().getStringExtra(INDEX_ALBUM_DISPLAYED);
        }

        findViewById();
        // The ad request and the folder load both run asynchronously, so either may finish first.
        loadFanNative();
        loadItemMoji();
    }

    // setup title tab strip
    private void setupPagerTabStrip() {
        PagerTabStrip pagerTabStrip = findViewById(R.id.pts_pager);
        // The cast expects the strip's parent to be the ViewPager; isDecor makes the pager lay the
        // strip out as a decoration instead of treating it as a page.
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) pagerTabStrip.getLayoutParams();
        params.isDecor = true; pagerTabStrip.setVisibility(View.VISIBLE);
        pagerTabStrip.setDrawFullUnderline(true);
        pagerTabStrip.setTabIndicatorColor(Color.parseColor(COLOR_TEXT_PAGER));
        pagerTabStrip.setTextColor(Color.parseColor(COLOR_TEXT_PAGER));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes the activity.
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
