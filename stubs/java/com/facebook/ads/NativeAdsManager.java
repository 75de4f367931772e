/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private Listener mListener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void loadAds() {
        AudienceNetworkAds.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
