/*
 * Loads an image URL into an ImageView through Glide with its corners rounded. The radius is set
 * at 8dp and converted to pixels per screen. The transformation redraws the decoded bitmap at its
 * own size, through a bitmap shader, into a rounded rectangle.
 */
package com.renlerix.rentalmall.conpoment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideImgLoader {

    /**
     * Loads url into imageView with rounded corners (8dp). The picture keeps its own size: no
     * centre crop.
     */
    public static void loadImageViewRadiusNoCenter(Context context, String url, ImageView imageView) {
        // Converts dp to pixels, for example 8 × density 3.0 gives a 24 px radius.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).transform(new RadiusTransformation(context, radius)).into(imageView);
    }

    private static class RadiusTransformation extends BitmapTransformation {

        private float mRadius;

        RadiusTransformation(Context context, float radius) {
            super(context);
            mRadius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The result keeps the source's size and ignores outWidth and outHeight; a pooled
            // bitmap of that size is reused when one is available.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP makes the shader paint the source's own pixels inside the rectangle, which is
            // exactly the source's bounds.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shape covers the whole bitmap, so only the four corners fall outside it.
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so the radius in it keeps different radii from
            // sharing an entry.
            return "RadiusTransformation" + mRadius;
        }
    }
}
