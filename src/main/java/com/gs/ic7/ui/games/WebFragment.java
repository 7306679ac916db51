/*
 * Shows a URL from the arguments in an AgentWeb browser inside fl_web_container, with a back
 * button and an optional title bar. When a page asks for a file, the chrome client stores the
 * WebView's callback in uploadMessageAboveL or uploadMessage and opens the system image picker.
 * onActivityResult then hands the picked URI or URIs to whichever callback is pending and clears
 * it, so every request gets exactly one answer. The page can also call into AndroidInterface
 * through the JavaScript object "android".
 */
package com.gs.ic7.ui.games;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.util.AndroidInterface;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class WebFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.top_container)
    public ViewGroup top;

    @BindView(R.id.fl_web_container)
    public FrameLayout flWebContainer;
    /**
     * Callback used by the openFileChooser overloads, which takes a single URI.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of URIs and is answered before
     * uploadMessage when both are set.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker result back to the pending upload callback.
     */
    private final static int FILE_CHOOSER_REQUEST_CODE = 10000;

    /**
     * Only "url" is stored, so for fragments made here the title lookup in initViews finds nothing
     * and the title bar keeps its default visibility.
     */
    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public WebViewClient webViewClient = new WebViewClient() {

    };

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result is copied item by item from the ClipData into the array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also carries a data string, it replaces the clip list with a
                // one-element array of that single URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // Returning true tells the WebView that this fragment will answer filePathCallback,
            // which happens later in onActivityResult.
            uploadMessageAboveL = filePathCallback;
            openImageChooser();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            uploadMessage = uploadFile;
            openImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            uploadMessage = uploadFile;
            openImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            uploadMessage = uploadFile;
            openImageChooser();
        }
    };

    private void openImageChooser() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }

        // Covers a result that arrives with no upload pending, for example after a callback was
        // already answered.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }

        Uri result = null;

        // A URI is taken only when the picker returned OK with an intent, so a cancel delivers
        // null to the single-URI callback.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // The array callback gets priority and handleFileChooserResult rebuilds its result from
        // the intent, so result is used only by the single-URI path.
        if (uploadMessageAboveL != null) {
            handleFileChooserResult(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }


    @Override
    public void initViews() {
        tvTitle.setText(R.string.promotion_tutorial);
        tvTitle.setAllCaps(true);

        ivBack.setOnClickListener(v -> {
            goBack();
        });
        // The title bar is shown and retitled only when a non-empty "title" argument exists;
        // otherwise the promotion tutorial title set above stays.
        if (!TextUtils.isEmpty(getArguments().getString("title", null))) {
            top.setVisibility(View.VISIBLE);
            tvTitle.setText(getArguments().getString("title", null));
        }
        String url = getArguments().getString("url");
        // The page loads with a red progress bar, a custom main-frame error layout and strict
        // security checks. After loading starts, AndroidInterface is registered as the JavaScript
        // object "android".
        AgentWeb.with(this)
                .setAgentWebParent(flWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#f73e30"))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url)
                .getJsInterfaceHolder()
                .addJavaObject("android", new AndroidInterface(this))
;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }
}
