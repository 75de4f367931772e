/*
 * Walks a directory tree from the path in the first argument. The files of each folder that holds
 * any directly are grouped into an ItemFolderFile named after that folder. getFileFolderFromParent
 * recurses depth-first, so a folder's subfolder groups come before its own group. Names ending in
 * Constants.NO_MEDIA are skipped, and branches with no files add nothing. The listener gets null
 * when nothing at all was found.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task;

import android.os.AsyncTask;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFolderFile;
import com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata.OnMojiItemLoadedListener;
import com.zenneza.meme.famojimaker.africanmoji.trends.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadFolderItemTask extends AsyncTask<String, Void, List<ItemFolderFile>> {
    /*
     * Listener - Callback
     */
    private final OnMojiItemLoadedListener mListener;

    public LoadFolderItemTask(OnMojiItemLoadedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected List<ItemFolderFile> doInBackground(String... strings) {
        String filePath = strings[0];
        File file = new File(filePath);
        return getFileFolderFromParent(file);
    }

    /**
     * Returns null, not an empty list, when the path is missing or cannot be listed, or no files
     * exist anywhere beneath it. The recursive caller checks for that null.
     */
    private List<ItemFolderFile> getFileFolderFromParent(File currentFolder) {
        List<ItemFolderFile> result = new ArrayList<>();
        // listFiles gives null for a path that is not a directory or cannot be read, and the check
        // below treats that like a missing folder.
        File[] files = currentFolder == null ? null : currentFolder.listFiles();
        if (currentFolder == null || !currentFolder.exists() || files == null) {
            return null;
        }
        // The group name is the last "/" segment, so "/sdcard/moji/hats" gives "hats".
        String[] pathParts = currentFolder.getPath().split("/");
        String folderName = pathParts[pathParts.length - 1];
        List<ItemFile> fileList = new ArrayList<>();

        for (File tempFile : files) {
            if (tempFile == null || !tempFile.exists()) {
                continue;
            }
            if (tempFile.isDirectory()) {
                // For example, a root holding a.png and sub/b.png returns [sub: b.png] first, then
                // [root: a.png].
                List<ItemFolderFile> tempResults = getFileFolderFromParent(tempFile);
                if (tempResults != null && !tempResults.isEmpty()) {
                    result.addAll(tempResults);
                }
            } else if (!tempFile.getName().endsWith(Constants.NO_MEDIA)) {
                fileList.add(new ItemFile(tempFile.getPath()));
            }
        }

        // A folder that holds only subfolders, or only NO_MEDIA files, adds no group of its own.
        if (!fileList.isEmpty()) {
            result.add(new ItemFolderFile(folderName, fileList));
        }

        // An empty result becomes null, which both the recursive caller and the listener must
        // expect.
        if (!result.isEmpty()) {
            return result;
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<ItemFolderFile> folderList) {
        super.onPostExecute(folderList);
        mListener.loadDataFinished(folderList);
    }
}
