/*
 * Binds TeamInquiryFragment's views from its inflated layout and sends clicks on the back, search
 * and clear icons to its onClick. The three clickable views are held here so unbind can detach
 * their listeners after the fragment's fields are nulled. unbind throws if called a second time.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class TeamInquiryFragment_ViewBinding implements Unbinder {
  private TeamInquiryFragment target;

  private View viewSearchDelete;

  private View viewSearch;

  /**
   * The back icon has no field in the fragment, so this saved reference is the only one unbind has
   * for removing its listener.
   */
  private View viewBack;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field, when the id is
   * missing from source or the view has another type.
   */
  @UiThread
  public TeamInquiryFragment_ViewBinding(final TeamInquiryFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onClick'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // For iv_back only the click is bound, so the description names just the method and no cast
    // follows.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearchDelete = null;
    target.ivSearch = null;
    target.tvTotal = null;
    target.tvNew = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are taken off through the saved views because the fragment's own fields are
    // already null.
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
