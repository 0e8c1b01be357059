/*
 * Covers the invite screens. It decodes the QR code on the invite screen and compares it with the
 * share link, then goes from the leaderboard to the people invited and to the invite scores,
 * paging the scores to the last record. It also checks that pulls on the leaderboard and the
 * people list end after one reload, and reruns the shared pull-down check on the scores. Native
 * graphics mode is needed so that drawing the QR drawable produces real pixels for ZXing to read.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.MainActivity;
import com.renlerix.rentalmall.view.mine.fragment.MineTabTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Invitations: the QR code and share (H5), the leaderboard (H6), the people invited (H7), the invite scores (H8). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest extends AppTest {

    /**
     * Logs in and returns the Mine tab of a freshly launched main screen.
     */
    private static View mineTab() throws Exception {
        logIn("13800138000", "abc123");
        return MineTabTest.openMineTab(launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB bitmap, then feeds its pixels to
     * ZXing's QR reader through a hybrid binarizer. Bitmap.createBitmap throws if the drawable
     * reports no positive size, and ZXing throws if no code is found.
     */
    private static String decodeQr(Drawable drawable) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theInviteScreenShowsTheQrCodeOfTheUsersInviteLinkAndSharesIt() throws Exception {
        click(mineTab(), R.id.ll_mine_invite);
        MineInviteActivity invite = next(MineInviteActivity.class);
        ImageView qr = invite.findViewById(R.id.iv_qrcode);
        waitFor("the QR code", () -> qr.getDrawable() != null);
        // The expected link is the backend's base URL plus the register page, with the user's
        // mobile as the invite code.
        String link = backend.baseUrl() + "html/register.html?inviteCode=13800138000";
        assertEquals(link, decodeQr(qr.getDrawable()));

        click(root(invite), R.id.btn_share);
        ShareAction share = ShareAction.getLastOpened();
        assertEquals(link, share.getMedia().toUrl());
        // The share carries the same link and offers only WeChat and WeChat Moments.
        assertArrayEquals(new SHARE_MEDIA[] {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}, share.getDisplayList());
        // Calling the cancel callback directly must produce the "取消了" toast.
        share.getCallback().onCancel(SHARE_MEDIA.WEIXIN);
        assertEquals("取消了", toast());
    }

    @Test
    public void leaderboardPeopleInvitedAndInviteScoresComeFromTheInviteDataAndEveryPageIsReached() throws Exception {
        click(mineTab(), R.id.ll_invite_daren_list);
        InviteDaRenActivity board = next(InviteDaRenActivity.class);
        RecyclerView leaders = board.findViewById(R.id.rv_daren);
        // The leaderboard has three rows. The header shows the user at rank 1 with 120, and the
        // third row has rank 3 and 0 invited.
        waitFor("the leaderboard", () -> leaders.getAdapter().getItemCount() == 3);
        assertEquals("1", text(root(board), R.id.tv_rank));
        assertEquals("120", text(root(board), R.id.tv_invite_code));
        assertEquals("3", text(row(root(board), R.id.rv_daren, 2), R.id.tv_rank));
        assertEquals("0", text(row(root(board), R.id.rv_daren, 2), R.id.tv_invite_number));

        click(root(board), R.id.ll_invite_number);
        InviteNumberActivity people = next(InviteNumberActivity.class);
        RecyclerView invited = people.findViewById(R.id.rv_invite_record);
        // One person invited, giving +120, which matches the current 120.
        waitFor("the people invited", () -> ((BaseQuickAdapter<?, ?>) invited.getAdapter()).getData().size() == 1);
        assertEquals("阿花", text(row(root(people), R.id.rv_invite_record, 0), R.id.tv_nickname));
        assertEquals("+120", text(row(root(people), R.id.rv_invite_record, 0), R.id.tv_invite_code));
        assertEquals("120", text(root(people), R.id.tv_now_code));

        // Adds 25 one-point logs for user 1001 from user 1002, dated 2024-05-01 to 05-09 in turn
        // (i % 9). The list ends at 27, so two logs were already there.
        for (int i = 0; i < 25; i++) {
            Map<String, Object> log = new HashMap<>();
            log.put("userId", "1001");
            log.put("fromUserId", "1002");
            log.put("typeStr", "好友消费奖励");
            log.put("value", "1");
            log.put("createTime", "2024-05-0" + (1 + i % 9) + " 10:00:00");
            backend.add("inviteLogs", log);
        }
        click(root(board), R.id.ll_invite_fraction);
        // Built under a controller so the screen can be paused and resumed.
        ActivityController<InviteFractionActivity> controller = Robolectric.buildActivity(InviteFractionActivity.class,
                app().getNextStartedActivity()).setup();
        InviteFractionActivity scores = controller.get();
        RecyclerView records = scores.findViewById(R.id.rv_invite_record);
        SmartRefreshLayout refresh = scores.findViewById(R.id.smart_refresh);
        waitFor("the first page and the totals", () -> records.getAdapter().getItemCount() == 20
                && "120".equals(text(root(scores), R.id.tv_now_point)));
        // The resume reload must give page one again, with 20 rows, rather than appending to it.
        controller.pause().resume();
        waitFor("the first page again", () -> records.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());
        refresh.autoLoadMore();
        // 20 plus the 7 left gives 27.
        waitFor("the last page", () -> records.getAdapter().getItemCount() == 27 && !refresh.isLoading());
        // Scrolls so that the last row is bound; that row is the registration reward.
        records.scrollToPosition(26);
        assertEquals("邀请好友注册", text(row(root(scores), R.id.rv_invite_record, 26), R.id.tv_title));
        refresh.autoLoadMore();
        // A third load-more finds nothing and leaves the count at 27.
        waitFor("no further page", () -> !refresh.isLoading());
        assertEquals(27, records.getAdapter().getItemCount());
    }

    @Test
    public void pullsOnTheLeaderboardAndThePeopleInvitedReloadOnceAndEnd() throws Exception {
        logIn("13800138000", "abc123");
        InviteDaRenActivity board = launch(InviteDaRenActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteDaRenActivity.class));
        InviteNumberActivity people = launch(InviteNumberActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteNumberActivity.class));
        View[] screens = {root(board), root(people)};
        int[] lists = {R.id.rv_daren, R.id.rv_invite_record};
        // The same checks run on the leaderboard and then on the people invited.
        for (int i = 0; i < screens.length; i++) {
            View screen = screens[i];
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(lists[i])).getAdapter();
            int loaded = rows.getData().size();
            // The list must already have loaded rows before the pull, so the count check below is
            // meaningful.
            assertTrue(loaded > 0);
            SmartRefreshLayout pull = screen.findViewById(R.id.smart_refresh);
            pull.autoRefresh();
            waitFor("the reload to end", () -> !pull.isRefreshing());
            // A pull down replaces the rows instead of appending them, so the count is unchanged.
            assertEquals("reloaded once", loaded, rows.getData().size());
            pull.autoLoadMore();
            // A pull up must also end when there is nothing more to load.
            waitFor("the pull up to end", () -> !pull.isLoading());
        }
    }

    @Test
    public void aPullDownOnTheInviteScoresEndsWhenRefusedOrUnreachable() throws Exception {
        logIn("13800138000", "abc123");
        InviteFractionActivity scores = launch(InviteFractionActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteFractionActivity.class));
        // The invite scores get the same refused and unreachable pull-down check as the favourites
        // list.
        CollectionTest.aPullDownEndsWhenRefusedOrUnreachable(scores.findViewById(R.id.smart_refresh));
    }
}
