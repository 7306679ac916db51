/*
 * Attaches an AddCardFragment to its inflated layout. The constructor finds every required view
 * under source by id and stores it in the fragment's fields. The back icon, bank name field,
 * notice icon and next button also get debounced click listeners that all call onViewClicked,
 * which tells them apart by view id. Those four views are kept here so that unbind can detach
 * their listeners after clearing the fragment's fields. Construct once on the UI thread after
 * inflation and unbind once, since a second unbind throws.
 */
package com.gs.ic7.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class AddCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddCardFragment target;

  /**
   * backView, bankNameView, noticeView and nextView are held only so unbind can remove their
   * listeners.
   */
  private View backView;

  private View bankNameView;

  private View noticeView;

  private View nextView;

  @UiThread
  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    this.target = target;

    View view;
    // A plain View is fetched first so the same object can be cast into the field and also given a
    // listener. The description names both uses in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
    // The bank name text box takes clicks, which onViewClicked turns into the bank picker.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onViewClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    bankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etIfscCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etWithdrawalPassword = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_password, "field 'etWithdrawalPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNeedWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.ll_need_withdraw_password, "field 'llNeedWithdrawPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardFragment target = this.target;
    // Checking before nulling makes a repeated unbind fail at once instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.etCardHolder = null;
    target.etBankName = null;
    target.etBankNumber = null;
    target.etIfscCode = null;
    target.etPhoneNumber = null;
    target.etWithdrawalPassword = null;
    target.ivNotice = null;
    target.btNext = null;
    target.llNeedWithdrawPassword = null;

    // Listeners are removed so the views no longer call into the fragment after it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
