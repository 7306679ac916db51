/*
 * Binds a FrozenFundFragment's views with ButterKnife. The constructor looks up eleven views in
 * the source view tree and stores them in the fragment's fields. Six of those views get a click
 * listener that forwards to the fragment's onViewClicked. Each clickable view is also kept in a
 * field of this class, so that unbind can detach those listeners and clear every field it set.
 * unbind must come after the constructor and run only once.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class FrozenFundFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null and treats null as the sign that
   * the bindings were already cleared.
   */
  private FrozenFundFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvRightAction;

  private View viewTvChargeLockStatus;

  private View viewTvOfferPlatform;

  private View viewTvOfferStatus;

  private View viewTvOfferType;

  @UiThread
  public FrozenFundFragment_ViewBinding(final FrozenFundFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled.
    // All six clickable views share onViewClicked, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    viewTvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabFrozenType = Utils.findRequiredViewAsType(source, R.id.tab_frozen_type, "field 'tabFrozenType'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_lock_status, "field 'tvChargeLockStatus' and method 'onViewClicked'");
    target.tvChargeLockStatus = Utils.castView(view, R.id.tv_charge_lock_status, "field 'tvChargeLockStatus'", TextView.class);
    viewTvChargeLockStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer_platform, "field 'tvOfferPlatform' and method 'onViewClicked'");
    target.tvOfferPlatform = Utils.castView(view, R.id.tv_offer_platform, "field 'tvOfferPlatform'", TextView.class);
    viewTvOfferPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer_status, "field 'tvOfferStatus' and method 'onViewClicked'");
    target.tvOfferStatus = Utils.castView(view, R.id.tv_offer_status, "field 'tvOfferStatus'", TextView.class);
    viewTvOfferStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offer_type, "field 'tvOfferType' and method 'onViewClicked'");
    target.tvOfferType = Utils.castView(view, R.id.tv_offer_type, "field 'tvOfferType'", TextView.class);
    viewTvOfferType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOfferLockSelection = Utils.findRequiredViewAsType(source, R.id.ll_offer_lock_selection, "field 'llOfferLockSelection'", LinearLayout.class);
    target.recyclerviewFrozen = Utils.findRequiredViewAsType(source, R.id.recyclerview_frozen, "field 'recyclerviewFrozen'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.tabFrozenType = null;
    target.tvChargeLockStatus = null;
    target.tvOfferPlatform = null;
    target.tvOfferStatus = null;
    target.tvOfferType = null;
    target.llOfferLockSelection = null;
    target.recyclerviewFrozen = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // it after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightAction.setOnClickListener(null);
    viewTvRightAction = null;
    viewTvChargeLockStatus.setOnClickListener(null);
    viewTvChargeLockStatus = null;
    viewTvOfferPlatform.setOnClickListener(null);
    viewTvOfferPlatform = null;
    viewTvOfferStatus.setOnClickListener(null);
    viewTvOfferStatus = null;
    viewTvOfferType.setOnClickListener(null);
    viewTvOfferType = null;
  }
}
