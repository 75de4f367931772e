/*
 * Single callback that takes an integer index for an online item download.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

public interface OnItemMojiOnlineDownloadedListener {
    void downloadItem(int index);
}
