/*
 * Opens three web screens with their extras and checks each one's title bar, then checks that its
 * WebView loaded a backend page containing the expected text.
 */
package com.renlerix.rentalmall.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The agreement, game and banner pages (C13), each loaded from the backend stand-in. */
public class WebPagesTest extends AppTest {

    /**
     * extras are read as key, value pairs two at a time, so an odd count would throw on the last
     * index. The banner page is given only a url and no title, yet its title is still checked.
     */
    private static void showsPage(Class<? extends Activity> screen, String title, String text, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity page = launch(screen, intent);
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl()));
        assertTrue(page(url).contains(text));
    }

    @Test
    public void anAgreementAGameAndABannerPageLoadFromTheBackend() throws Exception {
        showsPage(WebviewActivity.class, "商城用户服务协议", "本协议适用于商城的购物服务。", "title", "商城用户服务协议", "id", "33");
        showsPage(NewGameWebActivity.class, "新机速递", "新品上架，首月租金1元。", "id", "1", "title", "新机速递");
        // The banner page gets its full backend URL as an extra instead of an id.
        showsPage(BannerWebActivity.class, "活动详情", "邀请好友注册，双方各得邀请分。", "url",
                backend.baseUrl() + "html/banner-details.html?id=2");
    }
}
