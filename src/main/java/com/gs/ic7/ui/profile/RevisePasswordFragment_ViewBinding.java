/*
 * Binds the password screen's views into RevisePasswordFragment. The constructor looks up thirteen
 * required views in the inflated layout and writes them into the fragment's fields. It also wires
 * the back, next and get-code views to the one onViewClicked(View) handler, which tells them apart
 * by the view it receives. unbind() reverses this, nulling every field and detaching those three
 * listeners; it must run once, after the constructor, and a second call throws.
 */
package com.gs.ic7.ui.profile;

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

public class RevisePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a repeated unbind() is detected.
   */
  private RevisePasswordFragment target;

  /**
   * The three click-target views are kept here only so unbind() can remove their listeners.
   */
  private View ivBackView;

  private View nextButtonView;

  private View getCodeButtonView;

  @UiThread
  public RevisePasswordFragment_ViewBinding(RevisePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout and
    // puts the description string in the message, so a layout change fails at bind time rather
    // than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread posts its re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.et_repeat_password, "field 'etRepeatPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_verification_code, "field 'btGetVerificationCode' and method 'onViewClicked'");
    target.btGetVerificationCode = Utils.castView(view, R.id.bt_get_verification_code, "field 'btGetVerificationCode'", Button.class);
    getCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePasswordFragment target = this.target;
    // Taking the target and nulling it first makes a second unbind() fail fast instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.etPassword = null;
    target.etNewPassword = null;
    target.llNewPassword = null;
    target.etRepeatPassword = null;
    target.btNext = null;
    target.etVerificationCode = null;
    target.btGetVerificationCode = null;
    target.llVerificationCode = null;
    target.etPhoneNumber = null;
    target.llPhoneNumber = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
  }
}
