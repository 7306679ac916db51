package com.gs.ic7.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * True for a colour light enough to need dark text or icons on it (perceived brightness above half).
     */
    public static boolean isLightColor(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness > 127.5;
    }
}
