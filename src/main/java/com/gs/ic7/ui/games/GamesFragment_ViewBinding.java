package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

/**
 * Binds GamesFragment's gameTab and viewpager fields to the views with those ids when it is
 * constructed, and sets both fields back to null on unbind.
 */
public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  @UiThread
  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.gameTab = Utils.findRequiredViewAsType(source, R.id.game_tab, "field 'gameTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTab = null;
    target.viewpager = null;
  }
}
