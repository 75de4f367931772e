/*
 * Builds the sticker tabs for the moji editor on a background thread and hands the result to a
 * listener. onPreExecute shows a loading dialog. doInBackground first fills a TabsEmojiSticker
 * from the sticker_moji asset folders, choosing boy or girl body and hair by isBoy, and stores the
 * first asset sticker of each category in preferences as the default moji. It then appends
 * stickers found in downloaded category folders on the device. onPostExecute dismisses the dialog
 * and passes the model to the listener.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.TabsEmojiSticker;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnStickerTabsLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes no input and reports no progress, and its result is the filled TabsEmojiSticker model.
 */
public class LoadStickerTabsTask extends AsyncTask<Void, Void, TabsEmojiSticker> {

    private static final String TAG = LoadStickerTabsTask.class.getSimpleName();

    private final OnStickerTabsLoadedListener mListener;
    private final boolean isBoy;
    /**
     * Held weakly so a running task does not keep the caller alive. Once the context is collected,
     * asset folders yield empty lists and device folders are skipped.
     */
    private final WeakReference<Context> wfContext;
    private final FragmentManager mFragmentManager;
    /**
     * Created in the constructor, so each task owns one dialog and both shows and dismisses that
     * same instance.
     */
    private final CatLoadingView mProcessView;

