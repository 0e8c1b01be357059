// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI), written from the app's calls: screens hand it their
// onActivityResult, which the real SDK reads when WeChat returns. No share app is ever launched here (see
// ShareAction), so there is nothing to read.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
