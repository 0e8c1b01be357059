/*
 * Runs one Robolectric test against AppTest's backend. It removes the stored agreement so
 * MainActivity opens as at a first install, taps agree on the dialog, then keeps the main looper
 * running for three seconds. Afterwards it logs the application and activity classes, prints the
 * window's visible texts, and draws the decor view into start.png under the screenshot.dir
 * property, defaulting to target/screenshots.
 */
package com.renlerix.rentalmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.rentalmall.view.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (mvn -B test -Pstart): the backend stand-in, then MainApplication and the launcher
 * activity under Robolectric; prints what the first screen shows and saves its screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.baseUrl());
        SPUtils.getInstance().remove("agreement"); // a first start
        // launch also settles the requests sent while the screen is set up before it returns.
        Activity screen = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // at the first start the user agrees to the service agreement and privacy policy
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // the first page's replies and pictures come from the backend stand-in
        long end = System.currentTimeMillis() + 3000;
        // Idles the main looper every 50 ms for three seconds whatever arrives, so work posted
        // from background threads by then gets run.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = screen.getWindow().getDecorView();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("first screen: " + screen.getClass().getName());
        print(decor);
        // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics mode
        // lets draw put real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so quality 100 has no effect; the test fails if compress reports
            // failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view with no visible area is skipped along with all its children.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty field prints its prompt; a view
            // with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, so texts print in view tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
