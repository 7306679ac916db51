/*
 * Connects FindPasswordFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the fragment's matching field, and attaches click listeners that
 * forward to onViewClicked; unbind reverses all of this. The two clicked views are also kept in
 * their own fields so unbind can still remove their listeners after the fragment's references are
 * cleared.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private FindPasswordFragment target;

  private View viewIvBack;

  private View viewBtNext;

  @UiThread
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view is reported at bind time rather than as a later null access.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the one being handled is done, so a
    // rapid double tap on Next issues one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabFindType = Utils.findRequiredViewAsType(source, R.id.tab_find_type, "field 'tabFindType'", TabLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled. Nulling it first
    // marks the binding as used, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabFindType = null;
    target.etAccount = null;
    target.tvTypeTitle = null;
    target.etContent = null;
    target.btNext = null;

    // Removing the listeners stops the views holding the anonymous listeners that reference the
    // fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
