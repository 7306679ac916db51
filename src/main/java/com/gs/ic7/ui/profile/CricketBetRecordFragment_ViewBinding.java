/*
 * ButterKnife-style binder that fills the view fields of a CricketBetRecordFragment from an
 * inflated layout and clears them again; unbind must run after construction and at most once.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class CricketBetRecordFragment_ViewBinding implements Unbinder {
    private CricketBetRecordFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different type, so a
     * layout change that drops one of these ids fails here, not later.
     */
    @UiThread
    public CricketBetRecordFragment_ViewBinding(CricketBetRecordFragment target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.btEmpty = Utils.findRequiredViewAsType(source, R.id.bt_empty, "field 'btEmpty'", Button.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CricketBetRecordFragment target = this.target;
        // The cleared target doubles as the "already unbound" flag, so a second unbind call throws
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.btEmpty = null;
        target.llEmptyView = null;
    }
}
