package g.e.a.d.a.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stand-in for Play in-app update's AppUpdateManager under the obfuscated name the code uses; hands
 * on to app-update's FakeAppUpdateManager, public as {@link #manager} for tests. b =
 * completeUpdate, c = getAppUpdateInfo, d = registerListener, h = startUpdateFlowForResult.
 */
public class b {
    /** The fake the calls go to; tests drive it (setUpdateAvailable, userAcceptsUpdate ...). */
    public final FakeAppUpdateManager manager;

    b(FakeAppUpdateManager manager) {
        this.manager = manager;
    }

    /** completeUpdate(). */
    public void b() {
        manager.completeUpdate();
    }

    /** getAppUpdateInfo(). */
    public AppUpdateInfoTask c() {
        return new AppUpdateInfoTask(manager.getAppUpdateInfo());
    }

    /** registerListener(InstallStateUpdatedListener). */
    public void d(g.e.a.d.a.e.b listener) {
        manager.registerListener(listener);
    }

    /** startUpdateFlowForResult(AppUpdateInfo, int, Activity, int). */
    public boolean h(a_2 info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info.unwrap(), appUpdateType, activity, requestCode);
    }
}
