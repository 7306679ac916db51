/*
 * The constructor looks up the three views by id from the root view and wires the back icon to the
 * fragment's onClick. unbind undoes this by clearing the fields and then removing the listener.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

/**
 * Binds the title, picture, article view and back button of PromotionDetailFragment and releases
 * them in unbind.
 */
public class PromotionDetailFragment_ViewBinding implements Unbinder {
  private PromotionDetailFragment target;

  private View ivBackView;

  @UiThread
  public PromotionDetailFragment_ViewBinding(final PromotionDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.iv_promotion, "field 'ivPromotion'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // iv_back has no field on the fragment, so ivBackView is the only reference to it. That
    // reference exists only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPromotion = null;
    target.webview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
