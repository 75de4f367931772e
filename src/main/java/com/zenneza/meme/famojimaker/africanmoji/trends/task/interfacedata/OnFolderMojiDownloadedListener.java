/*
 * Callback that receives, on success, a list of strings for sticker files.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import java.util.List;

public interface OnFolderMojiDownloadedListener {
    void loadSuccess(List<String> sticker_file);
}
