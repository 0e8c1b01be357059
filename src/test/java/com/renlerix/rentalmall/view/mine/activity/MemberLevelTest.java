/*
 * Checks the member level screen through a Robolectric ActivityController, so the test can pause
 * and resume it. After login it waits for the level text and reads the progress bar and both
 * RecyclerViews. It then raises the user's points in the backend and resumes the screen to prove
 * that it reloads. Taps on a recommended product and on the two rule entries are checked through
 * the intents they start.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.ShopDetailActivity;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The member level centre (H2): level, points to the next level, perks, recommended products, the rule pages. */
public class MemberLevelTest extends AppTest {

    @Test
    public void theLevelCentreShowsTheLevelTheGrowthStillNeededPerksAndRecommendations() throws Exception {
        logIn("13800138000", "abc123");
        // setup runs create, start and resume. Keeping the controller allows the later pause and
        // resume that make the screen fetch again.
        ActivityController<MemberLevelActivity> controller = Robolectric.buildActivity(MemberLevelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberLevelActivity.class)).setup();
        MemberLevelActivity level = controller.get();
        waitFor("the level", () -> shown(root(level), "已拥有1500  |  再拥有1500成长值可升级") != null);
        assertNotNull(shown(root(level), "黄金会员"));
        assertNotNull(shown(root(level), "小租"));
        // Progress is the percentage of the next level's points: 1500 of 3000 gives 50.
        assertEquals("1500 of 3000", 50, ((ProgressBar) level.findViewById(R.id.pb_level)).getProgress());
        RecyclerView perks = level.findViewById(R.id.rv_vip);
        RecyclerView products = level.findViewById(R.id.rv_recommend);
        // The recommendations load separately from the level text, so they have their own wait.
        waitFor("the recommendations", () -> products.getAdapter().getItemCount() == 2);
        assertEquals(4, perks.getAdapter().getItemCount());
        assertEquals("生日礼包", text(row(root(level), R.id.rv_vip, 0), R.id.tv_title));

        // Changing sumIntegral on the backend alters nothing on screen until the pause and resume
        // make the activity load again.
        backend.user("13800138000").put("sumIntegral", "2750");
        controller.pause().resume();
        waitFor("the reload", () -> products.getAdapter().getItemCount() == 2 && perks.getAdapter().getItemCount() == 4
                && shown(root(level), "已拥有2750  |  再拥有250成长值可升级") != null);
        // 2750 of 3000 is 91.67, and the expected 91 shows the fraction is cut down, not rounded
        // up to 92.
        assertEquals("the bar follows the points", 91, ((ProgressBar) level.findViewById(R.id.pb_level)).getProgress());
        assertEquals("降噪蓝牙耳机", text(row(root(level), R.id.rv_recommend, 0), R.id.tv_shop_title));
        click(row(root(level), R.id.rv_recommend, 1), R.id.ll_content);
        // getNextStartedActivity takes the intent the tap started, so the detail screen is checked
        // without being launched.
        Intent detail = app().getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("id"));
        assertEquals("6", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("mallType"));

        click(root(level), R.id.ll_member_rule);
        // Both rule entries open WebviewActivity; only the id extra tells them apart.
        assertEquals("45", next(WebviewActivity.class).getIntent().getStringExtra("id"));
        click(root(level), R.id.ll_level_rule);
        WebviewActivity perksPage = next(WebviewActivity.class);
        assertEquals("49", perksPage.getIntent().getStringExtra("id"));
        assertNotNull(shown(root(perksPage), "会员权益"));
    }
}
