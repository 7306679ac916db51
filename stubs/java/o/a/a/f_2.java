package o.a.a;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.QBadgeView;

/**
 * Stand-in for QBadgeView and its Badge under the obfuscated name the code uses; it is the
 * real-named stand-in q.rorbin.badgeview.QBadgeView, and i returns this same object so the
 * obfuscated Badge calls chain on it.
 */
public class f_2 extends QBadgeView {
    public f_2(Context context) {
        super(context);
    }

    /** bindTarget(View). */
    public f_2 i(View target) {
        bindTarget(target);
        return this;
    }

    /** setBadgeGravity(int). */
    public f_2 f(int gravity) {
        setBadgeGravity(gravity);
        return this;
    }

    /** setBadgeTextColor(int). */
    public f_2 b(int color) {
        badge.setBadgeTextColor(color);
        return this;
    }

    /** setBadgeBackgroundColor(int). */
    public f_2 n(int color) {
        badge.setBackgroundColor(color);
        return this;
    }

    /** setBadgeNumber(int). */
    public f_2 l(int number) {
        setBadgeNumber(number);
        return this;
    }

    /** hide(boolean). */
    public void o(boolean animate) {
        hide(animate);
    }
}
