/*
 * Attaches MoreMatchesFragment's five view fields, which are the list, back button, title, cart
 * button and floating container, to the views with those ids inside the given root view. Binding
 * fails if any of them is missing or has another type. unbind sets all five back to null and may
 * be called only once, because the first call clears the target reference and a second call throws
 * IllegalStateException.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class MoreMatchesFragment_ViewBinding implements Unbinder {
  private MoreMatchesFragment target;

  @UiThread
  public MoreMatchesFragment_ViewBinding(MoreMatchesFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_matches, "field 'recyclerview'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btCart = Utils.findRequiredViewAsType(source, R.id.bt_cart, "field 'btCart'", ImageView.class);
    target.flFloatingContainer = Utils.findRequiredViewAsType(source, R.id.fl_floating_container, "field 'flFloatingContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btCart = null;
    target.flFloatingContainer = null;
  }
}
