package com.renlerix.rentalmall.conpoment.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewManager {

    private WebView mWebView;

    public WebViewManager(WebView webView) {
        mWebView = webView;
    }

    /**
     * Lays the page out at the screen's width: wide viewport, zoomed out to fit.
     */
    public void enableAdaptive() {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
