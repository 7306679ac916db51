package com.gs.ic7.util;

public class Tool {

    /**
     * A camel-case name as words for display: "withdrawPassword" gives "Withdraw password".
     */
    public static String humpToLine2(String str) {
        String words = str.replaceAll("([a-z0-9])([A-Z])", "$1 $2").toLowerCase();
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
