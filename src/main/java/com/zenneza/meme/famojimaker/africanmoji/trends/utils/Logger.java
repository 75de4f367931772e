/*
 * Writes error-level messages to Android's log, under the fixed tag "FAMOJI" or under a tag the
 * caller gives.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.utils;

import android.util.Log;

public class Logger {
    public static void e(String msg) {
        Log.e("FAMOJI", msg);
    }
    public static void e(String tag,String msg) {
        Log.e(tag, msg);
    }
}
