/*
 * Connects MineConsumerCardActivity's annotated fields and click handler to its inflated layout.
 * The constructor finds each view by id, casts it into the matching activity field, and installs a
 * listener that forwards to onViewClicked on the three clickable views, keeping a reference to
 * each. unbind nulls the activity fields and detaches those listeners, and throws if it is called
 * after the bindings are already cleared.
 */
package com.renlerix.rentalmall.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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
import com.renlerix.rentalmall.conpoment.widget.ViewPagerFix;

public class MineConsumerCardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are gone.
     */
    private MineConsumerCardActivity target;

    /**
     * Held only so that unbind can detach the listeners from these three views.
     */
    private View llBackView;
    private View tvRighttextView;
    private View ivRightimgView;

    @UiThread
    public MineConsumerCardActivity_ViewBinding(MineConsumerCardActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineConsumerCardActivity_ViewBinding(final MineConsumerCardActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field from the description string, when the id is
        // missing or the view is not of the expected type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The text action is bound for clicks even though the activity hides it; a hidden view
        // receives no taps.
        view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
        target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
        tvRighttextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon uses the same forward to onViewClicked, which opens the same screen as the text
        // action.
        view = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'mIvRightimg' and method 'onViewClicked'");
        target.mIvRightimg = Utils.castView(view, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
        ivRightimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These remaining views are plain lookups with no click listener, so unbind only nulls
        // their fields.
        target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
        target.mRvMineCard = Utils.findRequiredViewAsType(source, R.id.rv_mine_card, "field 'mRvMineCard'", RecyclerView.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViepager = Utils.findRequiredViewAsType(source, R.id.viepager, "field 'mViepager'", ViewPagerFix.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineConsumerCardActivity target = this.target;
        // A second unbind throws here instead of repeating the cleanup on views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's references to its views.
        target.mIvBack = null;
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mTvRighttext = null;
        target.mIvRightimg = null;
        target.mRlActionbar = null;
        target.mRvMineCard = null;
        target.mTabs = null;
        target.mViepager = null;

        // Detaching each listener removes the path from the view back to the activity before the
        // kept view is dropped.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvRighttextView.setOnClickListener(null);
        tvRighttextView = null;
        ivRightimgView.setOnClickListener(null);
        ivRightimgView = null;
    }
}
