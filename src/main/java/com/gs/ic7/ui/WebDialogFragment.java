/*
 * Shows an HTML string in a dialog with a transparent window background and a close icon. The
 * content travels in the fragment arguments; onCreateView inflates the layout, binds the views,
 * then loads the content into the web view.
 */
package com.gs.ic7.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gs.ic7.R;

public class WebDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.iv_close)
    public View iv_close;

    /**
     * Puts content in the arguments bundle rather than a field, so it comes back when the system
     * re-creates the fragment.
     */
    public WebDialogFragment(String content) {
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        setArguments(arguments);
    }

    /**
     * Used by the system when it re-creates the fragment. The content comes back with the
     * arguments.
     */
    public WebDialogFragment() {
    }

    @BindView(R.id.webview)
    public WebView webview;

    private void setupWebView() {
        // Needs the dialog and the bound views, so it has to run after binding; onCreateView calls
        // it in that order.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With a null base URL the string is loaded as UTF-8 text/html with no base address for
        // relative links to resolve against.
        webview.loadDataWithBaseURL(null, requireArguments().getString("content"), "text/html", "utf-8", null);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_web, container);
        ButterKnife.bind(this, view);

        setupWebView();
        return view;
    }
}
