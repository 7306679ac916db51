/*
 * Sets up process-wide state at startup: it publishes itself through a static instance, applies
 * the saved language, restores a saved login token into AppState, then configures networking and
 * third-party SDKs. initNetwork builds one OkHttpClient with 10-second connect, read and write
 * timeouts and passes it to y.j twice, the second time with a request transform. The transform
 * passes the app version, stored language tag and device ID to X under the keys appType,
 * appVersion, lang and deviceId. onConfigurationChanged reapplies the stored language after every
 * configuration change.
 */
package com.gs.ic7;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.appsflyer.AppsFlyerLib;
import com.gs.ic7.util.PhoneUtil;
import com.gs.ic7.util.SPUtil;
import com.luck.picture.lib.tools.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.core.AppState;
import app.locale.LocaleUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import p.a0.l.u;
import p.y;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static App getApplication() {
        return instance;
    }

    public static long startTime;

    /**
     * The server clock minus the device clock, in milliseconds (HttpHelper.time).
     */
    public static long serverTimeOffset;

    public static Context getContext() {
        return instance;
    }

    private void initNetwork() {
        OkHttpClient c = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        y.j(c)
                .u(false);
        y.j(c)
                .u(false)
                .x(new p.a0.f.a_2<u<?>, u<?>>() {
                    @Override
                    public u<?> apply(u<?> request) throws Exception {
                        // These values are read each time apply runs, so a language newly stored
                        // in SPUtils takes effect without rebuilding the client.
                        return request.X("appType", "android")
                                .X("appVersion", getAppVersion(App.getInstance()))
                                .X("lang", MainActivity.toLocaleTag(SPUtils.getInstance().getString("language", "en")))
                                .X("deviceId", PhoneUtil.getInstance().getDeviceID());
                    }
                });
    }


    private void applyLanguage() {
        LocaleUtils.setAppLocale(this, SPUtils.getInstance().getString("language", "en"));
    }


    /**
     * 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    public String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays null if the lookup throws NameNotFoundException, so callers can receive null
        // instead of a version name.
        String appVersionName = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLanguage();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ShareTrace.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // getInstance, getContext and getApplication return null until this assignment, which is
        // why applyLanguage and initNetwork run after it.
        instance = this;
        applyLanguage();
        // The token is only restored when a non-empty value is stored under "UUID"; otherwise
        // AppState.loginToken keeps whatever value it already has.
        if (!TextUtils.isEmpty(SPUtil.get("UUID", ""))) {
            AppState.loginToken.setValue(SPUtil.get("UUID", ""));
        }
        initNetwork();

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY",null,this);
        AppsFlyerLib.getInstance().start(this);
    }

}
