package cn.net.shoot.sharetracesdk;

import android.app.Application;

/**
 * Stand-in for the ShareTrace install-attribution SDK (not served; it talks to an outside service).
 * It takes the calls, sends nothing out and has no install data to report.
 */
public class ShareTrace {

    public static void init(Application application) {
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        listener.onError(-1, "no install data");
    }
}
