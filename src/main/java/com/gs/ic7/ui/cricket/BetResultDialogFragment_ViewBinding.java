/*
 * ButterKnife binding for BetResultDialogFragment. The constructor finds each annotated view in
 * the inflated source, casts it to its field type and assigns it into the fragment. The three
 * clickable views get debouncing listeners that forward to the fragment's onClick. These views are
 * kept so unbind can detach their listeners, and unbind clears every bound field.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

public class BetResultDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private BetResultDialogFragment target;

  private View viewBtBettingHistory;

  private View viewBtContinueBet;

  private View viewIvClose;

  @UiThread
  public BetResultDialogFragment_ViewBinding(final BetResultDialogFragment target, View source) {
    this.target = target;

    // The find and cast helpers throw with the given field description if the id is missing from
    // the layout or has the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_betting_history, "field 'btBettingHistory' and method 'onClick'");
    target.btBettingHistory = Utils.castView(view, R.id.bt_betting_history, "field 'btBettingHistory'", TextView.class);
    viewBtBettingHistory = view;
    // The debouncing listener ignores repeated clicks that arrive before the pending one is
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBetResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_bet_result_title, "field 'tvBetResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_continue_bet, "field 'btContinueBet' and method 'onClick'");
    target.btContinueBet = Utils.castView(view, R.id.bt_continue_bet, "field 'btContinueBet'", MaterialButton.class);
    viewBtContinueBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'icClose' and method 'onClick'");
    target.icClose = Utils.castView(view, R.id.iv_close, "field 'icClose'", ImageView.class);
    viewIvClose = view;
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
    BetResultDialogFragment target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.btBettingHistory = null;
    target.tvBetResultTitle = null;
    target.btContinueBet = null;
    target.icClose = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer hold the fragment.
    viewBtBettingHistory.setOnClickListener(null);
    viewBtBettingHistory = null;
    viewBtContinueBet.setOnClickListener(null);
    viewBtContinueBet = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
