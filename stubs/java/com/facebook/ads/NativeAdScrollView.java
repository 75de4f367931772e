/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
