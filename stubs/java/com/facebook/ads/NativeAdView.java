/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): nothing is
 * ever loaded, every load reports "no fill" to its listener on the main thread, and show does
 * nothing.
 */
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }
}
