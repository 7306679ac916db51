package com.appsflyer.attribution;

/** Stand-in for AppsFlyer's request callback (see com.appsflyer.AppsFlyerLib). */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
