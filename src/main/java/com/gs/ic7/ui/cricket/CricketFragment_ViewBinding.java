/*
 * Connects CricketFragment's view fields to views found by id in the given view, and sends clicks
 * on the cart, filter and notice views to CricketFragment.onClick through debouncing listeners.
 * unbind undoes all of this and may run only once per binding.
 */
package com.gs.ic7.ui.cricket;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.gs.ic7.widget.DragFloatActionButton;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class CricketFragment_ViewBinding implements Unbinder {
    private CricketFragment fragment;
    private View btCartView;
    private View ivFilterView;
    private View publicInfoView;

    @UiThread
    public CricketFragment_ViewBinding(CricketFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field.
        fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        fragment.homeCricketTab = Utils.findRequiredViewAsType(source, R.id.home_cricket_tab, "field 'homeCricketTab'", TabLayout.class);
        fragment.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.cricket_viewpager, "field 'noScrollViewPager'", ViewPager2.class);
        // The cart view is both assigned to a field and given a click listener. It is also kept in
        // btCartView so unbind can remove that listener.
        View view = Utils.findRequiredView(source, R.id.bt_cart, "field 'btCart' and method 'onClick'");
        fragment.btCart = Utils.castView(view, R.id.bt_cart, "field 'btCart'", ImageView.class);
        btCartView = view;
        // DebouncingOnClickListener drops clicks that follow too closely after another, so fast
        // double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.flFloatingContainer = Utils.findRequiredViewAsType(source, R.id.fl_floating_container, "field 'flFloatingContainer'", FrameLayout.class);
        fragment.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        fragment.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        ivFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_info, "field 'publicInfo' and method 'onClick'");
        fragment.publicInfo = Utils.castView(view, R.id.public_info, "field 'publicInfo'", MarqueeView.class);
        publicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.llPublicInfo = Utils.findRequiredView(source, R.id.ll_public_info, "field 'llPublicInfo'");
        fragment.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", DragFloatActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CricketFragment fragment = this.fragment;
        // A second unbind throws, because the first one sets this.fragment to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Clearing each bound field stops the fragment from holding views after its view hierarchy
        // is gone.
        fragment.banner = null;
        fragment.homeCricketTab = null;
        fragment.noScrollViewPager = null;
        fragment.btCart = null;
        fragment.flFloatingContainer = null;
        fragment.indicator = null;
        fragment.ivFilter = null;
        fragment.publicInfo = null;
        fragment.llPublicInfo = null;
        fragment.ivFloat = null;

        // Removing the listeners drops the anonymous classes that reference the fragment from the
        // views.
        btCartView.setOnClickListener(null);
        btCartView = null;
        ivFilterView.setOnClickListener(null);
        ivFilterView = null;
        publicInfoView.setOnClickListener(null);
        publicInfoView = null;
    }
}
