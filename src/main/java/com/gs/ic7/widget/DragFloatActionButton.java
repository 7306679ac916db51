/*
 * Floating image button that the user drags within its parent view; when the drag ends it slides
 * to the nearer side edge, keeping a 20dp gap. Touch handling records the parent's size on press
 * and moves the view by the raw-coordinate change on each move, clamped to the parent. A touch
 * that moves more than 2 pixels counts as a drag and is consumed, while a shorter touch goes to
 * the default handling as a tap. isLeftSide, set when the button docks, picks the side that
 * hideFloat animates toward.
 */
package com.gs.ic7.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.gs.ic7.R;
import com.gs.ic7.util.ScreenUtil;

public class DragFloatActionButton extends androidx.appcompat.widget.AppCompatImageView {
    private static final String TAG = "DragButton";

    private int lastX;
    private int lastY;
    private boolean isDrag;
    private int parentHeight;//父窗体高
    private int parentWidth;//父窗体宽
    private ViewGroup parent;
    public boolean isLeftSide;//记录按钮位置在左还是在右，缩回时弹出用
    public boolean isFloatHide;//记录按钮是否隐藏
    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Right dock: xBy adds parentWidth - width - x - 20dp; for example, with parent 1080, width
     * 150, x 600 and 20dp = 60px, it adds 270, ending at x 870.
     */
    private void moveHide(int rawX) {
        if (rawX >= parentWidth / 2) {//按钮位置超过父窗体一半，靠右缩回
            isLeftSide = false;
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX() - ScreenUtil.dp2px(getContext(), 20))
                    .start();
        } else {//按钮位置没有超过父窗体一半，靠左缩回
            isLeftSide = true;
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), ScreenUtil.dp2px(getContext(), 20));
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
        }
    }

    /**
     * 是否隐藏悬浮按钮
     */
    public void hideFloat(boolean isHide) {
        // Repeated calls with the same value do nothing, so the animation does not replay.
        if (isHide == isFloatHide) return;//当前状态跟要改变的状态一致不处理
        Animation animation;
        if (isLeftSide) {//在左侧隐藏动画
            animation = isHide ? AnimationUtils.loadAnimation(getContext(), R.anim.out_to_left) : AnimationUtils.loadAnimation(getContext(), R.anim.in_from_left);
        } else {//在右侧隐藏动画
            animation = isHide ? AnimationUtils.loadAnimation(getContext(), R.anim.out_to_right) : AnimationUtils.loadAnimation(getContext(), R.anim.in_from_right);
        }
        // The animation is attached before the visibility change, so it plays as the view shows or
        // hides.
        setAnimation(animation);
        setVisibility(isHide ? GONE : VISIBLE);
        isFloatHide = isHide;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //按下
                isDrag = false;
                setAlpha(0.9f);
                setPressed(true);
                // Keeps the parent from taking over this gesture, such as for its own scrolling,
                // while the button is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    // The parent size is taken on each press and used for clamping and for
                    // moveHide.
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                setAlpha(0.9f);
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Moves shorter than 2 pixels, for example dx 1 and dy 1 giving distance 1, leave
                // the touch as a tap.
                if (distance > 2 && !isDrag) {
                    isDrag = true;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                // Deltas are taken between successive events, not from the press point.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {//释放手指
                    setPressed(false);
                    moveHide(rawX);//执行缩回动画
                }
                // A tap is clicked once, by the default handling below.
                break;
        }
        // Returning true during a drag withholds the events from the default handling, so a drag
        // never fires a click.
        return isDrag || super.onTouchEvent(event);
    }
}
