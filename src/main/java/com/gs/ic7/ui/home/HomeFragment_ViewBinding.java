/*
 * Connects HomeFragment's public view fields to the inflated layout and clears them again. The
 * constructor looks up each id inside source and stores the view, cast to the field's type, and
 * unbind drops every reference. Every lookup is required, so a layout missing any of these ids
 * fails when the binding is built rather than later in HomeFragment. unbind works once per
 * binding.
 */
package com.gs.ic7.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set by the constructor and nulled by unbind, which is how a
     * second unbind is detected.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // The string argument names the field, so a failed lookup or a wrong view type reports
        // which field it was for; the class argument sets the expected view type.
        target.banner = (Banner) Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.banner_2 = (Banner) Utils.findRequiredViewAsType(source, R.id.banner_2, "field 'banner_2'", Banner.class);
        target.footer_banner = (Banner) Utils.findRequiredViewAsType(source, R.id.footer_banner, "field 'footer_banner'", Banner.class);
        target.indicator = (RectangleIndicator) Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
        target.publicInfo = (MarqueeView) Utils.findRequiredViewAsType(source, R.id.public_info, "field 'publicInfo'", MarqueeView.class);
        // Fields declared as plain View need no type check, so findRequiredView is used without a
        // cast.
        target.llPublicInfo = Utils.findRequiredView(source, R.id.ll_public_info, "field 'llPublicInfo'");
        target.rv_featured = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rv_featured'", RecyclerView.class);
        target.rv_top_games = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_top_games, "field 'rv_top_games'", RecyclerView.class);
        target.rv_live_casino = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_live_casino, "field 'rv_live_casino'", RecyclerView.class);
        target.rv_slots = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_slots, "field 'rv_slots'", RecyclerView.class);
        target.rv_sports = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_sports, "field 'rv_sports'", RecyclerView.class);
        target.ll_artical = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_artical, "field 'll_artical'", LinearLayout.class);
        target.bt_affi = Utils.findRequiredView(source, R.id.bt_affi, "field 'bt_affi'");
        target.tv_view_all_featured = Utils.findRequiredView(source, R.id.tv_view_all_featured, "field 'tv_view_all_featured'");
        target.tv_view_all_top = Utils.findRequiredView(source, R.id.tv_view_all_top, "field 'tv_view_all_top'");
        target.tv_view_all_slots = Utils.findRequiredView(source, R.id.tv_view_all_slots, "field 'tv_view_all_slots'");
        target.tv_view_all_live = Utils.findRequiredView(source, R.id.tv_view_all_live, "field 'tv_view_all_live'");
        target.tv_view_all_sports = Utils.findRequiredView(source, R.id.tv_view_all_sports, "field 'tv_view_all_sports'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops the fragment before clearing its fields, so neither the fragment nor
        // its views stay reachable from here.
        this.target = null;
        target.banner = null;
        target.banner_2 = null;
        target.footer_banner = null;
        target.indicator = null;
        target.publicInfo = null;
        target.llPublicInfo = null;
        target.rv_featured = null;
        target.rv_top_games = null;
        target.rv_live_casino = null;
        target.rv_slots = null;
        target.rv_sports = null;
        target.ll_artical = null;
        target.bt_affi = null;
        target.tv_view_all_featured = null;
        target.tv_view_all_top = null;
        target.tv_view_all_slots = null;
        target.tv_view_all_live = null;
        target.tv_view_all_sports = null;
    }
}
