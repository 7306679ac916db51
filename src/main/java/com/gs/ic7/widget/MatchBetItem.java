/*
 * Shows a two-line bet box whose look follows one of three states. setState stores the state and
 * calls refreshDrawableState, which makes onCreateDrawableState merge the matching custom state
 * attribute into the drawable state and recolor both text lines. A tap goes through performClick
 * to toggle, which flips between NORMAL and CHECKED and then tells the registered CheckedListener
 * whether the box is checked. startTranslation flashes and pulses the bottom text, ending on the
 * current state's bottom color.
 */
package com.gs.ic7.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.gs.ic7.R;

public class MatchBetItem extends LinearLayout implements View.OnClickListener {
    /**
     * Null until first read; onCreateDrawableState sets it to NORMAL, and toggle and
     * startTranslation switch on it, which in Java throws on a null enum.
     */
    private STATE currentState;
    private TextView tvTop, tvBottom;
    private CheckedListener checkedListener;


    private static final int[] LOCKED_STATE_SET = {R.attr.locked};
    private static final int[] CHECKED_STATE_SET = {R.attr.checked};
    private static final int[] NORMAL_STATE_SET = {R.attr.normal};

    public MatchBetItem(Context context) {
        super(context);
    }

    public MatchBetItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchBetItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MatchBetItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates item_box into this layout and finds the two text views; only the two-argument
     * constructor calls it, so the other constructors leave tvTop and tvBottom null. Registering
     * itself as click listener makes the view clickable, so taps reach performClick.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_box, this);
        tvTop = findViewById(R.id.tv_top);
        tvBottom = findViewById(R.id.tv_bottom);

        this.setOnClickListener(this);
    }


    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the single state attribute merged below; the null default
        // covers calls made before any setState.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (currentState == null) {
            currentState = STATE.NORMAL;
        }
        // Colors per state: NORMAL uses top color1 and bottom color1, LOCKED top color2 and bottom
        // color3, CHECKED top color1 and bottom color2.
        switch (currentState) {
            case NORMAL:
                setTopTextColor(getResources().getColor(R.color.match_item_top_text_color1));
                setBottomTextColor(getResources().getColor(R.color.match_item_bottom_text_color1));
                mergeDrawableStates(drawableState, NORMAL_STATE_SET);
                break;
            case LOCKED:
                setTopTextColor(getResources().getColor(R.color.match_item_top_text_color2));
                setBottomTextColor(getResources().getColor(R.color.match_item_bottom_text_color3));
                mergeDrawableStates(drawableState, LOCKED_STATE_SET);
                break;
            case CHECKED:
                setTopTextColor(getResources().getColor(R.color.match_item_top_text_color1));
                setBottomTextColor(getResources().getColor(R.color.match_item_bottom_text_color2));
                mergeDrawableStates(drawableState, CHECKED_STATE_SET);
                break;
        }
        return drawableState;
    }

    /**
     * Every state change goes through here so the drawable state and both text colors are
     * recomputed.
     */
    public void setState(STATE state) {
        this.currentState = state;
        refreshDrawableState();
    }

    /**
     * 设置底部TextView字体颜色
     *
     * @param color 字体颜色
     */
    private void setBottomTextColor(@ColorInt int color) {
        if (tvBottom != null) {
            tvBottom.setTextColor(color);
        }
    }

    /**
     * 设置顶部TextView字体颜色
     *
     * @param color 字体颜色
     */
    private void setTopTextColor(@ColorInt int color) {
        if (tvTop != null) {
            tvTop.setTextColor(color);
        }
    }

    public void setContent(String top, String bottom) {
        tvTop.setText(top);
        tvBottom.setText(bottom);
    }

    public void startTranslation() {
        // The end color repeats the bottom color that onCreateDrawableState picks for the same
        // state, so the flash settles on the state's usual look.
        int endColor = getResources().getColor(R.color.match_item_bottom_text_color1);
        switch (currentState) {
            case NORMAL:
                endColor = getResources().getColor(R.color.match_item_bottom_text_color1);
                break;
            case LOCKED:
                endColor = getResources().getColor(R.color.match_item_bottom_text_color3);
                break;
            case CHECKED:
                endColor = getResources().getColor(R.color.match_item_bottom_text_color2);
                break;
        }
        // The color, scaleY and scaleX animators each repeat 20 times after their first run, and
        // setDuration on the set gives every run 300 ms, so the effect lasts 21 × 300 = 6300 ms.
        ObjectAnimator animator = ObjectAnimator.ofObject(tvBottom, "textColor", new ArgbEvaluator(), 0xFFFFFF00, 0xFFFF0000, endColor);
        animator.setRepeatCount(20);
        ObjectAnimator animY = ObjectAnimator.ofFloat(tvBottom, "scaleY", 1f, 1.5f, 1f);
        animY.setRepeatCount(20);
        ObjectAnimator animX = ObjectAnimator.ofFloat(tvBottom, "scaleX", 1f, 1.5f, 1f);
        animX.setRepeatCount(20);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator, animY, animX);
        animSet.setDuration(300);
        animSet.start();
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A LOCKED box keeps its state, yet the listener is still called, with false.
     */
    public void toggle() {
        switch (currentState) {
            case NORMAL:
                setState(STATE.CHECKED);
                break;
            case CHECKED:
                setState(STATE.NORMAL);
                break;
        }
        if(checkedListener!=null){
            checkedListener.checked(currentState == STATE.CHECKED ? true : false);
        }
    }

    public void setLocked(boolean locked){
        if(locked){
            setState(STATE.LOCKED);
        }else{
            setState(STATE.NORMAL);
        }
    }

    public void setChecked(boolean checked){
        if(checked){
            setState(STATE.CHECKED);
        }else{
            setState(STATE.NORMAL);
        }
    }

    public void setListener(CheckedListener listener){
        this.checkedListener = listener;
    }

    /**
     * Locked wins over checked: (true, true) gives LOCKED, (false, true) CHECKED, (false, false)
     * NORMAL.
     */
    public void setState(boolean locked,boolean checked){
        if(locked){
            setState(STATE.LOCKED);
        }else if(checked){
            setState(STATE.CHECKED);
        }else{
            setState(STATE.NORMAL);
        }
    }

    public enum STATE {
        CHECKED, LOCKED, NORMAL
    }

    public interface CheckedListener{
        void checked(boolean checked);
    }

    ;
}
