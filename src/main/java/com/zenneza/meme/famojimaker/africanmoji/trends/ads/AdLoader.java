/*
 * Starts both ad networks and shows an interstitial from one of them. initialize must run first:
 * it starts Google Mobile Ads and the Audience Network SDK and has each loader build its
 * interstitial. Each show call tries AdMob and falls back to the FAN loader only when AdMob
 * returns false.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.ads;

import android.content.Context;
import android.util.Log;

import com.zenneza.meme.famojimaker.africanmoji.trends.ads.admob.AdmobConstants;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.admob.AdmobLoader;
import com.zenneza.meme.famojimaker.africanmoji.trends.ads.fan.FanLoader;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class AdLoader {
    private static AdLoader mAdLoader;

    private AdLoader() {

    }

    public static void initialize(Context context) {
        MobileAds.initialize(context, AdmobConstants.ADMOB_APPLICATION_ID);
        AdmobLoader.getInstance(context).createInterstitialAd(context);

        AudienceNetworkAds.initialize(context);
        FanLoader.getInstance(context).createInterstitialFAN(context);
    }

    public static AdLoader getInstance(Context context) {
        // Builds a new object on each call; the class holds no instance fields, so every instance
        // behaves the same.
        mAdLoader = new AdLoader();
        return mAdLoader;
    }

    public void showInterstitialAd(Context context) {
        if (AdmobLoader.getInstance(context).showInterstitialAd(context)) {
            Log.e("AdDebug", "show Admob Success");
        } else if (FanLoader.getInstance(context).showInterstitialFAN(context)) {
            Log.e("AdDebug", "show FAN Success");
        } else {
            Log.e("AdDebug", "show Ad Fail");
        }
    }

    public void showInterstitialAdWithIndex(Context context) {
        // The AdMob counted variant returns true on the calls it skips while an ad is loaded, so
        // FAN is tried only when AdMob has no ad ready.
        if (AdmobLoader.getInstance(context).showInterstitialAdWithIndex(context)) {
            Log.e("AdDebug", "show Admob Success");
        } else if (FanLoader.getInstance(context).showInterstitialFANWithIndex(context)) {
            Log.e("AdDebug", "show FAN Success");
        } else {
            Log.e("AdDebug", "show Ad Fail");
        }
    }
}
