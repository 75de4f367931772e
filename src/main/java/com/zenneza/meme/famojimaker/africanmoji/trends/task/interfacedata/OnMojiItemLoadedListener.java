/*
 * Callback that receives the finished list of ItemFolderFile entries when data loading completes.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFolderFile;

import java.util.List;

public interface OnMojiItemLoadedListener {
    void loadDataFinished(List<ItemFolderFile> items);
}
