/*
 * Connects InfoListDialogFragment's recyclerview field and close button, and sends close clicks to
 * its onClick through a debouncing listener. unbind clears the field and the listener, and a
 * second unbind throws.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

public class InfoListDialogFragment_ViewBinding implements Unbinder {
    private InfoListDialogFragment fragment;
    private View closeButton;

    @UiThread
    public InfoListDialogFragment_ViewBinding(InfoListDialogFragment fragment, View source) {
        this.fragment = fragment;

        fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The close button has no field in the fragment; it is kept here only so unbind can remove
        // its listener.
        closeButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoListDialogFragment fragment = this.fragment;
        // this.fragment is null after the first unbind, so calling unbind again fails here.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.recyclerview = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
