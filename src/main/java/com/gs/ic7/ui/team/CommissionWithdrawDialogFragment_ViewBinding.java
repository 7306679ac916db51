/*
 * Connects CommissionWithdrawDialogFragment to its inflated view. It fills the etAmount field and
 * routes clicks on the close icon, the total label and the withdraw button to the fragment's
 * single onClick, which tells them apart by view id. The three views are kept so unbind can detach
 * their listeners and drop every reference.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class CommissionWithdrawDialogFragment_ViewBinding implements Unbinder {
    private CommissionWithdrawDialogFragment target;

    private View viewClose;
    private View viewWithdraw;
    private View viewTotal;

    @UiThread
    public CommissionWithdrawDialogFragment_ViewBinding(final CommissionWithdrawDialogFragment target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing, so the dialog layout has to contain
        // all four ids.
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount,"field 'etAmount'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close,"method 'onClick'");
        viewClose = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which limits repeated submissions from rapid taps on the withdraw button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total,"method 'onClick'");
        viewTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdraw,"method 'onClick'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        CommissionWithdrawDialogFragment target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAmount = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the fragment through the anonymous listeners.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewTotal.setOnClickListener(null);
        viewTotal = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
    }
}
