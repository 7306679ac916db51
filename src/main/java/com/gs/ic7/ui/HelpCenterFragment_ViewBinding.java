/*
 * Binds HelpCenterFragment's list, back icon and title from the given root view and sends a back
 * tap to the fragment's onClick. In unbind, it nulls the three fields and removes that listener.
 */
package com.gs.ic7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
	private HelpCenterFragment target;

	private View ivBackView;

	@UiThread
	public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
		this.target = target;

		target.recyclerviewHelp = Utils.findRequiredViewAsType(source, R.id.recyclerview_help, "field 'recyclerviewHelp'", RecyclerView.class);
		// The back icon is both a field and a click target. The same view is cast for ivBack and
		// also kept in ivBackView, so unbind can remove its listener.
		View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HelpCenterFragment target = this.target;
		// Unbinding twice throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerviewHelp = null;
		target.ivBack = null;
		target.tvTitle = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
