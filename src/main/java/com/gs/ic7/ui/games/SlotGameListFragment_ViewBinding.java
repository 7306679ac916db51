/*
 * Connects SlotGameListFragment's @BindView fields to views found in the inflated layout and
 * routes clicks on both search icons to onViewClicked. The constructor does all lookups at once,
 * and unbind reverses them by nulling the fields and removing the click listeners. The binding can
 * be cleared only once, so a second unbind throws.
 */
package com.gs.ic7.ui.games;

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

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.youth.banner.Banner;

public class SlotGameListFragment_ViewBinding implements Unbinder {
    private SlotGameListFragment target;

    /**
     * Kept so that unbind can detach the click listener from the search icon.
     */
    private View viewSearch;

    /**
     * Kept so that unbind can detach the click listener from the clear icon.
     */
    private View viewSearchDelete;

    @UiThread
    public SlotGameListFragment_ViewBinding(final SlotGameListFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers fail straight away if the id is missing from the layout or the
        // view has a different type. The quoted text names the field in that error.
        target.tabSlotPlatform = Utils.findRequiredViewAsType(source, R.id.tab_slot_platform, "field 'tabSlotPlatform'", TabLayout.class);
        target.etSlotSearch = Utils.findRequiredViewAsType(source, R.id.et_slot_search, "field 'etSlotSearch'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The view is fetched untyped first because it serves as both a field and a click target;
        // castView then checks it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so onViewClicked is not
        // run several times for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
        target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
        viewSearchDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlotGameListFragment target = this.target;
        // target is nulled below, so this guard makes a second unbind fail instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSlotPlatform = null;
        target.etSlotSearch = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.banner = null;
        target.ivSearch = null;
        target.ivSearchDelete = null;
        target.ivBack = null;
        target.tvTitle = null;

        // Removing the listeners drops their reference to the fragment, which the anonymous
        // listener classes hold through target.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSearchDelete.setOnClickListener(null);
        viewSearchDelete = null;
    }
}
