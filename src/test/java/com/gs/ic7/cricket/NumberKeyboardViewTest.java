/*
 * Tests NumberKeyboardView on its own. Each key press reports the current amount through onNumber,
 * and done reports it through onFinish, so reported records the amount after every press.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.gs.ic7.R;
import com.gs.ic7.widget.NumberKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberKeyboardViewTest {
    private final List<String> reported = new ArrayList<>();
    private NumberKeyboardView keyboard;

    @Before
    public void makeKeyboard() {
        keyboard = new NumberKeyboardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), Robolectric.buildAttributeSet().build());
        keyboard.setNumberCallBack(new NumberKeyboardView.NumberCallBack() {
            @Override
            public void onNumber(String number) {
                reported.add(number);
            }

            @Override
            public void onFinish(String number) {
                reported.add("done " + number);
            }
        });
    }

    @Test
    public void digitsAppendAndALoneZeroIsReplaced() {
        press(R.id.tv_number_0, R.id.tv_number_5, R.id.tv_number_0, R.id.tv_number_7);
        // 0 reports "0", then 5 replaces the lone zero instead of giving "05", and later digits
        // append: "50", then "507".
        assertEquals(List.of("0", "5", "50", "507"), reported);
    }

    @Test
    public void presetsReplaceDeleteClearsAndDoneOnlyFinishes() {
        press(R.id.tv_number_4, R.id.tv_number_300, R.id.tv_number_3, R.id.tv_number_delete, R.id.tv_number_done);
        // The 300 preset replaces 4, then 3 appends to give 3003, delete clears to 0 instead of
        // dropping one digit, and done reports 0 as finished.
        assertEquals(List.of("4", "300", "3003", "0", "done 0"), reported);
    }

    @Test
    public void setNumberReportsAndResetDoesNot() {
        keyboard.setNumber(120);
        keyboard.resetNumber();
        // After the reset, 8 starts a new amount, "8" and not "1208", and the reset itself reports
        // nothing.
        press(R.id.tv_number_8);
        assertEquals(List.of("120", "8"), reported);
    }

    private void press(int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
    }
}
