/*
 * Wires a RegisterSuccessFragment's close and deposit views to its onClick through debouncing
 * listeners. It keeps both views so unbind can remove the listeners; the fragment has no bound
 * fields, so unbind clears only this class's own state.
 */
package com.gs.ic7.ui.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class RegisterSuccessFragment_ViewBinding implements Unbinder {
  private RegisterSuccessFragment target;

  private View ivCloseView;

  private View btDepositView;

  @UiThread
  public RegisterSuccessFragment_ViewBinding(final RegisterSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the layout, or the lookup throws with the quoted method description
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_deposit, "method 'onClick'");
    btDepositView = view;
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
    // With no fragment fields to clear, target is nulled directly; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btDepositView.setOnClickListener(null);
    btDepositView = null;
  }
}
