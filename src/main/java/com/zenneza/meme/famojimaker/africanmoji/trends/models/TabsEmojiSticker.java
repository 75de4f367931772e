/*
 * Keeps the sticker choices available for each of twelve moji parts, one list of MojiStickerItem
 * per part, as a Serializable holder. The no-argument constructor starts every list empty. The
 * copy constructor builds new lists holding the same items, so a copy can gain or lose entries
 * without touching the source, while the items themselves stay shared. Getters and setters hand
 * out and take the stored list references directly.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabsEmojiSticker implements Serializable {
    /**
     * Each list is an ArrayList after either constructor. A setter may swap in any other List, and
     * serializing the whole object then also requires that list and its items to be Serializable.
     */
    private List<MojiStickerItem> accessoriesList;
    private List<MojiStickerItem> backgroundList;
    private List<MojiStickerItem> beardList;
    private List<MojiStickerItem> bodyList;
    private List<MojiStickerItem> eyebrowsList;
    private List<MojiStickerItem> eyesList;
    private List<MojiStickerItem> faceList;
    private List<MojiStickerItem> glassesList;
    private List<MojiStickerItem> hairList;
    private List<MojiStickerItem> hatList;
    private List<MojiStickerItem> mouthList;
    private List<MojiStickerItem> winkleList;

    /**
     * Starting with empty lists rather than null lets callers add items or read sizes straight
     * away.
     */
    public TabsEmojiSticker() {
        this.accessoriesList = new ArrayList<>();
        this.backgroundList = new ArrayList<>();
        this.beardList = new ArrayList<>();
        this.bodyList = new ArrayList<>();
        this.eyebrowsList = new ArrayList<>();
        this.eyesList = new ArrayList<>();
        this.faceList = new ArrayList<>();
        this.glassesList = new ArrayList<>();
        this.hairList = new ArrayList<>();
        this.hatList = new ArrayList<>();
        this.mouthList = new ArrayList<>();
        this.winkleList = new ArrayList<>();
    }

    /**
     * Shallow copy: each new ArrayList holds the same MojiStickerItem objects. Suppose the
     * source's eyes list has 5 items. Calling setSelected(true) on one of them through the copy
     * makes the source see it selected too, while adding a sixth item to the copy leaves the
     * source at 5. The source and each of its lists must be non-null, or this constructor throws
     * NullPointerException.
     */
    public TabsEmojiSticker(TabsEmojiSticker tabsEmojiSticker) {
        this.accessoriesList = new ArrayList<>(tabsEmojiSticker.getAccessoriesList());
        this.backgroundList = new ArrayList<>(tabsEmojiSticker.getBackgroundList());
        this.beardList = new ArrayList<>(tabsEmojiSticker.getBeardList());
        this.bodyList = new ArrayList<>(tabsEmojiSticker.getBodyList());
        this.eyebrowsList = new ArrayList<>(tabsEmojiSticker.getEyebrowsList());
        this.eyesList = new ArrayList<>(tabsEmojiSticker.getEyesList());
        this.faceList = new ArrayList<>(tabsEmojiSticker.getFaceList());
        this.glassesList = new ArrayList<>(tabsEmojiSticker.getGlassesList());
        this.hairList = new ArrayList<>(tabsEmojiSticker.getHairList());
        this.hatList = new ArrayList<>(tabsEmojiSticker.getHatList());
        this.mouthList = new ArrayList<>(tabsEmojiSticker.getMouthList());
        this.winkleList = new ArrayList<>(tabsEmojiSticker.getWinkleList());
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's contents.
     */
    public List<MojiStickerItem> getAccessoriesList() {
        return accessoriesList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show here.
     */
    public void setAccessoriesList(List<MojiStickerItem> accessoriesList) {
        this.accessoriesList = accessoriesList;
    }

    public List<MojiStickerItem> getBackgroundList() {
        return backgroundList;
    }

    public void setBackgroundList(List<MojiStickerItem> backgroundList) {
        this.backgroundList = backgroundList;
    }

    public List<MojiStickerItem> getBeardList() {
        return beardList;
    }

    public void setBeardList(List<MojiStickerItem> beardList) {
        this.beardList = beardList;
    }

    public List<MojiStickerItem> getBodyList() {
        return bodyList;
    }

    public void setBodyList(List<MojiStickerItem> bodyList) {
        this.bodyList = bodyList;
    }

    public List<MojiStickerItem> getEyebrowsList() {
        return eyebrowsList;
    }

    public void setEyebrowsList(List<MojiStickerItem> eyebrowsList) {
        this.eyebrowsList = eyebrowsList;
    }

    public List<MojiStickerItem> getEyesList() {
        return eyesList;
    }

    public void setEyesList(List<MojiStickerItem> eyesList) {
        this.eyesList = eyesList;
    }

    public List<MojiStickerItem> getFaceList() {
        return faceList;
    }

    public void setFaceList(List<MojiStickerItem> faceList) {
        this.faceList = faceList;
    }

    public List<MojiStickerItem> getGlassesList() {
        return glassesList;
    }

    public void setGlassesList(List<MojiStickerItem> glassesList) {
        this.glassesList = glassesList;
    }

    public List<MojiStickerItem> getHairList() {
        return hairList;
    }

    public void setHairList(List<MojiStickerItem> hairList) {
        this.hairList = hairList;
    }

    public List<MojiStickerItem> getHatList() {
        return hatList;
    }

    public void setHatList(List<MojiStickerItem> hatList) {
        this.hatList = hatList;
    }

    public List<MojiStickerItem> getMouthList() {
        return mouthList;
    }

    public void setMouthList(List<MojiStickerItem> mouthList) {
        this.mouthList = mouthList;
    }

    public List<MojiStickerItem> getWinkleList() {
        return winkleList;
    }

    public void setWinkleList(List<MojiStickerItem> winkleList) {
        this.winkleList = winkleList;
    }
}
