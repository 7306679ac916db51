/*
 * Binds the SupportFragment list, back icon and title by id and sends back-icon clicks to its
 * onClick; unbind undoes all of it, listener included.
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

public class SupportFragment_ViewBinding implements Unbinder {
	private SupportFragment target;

	private View ivBackView;

	@UiThread
	public SupportFragment_ViewBinding(final SupportFragment target, View source) {
		this.target = target;

		target.recyclerviewSupport = Utils.findRequiredViewAsType(source, R.id.recyclerview_support, "field 'recyclerviewSupport'", RecyclerView.class);
		// The back view is looked up once, cast into the field, given the click listener and kept
		// in ivBackView, so unbind can detach that listener later.
		View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		// DebouncingOnClickListener ignores further clicks until an earlier one has been handled,
		// so a quick double tap calls onClick once.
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
		SupportFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerviewSupport = null;
		target.ivBack = null;
		target.tvTitle = null;

		// Detaching the listener keeps a late click from calling onClick on a fragment whose view
		// fields are already null.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
