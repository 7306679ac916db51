/*
 * Connects AccountManagerFragment's four view fields to views found in the inflated layout, and
 * routes clicks on the back and logout views to onViewClicked. The constructor runs on the UI
 * thread before the fields are used. unbind reverses this by nulling the fields and removing the
 * two click listeners.
 */
package com.gs.ic7.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class AccountManagerFragment_ViewBinding implements Unbinder {
    private AccountManagerFragment target;

    /**
     * Kept so that unbind can remove the listeners from the same views.
     */
    private View ivBackView;

    private View btLogOutView;

    @UiThread
    public AccountManagerFragment_ViewBinding(final AccountManagerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerviewManager = Utils.findRequiredViewAsType(source, R.id.recyclerview_manager, "field 'recyclerviewManager'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_log_out, "field 'btLogOut' and method 'onViewClicked'");
        target.btLogOut = Utils.castView(view, R.id.bt_log_out, "field 'btLogOut'", Button.class);
        btLogOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManagerFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerviewManager = null;
        target.btLogOut = null;
        ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        btLogOutView.setOnClickListener(null);
        this.btLogOutView = null;
    }
}
