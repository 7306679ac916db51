package com.gs.ic7.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * dp to pixels with the screen's density. Needs no Context, so it also works in field initialisers.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
