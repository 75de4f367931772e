/*
 * Reads the path from the first argument off the UI thread and delivers the subfolder names to the
 * listener's loadSuccess on the UI thread. The names come in listFiles order, which the platform
 * does not specify.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnFolderMojiDownloadedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns the names of the immediate subdirectories of the given path. The list is empty, never
 * null, when the path is missing, not a directory or cannot be listed.
 */
public class LoadFolderMojiDownloadedTask extends AsyncTask<String, Void, List<String>> {
    private final OnFolderMojiDownloadedListener mListener;

    public LoadFolderMojiDownloadedTask(OnFolderMojiDownloadedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected List<String> doInBackground(String... strings) {
        String folderPath = strings[0];
        List<String> folderNameList = new ArrayList<>();
        File parentFile = new File(folderPath);
        // listFiles gives null for a missing path, a non-directory or a read failure, and the
        // combined check below then leaves the list empty.
        File[] files = parentFile.listFiles();
        if (parentFile.exists() && parentFile.isDirectory() && files != null) {
            for (File file : files) {
                // Plain files are skipped; only directories contribute names.
                if (file.exists() && file.isDirectory()) {
                    // The name is the text after the last "/", so "/x/moji/cat" gives "cat".
                    String[] pathSplit = file.getPath().split("/");
                    if (pathSplit == null || pathSplit.length <= 0) {
                        continue;
                    }
                    String folderName = pathSplit[pathSplit.length - 1];
                    // Any segment that comes out empty is dropped rather than added as a blank
                    // name.
                    if (!TextUtils.isEmpty(folderName)) {
                        folderNameList.add(folderName);
                    }
                }
            }
        }
        return folderNameList;
    }

    @Override
    protected void onPostExecute(List<String> itemNameList) {
        super.onPostExecute(itemNameList);
        mListener.loadSuccess(itemNameList);
    }
}
