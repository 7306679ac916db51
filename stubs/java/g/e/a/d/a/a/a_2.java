package g.e.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Stand-in for Play in-app update's AppUpdateInfo under the obfuscated name the code uses; wraps
 * the real info. r = updateAvailability, s = updatePriority.
 */
public final class a_2 {
    private final AppUpdateInfo info;

    a_2(AppUpdateInfo info) {
        this.info = info;
    }

    /** updateAvailability(). */
    public int r() {
        return info.updateAvailability();
    }

    /** updatePriority(). */
    public int s() {
        return info.updatePriority();
    }

    AppUpdateInfo unwrap() {
        return info;
    }
}
