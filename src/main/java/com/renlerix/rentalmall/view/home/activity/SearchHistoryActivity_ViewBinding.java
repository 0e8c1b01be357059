/*
 * Finds the activity's views by id under a root view, stores them in its fields and wires the
 * back, search and clear-all views to onViewClicked. The constructor performs every lookup and
 * listener assignment; unbind later nulls those fields and listeners and can run only once.
 */
package com.renlerix.rentalmall.view.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.rentalmall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private SearchHistoryActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View llBackView;
    private View tvSearchView;
    private View clearAllRecordsView;

    public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set; a
        // required id that cannot be found makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        // The description string appears in the error raised when this id is missing.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // The debouncing listener ignores repeat clicks that arrive before the first one has been
        // processed, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mEditQuery'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHistoryHint = Utils.findRequiredViewAsType(source, R.id.tv_history_hint, "field 'mTvHistoryHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clear_all_records, "field 'mClearAllRecords' and method 'onViewClicked'");
        target.mClearAllRecords = Utils.castView(view, R.id.clear_all_records, "field 'mClearAllRecords'", ImageView.class);
        clearAllRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlSearchRecords = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'mFlSearchRecords'", TagFlowLayout.class);
        target.moreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'moreArrow'", ImageView.class);
        target.mHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'mHistoryContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchHistoryActivity target = this.target;
        // Calling unbind a second time is rejected here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mEditQuery = null;
        target.mTvSearch = null;
        target.mTvHistoryHint = null;
        target.mClearAllRecords = null;
        target.mFlSearchRecords = null;
        target.moreArrow = null;
        target.mHistoryContent = null;

        // Clearing the listeners removes the views' references to the activity through the
        // anonymous listener classes.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        clearAllRecordsView.setOnClickListener(null);
        clearAllRecordsView = null;
    }
}
