/*
 * Binds DrawHistoryFragment's views and click handlers with ButterKnife. The constructor looks up
 * each required view in the inflated layout and assigns it to the fragment's public fields. It
 * also attaches debounced listeners that forward clicks on the right action and back button to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class DrawHistoryFragment_ViewBinding implements Unbinder {
  private DrawHistoryFragment target;

  private View rightActionView;

  private View backView;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from the layout. The
   * right action view serves as both a field and a click target, which is why it is looked up once
   * and then cast.
   */
  @UiThread
  public DrawHistoryFragment_ViewBinding(DrawHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    rightActionView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawHistoryFragment target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewBetRecord = null;
    target.refreshLayout = null;

    // Listeners are removed so the views stop referring to the cleared fragment.
    rightActionView.setOnClickListener(null);
    rightActionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
