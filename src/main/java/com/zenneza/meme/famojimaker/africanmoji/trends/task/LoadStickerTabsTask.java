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
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.PreferenceHelper;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;
import com.roger.catloadinglibrary.CatLoadingView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sticker tabs model in the background: bundled asset stickers first, then stickers
 * from downloaded folders on the device. A loading view is shown while it runs. The context is
 * held weakly, so if it has been collected the lists come back empty instead of failing.
 */
public class LoadStickerTabsTask extends AsyncTask<Void, Void, TabsEmojiSticker> {

    private static final String TAG = LoadStickerTabsTask.class.getSimpleName();

    private final OnStickerTabsLoadedListener mListener;
    private final boolean isBoy;
    private final WeakReference<Context> wfContext;
    private final FragmentManager mFragmentManager;
    private final CatLoadingView mProcessView;

    public LoadStickerTabsTask(Context context, FragmentManager fragmentManager, boolean isBoy, OnStickerTabsLoadedListener listener) {
        this.wfContext = new WeakReference<>(context);
        this.mListener = listener;
        this.isBoy = isBoy;
        this.mFragmentManager = fragmentManager;
        this.mProcessView = new CatLoadingView();
    }

    /**
     * The loading view is shown only when a FragmentManager was supplied. Without one, the task
     * still runs with no progress UI.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.show(mFragmentManager, TAG);
        }
    }

    /**
     * Order matters here. Asset lists are built, and the default MojiSticker is saved from them,
     * before device stickers are appended. So downloaded items always follow the bundled ones, and
     * never become the default.
     */
    @Override
    protected TabsEmojiSticker doInBackground(Void... params) {
        TabsEmojiSticker model = loadDataFromAsset();
        model = loadDataFromDevices(model);

        return model;
    }

    /**
     * Runs on the UI thread, so the listener can update views with the result.
     */
    @Override
    protected void onPostExecute(TabsEmojiSticker result) {

        super.onPostExecute(result);
        // Dismissed only when onPreExecute could show it, as a dialog never shown cannot be.
        if (mProcessView != null && mFragmentManager != null) {
            mProcessView.dismiss();
        }

        mListener.onComplete(result);
    }

    /**
     * Each category list is stored in the model and also kept in a local, so the same list objects
     * feed saveMojiStickerDefault. Body and hair are chosen by isBoy, and the other categories
     * are shared.
     */
    private TabsEmojiSticker loadDataFromAsset() {

        TabsEmojiSticker model = new TabsEmojiSticker();
        List<MojiStickerItem> tmpList = null;

        // Accessories
        tmpList = getAllStickerFromAsset("Accessories");
        model.setAccessoriesList(tmpList);
        List<MojiStickerItem> accessories = tmpList;

        // background
        tmpList = getAllStickerFromAsset("Background");
        model.setBackgroundList(tmpList);
        List<MojiStickerItem> background = tmpList;

        // Beard
        tmpList = getAllStickerFromAsset("Beard");
        model.setBeardList(tmpList);
        List<MojiStickerItem> beard = tmpList;

        // Body
        tmpList = getBodySticker();
        model.setBodyList(tmpList);
        List<MojiStickerItem> body = tmpList;

        // Eyebrows
        tmpList = getAllStickerFromAsset("Eyebrows");
        model.setEyebrowsList(tmpList);
        List<MojiStickerItem> eyebrows = tmpList;

        // Eyes
        tmpList = getAllStickerFromAsset("Eyes");
        model.setEyesList(tmpList);
        List<MojiStickerItem> eyes = tmpList;

        // Face
        tmpList = getAllStickerFromAsset("Face");
        model.setFaceList(tmpList);
        List<MojiStickerItem> face = tmpList;

        // Glasses
        tmpList = getAllStickerFromAsset("Glasses");
        model.setGlassesList(tmpList);
        List<MojiStickerItem> glasses = tmpList;

        // Hair
        tmpList = getHairSticker();
        model.setHairList(tmpList);
        List<MojiStickerItem> hair = tmpList;

        // Hat
        tmpList = getAllStickerFromAsset("Hat");
        model.setHatList(tmpList);
        List<MojiStickerItem> hat = tmpList;

        // Mouth
        tmpList = getAllStickerFromAsset("Mouth");
        model.setMouthList(tmpList);
        List<MojiStickerItem> mouth = tmpList;

        // Winkle
        tmpList = getAllStickerFromAsset("Winkle");
        model.setWinkleList(tmpList);
        List<MojiStickerItem> winkle = tmpList;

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
     * Builds the starting MojiSticker from the first entry of each category, for example the first
     * file under sticker_moji/Beard. A null or empty category leaves its slot unset instead of
     * throwing. Each pick is a new MojiStickerItem built from the link alone, not the list entry
     * itself.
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
            MojiStickerItem item = accessories.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setAccessory(object);
        }

        if (beard != null && !beard.isEmpty()) {
            MojiStickerItem item = beard.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setBeard(object);
        }

        if (body != null && !body.isEmpty()) {
            MojiStickerItem item = body.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setBody(object);
        }

        if (eyeBrow != null && !eyeBrow.isEmpty()) {
            MojiStickerItem item = eyeBrow.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setEyeBrow(object);
        }

        if (eyes != null && !eyes.isEmpty()) {
            MojiStickerItem item = eyes.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setEye(object);
        }

