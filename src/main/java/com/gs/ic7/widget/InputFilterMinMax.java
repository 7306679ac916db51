/*
 * Checks each edit by rebuilding the text it would produce and refusing it unless that text parses
 * within range.
 */
package com.gs.ic7.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole text stays a whole number from 0 to 999999.
 */
public class InputFilterMinMax implements InputFilter {
    private static final int MIN = 0;
    private static final int MAX = 999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Joins the text before the edit, the inserted part and the rest. Typing "5" at the end of
        // "12" gives "125".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Returning null keeps the edit, so an emptied field is allowed.
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // An empty string drops the inserted text. "1000000" and "-5" are refused, and a lone
            // "-" fails to parse and is refused too.
            return value >= MIN && value <= MAX ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
