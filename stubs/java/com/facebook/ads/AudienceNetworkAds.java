/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
