/*
 * Static helpers for the sticker editor: permission and network checks, sticker path string
 * handling, dp/pixel conversion, creating app folders on external storage, saving a bitmap as a
 * JPEG, and sharing a saved file. Most storage helpers first call checkPermission and return null
 * when write access is not granted, so callers must handle null paths. Hair stickers are matched
 * by suffix: getHairBackSticker builds the back-layer name that isIncludeHairBackSticker then
 * looks for in a sticker list. saveImageToCard relies on the private createNewFolderApplication to
 * create its folder and a no-media marker before it writes.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zenneza.meme.famojimaker.africanmoji.trends.R;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * A null context yields false instead of throwing; otherwise the write-external-storage grant
     * of the calling or current process decides.
     */
    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getStickerPathFromAsset(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return "file:///android_asset/" + fileName;
    }

    /*** Hair Sticker End : 00 is string empty to clear sticker on image*/
    public static boolean isEmptyOrNonStickerSelected(String path) {
        // Null and empty count as "no sticker", so they clear the image just as a path ending in
        // the non-sticker marker does.
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        return path.endsWith(Constants.NON_STICKER_IMAGE_NAME_VALUE);
    }

    /*** Hair Sticker End : back.png */
    public static boolean isHairBackSticker(String path) {
        // Unlike the check above, an empty path here means false.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.endsWith(Constants.HAIR_BACK_VALUE);
    }

    /**
     * An empty hair path returns false before the list is touched; otherwise listPartSticker must
     * be non-null. Links are compared ignoring case, and the loop stops at the first match.
     */
    public static boolean isIncludeHairBackSticker(String pathHair, List<MojiStickerItem> listPartSticker) {
        if (TextUtils.isEmpty(pathHair)) {
            return false;
        }
        String stickerBackEnd = getHairBackSticker(pathHair);
        for (int i = 0; i < listPartSticker.size(); i++) {
            if (stickerBackEnd.equalsIgnoreCase(listPartSticker.get(i).getLinkSticker())) {
                return true;
            }
        }
        return false;
    }

    public static String getHairBackSticker(String hair) {
        if (TextUtils.isEmpty(hair)) {
            return "";
        }
        // String.split treats the format constant as a regular expression and removes every match;
        // empty or blank pieces are skipped and the rest are joined with no separator. So P + F (F
        // being the format constant) becomes P + underline + back suffix.
        String[] arrayString = hair.split(Constants.FORMAT_IMAGE_VALUE);
        StringBuilder sticker = new StringBuilder();
        for (String anArrayString : arrayString) {
            if (anArrayString == null || TextUtils.isEmpty(anArrayString.trim())) {
                continue;
            }
            sticker.append(anArrayString);
        }
        sticker.append(Constants.UNDER_LINE_VALUE).append(Constants.HAIR_BACK_VALUE);
        return sticker.toString();
    }

    /**
     * The scale factor is densityDpi / 160; on a 480 dpi screen, 10 dp becomes 10 * 3 = 30 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * This is the inverse of the method above: 30 px on a 480 dpi screen gives 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static String getFolderNameFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        String[] pathSplit = path.split("/");
        if (pathSplit.length < 2) {
            return "";
        }
        // Returns the second-to-last segment: "a/b/c.png" gives "b". A path with no slash, or "a/"
        // (trailing empties are dropped), has one segment and gives "".
        return pathSplit[pathSplit.length - 2];
    }

    public static String getFolderNameFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        String[] pathSplit = path.split("/");
        // A path of only slashes, such as "///", splits into an empty array, which this check
        // catches; otherwise "a/b/c.png" gives "c.png".
        if (pathSplit.length < 1) {
            return "";
        }
        return pathSplit[pathSplit.length - 1];
    }

    /*** Save to Folder Emoji Maker App */
    public static String saveImageToCard(Context context, Bitmap bitmap) {
        // This returns null for a missing bitmap or a denied permission, but an empty string if
        // writing fails later, because savedImagePath starts as "".
        if (bitmap == null || !Utils.checkPermission(context)) {
            return null;
        }
        String savedImagePath = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is compressed into memory at JPEG quality 40 before any file is touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

        File folder = new File(Constants.PATH_FOLDER_EMOJI_MAKER_CREATOR);
        if (!folder.exists()) {
            createNewFolderApplication();
        }

        try {
            // Removing slashes and colons and turning the space into an underscore gives a name
            // like yyyyMMdd_HHmmss.jpg. Two saves in the same second share that name;
            // createNewFile then returns false and the stream overwrites the existing file.
            String currentDateAndTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime());
            currentDateAndTime = currentDateAndTime.replaceAll("/", "");
            currentDateAndTime = currentDateAndTime.replaceAll(":", "");
            currentDateAndTime = currentDateAndTime.replaceAll(" ", "_");

            //create a file to write bitmap data
            File f = new File(folder, currentDateAndTime + ".jpg");
            f.createNewFile();

            //write the bytes in file
            FileOutputStream fo = new FileOutputStream(f);
            // The finally block closes the stream even if write throws; that exception reaches the
            // outer catch, so the path stays "".
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            // The path is set only after a complete write.
            savedImagePath = f.getPath();
        } catch (Exception ex) {
            // Every exception is logged and swallowed, so the caller only sees the empty result.
            Logger.e(TAG, "saveImageToCard : " + ex.getMessage());
        }
        return savedImagePath;
    }

    /**
     * The mkdirs result is ignored, and a failure to create the no-media marker is only printed.
     */
    private static void createNewFolderApplication() {
        File folder = new File(Constants.PATH_FOLDER_EMOJI_MAKER_CREATOR);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File noMedia = new File(folder, Constants.NO_MEDIA);
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The folder is built from the external storage root plus "/.FaMojiMaker", and a toast reports
     * the mkdirs result. The marker is created under the creator path constant, and only when this
     * folder did not already exist.
     */
    public static void createNewFolderApplication(Context context) {
        File folder =  new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/.FaMojiMaker");
        if (!folder.exists()) {
            boolean success = folder.mkdirs();
            if (success) {
                Toast.makeText(context, "Create Success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Create Fail", Toast.LENGTH_SHORT).show();
            }

            File noMedia = new File(Constants.PATH_FOLDER_EMOJI_MAKER_CREATOR, Constants.NO_MEDIA);
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null means permission was denied; the mkdirs result is not checked, so the returned path may
     * not exist.
     */
    public static String getPathMojiMaker(Context context) {
        if (!checkPermission(context)) {
            return null;
        }
        File folder = new File(Constants.PATH_FOLDER_EMOJI_MAKER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getPath();
    }

    public static String getPathFolderItemMojiDownload(Context context) {
        if (!checkPermission(context)) {
            return null;
        }
        // This is the same pattern as above, with a fixed subfolder under the external storage
        // root.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/.FaMojiMaker/Item Downloader");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getPath();
    }

    public static String getPathFolderItemMojiMaker(Context context) {
        if (!checkPermission(context)) {
            return null;
        }
        // This also uses a fixed nested subfolder, and mkdirs creates any missing parent folders.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/.FaMojiMaker/Moji Maker/Item Moji");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getPath();
    }

    public static Typeface getTypeFaceView(Context context) {
        if (context == null) {
            return null;
        }
        // A new Typeface is loaded from the asset path constant on every call.
        return Typeface.createFromAsset(context.getAssets(), Constants.PATH_FONT_ASSET_FOLDER);
    }

    public static boolean isInternetConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Any active network counts as connected; whether it actually reaches the internet is not
        // checked.
        return activeNetwork != null; // connected to the internet
    }

    public static String getUrlItemShopOnline(String linkItem) {
        String link = "";
        if (!TextUtils.isEmpty(linkItem)) {
            // The first prefix constant is tested before the second. Text after the matched prefix
            // is appended to the show-host constant, and any other non-empty link gets the
            // remaining host prefix. Empty input stays "" but is still logged.
            if (linkItem.startsWith(Constants.HOST_DROPBOX)) {
                link = Constants.HOST_SHOW_DROPBOX + linkItem.split(Constants.HOST_DROPBOX)[1];

            } else if (linkItem.startsWith(Constants.HOST_FIRST_DROPBOX)) {
                link = Constants.HOST_SHOW_DROPBOX + linkItem.split(Constants.HOST_FIRST_DROPBOX)[1];

            } else {
                link = Constants.HOST_FIREBASE + linkItem;
            }
        }
        Logger.e(TAG, "getUrlItemShopOnline = " + link);
        return link;
    }

    public static void shareImageByIntent(Context context, String filePath) {
        // An empty path shows the failure toast instead of launching a chooser.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(context, context.getString(R.string.toast_generate_fail), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share Emoji");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            context.startActivity(Intent.createChooser(intent, "Share Emoji"));
        }
    }
}
