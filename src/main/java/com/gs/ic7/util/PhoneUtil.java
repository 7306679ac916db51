package com.gs.ic7.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gs.ic7.App;

import java.util.UUID;

/**
 * The device id sent with every request: made once and kept in the app's settings, so it stays the same
 * across starts.
 */
public class PhoneUtil {
    private static final PhoneUtil INSTANCE = new PhoneUtil();
    private String deviceId;

    public static PhoneUtil getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceID() {
        if (deviceId == null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString("deviceId", deviceId).apply();
            }
        }
        return deviceId;
    }
}
