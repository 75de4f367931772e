/*
 * Keeps one AdMob interstitial for the whole app and shows it on demand, either at once or on
 * every eighth counted request. The ad, the loader and the counter are static, so all callers
 * share them, and getInstance creates the loader once and starts the SDK at that point. The show
 * methods build or reload the ad when it is missing or not ready and return false. A closed ad
 * starts a new load, so the next show has one waiting.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdmobLoader {
    private static AdmobLoader mAdmobLoader;
    private static InterstitialAd mInterstitialAd;
    /**
     * Counts requests to showInterstitialAdWithIndex made while an ad was loaded since the last
     * shown ad; it goes back to 0 whenever an ad is shown.
     */
    private static int index = 0;

    private AdmobLoader() {

    }

    public static AdmobLoader getInstance(Context context) {
        if (mAdmobLoader == null) {
            mAdmobLoader = new AdmobLoader();
            index = 0;
            loadMobileAdsInitialize(context);
        }
        return mAdmobLoader;
    }

    private static void loadMobileAdsInitialize(Context context) {
        // With a null context the SDK start is skipped, but the loader is still created and
        // cached.
        if (context == null) {
            return;
        }
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    public void createInterstitialAd(Context context) {
        if (context == null) {
            return;
        }
        // Only the first call builds the ad; later calls do nothing, so the listener is attached
        // once.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(AdmobConstants.ADMOB_INTER_ID);
            // first load ads
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Requesting right after close keeps an ad ready for the next show call.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            loadInterstitialAd(context);
        }
    }

    public void loadInterstitialAd(Context context) {
        if (context == null) {
            return;
        }
        if (mInterstitialAd == null) {
            createInterstitialAd(context);
        } else {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean showInterstitialAd(Context context) {
        if (mInterstitialAd == null) {
            createInterstitialAd(context);
            return false;
        } else if (mInterstitialAd.isLoaded()) {
            // Resetting the counter here means a direct show also restarts the every-eighth cycle.
            index = 0;
            mInterstitialAd.show();
            return true;
        } else {
            loadInterstitialAd(context);
            return false;
        }
    }

    public boolean showInterstitialAdWithIndex(Context context) {
        if (mInterstitialAd == null) {
            createInterstitialAd(context);
            return false;
        } else if (mInterstitialAd.isLoaded()) {
            // Starting from 0, calls one to seven raise index to 7 without showing. The eighth
            // call makes it 8, and since 8 % 8 is 0 the ad shows and index returns to 0. Calls
            // made while no ad is loaded do not count.
            index++;
            if ((index % 8) == 0) {
                index = 0;
                mInterstitialAd.show();
            }
            // Returns true even when the ad was held back, which stops AdLoader from trying FAN.
            return true;
        } else {
            loadInterstitialAd(context);
            return false;
        }
    }
}
