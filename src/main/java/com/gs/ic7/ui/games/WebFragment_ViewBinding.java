/*
 * Links WebFragment's four @BindView fields to views in the inflated layout and nulls them again
 * on unbind.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is absent from the layout or the view has another
    // type.
    target.flWebContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_container, "field 'flWebContainer'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'top'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // target is nulled below, so this guard makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWebContainer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.top = null;
  }
}
