package q.rorbin.badgeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * Stand-in for QBadgeView (library not served): a small count badge drawn on the target view by
 * material's BadgeDrawable, which BadgeUtils puts in the target's overlay. A number of 0 hides the
 * badge; hide takes it off the target until the next bindTarget. The animate flag of hide is not
 * used.
 */
public class QBadgeView implements Badge {
    private final BadgeDrawable badge;
    private View target;
    private boolean attached;
    private final View.OnLayoutChangeListener onTargetLayout;

    public QBadgeView(Context context) {
        badge = BadgeDrawable.create(context);
        badge.setBadgeGravity(BadgeDrawable.TOP_END);
        onTargetLayout = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                BadgeUtils.setBadgeDrawableBounds(badge, v, null);
    }

    public Badge bindTarget(View view) {
        if (attached && view == target) {
            return this;
        }
        detach();
        target = view;
        // A ViewGroup without a background skips its own draw in software rendering, and its
        // overlay (where the badge lives) with it.
        view.setWillNotDraw(false);
        BadgeUtils.attachBadgeDrawable(badge, view);
        view.addOnLayoutChangeListener(onTargetLayout);
        attached = true;
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        boolean bottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        boolean start = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
        badge.setBadgeGravity(bottom
                ? (start ? BadgeDrawable.BOTTOM_START : BadgeDrawable.BOTTOM_END)
                : (start ? BadgeDrawable.TOP_START : BadgeDrawable.TOP_END));
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        if (number == 0) {
            badge.setVisible(false);
        } else {
            badge.setNumber(number);
            badge.setVisible(true);
        }
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        badge.setBadgeTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        badge.setBackgroundColor(color);
        return this;
    }

    public void hide(boolean animate) {
        detach();
    }

    private void detach() {
        if (attached) {
            target.removeOnLayoutChangeListener(onTargetLayout);
            BadgeUtils.detachBadgeDrawable(badge, target);
            attached = false;
        }
    }

    private void refresh() {
        if (attached) {
            BadgeUtils.setBadgeDrawableBounds(badge, target, null);
            target.invalidate();
        }
    }
}
