/*
 * Shared string constants for the app: folder names for storage, bundled stickers and downloads,
 * remote hosts and text sources, asset paths, image names and bundle keys. A few derived paths are
 * built from these parts when the class is initialised. A static map gives each sticker or
 * download folder name a group number, so a bundled folder and its downloaded counterpart share a
 * number. No other state is held, and nothing in the class is written after initialisation.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.utils;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static final String FOLDER_MOJI_MAKER_VALUE = "Moji Maker";
    public static final String FOLDER_ITEM_MOJI_MAKER_VALUE = "Item Moji";
    public static final String FOLDER_ITEM_MOJI_MAKER_DOWNLOADING_VALUE = "Item Downloader";
    public static final String FOLDER_MOJI_MAKER_CREATOR_VALUE = "FaMoji";
    public static final String ASSET_FOLDER_PATH_VALUE = "file:///android_asset";
    /**
     * Built at class load from the device's external storage root, giving root +
     * "/.FaMojiMaker/Moji Maker". FAMOJI_FOLDER is declared further down, but it is a compile-time
     * constant, so it is inlined here and this reference works.
     */
    public static final String PATH_FOLDER_EMOJI_MAKER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Constants.FAMOJI_FOLDER + "/" +FOLDER_MOJI_MAKER_VALUE;
    /**
     * Adds one more level, giving root + "/.FaMojiMaker/Moji Maker/FaMoji".
     */
    public static final String PATH_FOLDER_EMOJI_MAKER_CREATOR = PATH_FOLDER_EMOJI_MAKER + "/" + FOLDER_MOJI_MAKER_CREATOR_VALUE;

    public static final String HOST_FIRST_DROPBOX="https://www.dropbox.com/s/";
    public static final String HOST_SHOW_DROPBOX="https://dl.dropboxusercontent.com/s/";
    public static final String HOST_FIREBASE="https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/";
    public static final String HOST_DROPBOX = "https://dl.dropbox.com/s/";
    /**
     * Names of the folders that hold downloaded item packs. Several of these strings are the same
     * as the bundled sticker folder names below: "Eyes" and "Glasses" appear in both sets.
     */
    public static final String EYES_FOLDER_DOWNLOAD = "Eyes";
    public static final String HAIR_WOMAN_FOLDER_DOWNLOAD = "Hair Woman";
    public static final String HAIR_MAN_FOLDER_DOWNLOAD = "Hair Man";
    public static final String MOUTHS_FOLDER_DOWNLOAD = "Mouths";
    public static final String GLASS_FOLDER_DOWNLOAD = "Glasses";
    public static final String HATS_FOLDER_DOWNLOAD = "Hats";
    public static final String ACCESSORIES_FOLDER_DOWNLOAD = "accessories";
    public static final String WINKLE_FOLDER_DOWNLOAD = "FeelingWinkle";
    public static final String BACKGROUND_FOLDER_DOWNLOAD = "Backgrounds";



    public static final String DOT_ZIP_FILE = ".zip";
    public static final String SLASH_VALUE="/";
    public static final String EMPTY_VALUE="";
    public static final String HOST_DATA_JSON_ITEM_MOJI_FIREBASE = "https://docs.google.com/document/d/YOUR_ITEM_DOCUMENT_ID/export?format=txt";
    public static final String HOST_DATA_JSON_MOJI_FIREBASE = "https://docs.google.com/document/d/YOUR_MOJI_DOCUMENT_ID/export?format=txt";


    /**
     * These hold share paths with no scheme or host, so neither one is a full address on its own.
     */
    public static final String HOST_LINK_ITEM_MOJI_DROPBOX = "YOUR_ITEM_SHARE_ID/shop_items.txt?dl=0";
    public static final String HOST_LINK_MOJI_EXAMPLE = "YOUR_MOJI_SHARE_ID/shop_mojis.txt?dl=0";


    /**
     * Folder names for the bundled stickers. STICKER_BODY_FOLDER_BASE is only the "Body_" prefix
     * shared by the boy, girl and moji body folders.
     */
    public static final String STICKER_MOJI_PARENT_FOLDER = "sticker_moji";
    public static final String STICKER_BODY_FOLDER_BASE = "Body_";
    public static final String STICKER_BODY_BOY_FOLDER = "Body_Boy";
    public static final String STICKER_BODY_GIRL_FOLDER = "Body_Girl";
    public static final String STICKER_BODY_MOJI_FOLDER = "Body_Moji";
    public static final String STICKER_FACE_FOLDER = "Face";
    public static final String STICKER_HAIR_MOJI_FOLDER = "Hair_Moji";
    public static final String STICKER_HAIR_BOY_FOLDER = "Hair_Boy";
    public static final String STICKER_HAIR_GIRL_FOLDER = "Hair_Girl";
    public static final String STICKER_EYE_BROWS_FOLDER = "Eyebrows";
    public static final String STICKER_EYES_FOLDER = "Eyes";
    public static final String STICKER_MOUTH_FOLDER = "Mouth";
    public static final String STICKER_BEARD_FOLDER = "Beard";
    public static final String STICKER_GLASSES_FOLDER = "Glasses";
    public static final String STICKER_WINKLE_FOLDER = "Winkle";
    public static final String STICKER_HAT_FOLDER = "Hat";
    public static final String STICKER_ACCESSORIES_FOLDER = "Accessories";
    public static final String STICKER_BACKGROUND_FOLDER = "Background";

    public static final String HAIR_BACK_VALUE = "back.png";

    public static final String FORMAT_IMAGE_VALUE = ".png";
    public static final String NON_STICKER_IMAGE_NAME_VALUE = "00.png";

    /**
     * Each bundle key's value is the same as its constant name, so the key text and the identifier
     * match.
     */
    public static final String TABS_EMOJI_STICKER_KEY = "TABS_EMOJI_STICKER_KEY";

    // KEY SEND TO FRAG BOY OR GIRL
    public static final String BOY_STICKER_VALUE = "BOY_STICKER_VALUE";
    public static final String GIRL_STICKER_VALUE = "GIRL_STICKER_VALUE";
    public static final String BOY_GIRL_STICKER_KEY = "BOY_GIRL_STICKER_KEY";
    //key to send data to fragment
    public static final String TABS_VALUE_PAGER_KEY = "TABS_VALUE_PAGER_KEY";
    public static final String TABS_INDEX_PAGER_KEY = "TABS_INDEX_PAGER_KEY";


    public static final String TITLE_SHOP_FAMOJI = "FaMoji";
    public static final String TITLE_SHOP_ITEM = "Item Moji";

    /**
     * The leading dot makes this a hidden folder on Unix-like file systems, which Android storage
     * is.
     */
    public static final String FAMOJI_FOLDER = ".FaMojiMaker";
    /**
     * This is the file name that Android's media scanner looks for; a folder containing it is left
     * out of media indexing.
     */
    public static final String NO_MEDIA = ".nomedia";

    private static final String FOLDER_FONTS_VALUE = "fonts";
    private static final String STEP_GUIDE_ASSET_FOLDER = "step_guide";
    private static final String EXAMPLE_GUIDE_ASSET_FOLDER = "example_guide";
    private static final String GUIDE_DRAW_ASSET_FOLDER = "guide_draw";
    private static final String HELVETICA_ROMAN_FONTS_NAME = "HelveticaRoman.otf";
    /**
     * Joined with SLASH_VALUE, this gives "fonts/HelveticaRoman.otf". The two guide paths below
     * give "guide_draw/example_guide" and "guide_draw/step_guide".
     */
    public static final String PATH_FONT_ASSET_FOLDER = FOLDER_FONTS_VALUE + SLASH_VALUE + HELVETICA_ROMAN_FONTS_NAME;
    public static final String PATH_EXAMPLE_GUIDE_ASSET_FOLDER = GUIDE_DRAW_ASSET_FOLDER + SLASH_VALUE + EXAMPLE_GUIDE_ASSET_FOLDER;
    public static final String PATH_STEP_GUIDE_ASSET_FOLDER = GUIDE_DRAW_ASSET_FOLDER+SLASH_VALUE+STEP_GUIDE_ASSET_FOLDER;


    public static final String UNDER_LINE_VALUE="_";



    /**
     * A public, mutable HashMap filled once in the static block below. A folder name with no
     * entry, such as "Background", "Body_Moji" or "Hair_Moji", makes get return null, so callers
     * must handle that case.
     */
    public static final Map<String, Integer> INDEX_FOLDER_MOJI = new HashMap<>();
    static {
        // Bundled names and download names are put under the same number. For example, "Hair_Boy",
        // "Hair_Girl", "Hair Man" and "Hair Woman" all map to 3.
        INDEX_FOLDER_MOJI.put(STICKER_BODY_BOY_FOLDER,1);
        INDEX_FOLDER_MOJI.put(STICKER_BODY_GIRL_FOLDER,1);
        INDEX_FOLDER_MOJI.put(STICKER_BODY_FOLDER_BASE,1);

        INDEX_FOLDER_MOJI.put(STICKER_FACE_FOLDER,2);

        INDEX_FOLDER_MOJI.put(STICKER_HAIR_GIRL_FOLDER,3);
        INDEX_FOLDER_MOJI.put(STICKER_HAIR_BOY_FOLDER,3);
        INDEX_FOLDER_MOJI.put(HAIR_MAN_FOLDER_DOWNLOAD,3);
        INDEX_FOLDER_MOJI.put(HAIR_WOMAN_FOLDER_DOWNLOAD,3);

        INDEX_FOLDER_MOJI.put(STICKER_EYE_BROWS_FOLDER,4);

        // STICKER_EYES_FOLDER and EYES_FOLDER_DOWNLOAD are the same string, so the second put only
        // overwrites the first with the same value 5. The map keeps a single "Eyes" key.
        INDEX_FOLDER_MOJI.put(STICKER_EYES_FOLDER,5);
        INDEX_FOLDER_MOJI.put(EYES_FOLDER_DOWNLOAD,5);

        INDEX_FOLDER_MOJI.put(STICKER_MOUTH_FOLDER,6);
        INDEX_FOLDER_MOJI.put(MOUTHS_FOLDER_DOWNLOAD,6);

        INDEX_FOLDER_MOJI.put(STICKER_BEARD_FOLDER,7);

        // The same happens here: both constants are "Glasses", so the map ends up with one key
        // whose value is 8.
        INDEX_FOLDER_MOJI.put(STICKER_GLASSES_FOLDER,8);
        INDEX_FOLDER_MOJI.put(GLASS_FOLDER_DOWNLOAD,8);

        INDEX_FOLDER_MOJI.put(STICKER_WINKLE_FOLDER,9);
        INDEX_FOLDER_MOJI.put(WINKLE_FOLDER_DOWNLOAD,9);

        INDEX_FOLDER_MOJI.put(STICKER_HAT_FOLDER,10);
        INDEX_FOLDER_MOJI.put(HATS_FOLDER_DOWNLOAD,10);

        INDEX_FOLDER_MOJI.put(STICKER_ACCESSORIES_FOLDER,11);
        INDEX_FOLDER_MOJI.put(ACCESSORIES_FOLDER_DOWNLOAD,11);
    }
}
