/*
 * Binds the three views HomeGameFragment uses by resource id and clears them again on unbind.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. The constructor
 * must run before initViews touches those fields.
 */
package com.gs.ic7.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class HomeGameFragment_ViewBinding implements Unbinder {
  private HomeGameFragment target;

  @UiThread
  public HomeGameFragment_ViewBinding(HomeGameFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGameFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycler_view = null;
  }
}
