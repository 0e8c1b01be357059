/*
 * Lazy loading is gated on two flags. isPrepared is set when the view exists, and isLoaded is set
 * once lazyLoad has run for that view. Both onViewCreated and a visible setUserVisibleHint try
 * loadIfVisible, and either can come first. When the view is destroyed, both flags reset, so the
 * next view loads again.
 */
package com.renlerix.rentalmall.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A page that loads its data the first time it is shown (lazyLoad), and is told when it is
 * hidden (nolazyLoad).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * True only while the fragment's view exists, between onViewCreated and onDestroyView.
     */
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract void lazyLoad();

    protected abstract void nolazyLoad();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the view exists; loadIfVisible then does nothing and
        // onViewCreated loads later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        } else {
            // Runs on every hide, whether or not the view exists or lazyLoad has run.
            nolazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    private void loadIfVisible() {
        // Loads at most once per view, and only when the view exists and the page is visible.
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
