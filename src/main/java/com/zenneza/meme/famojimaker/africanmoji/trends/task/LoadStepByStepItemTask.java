package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFileItemLoadedListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadStepByStepItemTask extends AsyncTask<String, Void, List<ItemFile>> {
    private final WeakReference<Context> wfContext;

    /*
     * Listener - Callback
     */
    private final OnFileItemLoadedListener mListener;

    /*
     * index of the asset sub-folder to load
     */
    private final int mIndex;

    public LoadStepByStepItemTask(Context context, int index, OnFileItemLoadedListener listener) {
        this.mListener = listener;
        this.wfContext = new WeakReference<>(context);
        this.mIndex = index;
    }

    @Override
    protected List<ItemFile> doInBackground(String... strings) {
        String folderName = strings[0];
        if (TextUtils.isEmpty(folderName)) {
            return null;
        }
        return getItemFileList(folderName);
    }

    private List<ItemFile> getItemFileList(String folderName) {
        List<ItemFile> fileList = new ArrayList<>();
        Context context = wfContext.get();
        if (context != null) {
            AssetManager assetManager = context.getAssets();
            String[] tempNameList = new String[0];
            // Path stays null when there is no AssetManager or the first listing throws, and the
            // check below then returns an empty list.
            String path = null;
            if (assetManager != null) {
                try {
                    String[] nameList = assetManager.list(folderName);
                    // For example, if "steps" lists ["s1", "s2", "s3"], mIndex 1 selects
                    // "steps/s2", while mIndex 3 returns null. The order comes from
                    // AssetManager.list.
                    if (mIndex < nameList.length) {
                        path = folderName + "/" + nameList[mIndex];
                        // If this second listing throws, path is already set but no names were
                        // read, so the result is an empty list.
                        tempNameList = assetManager.list(path);
                    } else {
                        return null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(path)) {
                for (String fileName : tempNameList) {
                    String tempPath = "file:///android_asset/" + path + "/" + fileName;
                    fileList.add(new ItemFile(tempPath));
                }
            }
        }
        return fileList;
    }

    @Override
    protected void onPostExecute(List<ItemFile> itemFileList) {
        super.onPostExecute(itemFileList);
        // The listener receives either null or a list and must handle both.
        mListener.loadSuccess(itemFileList);
    }
}
