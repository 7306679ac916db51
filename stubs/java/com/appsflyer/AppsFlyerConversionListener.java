package com.appsflyer;

/** Stand-in for AppsFlyer's conversion callback (see AppsFlyerLib); the app passes none. */
public interface AppsFlyerConversionListener {
}
