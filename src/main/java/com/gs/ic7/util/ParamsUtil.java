package com.gs.ic7.util;

import android.net.Uri;

import java.util.Map;

public class ParamsUtil {

    /**
     * Joins the entries as "k1=v1&k2=v2", values URL-encoded, in the map's iteration order.
     */
    public static String map2Link(Map<String, ?> params) {
        StringBuilder link = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (link.length() > 0) {
                link.append('&');
            }
            link.append(entry.getKey()).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return link.toString();
    }
}
