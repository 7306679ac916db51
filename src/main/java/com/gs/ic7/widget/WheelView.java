/*
 * Builds one fixed-height TextView row per item inside a vertical LinearLayout and sizes itself to
 * exactly offset*2+1 rows. That way the padding puts the selected real item in the middle row.
 * select is the single path for picking an item: it clamps a position to the real items, recolours
 * the rows, scrolls, and reports when asked. Row taps and finger release both go through it.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gs.ic7.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the item in the middle row is the selected one. offset empty rows pad the list above
 * and below, and the index reported to the listener counts them too (position + offset). Scrolling snaps to
 * a row and reports it; tapping a row selects it.
 */
public class WheelView extends ScrollView {
    private final LinearLayout container;
    /**
     * Row height in pixels. The scroll step and the view's measured height are both multiples of
     * it.
     */
    private final int itemHeight = ScreenUtil.dp2px(40);
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * An index into items, so it counts the leading blank rows.
     */
    private int selectedIndex = 1;
    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Call this before setItems. setItems pads with the offset current at that time, and select
     * and onMeasure read it again later.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setText(items.get(i));
            // With offset 1 and items a, b, c, the rows are blank, a, b, c, blank. Rows 1 to 3 map
            // to positions 0 to 2, and only those rows get click listeners.
            final int position = i - offset;
            if (position >= 0 && position < list.size()) {
                row.setOnClickListener(v -> select(position, true));
            }
            container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Starts on the first real item without reporting it.
        select(0, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height is forced. With offset 1 and 40 dp rows, the view is 120 dp tall, which
        // is three rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    /**
     * Scrolls to the item at position (0 is the first real item) without reporting it.
     */
    public void setSeletion(int position) {
        select(position, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void select(int position, boolean report) {
        // The number of real items. With none, there is nothing to select.
        int count = items.size() - offset * 2;
        if (count <= 0) {
            return;
        }
        position = Math.max(0, Math.min(count - 1, position));
        selectedIndex = position + offset;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
        }
        // Scrolling by position rows puts this item in the middle, because the offset blank rows
        // above it fill the space. The scroll is posted so it runs after layout.
        final int y = position * itemHeight;
        post(() -> smoothScrollTo(0, y));
        if (report && listener != null) {
            // Reports the padded index. With offset 1, the first real item arrives as 1.
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // After the finger lifts, waits 200 ms and then snaps to the nearest row. A scrollY of
            // 95 with 40-px rows gives 2.375, which rounds to position 2.
            postDelayed(() -> select(Math.round(getScrollY() / (float) itemHeight), true), 200);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
