/*
 * Connects PerformanceInquiryFragment to its inflated layout. The constructor looks up each view
 * the fragment declares with @BindView and writes it into the fragment's public fields. It also
 * attaches click listeners that forward to the fragment's onClick for the four ids listed in
 * @OnClick. Views that get listeners are also kept in private fields so unbind can detach them,
 * and unbind clears every fragment field and may run only once per binding.
 */
package com.gs.ic7.ui.team;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class PerformanceInquiryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private PerformanceInquiryFragment target;

    /**
     * These are held only so unbind can remove the click listeners, because iv_back, bt_search1
     * and bt_search2 have no field in the fragment to reach them through.
     */
    private View viewRightAction;
    private View viewBack;
    private View viewSearch1;
    private View viewSearch2;

    @UiThread
    public PerformanceInquiryFragment_ViewBinding(final PerformanceInquiryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, and the quoted description names the field in the message, so a layout mismatch
        // shows up here rather than as a null later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // tv_right_action is both a bound field and a click target, so it is looked up once, cast
        // into the field, and given the listener on the same view object.
        view = Utils.findRequiredView(source, R.id.tv_right_action, "field 'tvRightAction' and method 'onClick'");
        target.tvRightAction = Utils.castView(view, R.id.tv_right_action, "field 'tvRightAction'", TextView.class);
        viewRightAction = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, which keeps a double tap from navigating twice. The tapped view is passed on so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
        target.rbYestorday = Utils.findRequiredViewAsType(source, R.id.rb_yestorday, "field 'rbYestorday'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.tvPerformance1 = Utils.findRequiredViewAsType(source, R.id.tv_performance_1, "field 'tvPerformance1'", TextView.class);
        target.tvPerformance2 = Utils.findRequiredViewAsType(source, R.id.tv_performance_2, "field 'tvPerformance2'", TextView.class);
        target.tvPerformance3 = Utils.findRequiredViewAsType(source, R.id.tv_performance_3, "field 'tvPerformance3'", TextView.class);
        target.tabPerformanceInquiry = Utils.findRequiredViewAsType(source, R.id.tab_performance_inquiry, "field 'tabPerformanceInquiry'", TabLayout.class);
        target.tvAllPerformance = Utils.findRequiredViewAsType(source, R.id.tv_all_performance, "field 'tvAllPerformance'", TextView.class);
        target.directAffiliatePerformance = Utils.findRequiredViewAsType(source, R.id.direct_affiliate_performance, "field 'directAffiliatePerformance'", TextView.class);
        target.teamPerformance = Utils.findRequiredViewAsType(source, R.id.team_performance, "field 'teamPerformance'", TextView.class);
        // iv_back, bt_search1 and bt_search2 are click targets only, so their lookup description
        // mentions the method alone and no fragment field is written.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search1, "method 'onClick'");
        viewSearch1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search2, "method 'onClick'");
        viewSearch2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call fail with IllegalStateException before anything
     * else is touched. Fields are nulled so the fragment holds no references to the old view
     * hierarchy, and listeners are removed so those views no longer point back to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        PerformanceInquiryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightAction = null;
        target.rbToday = null;
        target.rbYestorday = null;
        target.radioGroup = null;
        target.tvPerformance1 = null;
        target.tvPerformance2 = null;
        target.tvPerformance3 = null;
        target.tabPerformanceInquiry = null;
        target.tvAllPerformance = null;
        target.directAffiliatePerformance = null;
        target.teamPerformance = null;

        viewRightAction.setOnClickListener(null);
        viewRightAction = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch1.setOnClickListener(null);
        viewSearch1 = null;
        viewSearch2.setOnClickListener(null);
        viewSearch2 = null;
    }
}
