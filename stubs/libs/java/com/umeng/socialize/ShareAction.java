// Stand-in for Umeng share (com.umeng.socialize.ShareAction), written from the app's calls (ShopDetailActivity,
// MineInviteActivity): withMedia(web).setDisplayList(platforms).setCallback(listener).open(board). Sharing hands
// off to WeChat, which cannot happen here: open() keeps the action as the last opened one (getLastOpened(), with
// its media, platforms and callback) and reports nothing, since no share took place.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private static ShareAction sLastOpened;

    private UMWeb mMedia;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        sLastOpened = this;
    }

    /** The last action whose share board was opened, or null. */
    public static ShareAction getLastOpened() {
        return sLastOpened;
    }

    public UMWeb getMedia() {
        return mMedia;
    }

    public SHARE_MEDIA[] getDisplayList() {
        return mDisplayList;
    }

    public UMShareListener getCallback() {
        return mCallback;
    }
}
