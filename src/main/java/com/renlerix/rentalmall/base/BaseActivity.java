/*
 * Base for screens that register themselves in ActivityCollector for as long as they live. In
 * onCreate the order matters: the layout is set, ButterKnife binds the views, the screen is
 * registered, and mGson is created before the subclass's initViews runs. onDestroy undoes the
 * registration and the binding. Screens that need a login can call ifNotLoginTurnToLogin and stop
 * when it returns false.
 */
package com.renlerix.rentalmall.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renlerix.rentalmall.conpoment.utils.ActivityCollector;
import com.renlerix.rentalmall.request.Api;
import com.renlerix.rentalmall.view.mine.activity.LoginActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen: sets its layout, binds its views, registers it in ActivityCollector, then calls
 * initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Not assigned in this class.
     */
    protected Api mApi;
    protected Gson mGson;
    private Unbinder mUnbinder;

    protected abstract int getContentView();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mGson = new Gson();
        // Runs last, so subclasses can use their bound views and mGson here.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps ActivityCollector from holding and later finishing a destroyed screen.
        ActivityCollector.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void startAcvityWithNoData(Context context, Class<?> clz) {
        startActivity(new Intent(context, clz));
    }

    /**
     * True when the user is logged in; otherwise opens the login screen and returns false.
     */
    public boolean ifNotLoginTurnToLogin() {
        // SPUtils returns false for an absent key, so a cleared or never-set "islogin" counts as
        // logged out.
        if (SPUtils.getInstance().getBoolean("islogin")) {
            return true;
        }
        startAcvityWithNoData(this, LoginActivity.class);
        return false;
    }
}
