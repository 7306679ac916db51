package g.e.a.d.a.a;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stand-in for Play in-app update's AppUpdateManagerFactory (app store, not reached) under the
 * obfuscated name the code uses: a = create. Every call for the same application gets the same
 * manager, app-update's FakeAppUpdateManager, so a test reaches it as
 * {@code (FakeAppUpdateManager) c_2.a(context)}. No update is available until a test's own call on
 * that fake makes one available. A new application (as each Robolectric test has) gets a fresh fake.
 */
public final class c_2 {
    private static FakeAppUpdateManager shared;
    private static Context sharedFor;

    private c_2() {
    }

    public static synchronized AppUpdateManager a(Context context) {
        Context application = context.getApplicationContext();
        if (shared == null || sharedFor != application) {
            shared = new FakeAppUpdateManager(application);
            sharedFor = application;
        }
        return shared;
    }
}
