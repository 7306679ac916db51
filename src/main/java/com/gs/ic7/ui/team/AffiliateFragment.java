/*
 * Shows the promotion HTML from AppState in a WebView, and opens a web page screen when the
 * register button is tapped. initViews wraps the stored markup in a fixed head with viewport and
 * CSS rules, so the webview and button fields must be bound before it runs.
 */
package com.gs.ic7.ui.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;

import app.core.AppState;

public class AffiliateFragment extends BaseFragment {
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.bt_agent_register)
    public Button button;

    @Override
    public void initViews() {
        // When promoText is null or empty, the WebView is left unloaded, but the button listener
        // below is still set.
        if (!TextUtils.isEmpty(AppState.promoText)) {
            String html = "<html><head>"
                    + "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=0\""
                    + "name=\"viewport\"><style type=\"text/css\">"
                    + "img{display: inline-block;max-width: 100%}"
                    + "body{color:#222;background:#ffffff}"
                    + ".table-wrap{width: 100%;overflow: scroll;}"
                    + "table{border-collapse: collapse;border-spacing:0;width:100%}"
                    + "table tr th,table tr td{word-wrap: normal !important; word-break: normal !important;}"
                    + "</style></head><body>" + AppState.promoText + "</body></html>";
            // Wraps every table in a div with the table-wrap class, so a wide table scrolls inside
            // that box (overflow: scroll) rather than widening the page.
            html = html.replace("<table", "<div class=\"table-wrap\"><table").replace("</table>", "</table></div>");
            // With a null base URL, relative links and image paths in the markup have no real page
            // to resolve against.
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The web fragment gets the affiliate title and AppState.noticeText under the
                // "url" key. navigate is called through the outer instance because this inside the
                // listener is the anonymous class.
                bundle.putString("title", getString(R.string.affiliate));
                bundle.putString("url", AppState.noticeText);
                AffiliateFragment.this.navigate(R.id.web_fragment, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_affiliate;
    }
}
