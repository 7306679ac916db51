/*
 * Binds a TotalBetRecordFragment's four view fields to views found under a root view, and sends
 * clicks on the back icon and the right-action text to the fragment's onClick through debounced
 * listeners. The constructor must run once the layout exists, because every lookup is required and
 * fails on a missing id. unbind later releases the fields and listeners, and it can run only once.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class TotalBetRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected and made to throw.
   */
  private TotalBetRecordFragment target;

  /**
   * Held so unbind can remove the listener it installed on the back icon.
   */
  private View viewIvBack;

  private View viewTvRightAction;

  @UiThread
  public TotalBetRecordFragment_ViewBinding(final TotalBetRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the view is missing or of
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onClick'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    viewTvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalBetRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabTitle = null;
    target.tvRightAction = null;
    target.viewpager = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightAction.setOnClickListener(null);
    viewTvRightAction = null;
  }
}
