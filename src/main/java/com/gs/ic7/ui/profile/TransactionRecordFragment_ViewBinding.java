/*
 * Binds a TransactionRecordFragment's five view fields to views under a root view, and sends
 * clicks on the back icon and the right-action text to its onViewClicked through debounced
 * listeners. It must be constructed once the layout exists, since each lookup is required and
 * fails on a missing id. unbind releases the fields and listeners, and it works only once,
 * throwing on a second call.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class TransactionRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TransactionRecordFragment target;

  /**
   * Held so unbind can remove the listener installed on the back icon.
   */
  private View viewIvBack;

  private View viewTvRightAction;

  @UiThread
  public TransactionRecordFragment_ViewBinding(final TransactionRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the error raised when the view is missing or of another
    // type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
    target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
    viewTvRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewTransaction = Utils.findRequiredViewAsType(source, R.id.recyclerview_transaction, "field 'recyclerviewTransaction'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightAction = null;
    target.recyclerviewTransaction = null;
    target.refreshLayout = null;

    // Removing the listeners releases their reference to the fragment, so the views stop holding
    // it after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightAction.setOnClickListener(null);
    viewTvRightAction = null;
  }
}
