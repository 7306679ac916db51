/*
 * Copies the two views LotteryFragment needs from its inflated layout into the fragment's tab and
 * pager fields, and nulls them again on unbind. A layout missing either id, or holding the wrong
 * view type there, makes the constructor throw.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class LotteryFragment_ViewBinding implements Unbinder {
  private LotteryFragment target;

  @UiThread
  public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
    this.target = target;

    target.tabLottery = Utils.findRequiredViewAsType(source, R.id.tab_lottery, "field 'tabLottery'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryFragment target = this.target;
    // Only one unbind is allowed per binding, because the target is dropped right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLottery = null;
    target.viewpager = null;
  }
}
