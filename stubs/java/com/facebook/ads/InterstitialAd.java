/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }
}
