/*
 * Exercises the bet slip. Odds picked on a match detail fill the slip, the keypad sets stakes, and
 * placing the bets shows a result per bet and lowers the balance. Other cases check how the
 * potential return is rounded and which checks stop a bet before any request goes out.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gs.ic7.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class BetSlipTest extends CricketTest {

    @Test
    public void pickedOddsFillTheSlipAndPlacedBetsShowTheirResultsAndLowerTheBalance() throws Exception {
        logIn("punter01");
        backend.accounts.get("punter01").balance = 1000;
        start();
        tapRow("India vs Pakistan");
        waitFor(() -> find("Toss Winner") != null);
        tapOdds("India", "1.65");
        tapOdds("Over 10.5", "1.85");
        View slip = openSlip();
        assertEquals("2", ((TextView) slip.findViewById(R.id.tv_cart_count)).getText());
        // Keys 1, 0, 0 type 100 and done closes the keypad; the 300 preset then sets the second
        // row, so the total is 100 + 300 = 400.
        stake(0, R.id.tv_number_1, R.id.tv_number_0, R.id.tv_number_0, R.id.tv_number_done);
        stake(1, R.id.tv_number_300);
        assertEquals("Place bet 400", ((TextView) slip.findViewById(R.id.tv_total_bet_amount)).getText());
        slip.findViewById(R.id.ll_bet).performClick();
        waitFor(() -> find("Succeeded") != null);
        // One "Succeeded" is expected per placed bet.
        assertEquals(2, Collections.frequency(texts(), "Succeeded"));
        // 1000 - 400 = 600.
        assertEquals(600, backend.accounts.get("punter01").balance, 0.001);
    }

    @Test
    public void aReturnWithMoreThanTwoDecimalsIsRounded() throws Exception {
        logIn("punter07");
        // Odds with three decimals force rounding: a stake of 1 at 1.909 returns 1.909, which is
        // shown as 1.91.
        backend.cricket.setOdds(50011, 1.909, 2.25);
        start();
        tapOdds("1", "1.909");
        openSlip();
        stake(0, R.id.tv_number_1);
        assertEquals("Potential return: 1.91", ((TextView) row(0).findViewById(R.id.tv_profit)).getText().toString());
    }

    @Test
    public void stakesAreCutToTheLimitAndCheckedBeforeTheyGoOut() throws Exception {
        logIn("punter02");
        backend.accounts.get("punter02").balance = 1000;
        start();
        tapOdds("1", "1.65");
        View slip = openSlip();
        // Placing a bet with no stake is refused with a toast.
        slip.findViewById(R.id.ll_bet).performClick();
        assertEquals("Please enter a stake for every bet", ShadowToast.getTextOfLatestToast());
        // Typing 9999 exceeds the row's limit, so the amount is cut to 5000 and a toast names the
        // maximum.
        stake(0, R.id.tv_number_9, R.id.tv_number_9, R.id.tv_number_9, R.id.tv_number_9);
        assertEquals("The maximum bet is 5000.0", ShadowToast.getTextOfLatestToast());
        assertEquals("5000", ((TextView) row(0).findViewById(R.id.tv_bet_amount)).getText());
        slip.findViewById(R.id.ll_bet).performClick();
        // Idling lets the work posted by the click load the web view's content.
        shadowOf(Looper.getMainLooper()).idle();
        // A stake of 5000 against a balance of 1000 puts a message page in the web view instead of
        // placing the bet.
        assertTrue(shadowOf((WebView) shown(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Your balance is not enough"));
        // No betting request reached the backend.
        assertEquals(null, backend.lastRequest("api/loged/bet/bettingListIOS"));
    }
}
