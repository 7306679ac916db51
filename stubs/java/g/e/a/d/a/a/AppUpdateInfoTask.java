package g.e.a.d.a.a;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Stand-in for the Task that Play in-app update's getAppUpdateInfo returns, as the obfuscated
 * AppUpdateManager b.c gives it (the code never names this type); wraps the real Task and hands
 * its AppUpdateInfo on as a_2. e = addOnSuccessListener.
 */
public final class AppUpdateInfoTask {
    private final Task<AppUpdateInfo> task;

    AppUpdateInfoTask(Task<AppUpdateInfo> task) {
        this.task = task;
    }

    /** addOnSuccessListener(OnSuccessListener): called on the main thread. */
    public AppUpdateInfoTask e(OnSuccessListener listener) {
        task.addOnSuccessListener(info -> listener.onSuccess(new a_2(info)));
        return this;
    }

    /** Takes the update info once it is known. */
    public interface OnSuccessListener {
        void onSuccess(a_2 appUpdateInfo);
    }
}
