// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), written from the app's calls
// (RefundActivity, ApplyLeaseActivity). The gallery is a device-side screen, so this stand-in opens none:
// openGallery(..)...forResult(code) records the request (getLastRequest()); whoever plays the gallery answers the
// screen's onActivityResult(code, RESULT_OK, putIntentResult(picked)), and obtainMultipleResult reads the picked
// LocalMedia back from that Intent. The previews (openExternalPreview, externalPictureVideo/Audio) are device
// viewers and do nothing here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    static PictureSelectionModel sLastRequest;

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mimeType);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(PictureMimeType.ofImage());
    }

    public void externalPictureVideo(String path) {
    }

    public void externalPictureAudio(String path) {
    }

    /** The last gallery request made with forResult, or null. */
    public static PictureSelectionModel getLastRequest() {
        return sLastRequest;
    }

    /** The result Intent a gallery hands back with the picked media. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(EXTRA_RESULT_SELECTION, (Serializable) new ArrayList<>(data));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
