// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel), written from the app's calls
// (RefundActivity, ApplyLeaseActivity): the gallery request. It keeps what decides the answer (media kind, how many,
// compressed, request code); the other settings only shape the gallery's screen, which is device-side.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private int mMinSelectNum;
    private boolean mCompress;
    private int mRequestCode;

    PictureSelectionModel(int mimeType) {
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        mMinSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    /** Records this request as the one the gallery answers under requestCode. */
    public void forResult(int requestCode) {
        mRequestCode = requestCode;
        PictureSelector.sLastRequest = this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    public int getMimeType() {
        return mMimeType;
    }

    public int getMaxSelectNum() {
        return mMaxSelectNum;
    }

    public int getMinSelectNum() {
        return mMinSelectNum;
    }

    public boolean isCompress() {
        return mCompress;
    }

    public int getRequestCode() {
        return mRequestCode;
    }
}
