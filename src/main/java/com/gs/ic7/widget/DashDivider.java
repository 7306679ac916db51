/*
 * Draws a gray, 1 dp dashed line under each laid-out row of a RecyclerView, spanning the list's
 * width inside its horizontal padding.
 */
package com.gs.ic7.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.util.ScreenUtil;

/**
 * A dashed line under every row but the last.
 */
public class DashDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashDivider() {
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtil.dp2px(1));
        // Dashes are 4 dp long with 3 dp gaps, sized from the system density because the
        // constructor has no Context.
        paint.setPathEffect(new DashPathEffect(new float[]{ScreenUtil.dp2px(4), ScreenUtil.dp2px(3)}, 0));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Stops one short of the child count, so the last attached child gets no line. That child
        // is the last row on screen, not necessarily the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // The line sits on the child's bottom edge, which is the border with the next row.
            float y = child.getBottom();
            canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
