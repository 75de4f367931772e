/*
 * Holds the Google Mobile Ads application ID and one ad unit ID per ad format; AdLoader passes the
 * application ID to MobileAds.initialize, and AdmobLoader sets the interstitial unit.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.ads.admob;

public class AdmobConstants {
    public static final String ADMOB_APPLICATION_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
    public static final String ADMOB_INTER_ID = "ca-app-pub-0000000000000000/0000000002";
    public static final String ADMOB_REWARD_ID = "ca-app-pub-0000000000000000/0000000004";
    public static final String ADMOB_NATIVE_ID = "ca-app-pub-0000000000000000/0000000003";
}
