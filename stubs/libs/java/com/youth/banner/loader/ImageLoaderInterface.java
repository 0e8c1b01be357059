// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoaderInterface), written from the app's calls: the
// app's Glide loaders make each page's view and load one image path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
