/*
 * Builds its layout in code: a vertical LinearLayout that holds an optional title text and a
 * WebView filling the rest of the screen. It then loads the url extra. Back presses step through
 * the page's own history before the activity closes.
 */
package com.gs.ic7.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.ic7.util.ScreenUtil;

/**
 * Shows a game or payment page full screen. Extras: "url", "title" (shown above the page when given) and
 * "isGame".
 */
public class GameWebActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String title = getIntent().getStringExtra("title");
        // The title row appears only when a title is given and isGame is false or missing.
        if (!TextUtils.isEmpty(title) && !getIntent().getBooleanExtra("isGame", false)) {
            TextView titleView = new TextView(this);
            int padding = ScreenUtil.dp2px(this, 12);
            titleView.setPadding(padding, padding, padding, padding);
            titleView.setText(title);
            root.addView(titleView);
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 gives the WebView all the height left below the title, or the
        // whole screen when there is no title.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = getIntent().getStringExtra("url");
        // With no url extra, the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
