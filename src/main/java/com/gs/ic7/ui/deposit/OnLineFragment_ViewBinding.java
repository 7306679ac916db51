package com.gs.ic7.ui.deposit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.gs.ic7.R;

/**
 * View binding for OnLineFragment: the constructor finds each annotated view by id and stores it
 * in the fragment's public fields. It also wires four views (back arrow, notice action, cancel and
 * next) to the single onViewClicked handler, which tells them apart by the view passed in. Those
 * four views are kept in fields of their own so that unbind can remove their listeners. unbind
 * also clears every bound field and can run only once.
 */
public class OnLineFragment_ViewBinding implements Unbinder {
    private OnLineFragment target;

    /**
     * These four fields are kept only so that unbind can detach the listener set on each view.
     */
    private View backView;
    private View rightActionView;
    private View cancelView;
    private View nextView;

    @UiThread
    public OnLineFragment_ViewBinding(final OnLineFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, the lookup throws with this
        // description, which names the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener filters out rapid repeated taps; the tapped view is passed on so
        // that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title, chip grid, amount box and channel list are only looked up and get no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onViewClicked'");
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        rightActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerviewBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank, "field 'recyclerviewBank'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", MaterialButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPutEdit = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'mPutEdit'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineFragment target = this.target;
        // target is cleared first, so a second unbind call throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightAction = null;
        target.recyclerviewBank = null;
        target.tvCancel = null;
        target.btNext = null;
        target.mPutEdit = null;
        target.recyclerView = null;

        // Removing each listener drops the view's reference back to the fragment.
        backView.setOnClickListener(null);
        backView = null;
        rightActionView.setOnClickListener(null);
        rightActionView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
