/*
 * Starts MainActivity under Robolectric and waits until the home tab shows the theme of the
 * backend's first notice. It then clicks each of the five bottom tabs by its label. For each tab
 * it checks the navigation bar's ViewPager index and a text expected on that tab's page.
 */
package com.renlerix.rentalmall.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.next.easynavigation.view.EasyNavigationBar;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.app.MainApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start (A1): MainApplication, then MainActivity with its five tabs; a tab click shows its page. */
public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFiveTabsWithTheHomePageFilledAndATabClickShowsItsPage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        EasyNavigationBar bar = main.findViewById(R.id.navigationBar);
        String notice = (String) backend.table("notices").get(0).get("theme");
        waitFor("the home page's notice", () -> shown(root(main), notice) != null);

        String[] tabs = {"首页", "M购", "ZU机", "YOU卡", "我的"};
        String[] pages = {notice, "积分商城", "手机", (String) backend.table("consumptionProducts").get(0).get("productName"), "登录/注册"};
        // Tabs are visited from last to first, so the home tab is clicked again after it has been
        // left and must still show the notice. Index i in tabs matches pager item i.
        for (int i = tabs.length - 1; i >= 0; i--) {
            View tab = (View) shown(root(main), tabs[i]).getParent();
            assertTrue(tab.performClick());
            assertEquals(i, bar.getmViewPager().getCurrentItem());
            // The element is copied to a local variable because the lambda can only capture an
            // effectively final variable.
            String page = pages[i];
            waitFor("the page of " + tabs[i], () -> shown(root(main), page) != null);
        }
    }
}
