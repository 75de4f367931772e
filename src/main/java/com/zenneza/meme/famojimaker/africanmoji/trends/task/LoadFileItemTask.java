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

public class LoadFileItemTask extends AsyncTask<String, Void, List<ItemFile>> {
    /**
     * Held weakly so the task does not keep the context alive; if it is gone when the work runs,
     * the result is an empty list.
     */
    private final WeakReference<Context> wfContext;

    /*
     * Listener - Callback
     */
    private final OnFileItemLoadedListener mListener;

    public LoadFileItemTask(Context context, OnFileItemLoadedListener listener) {
        this.mListener = listener;
        this.wfContext = new WeakReference<>(context);
    }

    @Override
    protected List<ItemFile> doInBackground(String... strings) {
        // Calling execute with no arguments makes this index throw.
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
            // Starts empty so that an IOException from list leaves the loop below with nothing to
            // add.
            String[] tempNameList = new String[0];
            if (assetManager != null) {
                try {
                    tempNameList = assetManager.list(folderName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            for (String fileName : tempNameList) {
                String tempPath = "file:///android_asset/" + folderName + "/" + fileName;
                fileList.add(new ItemFile(tempPath));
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
