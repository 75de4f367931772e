/*
 * Wraps one private SharedPreferences file for the app's saved state. It stores three one-shot
 * "first time" flags, the downloaded online items as a JSON array, and the current MojiSticker as
 * JSON; both JSON values go through Gson. setMojiStickerSelected loads the stored MojiSticker
 * through getMojiSticker, changes one part of it, and writes it back through setMojiSticker. Every
 * write uses commit, so it finishes synchronously before the call returns.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemMojiOnline;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class PreferenceHelper {
    private static final String FIRST_RUN_JOB_CHECK_VALUE = "FIRST_RUN_JOB_CHECK_VALUE";
    private static final String FIRST_OPEN_SHOP_CHECK_VALUE = "FIRST_OPEN_SHOP_CHECK_VALUE";
    private static final String FIRST_CREATE_MOJI_CHECK_VALUE = "FIRST_CREATE_MOJI_CHECK_VALUE";
    private static final String PREF_NAME = "EMOJI_STICKER_PREFERENCE";
    private static final String MOJI_STICKER_KEY = "MOJI_STICKER_KEY";
    private static final String LIST_ITEM_MOJI_ONLINE = "LIST_ITEM_MOJI_ONLINE";

    /**
     * All accessors go through this method, so every key lives in the single file named PREF_NAME.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    private static long readLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    /**
     * commit writes synchronously and returns true only if the new value reached storage. These
     * write helpers pass that result back to the caller.
     */
    private static boolean writeLong(Context context, String key, long value) {
        return getEditor(context).putLong(key, value).commit();
    }

    private static boolean writeString(Context context, String key, String value) {
        return getEditor(context).putString(key, value).commit();
    }

    private static String readString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    private static boolean writeBoolean(Context context, String key, boolean value) {
        return getEditor(context).putBoolean(key, value).commit();
    }

    private static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Reads the flag and clears it in the same call. On a fresh install the default is true, so
     * the first call returns true and stores false, and every later call returns false. The
     * flag-getters below work the same way.
     */
    public static boolean isFirstCreateMoji(Context context){
        boolean isFirst = getPreferences(context).getBoolean(FIRST_CREATE_MOJI_CHECK_VALUE, true);
        if(isFirst){
            writeBoolean(context,FIRST_CREATE_MOJI_CHECK_VALUE, false);
        }
        return isFirst;
    }
    public static boolean isFirstOpenShop(Context context) {
        boolean isFirst = getPreferences(context).getBoolean(FIRST_OPEN_SHOP_CHECK_VALUE, true);
        if (isFirst) {
            writeBoolean(context, FIRST_OPEN_SHOP_CHECK_VALUE, false);
        }
        return isFirst;
    }

    public static boolean isFirstRunJob(Context context) {
        boolean isFirst = getPreferences(context).getBoolean(FIRST_RUN_JOB_CHECK_VALUE, true);
        if (isFirst) {
            writeBoolean(context, FIRST_RUN_JOB_CHECK_VALUE, false);
        }
        return isFirst;
    }

    /**
     * Serialises the whole array to JSON and stores it under one key, replacing any earlier list.
     * A null context only logs an error and stores nothing.
     */
    public static void saveItemMojiOnlineDownloaded(Context context, ItemMojiOnline[] listItem) {
        if (context == null) {
            Logger.e("setItemMojiOnlineDownloaded: context = null");
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(listItem);
            getEditor(context).putString(LIST_ITEM_MOJI_ONLINE, json).commit();
        }
    }
    /**
     * Returns null when the context is null or nothing has been saved yet. Otherwise it rebuilds
     * the array from the stored JSON.
     */
    public static ItemMojiOnline[] getItemMojiOnlineDownloaded(Context context){
        if (context == null) {
            Logger.e("setItemMojiOnlineDownloaded: context = null");
        } else {
            String json = getPreferences(context).getString(LIST_ITEM_MOJI_ONLINE, null);
            if(json == null)
                return null;

            // The TypeToken captures the ItemMojiOnline[] type so Gson can rebuild the array
            // elements as that type.
            Type type = new TypeToken<ItemMojiOnline[]>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }
        return null;
    }

    /**
     * Falls back to a new default MojiSticker when the context is null or no sticker has been
     * saved yet. This gives setMojiStickerSelected an object to change even on first use.
     */
    public static MojiSticker getMojiSticker(Context context) {
        if (context == null) {
            return new MojiSticker();
        } else {
            String json = getPreferences(context).getString(MOJI_STICKER_KEY, null);
            if (json == null) {
                return new MojiSticker();
            }
            Type type = new TypeToken<MojiSticker>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        }
    }

    public static void setMojiSticker(Context context, MojiSticker mojiSticker) {
        if (context == null) {
            Logger.e("setMojiSticker: context = null");
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(mojiSticker);
            getEditor(context).putString(MOJI_STICKER_KEY, json).commit();
        }
    }

    /**
     * Calls with a null context or an empty folder or filename do nothing. Example: folder "Eyes"
     * and filename "03.png" replace only the eye part of the stored sticker with a new
     * MojiStickerItem("03.png").
     */
    public static void setMojiStickerSelected(Context context, String folder, String filename) {
        if (context == null || TextUtils.isEmpty(folder) || TextUtils.isEmpty(filename))
            return;
        MojiSticker mojiSticker = getMojiSticker(context);
        MojiStickerItem mojiStickerItem = new MojiStickerItem(filename);
        // Matching is on exact folder strings. Body and hair match only "Body_Moji" and
        // "Hair_Moji", so names such as "Body_Boy" fall through with no change.
        switch (folder) {
            case Constants.STICKER_BODY_MOJI_FOLDER:
                mojiSticker.setBody(mojiStickerItem);
                break;
            case Constants.STICKER_FACE_FOLDER:
                mojiSticker.setFace(mojiStickerItem);
                break;
            case Constants.STICKER_EYES_FOLDER:
                mojiSticker.setEye(mojiStickerItem);
                break;
            case Constants.STICKER_EYE_BROWS_FOLDER:
                mojiSticker.setEyeBrow(mojiStickerItem);
                break;
            case Constants.STICKER_HAIR_MOJI_FOLDER:
                mojiSticker.setHair(mojiStickerItem);
                break;
            case Constants.STICKER_MOUTH_FOLDER:
                mojiSticker.setMouth(mojiStickerItem);
                break;
            case Constants.STICKER_WINKLE_FOLDER:
                mojiSticker.setWinkle(mojiStickerItem);
                break;
            case Constants.STICKER_BEARD_FOLDER:
                mojiSticker.setBeard(mojiStickerItem);
                break;
            case Constants.STICKER_ACCESSORIES_FOLDER:
                mojiSticker.setAccessory(mojiStickerItem);
                break;
            case Constants.STICKER_GLASSES_FOLDER:
                mojiSticker.setGlass(mojiStickerItem);
                break;
            case Constants.STICKER_HAT_FOLDER:
                mojiSticker.setHat(mojiStickerItem);
                break;
            case Constants.STICKER_BACKGROUND_FOLDER:
                mojiSticker.setBackground(mojiStickerItem);
                break;
        }
        // This runs even when no case matched, so the sticker is written back unchanged in that
        // case.
        PreferenceHelper.setMojiSticker(context, mojiSticker);
    }
}
