/*
 * Keeps a stack of StickerImage layers inside one RelativeLayout, where each layer's place in the
 * child order follows the rank that Constants.INDEX_FOLDER_MOJI gives to the parent folder of its
 * image path. addStickerView loads the image from assets or from a file. It then replaces the
 * existing layer of the same rank, puts a hair-back layer at the bottom, or inserts the new layer
 * at its sorted position, and marks it as the one in edit. A parallel list, mViewList, serves the
 * delete and bring-to-top callbacks, and the stickerImage field holds the sticker that touch
 * events act on, which setCurrentView can switch by folder name.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.stickermaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Logger;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Customize the sticker images
 */

public class EmojiUtil {
    private final Context mContext;
    /**
     * The sticker that the touch and delete handlers act on; reassigned by every addStickerView
     * call and by setCurrentView, and left null when setCurrentView finds no match.
     */
    private StickerImage stickerImage;
    private static final String TAG = EmojiUtil.class.getSimpleName();
    private RelativeLayout mContentRootView;
    /**
     * The sticker that currently shows the edit frame; setCurrentEdit clears the frame on the old
     * one before switching.
     */
    private StickerImage mCurrentView;
    /**
     * Created on the first addStickerView call; filled by the append and hair-back-at-bottom
     * branches, while the replace branches swap layout children without touching it.
     */
    private List<View> mViewList;
    /**
     * Sentinel returned by the index lookups when no layer matches or no position can be computed.
     */
    private static final int DEFAULT_INDEX_FOLDER_VALUE = -1;

    /**
     * Constructor with parameters
     *
     * @param context - The context
     * @param rlRoot  - the main layout to add sticker views
     */
    public EmojiUtil(Context context, RelativeLayout rlRoot) {
        mContentRootView = rlRoot;
        this.mContext = context;
    }

    /**
     * Clears the list and the layout, then drops the root and the edit sticker; setCurrentView
     * returns early once the root is null.
     */
    public void removeAllView() {
        if (mContentRootView != null) {
            if (mViewList != null) {
                mViewList.clear();
            }
            mContentRootView.removeAllViews();
        }
        mContentRootView = null;
        mCurrentView = null;
    }

    /**
     * Method removes a sticker from the root layout by path to the sticker image
     *
     * @param iconPath - path to sticker image
     */
    public void removeStickerView(String iconPath) {
        if (TextUtils.isEmpty(iconPath)) {
            Logger.e("removeStickerView: iconPath = empty");
            return;
        }

        // The folder is the second-to-last path segment, e.g. "stickers/eyes/e1.png" gives "eyes";
        // removal goes by that folder's rank, not by the exact file.
        String[] pathList = iconPath.split("/");
        String pathImgCurrent = pathList[pathList.length - 2];

        int index = getTypeImageFromDESC(pathImgCurrent);
        if (index != DEFAULT_INDEX_FOLDER_VALUE) {
            if (mViewList != null && !mViewList.isEmpty()) {
                // Takes the view out of the list before the layout drops it, since
                // getChildAt(index) would point at a different child afterwards.
                mViewList.remove(mContentRootView.getChildAt(index));
            }
            mContentRootView.removeViewAt(index);
        }
    }

