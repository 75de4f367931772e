/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing is ever
 * loaded, every load reports "no fill" to its listener on the main thread, and show does nothing.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
