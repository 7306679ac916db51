/*
 * Binds a ResetPasswordFragment's nine views to its fields and sends clicks on the back, get-code
 * and next views to onViewClicked, which picks an action by view id. The three clickable views are
 * also kept here, so unbind can remove their listeners after nulling the fragment's fields. unbind
 * may be called only once.
 */
package com.gs.ic7.ui.sign;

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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private ResetPasswordFragment target;

  private View ivBackView;

  private View btGetVerificationCodeView;

  private View btNextView;

  /**
   * Runs on the UI thread. Every one of the nine ids must be in the layout, or the lookup throws
   * with the quoted field or method description.
   */
  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a quick second tap on any debounced view is dropped until the main thread
    // re-enables clicks; this limits duplicate code requests and submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text and input views are fields only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'etRepeatPassword'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btGetVerificationCode' and method 'onViewClicked'");
    target.btGetVerificationCode = Utils.castView(view, R.id.bt_get_verification_code, "field 'btGetVerificationCode'", Button.class);
    btGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // Copying to a local lets the fields be cleared after this.target is nulled, so a repeat call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTypeTitle = null;
    target.etContent = null;
    target.etNewPassword = null;
    target.etRepeatPassword = null;
    target.etVerificationCode = null;
    target.btGetVerificationCode = null;
    target.btNext = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btGetVerificationCodeView.setOnClickListener(null);
    btGetVerificationCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
