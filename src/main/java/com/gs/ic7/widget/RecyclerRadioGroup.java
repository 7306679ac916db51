/*
 * A grid of radio buttons built on RecyclerView that behaves as a single-choice group. The
 * constructor reads layout settings and an optional string array from XML attributes, then
 * installs a GridLayoutManager, the adapter and the spacing decoration; setMenus can later replace
 * the labels. Exclusivity is kept by hand: mButton holds the checked button, and each button's
 * change listener unchecks it, then reports the new adapter position to CheckedListener and
 * records the new button.
 */
package com.gs.ic7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;

public class RecyclerRadioGroup extends RecyclerView {
    public final int defaultSpanCount = 3;
    public final int defaultOrientation = RecyclerView.VERTICAL;
    public int spanCount;
    public int orientation;
    @DrawableRes
    public
    int backgroundRes;
    @ColorRes
    public
    int textColorRes;
    @ArrayRes
    public int dataRes;
    public int item_bace;
    private String[] mStringArray;
    private RadiogroupAdapter mAdapter;
    /**
     * The one button the group treats as checked; it stays null until the first selection.
     */
    private RadioButton mButton = null;
    /**
     * -1 means there is no preselection.
     */
    public int defaultCheckedPos = -1;
    private int pos;

    public RecyclerRadioGroup(@NonNull Context context) {
        this(context, null);

    }

    public RecyclerRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public RecyclerRadioGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Reads attributes by index from the m1 styleable; each missing value falls back to the
        // default given here, such as 3 columns and vertical orientation.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.m1, defStyleAttr, 0);
        spanCount = typedArray.getInt(4, defaultSpanCount);
        backgroundRes = typedArray.getResourceId(0, 0);
        orientation = typedArray.getInt(3, defaultOrientation);
        textColorRes = typedArray.getResourceId(5, 0);
        int baceRes = typedArray.getResourceId(1, 0);
        // Spacing comes from a dimension resource in pixels, or is the raw value 15 when no
        // resource is given.
        item_bace = baceRes != 0 ? getResources().getDimensionPixelSize(baceRes) : 15;
        dataRes = typedArray.getResourceId(2, 0);
        typedArray.recycle();
        if (dataRes != 0) {
            mStringArray = getResources().getStringArray(dataRes);
        }
        // init must run after the attributes are read, because the layout manager and the
        // decoration take spanCount, orientation and item_bace when they are created.
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount, orientation, false));
        mAdapter = new RadiogroupAdapter();
        setAdapter(mAdapter);
        addItemDecoration(new SpaceItemDecoration(item_bace));
    }

    public void setCheckedPos(int pos) {
        defaultCheckedPos = pos;

        // After a 200 ms delay on the view's handler, the position is used as an index into the
        // current children. Checking that child fires its change listener, so CheckedListener is
        // notified as if the user had tapped it.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defaultCheckedPos != -1) {
                    ((RadioButton) getChildAt(defaultCheckedPos)).setChecked(true);
                    mButton = (RadioButton) getChildAt(defaultCheckedPos);
                }
            }
        }, 200);

    }

    public void setMenus(String[] menus) {
        mStringArray = menus;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnCheckedListener(CheckedListener listener) {
        this.mOnCheckedListener = listener;
    }

    public CheckedListener mOnCheckedListener;

    public interface CheckedListener {
        void onChecked(int p);
    }

    public class RadiogroupAdapter extends RecyclerView.Adapter<RadiogroupAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            // A null array gives an empty grid.
            return mStringArray == null ? 0 : mStringArray.length;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.bt.setText(mStringArray[position]);
            holder.bt.setBackgroundResource(backgroundRes);
            if (textColorRes != 0) {
                holder.bt.setTextColor(getResources().getColorStateList(textColorRes));
            }
            // Tapping B while A is mButton: A is unchecked first, and its own listener then sees
            // isChecked false and does nothing more; after that B's position is reported and B
            // becomes mButton.
            holder.bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mButton != null) {
                        mButton.setChecked(false);
                    }
                    if (isChecked) {
                        if (mOnCheckedListener != null) {
                            mOnCheckedListener.onChecked(position);
                        }
                        mButton = (RadioButton) buttonView;
                    }


                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RadioButton rb = (RadioButton) View.inflate(parent.getContext(), R.layout.radio_button_item, null);
            ViewHolder viewHolder = new RadiogroupAdapter.ViewHolder(rb);
            return viewHolder;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public RadioButton bt;

            public ViewHolder(View view) {
                super(view);
                bt = view.findViewById(R.id.bt_radio);
            }
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Horizontal grids get side spacing only when spanCount is 1; other horizontal span
            // counts get no offsets.
            if (orientation == RecyclerView.HORIZONTAL) {
                if (spanCount == 1) {
                    outRect.left = space;
                    outRect.right = space;
                }
            } else {
                // Two-column vertical grids space both sides and use half the spacing below each
                // item.
                if (spanCount == 2) {
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space / 2;
                } else {
                    outRect.bottom = space;
                    outRect.left = space;
                    // With any other column count, every item outside the first column gets left
                    // spacing; with 3 columns, positions 0, 3 and 6 get 0 and the rest get
                    // item_bace.
                    if (parent.getChildLayoutPosition(view) % spanCount == 0) {
                        outRect.left = 0;
                    }

                }
            }

        }
    }
}
