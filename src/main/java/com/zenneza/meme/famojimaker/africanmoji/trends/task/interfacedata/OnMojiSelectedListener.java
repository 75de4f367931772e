/*
 * Callback that reports a chosen MojiStickerItem together with its pager position and its tab
 * position.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.MojiStickerItem;

public interface OnMojiSelectedListener {
    void newMojiSelected(int positionPager, int positionTab, MojiStickerItem mojiStickerItem);
}
