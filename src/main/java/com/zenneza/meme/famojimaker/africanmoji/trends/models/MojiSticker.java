/*
 * Holds the current pick for each of twelve moji parts, from accessory to winkle, as one
 * MojiStickerItem per part; these are the same twelve categories TabsEmojiSticker keeps as lists.
 * Every getter returns the stored object itself, so changes made through MojiStickerItem setters
 * show in this sticker. It is a plain holder with no Parcelable or Serializable support.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

public class MojiSticker {
    /**
     * Each slot starts as an empty item with no link and isAsset true, so a getter returns a
     * non-null item until a setter is passed null.
     */
    private MojiStickerItem mAccessoryItem = new MojiStickerItem();
    private MojiStickerItem mBackgroundItem = new MojiStickerItem();
    private MojiStickerItem mBeardItem = new MojiStickerItem();
    private MojiStickerItem mBodyItem = new MojiStickerItem();
    private MojiStickerItem mEyeBrowItem = new MojiStickerItem();
    private MojiStickerItem mEyeItem = new MojiStickerItem();
    private MojiStickerItem mFaceItem = new MojiStickerItem();
    private MojiStickerItem mGlassItem = new MojiStickerItem();
    private MojiStickerItem mHairItem = new MojiStickerItem();
    private MojiStickerItem mHatItem = new MojiStickerItem();
    private MojiStickerItem mMouthItem = new MojiStickerItem();
    private MojiStickerItem mWinkleItem = new MojiStickerItem();

    /**
     * Setters replace the slot with the given reference without copying or checking it, so passing
     * the same item to two parts makes both share one object.
     */
    public void setAccessory(MojiStickerItem accessoryItem) {
        mAccessoryItem = accessoryItem;
    }

    public void setBackground(MojiStickerItem backgroundItem) {
        mBackgroundItem = backgroundItem;
    }

    public void setBeard(MojiStickerItem beardItem) {
        mBeardItem = beardItem;
    }

    public void setBody(MojiStickerItem bodyItem) {
        mBodyItem = bodyItem;
    }

    public void setEyeBrow(MojiStickerItem eyeBrowItem) {
        mEyeBrowItem = eyeBrowItem;
    }

    public void setEye(MojiStickerItem eyeItem) {
        mEyeItem = eyeItem;
    }

    public void setFace(MojiStickerItem faceItem) {
        mFaceItem = faceItem;
    }

    public void setGlass(MojiStickerItem glassItem) {
        mGlassItem = glassItem;
    }

    public void setHair(MojiStickerItem hairItem) {
        mHairItem = hairItem;
    }

    public void setHat(MojiStickerItem hatItem) {
        mHatItem = hatItem;
    }

    public void setMouth(MojiStickerItem mouthItem) {
        mMouthItem = mouthItem;
    }

    public void setWinkle(MojiStickerItem winkleItem) {
        mWinkleItem = winkleItem;
    }

    /**
     * Returns the live object, not a copy.
     */
    public MojiStickerItem getAccessory() {
        return mAccessoryItem;
    }

    public MojiStickerItem getBackground() {
        return mBackgroundItem;
    }

    public MojiStickerItem getBeard() {
        return mBeardItem;
    }

    public MojiStickerItem getBody() {
        return mBodyItem;
    }

    public MojiStickerItem getEyeBrow() {
        return mEyeBrowItem;
    }

    public MojiStickerItem getEye() {
        return mEyeItem;
    }

    public MojiStickerItem getFace() {
        return mFaceItem;
    }

    public MojiStickerItem getGlass() {
        return mGlassItem;
    }

    public MojiStickerItem getHair() {
        return mHairItem;
    }

    public MojiStickerItem getHat() {
        return mHatItem;
    }

    public MojiStickerItem getMouth() {
        return mMouthItem;
    }

    public MojiStickerItem getWinkle() {
        return mWinkleItem;
    }
}