    /**
     * Method of adding a new sticker. Here we create an object of the class StickerImage for convenient work with a
     * sticker and add it to the general list of stickers
     *
     * @param path - path to sticker image
     */
    public void addStickerView(String path) {
        //Create StickerImage object
        stickerImage = new StickerImage(mContext);
        //creating a new layout for the sticker that matches parameters of the default layout
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        stickerImage.setLayoutParams(lp);
        //Listening to user actions with a sticker
        stickerImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reads the field, not a local, so the gesture goes to whichever sticker the field
                // holds at touch time; a null field swallows the event.
                if (stickerImage == null) {
                    return true;
                }
                String[] pathList = stickerImage.getPathImg().split("/");
                String pathImgCurrent = pathList[pathList.length - 2];
                // Background layers and empty or non-sticker paths consume the event without
                // moving anything.
                if (pathImgCurrent.equalsIgnoreCase(Constants.STICKER_BACKGROUND_FOLDER)
                    || Utils.isEmptyOrNonStickerSelected(stickerImage.getPathImg())) {
                    return true;
                }
                if (pathImgCurrent.equalsIgnoreCase(Constants.STICKER_HAIR_BOY_FOLDER)
                        || pathImgCurrent.equalsIgnoreCase(Constants.STICKER_HAIR_GIRL_FOLDER)
                        || pathImgCurrent.equalsIgnoreCase(Constants.STICKER_HAIR_MOJI_FOLDER)
                        || pathImgCurrent.equalsIgnoreCase(Constants.HAIR_MAN_FOLDER_DOWNLOAD)
                        || pathImgCurrent.equalsIgnoreCase(Constants.HAIR_WOMAN_FOLDER_DOWNLOAD)){
                    // Child 0 is the bottom layer; when it is a hair-back image, the same event is
                    // fed to it as well, so the front hair and its back layer both receive one
                    // gesture.
                    StickerImage view = (StickerImage) mContentRootView.getChildAt(0);
                    if(Utils.isHairBackSticker(view.getPathImg())){
                        Logger.e("isHairBackSticker = "+ view.getPathImg());
                        view.handleTouch(event);
                    }
                }
                return stickerImage.handleTouch(event);
            }
        });
        //initialize the list of stickers once, so it keeps the stickers added before
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
        try {
            Logger.e(TAG, "iconPath = " + path);
            // Paths under the moji parent folder are opened as assets, anything else as a file
            // path; the layout's current height is passed along with the bitmap.
            if (path.startsWith(Constants.STICKER_MOJI_PARENT_FOLDER)) {
                Logger.e(TAG, "show image from assets folder");
                InputStream stream = mContext.getAssets().open(path);
                stickerImage.setBitmap(BitmapFactory.decodeStream(stream), mContentRootView.getHeight());
                stream.close();
            } else {
                Logger.e(TAG, "show image from external storage folder");
                stickerImage.setBitmap(getBitmapFromPath(path), mContentRootView.getHeight());
            }
            // Set only when loading did not throw, since an IOException skips straight to the
            // catch.
            stickerImage.setPathImg(path);

        } catch (IOException e) {
            e.printStackTrace();
        }

        stickerImage.setOperationListener(new StickerImage.OperationListener() {
            /**
             * Method will be called to delete the sticker
             */
            @Override
            public void onDeleteClick() {
                //and close it from the main layout
                mViewList.remove(stickerImage);
                // Acts on the stickerImage field, not on the view that raised the callback.
                mContentRootView.removeView(stickerImage);
            }

            /**
             * Method will be called when we scroll through the sticker to change its state to active
             * @param stickerView - sticker view
             */
            @Override
            public void onEdit(StickerImage stickerView) {
                //we assign the active layout new layout. The active sticker is now highlighted by a
                //frame with dots. Remove the markup with the previously active sticker
                mCurrentView.setInEdit(false);
                //change the status to the current activated sticker
                mCurrentView = stickerView;
                //add a frame to the stickers
                mCurrentView.setInEdit(true);
            }

            /**
             * A method that places the current sticker over other stickers
             *
             * @param stickerView - sticker View
             */
            @Override
            public void onTop(StickerImage stickerView) {
                // Moves the sticker to the end of mViewList only; the layout's child order, which
                // sets drawing order, is not changed here. E.g. [A, B, C] with B becomes [A, C,
                // B].
                int position = mViewList.indexOf(stickerView);
                if (position == mViewList.size() - 1) {
                    return;
                }
                View removedElement = mViewList.remove(position);
                mViewList.add(mViewList.size(), removedElement);
            }
        });

        Logger.e(TAG, "iconPath = " + path);

        // Hair-back stickers go to index 0 so they sit under every other layer; an existing
        // hair-back at index 0 is replaced rather than stacked.
        if (Utils.isHairBackSticker(path)) {
            if (mContentRootView.getChildCount() > 0) {
                String pathLayerBottom = Utils.isHairBackSticker(((StickerImage) mContentRootView.getChildAt(0)).getPathImg())
                        ? ((StickerImage) mContentRootView.getChildAt(0)).getPathImg() : null;
                boolean isHairBackSticker = !TextUtils.isEmpty(pathLayerBottom);
                if (isHairBackSticker) {
                    mContentRootView.removeViewAt(0);
                    mContentRootView.addView(stickerImage, 0);
                    setCurrentEdit(stickerImage);
                    return;
                }
            }
            mViewList.add(stickerImage);
            mContentRootView.addView(stickerImage, 0);
            setCurrentEdit(stickerImage);
            return;
        }


        String[] pathList = path.split("/");
        String pathImgCurrent = pathList[pathList.length - 2];

        // Looks for an existing layer whose folder has the same rank, searching from the top; if
        // found, the new sticker takes that exact slot instead of stacking on it.
        int index = getTypeImageFromDESC(pathImgCurrent);
        Logger.e("getTypeImageFromDESC = " + index);

        if (index != DEFAULT_INDEX_FOLDER_VALUE) {
            mContentRootView.removeViewAt(index);
            mContentRootView.addView(stickerImage, index);
            setCurrentEdit(stickerImage);
            return;
        } else {
            // No layer of that rank: compute where the rank fits among existing ranks; -1, e.g.
            // when no child has a path yet, appends the sticker on top.
            int indexSort = getIndexNewMoji(pathImgCurrent);
            if (indexSort == DEFAULT_INDEX_FOLDER_VALUE) {
                mViewList.add(stickerImage);
                mContentRootView.addView(stickerImage);
            } else {
                Logger.e("mViewList size = " + mViewList.size());
                mViewList.add(stickerImage);
                mContentRootView.addView(stickerImage, indexSort);
            }
            setCurrentEdit(stickerImage);
        }
    }

    /**
     * This method returns a Bitmap file for sticker
     *
     * @param path - path to sticker image
     */
    private Bitmap getBitmapFromPath(String path) {
        File imgFile = new File(path);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bmOptions);
    }

    /**
     * Collects the ranks of children that have a path, adds the new folder's rank, sorts, and
     * returns its position. E.g. children ranked 1, 3, 5 and a new rank 4 give [1, 3, 4, 5], so
     * index 2, between ranks 3 and 5. The caller only gets here when no child shares the new rank,
     * so indexOf finds the new entry.
     */
    private int getIndexNewMoji(String pathImgCurrent) {

        List<Integer> listIndex = new ArrayList<>();
        for (int i = 0; i < mContentRootView.getChildCount(); i++) {
            String pathImg = ((StickerImage)mContentRootView.getChildAt(i)).getPathImg();
            if (!TextUtils.isEmpty(pathImg)) {
                String[] pathList = pathImg.split("/");
                String folderName = pathList[pathList.length - 2];
                Integer value = Constants.INDEX_FOLDER_MOJI.get(folderName);
                listIndex.add(value);
            }
        }

        if (!listIndex.isEmpty()) {
            listIndex.add(Constants.INDEX_FOLDER_MOJI.get(pathImgCurrent));
            Logger.e("listIndex = "+listIndex);
            Collections.sort(listIndex);


            return listIndex.indexOf(Constants.INDEX_FOLDER_MOJI.get(pathImgCurrent));
        }
        return DEFAULT_INDEX_FOLDER_VALUE;
    }

    /**
     * Scans from the topmost child down and returns the index of the first child whose folder has
     * the same rank as the given folder, or -1; equal ranks match even when folder names differ.
     */
    private int getTypeImageFromDESC(String pathImgCurrent) {
        Logger.e("mContentRootView.getChildCount() = "+mContentRootView.getChildCount());
        for (int i = mContentRootView.getChildCount() - 1; i >= 0; i--) {
            String pathImg = ((StickerImage)mContentRootView.getChildAt(i)).getPathImg();
            if (!TextUtils.isEmpty(pathImg)) {
                String[] pathList = pathImg.split("/");
                String folderName = pathList[pathList.length - 2];

                Logger.e("pathList = "+folderName);
                Logger.e("pathImgCurrent = "+pathImgCurrent);
                if (Constants.INDEX_FOLDER_MOJI.get(folderName).intValue() ==
                        Constants.INDEX_FOLDER_MOJI.get(pathImgCurrent).intValue()) {
                    return i;
                }
            }
        }
        return DEFAULT_INDEX_FOLDER_VALUE;
    }

    /**
     * Same match as getTypeImageFromDESC but scanning from the bottom child up, so it returns the
     * lowest matching index.
     */
    private int getTypeImageFromASC(String pathImgCurrent) {
        Logger.e("mContentRootView.getChildCount() = "+mContentRootView.getChildCount());

        for (int i = 0; i < mContentRootView.getChildCount(); i++) {
            String pathImg = ((StickerImage)mContentRootView.getChildAt(i)).getPathImg();
            if (!TextUtils.isEmpty(pathImg)) {
                String[] pathList = pathImg.split("/");
                String folderName = pathList[pathList.length - 2];
                Logger.e("pathList = "+folderName);
                Logger.e("pathImgCurrent = "+pathImgCurrent);
                if (Constants.INDEX_FOLDER_MOJI.get(folderName).intValue() ==
                        Constants.INDEX_FOLDER_MOJI.get(pathImgCurrent).intValue()) {
                    return i;
                }
            }
        }
        return DEFAULT_INDEX_FOLDER_VALUE;
    }

    /**
     * The old sticker loses the frame before the new one gains it, so switches made here leave one
     * framed sticker.
     */
    private void setCurrentEdit(StickerImage stickerImage) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerImage;
        stickerImage.setInEdit(true);
    }

    /**
     * pathImg is used as a folder key into INDEX_FOLDER_MOJI, not a full path. The field is
     * cleared first, so when nothing matches, touches on stickers are ignored.
     */
    public void setCurrentView(String pathImg) {
        Logger.e(TAG,"#setCurrentView folderName = "+pathImg);
        stickerImage = null;
        if (mContentRootView == null || mContentRootView.getChildCount() <= 0
                || TextUtils.isEmpty(pathImg)) {
            Logger.e(TAG,"#setCurrentView = null");
            return;
        }
        Logger.e(TAG,"#setCurrentView mContentRootView.getChildCount() = "+mContentRootView.getChildCount());
        // Top-down, so the highest layer of the matching rank wins.
        for (int i = mContentRootView.getChildCount() - 1; i >= 0; i--) {
            try {
                StickerImage childView = (StickerImage)mContentRootView.getChildAt(i);
                String pathFile = childView.getPathImg();
                String folderNameFile = Utils.getFolderNameFile(pathFile);
                int rankSelected = Constants.INDEX_FOLDER_MOJI.get(pathImg);
                int rankChild = Constants.INDEX_FOLDER_MOJI.get(folderNameFile);
                if (!TextUtils.isEmpty(pathImg) && rankSelected == rankChild) {
                    stickerImage = childView;
                    Logger.e(TAG,"#setCurrentView pathView = "+stickerImage.getPathImg());
                    break;
                }
            } catch (Exception ex) {
                // An exception for one child, such as its folder missing from the rank map, is
                // logged and the scan goes on with the next child.
                Logger.e(TAG,"#setCurrentView Exception: "+ex.getMessage());
            }
        }
    }

}
