/*
 * Binds a LoginFragment's layout views to its fields and routes clicks on seven views to its
 * single onClick method. The constructor looks up each id under the given root view and casts the
 * result to the field's declared type. For each clickable view it also keeps the view in a private
 * field and installs a debouncing listener. unbind reverses this: it detaches the fragment
 * reference, nulls the fragment's view fields and removes every listener, and it may run only once
 * per binding.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gs.ic7.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving views and clicks; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private LoginFragment target;

  /**
   * Each of these holds a clicked view only so unbind can remove its listener later; the
   * fragment's own field for that view is nulled separately.
   */
  private View ivCloseView;

  private View ivVerificationCodeView;

  private View btLoginView;

  private View btGoRegisterView;

  private View ivRefreshCodeView;

  private View tvForgotView;

  private View googleLoginView;

  /**
   * Must run on the UI thread because it touches views. All eleven ids must be present under
   * source, or the lookup throws an IllegalStateException whose message includes the quoted field
   * or method description.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Every listener forwards to the same onClick, so the fragment must tell sources apart by view
    // id. The debouncing base class drops a further click on any debounced view until the main
    // thread runs the re-enable step it posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three inputs only get field bindings; they have no click handling and so no retained
    // view.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", TextInputEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", TextInputEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onClick'");
    target.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_register, "field 'btGoRegister' and method 'onClick'");
    target.btGoRegister = Utils.castView(view, R.id.bt_go_register, "field 'btGoRegister'", Button.class);
    btGoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The refresh-code, forgot and Google views are only clickable; the fragment has no field for
    // them, so only this binding keeps them in a field.
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "method 'onClick'");
    ivRefreshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login, "method 'onClick'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Reading target into a local first lets the fragment fields be cleared after this.target is
    // nulled; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.etCode = null;
    target.ivVerificationCode = null;
    target.cbRemember = null;
    target.btLogin = null;
    target.btGoRegister = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivVerificationCodeView.setOnClickListener(null);
    ivVerificationCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btGoRegisterView.setOnClickListener(null);
    btGoRegisterView = null;
    ivRefreshCodeView.setOnClickListener(null);
    ivRefreshCodeView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
  }
}
