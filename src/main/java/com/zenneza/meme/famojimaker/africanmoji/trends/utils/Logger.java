package com.zenneza.meme.famojimaker.africanmoji.trends.utils;

import android.util.Log;

public class Logger {
    /**
     * Uses the fixed tag "FAMOJI"; the overload below takes a caller's tag.
     */
    public static void e(String mgs) {
        Log.e("FAMOJI", mgs);
    }
    public static void e(String tag,String mgs) {
        Log.e(tag, mgs);
    }
}
