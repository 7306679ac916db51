/*
 * Looks up NewTeamFragment's tab strip, pager and back icon in its inflated view, and clears those
 * fields on unbind. The back icon is bound as a plain View; its click listener is set by the
 * fragment itself, not here.
 */
package com.gs.ic7.ui.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

public class NewTeamFragment_ViewBinding implements Unbinder {
    private NewTeamFragment target;

    @UiThread
    public NewTeamFragment_ViewBinding(NewTeamFragment target, View source) {

        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title,"field 'tabTitle'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager,"field 'viewpager'", ViewPager2.class);
        // findRequiredView does no type check, which matches the View-typed field.
        target.iv_back = Utils.findRequiredView(source, R.id.iv_back,"field 'iv_back'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTeamFragment target = this.target;
        // unbind works only once: target is cleared before the fields, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.viewpager = null;
        target.iv_back = null;
    }
}
