/*
 * Attaches CommissionWithdrawRecordFragment's title and list views, and sends taps on the back
 * icon to its no-argument onClick. unbind releases the fields and the back listener, and may run
 * only once per binding.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class CommissionWithdrawRecordFragment_ViewBinding implements Unbinder {
    private CommissionWithdrawRecordFragment target;

    private View viewBack;

    @UiThread
    public CommissionWithdrawRecordFragment_ViewBinding(final CommissionWithdrawRecordFragment target, View source) {
        this.target = target;

        // Both fields and the back icon are required, so a layout lacking any of these ids fails
        // at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview,"field 'recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back,"method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // The fragment's onClick takes no view, so the clicked view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        CommissionWithdrawRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerview = null;

        // The listener is cleared before viewBack is dropped, so the view stops referring to the
        // fragment.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
