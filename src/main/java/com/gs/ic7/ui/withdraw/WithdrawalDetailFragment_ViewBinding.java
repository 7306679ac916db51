/*
 * Connects WithdrawalDetailFragment's annotated view fields and its click handler to the inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id, casts it, and
 * assigns it to the fragment's public fields. Four of those views (back, remove card, move money
 * to main account, next) also get click listeners that forward to onViewClicked. unbind nulls
 * every field and detaches those listeners.
 */
package com.gs.ic7.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class WithdrawalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind, which also marks the binding as already released.
   */
  private WithdrawalDetailFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View ivBackView;

  private View ivRemoveCardView;

  private View tvGetMoneyView;

  private View btNextView;

  @UiThread
  public WithdrawalDetailFragment_ViewBinding(final WithdrawalDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap on Next does not start
    // two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvCardHolderName = Utils.findRequiredViewAsType(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove_card, "field 'ivRemoveCard' and method 'onViewClicked'");
    target.ivRemoveCard = Utils.castView(view, R.id.iv_remove_card, "field 'ivRemoveCard'", ImageView.class);
    ivRemoveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawalMaount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_maount, "field 'etWithdrawalMaount'", EditText.class);
    target.tvAvailableWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_withdrawal_amount, "field 'tvAvailableWithdrawalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_money_to_main_account, "field 'tvGetMoneyToMainAccount' and method 'onViewClicked'");
    target.tvGetMoneyToMainAccount = Utils.castView(view, R.id.tv_get_money_to_main_account, "field 'tvGetMoneyToMainAccount'", TextView.class);
    tvGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMinWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_withdrawal_amount, "field 'tvMinWithdrawalAmount'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailFragment target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivBankLogo = null;
    target.tvCardHolderName = null;
    target.tvCardNumber = null;
    target.ivRemoveCard = null;
    target.etWithdrawalMaount = null;
    target.tvAvailableWithdrawalAmount = null;
    target.tvGetMoneyToMainAccount = null;
    target.btNext = null;
    target.tvMinWithdrawalAmount = null;
    target.tvBankName = null;

    // Listeners are detached from the saved views because the fragment's references to them were
    // cleared just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRemoveCardView.setOnClickListener(null);
    ivRemoveCardView = null;
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
