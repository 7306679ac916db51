/*
 * Connects BetRecordFragment's six BindView fields to views in its inflated layout and clears them
 * again. The constructor looks each id up under source with Utils.findRequiredViewAsType, which
 * fails when a view is missing or of another type, and unbind sets every field back to null.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class BetRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that call can reach and clear the same fields.
   */
  private BetRecordFragment target;

  @UiThread
  public BetRecordFragment_ViewBinding(BetRecordFragment target, View source) {
    this.target = target;

    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalBetAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_bet_amount, "field 'tvTotalBetAmount'", TextView.class);
    target.tvValidAmount = Utils.findRequiredViewAsType(source, R.id.tv_valid_amount, "field 'tvValidAmount'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetRecordFragment target = this.target;
    // A second unbind throws, because the first one nulls target; an override must call this one,
    // as CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvTotalBetAmount = null;
    target.tvValidAmount = null;
    target.tvProfitAmount = null;
    target.recyclerviewBetRecord = null;
    target.refreshLayout = null;
  }
}
