/*
 * Connects a DepositFragment to its layout. The constructor finds each required view by id and
 * casts it into the fragment's field. It gives the four clickable views (back, right action, main
 * balance, withdraw) a debounced listener that forwards to onViewClicked(View), where the fragment
 * switches on the view id. unbind() clears the fragment's fields, then detaches those listeners
 * through the binding's own view references, and it fails if called twice.
 */
package com.gs.ic7.ui.deposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class DepositFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() sees that null and throws.
   */
  private DepositFragment target;

  /**
   * Held only so unbind() can remove the listener after target.ivBack is nulled; the other three
   * *View fields work the same way.
   */
  private View ivBackView;

  private View tvRightActionView;

  private View tvMainBalanceView;

  private View btWithdrawView;

  @UiThread
  public DepositFragment_ViewBinding(final DepositFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    tvRightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler has no click handler, so a typed lookup is enough.
    target.recyclerviewDepositMethod = Utils.findRequiredViewAsType(source, R.id.recyclerview_deposit_method, "field 'recyclerviewDepositMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_balance, "field 'tvMainBalance' and method 'onViewClicked'");
    target.tvMainBalance = Utils.castView(view, R.id.tv_main_balance, "field 'tvMainBalance'", TextView.class);
    tvMainBalanceView = view;
    // Routing balance taps to onViewClicked is what lets the fragment reload the balance on tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", MaterialButton.class);
    btWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewDepositMethod = null;
    target.tvMainBalance = null;
    target.btWithdraw = null;

    // Listeners are removed after the fields are nulled, using the stored views, which also
    // releases each listener's captured fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightActionView.setOnClickListener(null);
    tvRightActionView = null;
    tvMainBalanceView.setOnClickListener(null);
    tvMainBalanceView = null;
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
  }
}