    public LoadStickerTabsTask(Context context, FragmentManager fragmentManager, boolean isBoy, OnStickerTabsLoadedListener listener) {
        this.wfContext = new WeakReference<>(context);
        this.mListener = listener;
        this.isBoy = isBoy;
        this.mFragmentManager = fragmentManager;
        this.mProcessView = new CatLoadingView();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.show(mFragmentManager, TAG);
        }
    }

    @Override
    protected TabsEmojiSticker doInBackground(Void... params) {
        // Defaults are saved inside loadDataFromAsset, before device stickers are added, so a
        // downloaded sticker never becomes a default. Device stickers always come after the asset
        // stickers in each list.
        TabsEmojiSticker model = loadDataFromAsset();
        model = loadDataFromDevices(model);

        return model;
    }

    @Override
    protected void onPostExecute(TabsEmojiSticker result) {

        super.onPostExecute(result);
        // Dismissed only when onPreExecute could show it, as a dialog never shown cannot be.
        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.dismiss();
        }

        // The result is never null here. loadDataFromAsset always builds a model, and
        // loadDataFromDevices returns the model it received, or a new one, on every path.
        mListener.onComplete(result);
    }

    /**
     * Each category list is stored in the model and also kept in a local, so the same list objects
     * feed saveMojiStickerDefault. Body and hair are chosen by isBoy, and the other categories
     * are shared.
     */
    private TabsEmojiSticker loadDataFromAsset() {

        TabsEmojiSticker model = new TabsEmojiSticker();

        // Accessories
        List<MojiStickerItem> accessories = getAllStickerFromAsset(Constants.STICKER_ACCESSORIES_FOLDER);
        model.setAccessoriesList(accessories);

        // background
        List<MojiStickerItem> background = getAllStickerFromAsset(Constants.STICKER_BACKGROUND_FOLDER);
        model.setBackgroundList(background);

        // Beard
        List<MojiStickerItem> beard = getAllStickerFromAsset(Constants.STICKER_BEARD_FOLDER);
        model.setBeardList(beard);

        // Body
        List<MojiStickerItem> body = getBodySticker();
        model.setBodyList(body);

        // Eyebrows
        List<MojiStickerItem> eyebrows = getAllStickerFromAsset(Constants.STICKER_EYE_BROWS_FOLDER);
        model.setEyebrowsList(eyebrows);

        // Eyes
        List<MojiStickerItem> eyes = getAllStickerFromAsset(Constants.STICKER_EYES_FOLDER);
        model.setEyesList(eyes);

        // Face
        List<MojiStickerItem> face = getAllStickerFromAsset(Constants.STICKER_FACE_FOLDER);
        model.setFaceList(face);

        // Glasses
        List<MojiStickerItem> glasses = getAllStickerFromAsset(Constants.STICKER_GLASSES_FOLDER);
        model.setGlassesList(glasses);

        // Hair
        List<MojiStickerItem> hair = getHairSticker();
        model.setHairList(hair);

        // Hat
        List<MojiStickerItem> hat = getAllStickerFromAsset(Constants.STICKER_HAT_FOLDER);
        model.setHatList(hat);

        // Mouth
        List<MojiStickerItem> mouth = getAllStickerFromAsset(Constants.STICKER_MOUTH_FOLDER);
        model.setMouthList(mouth);

        // Winkle
        List<MojiStickerItem> winkle = getAllStickerFromAsset(Constants.STICKER_WINKLE_FOLDER);
        model.setWinkleList(winkle);

        saveMojiStickerDefault(accessories,
                beard,
                body,
                eyebrows,
                eyes,
                face,
                glasses,
                hair,
                hat,
                mouth,
                winkle,
                background);

        return model;
    }

    /**
     * The first item of each category becomes that part of the default moji. It is wrapped in a
     * new MojiStickerItem built only from its link, so the default is a separate object from the
     * list entry. A null or empty category leaves that part unset.
     */
    private void saveMojiStickerDefault(List<MojiStickerItem> accessories,
                                        List<MojiStickerItem> beard,
                                        List<MojiStickerItem> body,
                                        List<MojiStickerItem> eyeBrow,
                                        List<MojiStickerItem> eyes,
                                        List<MojiStickerItem> face,
                                        List<MojiStickerItem> glass,
                                        List<MojiStickerItem> hair,
                                        List<MojiStickerItem> hat,
                                        List<MojiStickerItem> mouth,
                                        List<MojiStickerItem> winkle,
                                        List<MojiStickerItem> bg) {

        MojiSticker mojiSticker = new MojiSticker();
        if (accessories != null && !accessories.isEmpty()) {
            mojiSticker.setAccessory(new MojiStickerItem(accessories.get(0).getLinkSticker()));
        }

        if (beard != null && !beard.isEmpty()) {
            mojiSticker.setBeard(new MojiStickerItem(beard.get(0).getLinkSticker()));
        }

        if (body != null && !body.isEmpty()) {
            mojiSticker.setBody(new MojiStickerItem(body.get(0).getLinkSticker()));
        }

        if (eyeBrow != null && !eyeBrow.isEmpty()) {
            mojiSticker.setEyeBrow(new MojiStickerItem(eyeBrow.get(0).getLinkSticker()));
        }

        if (eyes != null && !eyes.isEmpty()) {
            mojiSticker.setEye(new MojiStickerItem(eyes.get(0).getLinkSticker()));
        }

        if (face != null && !face.isEmpty()) {
            mojiSticker.setFace(new MojiStickerItem(face.get(0).getLinkSticker()));
        }

        if (glass != null && !glass.isEmpty()) {
            mojiSticker.setGlass(new MojiStickerItem(glass.get(0).getLinkSticker()));
        }

        if (hair != null && !hair.isEmpty()) {
            mojiSticker.setHair(new MojiStickerItem(hair.get(0).getLinkSticker()));
        }

        if (hat != null && !hat.isEmpty()) {
            mojiSticker.setHat(new MojiStickerItem(hat.get(0).getLinkSticker()));
        }

        if (mouth != null && !mouth.isEmpty()) {
            mojiSticker.setMouth(new MojiStickerItem(mouth.get(0).getLinkSticker()));
        }

        if (winkle != null && !winkle.isEmpty()) {
            mojiSticker.setWinkle(new MojiStickerItem(winkle.get(0).getLinkSticker()));
        }

        if (bg != null && !bg.isEmpty()) {
            mojiSticker.setBackground(new MojiStickerItem(bg.get(0).getLinkSticker()));
        }

        final Context mContext = wfContext.get();
        PreferenceHelper.setMojiSticker(mContext, mojiSticker);
    }

    /**
     * The same isBoy flag picks the hair folder here and the downloaded hair folder in
     * loadDataFromDevices, so body and hair always follow one gender.
     */
    private List<MojiStickerItem> getBodySticker() {
        return (isBoy ? getAllStickerFromAsset(Constants.STICKER_BODY_BOY_FOLDER) : getAllStickerFromAsset(Constants.STICKER_BODY_GIRL_FOLDER));
    }

    private List<MojiStickerItem> getHairSticker() {
        return (isBoy ? getAllStickerFromAsset(Constants.STICKER_HAIR_BOY_FOLDER) : getAllStickerFromAsset(Constants.STICKER_HAIR_GIRL_FOLDER));
    }

    /**
     * Returns null only for an empty folder name. It returns an empty list when the context is
     * gone or the folder cannot be listed, and otherwise returns one item per entry in the asset
     * folder, in the order AssetManager lists them.
     */
    private List<MojiStickerItem> getAllStickerFromAsset(final String folderName) {

        if (TextUtils.isEmpty(folderName)) {
            return null;
        }

        // For a file a.png in folder F, the loop below builds the asset path sticker_moji/F/a.png
        // and passes it to Utils.getStickerPathFromAsset.
        String mFolder = "sticker_moji/" + folderName;

        List<MojiStickerItem> stickerList = new ArrayList<>();
        // Starting from an empty array means the loop runs zero times when the context or
        // AssetManager is missing or listing fails.
        String[] stickArr = {};
        Context mContext = wfContext.get();

        if (mContext != null) {

            AssetManager mAsset = mContext.getAssets();
            if (mAsset != null) {
                try {
                    // An IOException is only printed, and stickArr keeps its empty value, so a
                    // failing folder gives an empty tab rather than an error.
                    stickArr = mAsset.list(mFolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            MojiStickerItem tabsStickerModel;
            for (String item : stickArr) {

                item = mFolder + "/" + item;
                // Asset items use the two-argument constructor with true, while device items below
                // use the one-argument constructor with a file path.
                tabsStickerModel = new MojiStickerItem(Utils.getStickerPathFromAsset(item), true);
                stickerList.add(tabsStickerModel);
            }
        }

        return stickerList;
    }

    /**
     * Each direct subfolder of the download root is one category, and the regular files inside it
     * are added to the matching list in the model. If the root is missing or is not a directory,
     * or if it cannot be listed, the model comes back unchanged.
     */
    private TabsEmojiSticker loadDataFromDevices(TabsEmojiSticker tabsEmojiStickerModel) {

        if (tabsEmojiStickerModel == null) {
            tabsEmojiStickerModel = new TabsEmojiSticker();
        }

        final Context mContext = wfContext.get();
        if (mContext != null) {

            // The download root comes from Utils.getPathFolderItemMojiDownload, so this check and
            // the folder layout depend on that path.
            File mRootFolder = new File(Utils.getPathFolderItemMojiDownload(mContext));
            if (!mRootFolder.exists() || !mRootFolder.isDirectory()) {
                return tabsEmojiStickerModel;
            }

            File[] folderArr = mRootFolder.listFiles();
            if (folderArr == null) {
                return tabsEmojiStickerModel;
            }

            List<MojiStickerItem> stickerTmpList;
            // Entries that are not existing directories are skipped, so loose files in the root
            // are ignored.
            for (File item : folderArr) {

                if (item == null || !item.exists() || !item.isDirectory()) {
                    continue;
                }

                // A fresh list per folder keeps one folder's files from being added to another
                // category.
                stickerTmpList = new ArrayList<>();
                File[] fileArr = item.listFiles();
                if (fileArr != null) {
                    for (File file : fileArr) {

                        // Only regular files count, so nested subfolders inside a category are not
                        // descended into.
                        if (file == null || !file.exists() || !file.isFile()) {
                            continue;
                        }

                        stickerTmpList.add(new MojiStickerItem(file.getPath()));
                    }
                }

                // Folder names are compared without regard to case, and they differ from the asset
                // names. Backgrounds maps to the background list and FeelingWinkle maps to the
                // winkle list. Hair Man or Hair Woman is used only when it matches isBoy. Any
                // other folder, including the other hair folder, is ignored. Beard, body, eyebrows
                // and face never receive device stickers.
                if (Constants.ACCESSORIES_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getAccessoriesList().addAll(stickerTmpList);
                } else if (Constants.BACKGROUND_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getBackgroundList().addAll(stickerTmpList);
                } else if (Constants.EYES_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getEyesList().addAll(stickerTmpList);
                } else if (Constants.WINKLE_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getWinkleList().addAll(stickerTmpList);
                } else if (Constants.GLASS_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getGlassesList().addAll(stickerTmpList);
                } else if (isBoy && Constants.HAIR_MAN_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHairList().addAll(stickerTmpList);
                } else if (!isBoy && Constants.HAIR_WOMAN_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHairList().addAll(stickerTmpList);
                } else if (Constants.HATS_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHatList().addAll(stickerTmpList);
                } else if (Constants.MOUTHS_FOLDER_DOWNLOAD.equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getMouthList().addAll(stickerTmpList);
                }

            }
        }

        return tabsEmojiStickerModel;
    }

}
