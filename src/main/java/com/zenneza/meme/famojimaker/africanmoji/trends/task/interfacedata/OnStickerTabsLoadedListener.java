/*
 * Callback that delivers a single TabsEmojiSticker object once the sticker tabs have loaded.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.task.interfacedata;

import com.zenneza.meme.famojimaker.africanmoji.trends.models.TabsEmojiSticker;

public interface OnStickerTabsLoadedListener {
    void onComplete(TabsEmojiSticker tabsEmojiSticker);
}
