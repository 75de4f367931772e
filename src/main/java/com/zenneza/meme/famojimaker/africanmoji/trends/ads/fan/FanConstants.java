package com.zenneza.meme.famojimaker.africanmoji.trends.ads.fan;

public class FanConstants {
    /**
     * Placement IDs for Facebook Audience Network
     */
    public static final String FAN_INTER_ID = "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID";
    public static final String FAN_NATIVE_ID = "YOUR_FAN_NATIVE_PLACEMENT_ID";

}
