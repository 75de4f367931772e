/*
 * Callback pair for download-and-extract work: an integer progress update, then a final boolean
 * result.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

public interface OnFileDownloadedListener {
    void updateProcessFileDownloadedAndExtracted(int process);
    void finishFileDownloadedAndExtracted(boolean success);
}
