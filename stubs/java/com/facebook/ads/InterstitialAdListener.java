/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
