/*
 * Binds the SportsFragment banner, tab strip and web container by id; findRequiredViewAsType
 * throws if a view is missing or has another type, and unbind clears the three fields.
 */
package com.gs.ic7.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.youth.banner.Banner;

public class SportsFragment_ViewBinding implements Unbinder {
	private SportsFragment target;

	@UiThread
	public SportsFragment_ViewBinding(SportsFragment target, View source) {
		this.target = target;

		target.banner = Utils.findRequiredViewAsType(source, R.id.sport_banner, "field 'banner'", Banner.class);
		target.tabSportsPlatform = Utils.findRequiredViewAsType(source, R.id.tab_sports_platform, "field 'tabSportsPlatform'", TabLayout.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SportsFragment target = this.target;
		// A second unbind throws, because target is cleared on the first; nulling the fields
		// leaves the fragment holding no views once its view is gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.banner = null;
		target.tabSportsPlatform = null;
		target.container = null;
	}
}