        if (face != null && !face.isEmpty()) {
            MojiStickerItem item = face.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setFace(object);
        }

        if (glass != null && !glass.isEmpty()) {
            MojiStickerItem item = glass.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setGlass(object);
        }

        if (hair != null && !hair.isEmpty()) {
            MojiStickerItem item = hair.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setHair(object);
        }

        if (hat != null && !hat.isEmpty()) {
            MojiStickerItem item = hat.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setHat(object);
        }

        if (mouth != null && !mouth.isEmpty()) {
            MojiStickerItem item = mouth.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setMouth(object);
        }

        if (winkle != null && !winkle.isEmpty()) {
            MojiStickerItem item = winkle.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setWinkle(object);
        }

        if (bg != null && !bg.isEmpty()) {
            MojiStickerItem item = bg.get(0);
            MojiStickerItem object = new MojiStickerItem(item.getLinkSticker());
            mojiSticker.setBackground(object);
        }

        // The context may already be null here if it was collected during loading. It is passed
        // through as is.
        final Context mContext = wfContext.get();
        PreferenceHelper.setMojiSticker(mContext, mojiSticker);
    }

    /**
     * True selects the Body_Boy folder, and false selects Body_Girl.
     */
    private List<MojiStickerItem> getBodySticker() {
        return (isBoy ? getAllStickerFromAsset("Body_Boy") : getAllStickerFromAsset("Body_Girl"));
    }

    /**
     * True selects the Hair_Boy folder, and false selects Hair_Girl.
     */
    private List<MojiStickerItem> getHairSticker() {
        return (isBoy ? getAllStickerFromAsset("Hair_Boy") : getAllStickerFromAsset("Hair_Girl"));
    }

    /**
     * Returns null only for an empty folder name. Otherwise it always returns a list. The list is
     * empty when the context is gone, the AssetManager is null, or listing throws IOException.
     */
    private List<MojiStickerItem> getAllStickerFromAsset(final String folderName) {

        if (TextUtils.isEmpty(folderName)) {
            return null;
        }

        // All sticker categories live under the sticker_moji asset folder, for example
        // sticker_moji/Hat.
        String mFolder = "sticker_moji/" + folderName;

        List<MojiStickerItem> stickerList = new ArrayList<>();
        // Starts as an empty array, so the loop below is a no-op if listing fails.
        String[] stickArr = {};
        Context mContext = wfContext.get();

        if (mContext != null) {

            AssetManager mAsset = mContext.getAssets();
            if (mAsset != null) {
                try {
                    stickArr = mAsset.list(mFolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            MojiStickerItem tabsStickerModel;
            for (String item : stickArr) {

                // AssetManager.list returns bare entry names, so the folder is prefixed. For
                // example, a.png becomes sticker_moji/Hat/a.png.
                item = mFolder + "/" + item;
                tabsStickerModel = new MojiStickerItem(Utils.getStickerPathFromAsset(item), true);
                stickerList.add(tabsStickerModel);
            }
        }

        return stickerList;
    }

    /**
     * Appends downloaded stickers onto the lists already in the model. If no model is passed, it
     * starts from a new one. A missing or unreadable download root returns the model unchanged.
     */
    private TabsEmojiSticker loadDataFromDevices(TabsEmojiSticker tabsModelTmp) {

        if (tabsModelTmp == null) {
            tabsModelTmp = new TabsEmojiSticker();
        }

        TabsEmojiSticker tabsEmojiStickerModel = tabsModelTmp;

        final Context mContext = wfContext.get();
        if (mContext != null) {

            File mRootFolder = new File(Utils.getPathFolderItemMojiDownload(mContext));
            if (!mRootFolder.exists() || !mRootFolder.isDirectory()) {
                return tabsModelTmp;
            }

            File[] folderArr = mRootFolder.listFiles();
            if (folderArr == null) {
                return tabsModelTmp;
            }

            List<MojiStickerItem> stickerTmpList;
            // Each direct subfolder is one category. Loose files in the root are skipped, and only
            // files directly inside a subfolder are read. Nested folders are skipped.
            for (File item : folderArr) {

                if (item == null || !item.exists() || !item.isDirectory()) {
                    continue;
                }

                stickerTmpList = new ArrayList<>();
                File[] fileArr = item.listFiles();
                if (fileArr != null) {
                    for (File file : fileArr) {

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
                if ("accessories".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getAccessoriesList().addAll(stickerTmpList);
                } else if ("Backgrounds".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getBackgroundList().addAll(stickerTmpList);
                } else if ("Eyes".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getEyesList().addAll(stickerTmpList);
                } else if ("FeelingWinkle".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getWinkleList().addAll(stickerTmpList);
                } else if ("Glasses".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getGlassesList().addAll(stickerTmpList);
                } else if (isBoy && "Hair Man".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHairList().addAll(stickerTmpList);
                } else if (!isBoy && "Hair Woman".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHairList().addAll(stickerTmpList);
                } else if ("Hats".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getHatList().addAll(stickerTmpList);
                } else if ("Mouths".equalsIgnoreCase(Utils.getFolderNameFromPath(item.getPath()))) {
                    tabsEmojiStickerModel.getMouthList().addAll(stickerTmpList);
                }

            }
        }

        return tabsEmojiStickerModel;
    }

}
