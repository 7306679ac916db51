/*
 * Caps a RecyclerView's height at mMaxHeight, 335 dp by default or the first attribute of the K0
 * styleable when the view is built from a layout with attributes.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight = ScreenUtil.dp2px(335);

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.K0);
        // getLayoutDimension also accepts match_parent and wrap_content, returning negative values
        // that onMeasure treats as no cap.
        this.mMaxHeight = typedArray.getLayoutDimension(0, this.mMaxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (this.mMaxHeight > 0) {
            // The parent's height spec is discarded and replaced by AT_MOST mMaxHeight
            // (-2147483648 is MeasureSpec.AT_MOST), so the list stops growing at the cap even when
            // the parent offers more or an exact height.
            heightSpec = MeasureSpec.makeMeasureSpec(this.mMaxHeight, -2147483648);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
