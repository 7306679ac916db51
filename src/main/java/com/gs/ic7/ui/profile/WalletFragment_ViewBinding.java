/*
 * Connects a WalletFragment to its inflated layout: the constructor looks up nine views by id,
 * stores them into the fragment's public fields, and attaches click listeners to six of them that
 * all forward to onViewClicked. unbind reverses this, clearing the fragment's fields and the
 * listeners so neither the views nor these bindings keep the fragment reachable. The constructor
 * must run once on the UI thread after the layout exists, and unbind at most once after that.
 */
package com.gs.ic7.ui.profile;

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

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WalletFragment target;

  /**
   * Views that hold click listeners, kept so unbind can remove each listener without looking the
   * view up again.
   */
  private View ivBackView;
  private View tvRightActionView;
  private View tvMainBalanceView;
  private View btDepositView;
  private View btWithdrawView;
  private View btPutMoneyView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a layout change that drops one of these ids fails at binding time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive before it resets, so a quick
    // double tap does not start two requests or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    tvRightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_balance, "field 'tvMainBalance' and method 'onViewClicked'");
    target.tvMainBalance = Utils.castView(view, R.id.tv_main_balance, "field 'tvMainBalance'", TextView.class);
    tvMainBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMainAccount = Utils.findRequiredViewAsType(source, R.id.tv_main_account, "field 'tvMainAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_deposit, "field 'btDeposit' and method 'onViewClicked'");
    target.btDeposit = Utils.castView(view, R.id.bt_deposit, "field 'btDeposit'", MaterialButton.class);
    btDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", MaterialButton.class);
    btWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_put_money_to_main_account, "field 'btPutMoneyToMainAccount' and method 'onViewClicked'");
    target.btPutMoneyToMainAccount = Utils.castView(view, R.id.bt_put_money_to_main_account, "field 'btPutMoneyToMainAccount'", MaterialButton.class);
    btPutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerviewWallet = Utils.findRequiredViewAsType(source, R.id.recyclerview_wallet, "field 'recyclerviewWallet'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields so this
    // check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.tvMainBalance = null;
    target.tvMainAccount = null;
    target.btDeposit = null;
    target.btWithdraw = null;
    target.btPutMoneyToMainAccount = null;
    target.recyclerviewWallet = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive the fragment do not keep it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightActionView.setOnClickListener(null);
    tvRightActionView = null;
    tvMainBalanceView.setOnClickListener(null);
    tvMainBalanceView = null;
    btDepositView.setOnClickListener(null);
    btDepositView = null;
    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;
    btPutMoneyView.setOnClickListener(null);
    btPutMoneyView = null;
  }
}
