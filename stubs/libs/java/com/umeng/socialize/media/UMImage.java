// Stand-in for Umeng share (com.umeng.socialize.media.UMImage), written from the app's calls: a share thumbnail
// from an image URL (the product image) or a drawable resource (the app logo).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    /** The image URL or the Integer resource id. */
    public Object getSource() {
        return mSource;
    }
}
