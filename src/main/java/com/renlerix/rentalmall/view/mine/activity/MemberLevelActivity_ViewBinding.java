/*
 * Connects MemberLevelActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id and casts it into the matching activity field. For the four
 * clickable views it also keeps a reference and installs a listener that forwards to
 * onViewClicked. unbind reverses all of this: it nulls the activity fields, detaches the listeners
 * and drops the kept views, and it may be called only once.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private MemberLevelActivity target;

    /**
     * These views are kept only so that unbind can remove the click listener installed on each of
     * them.
     */
    private View llBackView;
    private View llMemberRuleView;
    private View llLevelRuleView;
    private View btnSubmitView;

    @UiThread
    public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
        // Searches the window's decor view, so the activity's layout must already be inflated when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field from the description string, if the id is
        // missing or the view has the wrong type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap does not act twice.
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
        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevelType = Utils.findRequiredViewAsType(source, R.id.tv_level_type, "field 'mTvLevelType'", TextView.class);
        // Same pattern as the back row: cast into the field, keep the view for unbind, forward
        // clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_member_rule, "field 'mLlMemberRule' and method 'onViewClicked'");
        target.mLlMemberRule = Utils.castView(view, R.id.ll_member_rule, "field 'mLlMemberRule'", LinearLayout.class);
        llMemberRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_up_status, "field 'mTvUpStatus'", TextView.class);
        target.mPbLevel = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'mPbLevel'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_level_rule, "field 'mLlLevelRule' and method 'onViewClicked'");
        target.mLlLevelRule = Utils.castView(view, R.id.ll_level_rule, "field 'mLlLevelRule'", LinearLayout.class);
        llLevelRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'mRvVip'", RecyclerView.class);
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
        // The submit button is also forwarded to onViewClicked, which receives it with its own id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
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
        MemberLevelActivity target = this.target;
        // Calling unbind a second time throws here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views once unbound.
        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mCivHead = null;
        target.mTvName = null;
        target.mTvLevelType = null;
        target.mLlMemberRule = null;
        target.mTvUpStatus = null;
        target.mPbLevel = null;
        target.mLlLevelRule = null;
        target.mRvVip = null;
        target.mRvRecommend = null;
        target.mBtnSubmit = null;

        // Removing each listener breaks the reference from the view back to the target activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llMemberRuleView.setOnClickListener(null);
        llMemberRuleView = null;
        llLevelRuleView.setOnClickListener(null);
        llLevelRuleView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
