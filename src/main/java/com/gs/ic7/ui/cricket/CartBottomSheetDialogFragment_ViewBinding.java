/*
 * Connects CartBottomSheetDialogFragment's fields and click handler to the views of the inflated
 * layout by id. The constructor assigns each bound field and gives the four clickable views
 * debouncing listeners that all call target.onClick. unbind clears the same fields and listeners,
 * and it may run only once.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class CartBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private CartBottomSheetDialogFragment target;

  /**
   * Held only so that unbind can detach their click listeners.
   */
  private View tvClearCart;

  private View llBet;

  private View flClose;

  private View ivTips;

  @UiThread
  public CartBottomSheetDialogFragment_ViewBinding(CartBottomSheetDialogFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout lacks the id; the quoted text names the field for
    // that message.
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    View view;
    // This view serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_clear_cart, "field 'tvClearCart' and method 'onClick'");
    target.tvClearCart = Utils.castView(view, R.id.tv_clear_cart, "field 'tvClearCart'", TextView.class);
    tvClearCart = view;
    // Suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerviewCart = Utils.findRequiredViewAsType(source, R.id.recyclerview_cart, "field 'recyclerviewCart'", RecyclerView.class);
    target.tvTotalBetAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_bet_amount, "field 'tvTotalBetAmount'", TextView.class);
    target.tvTotalReturn = Utils.findRequiredViewAsType(source, R.id.total_return, "field 'tvTotalReturn'", TextView.class);
    target.cbLastOdd = Utils.findRequiredViewAsType(source, R.id.cb_lastOdd, "field 'cbLastOdd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_bet, "method 'onClick'");
    llBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
    ivTips = view;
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
    CartBottomSheetDialogFragment target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartCount = null;
    target.tvClearCart = null;
    target.recyclerviewCart = null;
    target.tvTotalBetAmount = null;
    target.tvTotalReturn = null;
    target.cbLastOdd = null;

    // Detaching the listeners drops their references to the fragment.
    tvClearCart.setOnClickListener(null);
    tvClearCart = null;
    llBet.setOnClickListener(null);
    llBet = null;
    flClose.setOnClickListener(null);
    flClose = null;
    ivTips.setOnClickListener(null);
    ivTips = null;
  }
}
