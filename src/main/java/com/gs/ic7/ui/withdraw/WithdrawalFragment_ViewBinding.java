/*
 * The constructor finds each view from the root by id, and fails at once if one is missing or has
 * another type. It attaches a debounced listener to the back icon. unbind nulls the fragment's
 * three fields and detaches that listener, and a second call throws.
 */
package com.gs.ic7.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

/**
 * Binds WithdrawalFragment's card list, back button and title, routes the back tap to onViewClicked, and
 * releases them in unbind.
 */
public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  private View ivBackView;

  @UiThread
  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerviewBankAccountList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank_account_list, "field 'recyclerviewBankAccountList'", RecyclerView.class);
    // The back icon is stored in ivBack and is also the click source. ivBackView keeps it so
    // unbind can still remove the listener after the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing lets one tap through and drops an immediate repeat, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewBankAccountList = null;
    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
