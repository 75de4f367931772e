/*
 * Callback that receives the list of ItemFile results once loading succeeds.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.ItemFile;

import java.util.List;

public interface OnFileItemLoadedListener {
    void loadSuccess(List<ItemFile> fileItems);
}
