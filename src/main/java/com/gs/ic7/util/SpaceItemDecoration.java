/*
 * Spaces RecyclerView items as either a single-column list (span 1) or a grid, filling each item's
 * offset rectangle from its adapter position and derived column. Constructors chain to the
 * three-argument form, and includeTop defaults to true and is read only in the list case.
 */
package com.gs.ic7.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private boolean includeTop = true;

    private int spacing;

    private int span;

    private boolean includeEdge;

    public SpaceItemDecoration(int spacing) {
        this(spacing, 3);
    }

    public SpaceItemDecoration(int spacing, int span) {
        this(spacing, span, true);
    }

    public SpaceItemDecoration(int spacing, int span, boolean includeEdge, boolean includeTop) {
        this(spacing, span, includeEdge);
        this.includeTop = includeTop;
    }

    public SpaceItemDecoration(int spacing, int span, boolean includeEdge) {
        this.spacing = spacing;
        this.span = span;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // With span 3, position 7 falls in column 1.
        int column = index % span;

        if (span == 1) {//线性
            if (includeEdge) {
                outRect.left = outRect.right = spacing;
            }
            // With includeTop false, list items get side gaps only.
            if (!includeTop) return;
            outRect.top = spacing;
            // The last item also gets bottom spacing, closing the gap below the list.
            if (index == parent.getLayoutManager().getItemCount() - 1)//最后一个item
                outRect.bottom = spacing;
        } else {//筛格视图
            if (includeEdge) {
                // Each column's left plus right gives spacing, and outer edges get full spacing:
                // spacing 30, span 3, column 1 gives left 20 and right 20.
                outRect.left = spacing - column * spacing / span;
                outRect.right = (column + 1) * spacing / span;
                if (index < span)
                    outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                // Outer edges get zero: spacing 30, span 3 gives column 0 right 20, column 2 left
                // 20 and right 0.
                outRect.left = column * spacing / span;
                outRect.right = spacing - (column + 1) * spacing / span;
                if (index >= span)
                    outRect.top = spacing;
            }
        }
    }
}
