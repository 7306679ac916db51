/*
 * Tests the MatchBetItem odds box on its own. setState sets its drawable state, and a tap either
 * toggles an open box and reports true, or reports false when the box is locked. A themed context
 * lets the view's style attributes resolve.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.gs.ic7.R;
import com.gs.ic7.widget.MatchBetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchBetItemTest {

    @Test
    public void aTapTogglesAnOpenBoxAndALockedOneReportsUnchecked() {
        MatchBetItem item = new MatchBetItem(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), Robolectric.buildAttributeSet().build());
        List<Boolean> reported = new ArrayList<>();
        item.setListener(reported::add);
        item.setState(false, false);
        // setState(false, false) gives the normal drawable state.
        assertTrue(has(item, R.attr.normal));
        item.performClick();
        assertTrue(has(item, R.attr.checked));
        // setState(true, true) locks the box; the tap that follows leaves it locked.
        item.setState(true, true);
        item.performClick();
        assertTrue(has(item, R.attr.locked));
        // One report is expected per tap, in order: true for the open box, false for the locked
        // one.
        assertEquals(List.of(true, false), reported);
    }

    private static boolean has(MatchBetItem item, int state) {
        return Arrays.stream(item.getDrawableState()).anyMatch(s -> s == state);
    }
}
