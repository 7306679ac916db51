/*
 * Connects RebateRatioFragment to its layout. The constructor finds the title, tab and list views
 * by id and stores them in the fragment's fields, and it attaches a debounced click listener on
 * the back icon that calls the fragment's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class RebateRatioFragment_ViewBinding implements Unbinder {
  private RebateRatioFragment target;

  private View backView;

  @UiThread
  public RebateRatioFragment_ViewBinding(final RebateRatioFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has another type, and the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabRebateRatio = Utils.findRequiredViewAsType(source, R.id.tab_rebate_ratio, "field 'tabRebateRatio'", TabLayout.class);
    target.recyclerviewRebateRatio = Utils.findRequiredViewAsType(source, R.id.recyclerview_rebate_ratio, "field 'recyclerviewRebateRatio'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateRatioFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabRebateRatio = null;
    target.recyclerviewRebateRatio = null;

    // The back view is kept in a field only so that its listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
