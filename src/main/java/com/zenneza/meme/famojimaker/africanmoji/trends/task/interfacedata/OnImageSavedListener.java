/*
 * Callback that hands back an image URI, as a string, after saving.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

public interface OnImageSavedListener {
    void imageUriGenerate(String imageUri);
}
