/*
 * Butter Knife binding for LiveCasinoFragment. The constructor finds the five required views in
 * the inflated root and stores them in the fragment's @BindView fields, and unbind clears them
 * again.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class LiveCasinoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private LiveCasinoFragment target;

  @UiThread
  public LiveCasinoFragment_ViewBinding(LiveCasinoFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // instead of leaving the field null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tabLiveCasino = Utils.findRequiredViewAsType(source, R.id.tab_live_casino, "field 'tabLiveCasino'", TabLayout.class);
    target.tabLivePlatform = Utils.findRequiredViewAsType(source, R.id.tab_live_platform, "field 'tabLivePlatform'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCasinoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.recyclerview = null;
    target.tabLiveCasino = null;
    target.tabLivePlatform = null;
    target.banner = null;
    target.indicator = null;
  }
}
