/*
 * Binds TaskFragment's tab strip, task list and refresh layout into its fields, failing at
 * construction if any id is missing; unbind() nulls them and throws if called twice.
 */
package com.gs.ic7.ui.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so changing the layout to another widget class
    // fails here.
    target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
    target.recyclerviewTask = Utils.findRequiredViewAsType(source, R.id.recyclerview_task, "field 'recyclerviewTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind() throw rather than repeat.
    this.target = null;

    target.tabTask = null;
    target.recyclerviewTask = null;
    target.refreshLayout = null;
  }
}
