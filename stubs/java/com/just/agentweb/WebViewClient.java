package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebViewClient base class (library not served): a platform
 * WebViewClient that reports to the AgentWeb it was set on, which starts the progress indicator,
 * shows the main-frame error view and decides about links to other apps. Subclasses that override
 * these methods call super to keep that.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.onPageStarted();
        }
    }

    /** Main-frame errors only: the platform calls this form for the main frame alone. */
    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (agentWeb != null) {
            agentWeb.onMainFrameError();
        }
    }

    /** The platform's request form hands on to this one, so both reach the AgentWeb. */
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return agentWeb != null && agentWeb.overrideUrl(url);
    }
}
