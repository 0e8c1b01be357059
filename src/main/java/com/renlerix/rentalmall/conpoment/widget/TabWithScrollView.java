/*
 * Keeps a NestedScrollView and a TabLayout in step in both directions. Selecting a tab
 * smooth-scrolls to the anchor at the same position, and every scroll change works out which tab
 * should be selected and selects it. mSelectingFromScroll tells the tab listener when a selection
 * came from scrolling, so that selection does not start a competing scroll. Both paths read
 * mAnchorList, so setAnchorList has to run before the tabs are set up or the view scrolls. Anchor
 * i pairs with tab i.
 */
package com.renlerix.rentalmall.conpoment.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A scroll view tied to a TabLayout: tab i scrolls to anchor i, and scrolling selects the tab of
 * the last anchor whose top has passed the top of the view (the last tab at the bottom).
 */
public class TabWithScrollView extends NestedScrollView {

    private List<View> mAnchorList;
    private TabLayout mTabLayout;
    /**
     * True only for the span of tab.select() inside onScrollChanged.
     */
    private boolean mSelectingFromScroll;

    public TabWithScrollView(Context context) {
        super(context);
    }

    public TabWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchorList(List<View> anchorList) {
        mAnchorList = anchorList;
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!mSelectingFromScroll) {
                    // Skipped for scroll-driven selections. Otherwise a smoothScrollTo would pull
                    // the view to the anchor's top while the user is still scrolling.
                    smoothScrollTo(0, topOf(mAnchorList.get(tab.getPosition())));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab scrolls back to its anchor, for example after the user has
                // scrolled partway into that section.
                onTabSelected(tab);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mTabLayout == null) {
            return;
        }
        // Stays 0 when no anchor's top has reached the scroll position yet, which selects the
        // first tab.
        int index = 0;
        for (int i = 0; i < mAnchorList.size(); i++) {
            // Keeps the last i whose top is at or above the scroll offset, which assumes anchors
            // are listed top to bottom. For example, with tops 0, 500 and 1200 and t = 700, index
            // ends at 1.
            if (topOf(mAnchorList.get(i)) <= t) {
                index = i;
            }
        }
        // At the very bottom the last anchor may never reach the top, so the last tab is forced.
        if (!canScrollVertically(1)) {
            index = mAnchorList.size() - 1;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            mSelectingFromScroll = true;
            tab.select();
            mSelectingFromScroll = false;
        }
    }

    /**
     * The anchor's top within the scrolled content.
     */
    private int topOf(View anchor) {
        int top = 0;
        // getTop is relative to the parent and unaffected by scrolling. Summing it up the chain
        // therefore gives a content coordinate comparable with the scroll offset t. For example,
        // an anchor at 40 inside a child at 300 gives 340. The anchor has to be a descendant of
        // this view for the loop to stop.
        for (View view = anchor; view != this; view = (View) view.getParent()) {
            top += view.getTop();
        }
        return top;
    }
}
