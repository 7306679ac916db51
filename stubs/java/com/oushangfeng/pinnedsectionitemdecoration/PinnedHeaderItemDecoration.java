/*
 * Draws a pinned section header over a RecyclerView. On each frame, onDrawOver finds the nearest
 * row of the pinned view type at or above the first visible row. bindHeader creates one view
 * holder from the adapter and rebinds it only when that position changes. The next pinned row
 * pushes the header up once it comes within the header's height. An adapter data observer clears
 * the bound position on any change, so the header then rebinds.
 */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for PinnedSectionItemDecoration's PinnedHeaderItemDecoration (library not served),
 * with its Builder under the obfuscated names the code uses (b = Builder(int), g = create). It
 * draws the nearest item of the pinned view type at or above the first visible row over the top of
 * the RecyclerView; the next such item pushes it up as it scrolls in. Touches go to the rows
 * underneath.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedHeaderType;

    private RecyclerView.Adapter<?> adapter;
    private RecyclerView.ViewHolder header;
    private int headerPosition = RecyclerView.NO_POSITION;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    private PinnedHeaderItemDecoration(int pinnedHeaderType) {
        this.pinnedHeaderType = pinnedHeaderType;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> current = parent.getAdapter();
        if (current != adapter) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = current;
            header = null;
            headerPosition = RecyclerView.NO_POSITION;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = firstPosition;
        while (position >= 0 && adapter.getItemViewType(position) != pinnedHeaderType) {
            position--;
        }
        if (position < 0) {
            return;
        }
        View headerView = bindHeader(parent, position);

        // The next pinned-type row pushes the drawn header up once it reaches it.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && adapter.getItemViewType(childPosition) == pinnedHeaderType) {
                int top = child.getTop() - parent.getPaddingTop();
                if (top < headerView.getHeight()) {
                    offset = Math.max(top, 0) - headerView.getHeight();
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        headerView.draw(canvas);
        canvas.restoreToCount(save);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View bindHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter raw = adapter;
        if (header == null) {
            header = raw.createViewHolder(parent, pinnedHeaderType);
        }
        if (position != headerPosition) {
            raw.bindViewHolder(header, position);
            headerPosition = position;
        }
        View view = header.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Builder(int pinnedHeaderType). */
    public static class b {
        private final int pinnedHeaderType;

        public b(int pinnedHeaderType) {
            this.pinnedHeaderType = pinnedHeaderType;
        }

        /** create(). */
        public PinnedHeaderItemDecoration g() {
            return new PinnedHeaderItemDecoration(pinnedHeaderType);
        }
    }
}
