/*
 * Binds AffiliateFragment's WebView and button from its root view and clears them on unbind. The
 * layout must contain both ids, and each binding may be unbound only once.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class AffiliateFragment_ViewBinding implements Unbinder {
    private AffiliateFragment target;

    @UiThread
    public AffiliateFragment_ViewBinding(AffiliateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview,"field 'webview'", WebView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.bt_agent_register,"field 'button'", Button.class);
    }

    @Override
    @CallSuper public void unbind() {
        AffiliateFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.button = null;
    }
}
