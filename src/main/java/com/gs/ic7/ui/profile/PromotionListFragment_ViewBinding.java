/*
 * Binds PromotionListFragment's list and refresh-layout fields to views found by id in the
 * inflated layout, failing at once if either view is absent, and clears both fields again on
 * unbind.
 */
package com.gs.ic7.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class PromotionListFragment_ViewBinding implements Unbinder {
  private PromotionListFragment target;

  @UiThread
  public PromotionListFragment_ViewBinding(PromotionListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionListFragment target = this.target;
    // A second unbind throws, because the target reference was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
