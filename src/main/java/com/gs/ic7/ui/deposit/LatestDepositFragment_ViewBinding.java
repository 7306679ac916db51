/*
 * View binding for LatestDepositFragment: the constructor looks up each annotated view in the
 * inflated layout, stores it in the fragment's public fields and attaches the back arrow's click
 * handler. unbind reverses all of that. The back view is kept in its own field so that its
 * listener can be detached later.
 */
package com.gs.ic7.ui.deposit;

import android.view.View;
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

public class LatestDepositFragment_ViewBinding implements Unbinder {
    private LatestDepositFragment target;

    private View backView;

    @UiThread
    public LatestDepositFragment_ViewBinding(final LatestDepositFragment target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception thrown when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters out rapid repeated taps, so a burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightAction = Utils.findRequiredViewAsType(source, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        target.recyclerviewBetRecord = Utils.findRequiredViewAsType(source, R.id.recyclerview_bet_record, "field 'recyclerviewBetRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestDepositFragment target = this.target;
        // target is cleared first, so a second unbind call fails at once instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightAction = null;
        target.recyclerviewBetRecord = null;
        target.refreshLayout = null;

        // Detaching the listener drops the view's reference back to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
