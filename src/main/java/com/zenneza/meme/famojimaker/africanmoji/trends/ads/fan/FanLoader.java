/*
 * Keeps one process-wide Audience Network interstitial ad and decides when to show it. getInstance
 * builds the singleton and initializes the SDK on its first call. createInterstitialFAN builds the
 * ad, attaches its listener and starts loading it. Either show method creates or reloads the ad
 * when it is missing, still loading or invalidated. The singleton, the ad and the call counter are
 * all static, so every caller shares them, and after a shown ad is dismissed the listener loads
 * the next one so a later show can succeed.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.ads.fan;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads and shows Facebook Audience Network interstitial ads
 */
public class FanLoader {

    private static final String TAG = FanLoader.class.getSimpleName();

    /**
     * Created once by getInstance and never cleared.
     */
    private static FanLoader mFanLoader;

    private static InterstitialAd mInterstitialFAN;

    /**
     * Counts calls to showInterstitialFANWithIndex that found a usable ad; a display from either
     * show method sets it back to 0.
     */
    private static int index;

    private FanLoader() {
    }

    /**
     * The SDK is initialized only when the singleton is first created. If that first context is
     * null, initialization is skipped, and later calls do not repeat it because the instance
     * already exists.
     */
    public static FanLoader getInstance(Context context) {
        if (mFanLoader == null) {
            mFanLoader = new FanLoader();
            index = 0;
            // Initialize the Audience Network SDK
            loadMobileAdsInitialize(context);
        }
        return mFanLoader;
    }


    private static void loadMobileAdsInitialize(Context context) {
        if (context == null) return;
        AudienceNetworkAds.initialize(context);
    }

    /**
     * Create Interstitial ads and start loading them
     */
    public void createInterstitialFAN(Context context) {
        if (context == null) return;
        // Once the ad exists this does nothing, so the listener and the first load are set up a
        // single time.
        if (mInterstitialFAN == null) {
            mInterstitialFAN = new InterstitialAd(context, FanConstants.FAN_INTER_ID);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e(TAG, "Interstitial ad dismissed.");
                    // Starts loading the next ad as soon as this one closes, so it can be ready
                    // for the next show call.
                    mInterstitialFAN.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };

            mInterstitialFAN.setAdListener(interstitialAdListener);
            loadInterstitialFAN(context);
        }
    }

    private void loadInterstitialFAN(Context context) {
        if (context == null) return;
        // With no ad yet, creation also starts the first load, so returning here avoids a second
        // loadAd.
        if (mInterstitialFAN == null) {
            createInterstitialFAN(context);
            return;
        }
        mInterstitialFAN.loadAd();
    }

    /**
     * Display Interstitial ads, if's loaded.
     */
    public boolean showInterstitialFAN(Context context) {
        // Returns true only when a loaded, non-invalidated ad exists. Otherwise it starts a create
        // or reload and returns false, and the caller goes on without an ad.
        if (mInterstitialFAN == null) {
            createInterstitialFAN(context);
            return false;
        }
        if (mInterstitialFAN.isAdLoaded()) {
            if (mInterstitialFAN.isAdInvalidated()) {
                loadInterstitialFAN(context);
                return false;
            }
            // Resetting the counter here means a direct show also restarts the every-8th count
            // used by showInterstitialFANWithIndex.
            index = 0;
            mInterstitialFAN.show();
            return true;
        } else {
            loadInterstitialFAN(context);
        }
        return false;
    }

    public boolean showInterstitialFANWithIndex(Context context) {
        if (mInterstitialFAN == null) {
            createInterstitialFAN(context);
            return false;
        }
        if (mInterstitialFAN.isAdLoaded()) {
            if (mInterstitialFAN.isAdInvalidated()) {
                loadInterstitialFAN(context);
                return false;
            }
            // Show the ad only on every 8th call
            index++;
            // Example: starting from 0, calls one to seven raise index to 7 and only return true.
            // The eighth call makes it 8, and 8 % 8 is 0, so the counter resets and the ad shows.
            // A true result means an ad was ready, not that it was shown.
            if (index % 8 == 0) {
                index = 0;
                mInterstitialFAN.show();
            }
            return true;
        } else {
            loadInterstitialFAN(context);
        }
        return false;
    }


}
