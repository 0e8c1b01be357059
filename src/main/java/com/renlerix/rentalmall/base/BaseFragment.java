/*
 * Base for page fragments. onCreateView inflates getContentView, binds the views to this fragment,
 * and then runs initViews followed by initImmersionBar. The binding is undone in onDestroyView.
 * The fragment can outlive its views, so the binding belongs to the view's lifetime and a new one
 * is made each time the view is recreated.
 */
package com.renlerix.rentalmall.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.renlerix.rentalmall.request.Api;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every page fragment: inflates its layout, binds its views, then calls initViews.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Not assigned in this class.
     */
    protected Api mApi;
    protected Gson mGson = new Gson();
    private Unbinder mUnbinder;

    protected abstract int getContentView();

    protected abstract void initViews();

    /**
     * Sets the status bar for this page; called once its views are ready.
     */
    public void initImmersionBar() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initViews();
        // Runs after initViews, so a status bar override can rely on the page's bound views.
        initImmersionBar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment may be reused with a new view, so the old bindings are released here.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
