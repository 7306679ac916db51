/*
 * Binds FishFragment's single RecyclerView field with ButterKnife, and unbind clears it again;
 * unbind may run only once.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class FishFragment_ViewBinding implements Unbinder {
  private FishFragment target;

  @UiThread
  public FishFragment_ViewBinding(FishFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
