/*
 * Runs the home screen, whose tiles open the sticker maker, album, shop, drawing guide and
 * settings screens. It also manages an ad area with three states that exclude each other.
 * findViewById starts the screen in the local state, with sv_local visible and both ad views
 * hidden. loadNativeAd then requests a Google native template ad. On success loadAdView shows it;
 * on failure loadFanNative asks a com.facebook.ads NativeAdsManager for one ad. That ad shows
 * through loadFanView, and if it also fails, loadLocalView restores local content. Every click
 * handled in onClick also triggers the app's own interstitial loader. Back press offers a rate
 * dialog until RateDialog reports the app as rated.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import feeling.rate.RateDialog;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Local content, shown while no ad has loaded and after both ad sources fail.
     */
    private ScrollView sv_local;
    /**
     * Container that receives the NativeAdScrollView built in loadFanNative.
     */
    private LinearLayout native_ad_container;
    /**
     * Google native template view, filled when the AdLoader ad arrives.
     */
    private TemplateView tv_native_ads;

    /**
     * Kept as a field because the listener passes this same manager to NativeAdScrollView once ads
     * have loaded.
     */
    private NativeAdsManager mNativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Must precede loadNativeAd, which dereferences tv_native_ads. It also calls
        // loadLocalView, so local content shows while the ad requests are pending.
        findViewById();
        loadNativeAd();

    }

    private void loadNativeAd() {
        tv_native_ads.setBackgroundColor(Color.WHITE);
        // The template stays hidden until AdListener.onAdLoaded makes it visible.
        tv_native_ads.setVisibility(View.GONE);
        // The loaded-ad listener only styles and fills the template. Visibility changes and the
        // fallback to the second ad source happen in the AdListener below.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new
                                ColorDrawable(Color.WHITE)).build();
                        tv_native_ads.setStyles(styles);
                        tv_native_ads.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        tv_native_ads.setVisibility(View.GONE);
                        loadFanNative();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        tv_native_ads.setVisibility(View.VISIBLE);
                        // Switches to the state where only the Google template is visible.
                        loadAdView();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadFanNative() {
        final LinearLayout hscrollContainer = findViewById(R.id.native_ad_container);
        // The third argument asks the manager for a single ad.
        mNativeAdsManager = new NativeAdsManager(this, "YOUR_PLACEMENT_ID", 1);
        NativeAdsManager.Listener listener = new NativeAdsManager.Listener() {
            public void onAdsLoaded() {
                final NativeAdScrollView view = new NativeAdScrollView(
                        MainActivity.this,
                        mNativeAdsManager,
                        NativeAdView.Type.HEIGHT_300);

                hscrollContainer.setOrientation(LinearLayout.HORIZONTAL);
                hscrollContainer.addView(view);
                if (hscrollContainer != null) {
                    hscrollContainer.setVisibility(View.VISIBLE);
                }
                // Switches to the state where only native_ad_container is visible.
                loadFanView();
            }

            public void onAdError(AdError error) {
                if (hscrollContainer != null) {
                    hscrollContainer.setVisibility(View.GONE);
                }
                // The last fallback, in which both ad sources have failed and local content shows
                // again.
                loadLocalView();
            }
        };

        mNativeAdsManager.setListener(listener);
        mNativeAdsManager.loadAds();
    }

    private void findViewById() {
        findViewById(R.id.rl_boy).setOnClickListener(this);
        findViewById(R.id.rl_girl).setOnClickListener(this);
        findViewById(R.id.img_album).setOnClickListener(this);
        findViewById(R.id.img_shop).setOnClickListener(this);
        findViewById(R.id.img_draw).setOnClickListener(this);
        findViewById(R.id.img_setting).setOnClickListener(this);

        sv_local = findViewById(R.id.sv_local);
        native_ad_container = findViewById(R.id.native_ad_container);
        tv_native_ads = findViewById(R.id.tv_native_ads);

        loadLocalView();
    }

    /**
     * Each of these three helpers makes exactly one of sv_local, native_ad_container and
     * tv_native_ads visible and hides the other two.
     */
    private void loadLocalView() {
        sv_local.setVisibility(View.VISIBLE);
        native_ad_container.setVisibility(View.GONE);
        tv_native_ads.setVisibility(View.GONE);
    }

    private void loadAdView() {
        sv_local.setVisibility(View.GONE);
        native_ad_container.setVisibility(View.GONE);
        tv_native_ads.setVisibility(View.VISIBLE);
    }

    private void loadFanView() {
        sv_local.setVisibility(View.GONE);
        native_ad_container.setVisibility(View.VISIBLE);
        tv_native_ads.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_boy:
            case R.id.rl_girl:
                // Both tiles share one handler, which picks the extra value from the clicked view
                // id.
                makeEmojiSticker(view.getId());
                break;
            case R.id.img_album:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
            case R.id.img_shop:
                startActivity(new Intent(this, ShopActivity.class));
                break;
            case R.id.img_draw:
                startActivity(new Intent(this, GuideDrawActivity.class));
                break;
            case R.id.img_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }

        // This runs after the switch for every click, including ids with no case. The name is
        // fully qualified because the simple name AdLoader is already imported from the Google ads
        // library.
        com.zenneza.meme.famojimaker.africanmoji.trends.ads.AdLoader.getInstance(this)
                .showInterstitialAdWithIndex(this);
    }

    private void makeEmojiSticker(int viewId) {
        Intent intent = new Intent(MainActivity.this, ZenneZaActivity.class);
        // Only rl_boy and rl_girl call this method, so the empty-string branch is never taken from
        // this screen. ZenneZaActivity reads the same key and values from Constants.
        String boyOrGirl = viewId == R.id.rl_boy ? Constants.BOY_STICKER_VALUE : viewId == R.id.rl_girl ? Constants.GIRL_STICKER_VALUE : "";
        intent.putExtra(Constants.BOY_GIRL_STICKER_KEY, boyOrGirl);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        RateDialog rateDialog = new RateDialog(this);
        // Back press is swallowed and the rate dialog shown while isRate() is false. The activity
        // only closes through super.onBackPressed once it returns true.
        if (!rateDialog.isRate()) {
            rateDialog.showRateBackPress();
        } else {
            super.onBackPressed();
        }
    }
}
