/*
 * Binds GameListFragment's recyclerview and banner fields to their views by id when it is
 * constructed, and sets both fields back to null on unbind.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;
import com.youth.banner.Banner;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  @UiThread
  public GameListFragment_ViewBinding(GameListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.banner = null;
  }
}
