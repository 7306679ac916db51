/*
 * Connects PlayersInquiryFragment to its inflated layout. The constructor finds each @BindView
 * view by id and stores it in the fragment's public fields. It also attaches click listeners on
 * iv_search_delete, iv_search and iv_back that forward to the fragment's onClick. Those three
 * views are also kept privately so unbind can detach their listeners after clearing the fragment
 * fields.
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

public class PlayersInquiryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private PlayersInquiryFragment target;

    private View viewBack;
    private View viewSearch;
    private View viewSearchDelete;

    @UiThread
    public PlayersInquiryFragment_ViewBinding(final PlayersInquiryFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        // The delete and search icons are both fields and click targets, so each is found once,
        // cast into its field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onClick'");
        target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
        viewSearchDelete = view;
        // Passes the tapped view itself, so the switch on the view id in onClick picks the branch;
        // the debouncing base drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // iv_back has no field in the fragment and only gets a listener, so viewBack is the only
        // reference this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call because target is cleared first; the listeners
     * are removed so the three clickable views stop referring to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlayersInquiryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etSearch = null;
        target.ivSearchDelete = null;
        target.ivSearch = null;
        target.tvTotal = null;
        target.tvNew = null;
        target.recyclerview = null;
        target.refreshLayout = null;

        viewSearchDelete.setOnClickListener(null);
        viewSearchDelete = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
