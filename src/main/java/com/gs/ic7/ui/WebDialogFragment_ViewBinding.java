/*
 * Binds the dialog's web view and close icon by id, both required, and nulls them on unbind.
 */
package com.gs.ic7.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class WebDialogFragment_ViewBinding implements Unbinder {
	private WebDialogFragment target;

	@UiThread
	public WebDialogFragment_ViewBinding(WebDialogFragment target, View source) {
		this.target = target;

		target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
		target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
	}

	@Override
	@CallSuper
	public void unbind() {
		WebDialogFragment target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webview = null;
		target.iv_close = null;
	}
}
