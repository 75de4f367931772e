/*
 * Callback pair: startLoadingData signals that loading has begun, then loadSuccess delivers the
 * list of PageMojiOnline pages.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.PageMojiOnline;

import java.util.List;

public interface OnItemMojiOnlineLoadedListener {
    void startLoadingData();
    void loadSuccess(List<PageMojiOnline> result);
}
