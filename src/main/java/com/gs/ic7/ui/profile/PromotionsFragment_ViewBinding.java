/*
 * Binds PromotionsFragment's tab layout and pager fields to views found by id, and routes taps on
 * the back icon to onClick through ButterKnife's debouncing listener, which drops repeated taps
 * that arrive in quick succession. The back view is kept so unbind can remove its listener after
 * clearing the fields.
 */
package com.gs.ic7.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  private View ivBackView;

  @UiThread
  public PromotionsFragment_ViewBinding(final PromotionsFragment target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewpager = null;

    // Removing the listener stops the back view from keeping a path to the fragment after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
