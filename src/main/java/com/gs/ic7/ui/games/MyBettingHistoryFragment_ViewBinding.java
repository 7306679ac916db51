/*
 * Binds MyBettingHistoryFragment's annotated fields and click handler to views in an inflated
 * layout in the Butter Knife style. The constructor looks up each required view, stores it on the
 * fragment and sends clicks on the back and right-action views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this and may be called only once.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class MyBettingHistoryFragment_ViewBinding implements Unbinder {
  private MyBettingHistoryFragment target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View rightActionView;

  private View backView;

  @UiThread
  public MyBettingHistoryFragment_ViewBinding(final MyBettingHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails if the id is missing, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    rightActionView = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    MyBettingHistoryFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewBetRecord = null;
    target.refreshLayout = null;
    target.titleParent = null;

    // Removing the listeners drops their references to the fragment held through the views.
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
