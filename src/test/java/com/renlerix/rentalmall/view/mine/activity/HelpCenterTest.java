/*
 * Checks the help centre without logging in: it lists seven agreements and four questions. The
 * second agreement opens the web page screen with id 33 and the service agreement title. The
 * second question opens a dialog showing the question with its answer.
 */
package com.renlerix.rentalmall.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renlerix.rentalmall.AppTest;
import com.renlerix.rentalmall.R;
import com.renlerix.rentalmall.view.main.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The help centre (H4): the agreements open their pages, a question shows its answer. */
public class HelpCenterTest extends AppTest {

    @Test
    public void agreementsOpenTheirPagesAndAQuestionShowsItsAnswer() {
        HelpCenterActivity help = launch(HelpCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class));
        RecyclerView agreements = help.findViewById(R.id.rv_protocol);
        RecyclerView questions = help.findViewById(R.id.rv_question);
        waitFor("the lists", () -> agreements.getAdapter().getItemCount() == 7 && questions.getAdapter().getItemCount() == 4);
        // The first agreement title appears somewhere under the screen's root.
        assertNotNull(shown(root(help), "用户注册协议"));

        click(row(root(help), R.id.rv_protocol, 1), R.id.ll_content);
        WebviewActivity page = next(WebviewActivity.class);
        assertEquals("33", page.getIntent().getStringExtra("id"));
        assertNotNull(shown(root(page), "商城用户服务协议"));

        click(row(root(help), R.id.rv_question, 1), R.id.ll_content);
        // The answer is shown in a dialog, so it is looked up in the latest dialog's window.
        Dialog answer = ShadowDialog.getLatestDialog();
        assertNotNull(shown(answer.getWindow().getDecorView(), "积分有什么用？"));
        assertNotNull(shown(answer.getWindow().getDecorView(), "积分可在积分商城兑换商品。"));
    }
}
