/*
 * Connects a RegisterFragment to its layout: eleven views are assigned to the fragment's fields,
 * and seven views forward clicks to its single onClick method. The constructor does the lookups
 * and casts in order, and also stores each clickable view here so its listener can be detached
 * later. unbind nulls the fragment's fields first, then removes the listeners and drops the stored
 * views; calling it a second time throws.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.ic7.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * This is the only reference tying the binding to the fragment; unbind nulls it before anything
   * else.
   */
  private RegisterFragment target;

  private View ivCloseView;

  private View tvAgreementView;

  private View btRegisterView;

  private View tvGoLoginView;

  private View ivVerificationCodeView;

  private View ivRefreshCodeView;

  private View googleLoginView;

  /**
   * All thirteen ids are required. A lookup that finds nothing throws with the quoted description,
   * and a view of the wrong type fails the cast with an error naming the field.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Each listener calls target.onClick with the clicked view, so the fragment distinguishes the
    // seven sources by id. The debouncing base class ignores a click that arrives before the main
    // thread has run the re-enable step it posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a click handler are cast directly by type and are not kept in this
    // class.
    target.recyclerviewRegister = Utils.findRequiredViewAsType(source, R.id.recyclerview_register, "field 'recyclerviewRegister'", RecyclerView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code input, its layout wrapper, the error text and the code container are fields only;
    // the verification image bound between them is also clickable.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onClick'");
    target.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInputErrText = Utils.findRequiredViewAsType(source, R.id.tv_input_err_text, "field 'tvInputErrText'", TextView.class);
    target.llCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_container, "field 'llCodeContainer'", LinearLayout.class);
    // The refresh-code and Google views have no field in the fragment; this class keeps them only
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "method 'onClick'");
    ivRefreshCodeView = view;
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
    RegisterFragment target = this.target;
    // A cleared binding has a null target, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the fragment holding no references to the old views.
    target.ivClose = null;
    target.recyclerviewRegister = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btRegister = null;
    target.tvGoLogin = null;
    target.etCode = null;
    target.inputCode = null;
    target.ivVerificationCode = null;
    target.tvInputErrText = null;
    target.llCodeContainer = null;

    // Each stored view's listener is removed and its field nulled. These fields are not null at
    // this point, because the constructor either sets all seven or throws.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    ivVerificationCodeView.setOnClickListener(null);
    ivVerificationCodeView = null;
    ivRefreshCodeView.setOnClickListener(null);
    ivRefreshCodeView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
  }
}
