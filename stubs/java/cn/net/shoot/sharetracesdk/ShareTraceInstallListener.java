package cn.net.shoot.sharetracesdk;

/** Stand-in for ShareTrace's install callback (see ShareTrace). */
public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String msg);
}
