// Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoader), written from the app's calls: the base of the
// app's Glide loaders; each banner page is a plain ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
