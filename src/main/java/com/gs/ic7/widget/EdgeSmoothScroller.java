/*
 * Smooth scroller that scrolls until the target item's start edge lines up with the list's start,
 * on both axes.
 */
package com.gs.ic7.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class EdgeSmoothScroller extends LinearSmoothScroller {
	public EdgeSmoothScroller(Context context) {
		super(context);
	}

	@Override
	public int getVerticalSnapPreference() {
		return SNAP_TO_START;
	}

	@Override
	public int getHorizontalSnapPreference() {
		return SNAP_TO_START;
	}
}
