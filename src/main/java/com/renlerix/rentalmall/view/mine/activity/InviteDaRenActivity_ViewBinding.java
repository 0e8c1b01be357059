/*
 * Binds the sixteen view fields of InviteDaRenActivity by id and sends clicks on the back, rule,
 * mLlInviteNumber and mLlInviteFraction views to onViewClicked. The constructor looks up every
 * view under one root and keeps the four clickable ones in its own fields. unbind nulls the
 * activity's fields and detaches those four listeners, and throws if called again. Every lookup is
 * required, so construction fails if the layout lacks an id or a view has a different type.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteDaRenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until unbind, which reads it to reject a second call.
     */
    private InviteDaRenActivity target;

    /**
     * Held so unbind can still reach these four views after the activity's own fields are set to
     * null.
     */
    private View mLlBackView;
    private View mLlRuleView;
    private View mLlInviteNumberView;
    private View mLlInviteFractionView;

    @UiThread
    public InviteDaRenActivity_ViewBinding(InviteDaRenActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteDaRenActivity_ViewBinding(final InviteDaRenActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // findRequiredView throws if ll_back is missing, and castView throws if it is not a
        // LinearLayout; the quoted description is what the exception names.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        mLlBackView = view;
        // The debouncing listener ignores a repeat click that comes before the previous one is
        // reset on the main thread, then hands the view to onViewClicked, which picks the action
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_rule, "field 'mLlRule' and method 'onViewClicked'");
        target.mLlRule = Utils.castView(view, R.id.ll_rule, "field 'mLlRule'", LinearLayout.class);
        mLlRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvDaren = Utils.findRequiredViewAsType(source, R.id.rv_daren, "field 'mRvDaren'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        // findRequiredViewAsType both finds and type-checks, so civ_head must be a CircleImageView
        // in the layout or binding throws.
        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'mTvInviteNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_invite_number, "field 'mLlInviteNumber' and method 'onViewClicked'");
        target.mLlInviteNumber = Utils.castView(view, R.id.ll_invite_number, "field 'mLlInviteNumber'", LinearLayout.class);
        mLlInviteNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_invite_fraction, "field 'mLlInviteFraction' and method 'onViewClicked'");
        target.mLlInviteFraction = Utils.castView(view, R.id.ll_invite_fraction, "field 'mLlInviteFraction'", LinearLayout.class);
        mLlInviteFractionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDaRenActivity target = this.target;
        // Throws on a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines any code reading the activity's view fields gets null, so nothing may
        // touch them once unbind has run.
        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mLlRule = null;
        target.mRvDaren = null;
        target.mSmartRefresh = null;
        target.mCivHead = null;
        target.mTvNickname = null;
        target.mTvRank = null;
        target.mTvInviteNumber = null;
        target.mLlInviteNumber = null;
        target.mTvInviteCode = null;
        target.mLlInviteFraction = null;

        // Each kept view loses its click listener, so taps after unbind no longer reach
        // onViewClicked.
        mLlBackView.setOnClickListener(null);
        mLlBackView = null;
        mLlRuleView.setOnClickListener(null);
        mLlRuleView = null;
        mLlInviteNumberView.setOnClickListener(null);
        mLlInviteNumberView = null;
        mLlInviteFractionView.setOnClickListener(null);
        mLlInviteFractionView = null;
    }
}
