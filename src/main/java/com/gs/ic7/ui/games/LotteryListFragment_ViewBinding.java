/*
 * Copies LotteryListFragment's platform tab row and game grid from its inflated layout into the
 * fragment's public fields, and nulls them on unbind. Both ids must be present with the expected
 * view types, or the constructor throws.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class LotteryListFragment_ViewBinding implements Unbinder {
  private LotteryListFragment target;

  @UiThread
  public LotteryListFragment_ViewBinding(LotteryListFragment target, View source) {
    this.target = target;

    target.tabLotteryPlatform = Utils.findRequiredViewAsType(source, R.id.tab_lottery_platform, "field 'tabLotteryPlatform'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLotteryPlatform = null;
    target.recyclerview = null;
  }
}
