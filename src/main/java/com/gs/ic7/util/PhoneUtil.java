package com.gs.ic7.util;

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
            deviceId = SPUtil.get("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                SPUtil.put("deviceId", deviceId);
            }
        }
        return deviceId;
    }
}
