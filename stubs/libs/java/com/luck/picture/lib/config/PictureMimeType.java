// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType), written from the app's calls:
// ofImage() asks the gallery for images; pictureToVideo(mimeType) tells a picked file's kind for the preview:
// 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
