/*
 * Drives bet history end to end. A logged-in punter places two bets from the match list, opens the
 * history and sees them move from unsettled to settled once the backend settles both matches. A
 * second case opens the game-bet records and filters them by type. Both cases use CricketTest's
 * helpers to find, tap and wait on shown views.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;

import org.junit.Test;

public class BetRecordsTest extends CricketTest {

    @Test
    public void placedBetsAreListedUnsettledThenSettled() throws Exception {
        logIn("punter03");
        // The balance is set before start so the slip's balance check passes for the 200 staked.
        backend.accounts.get("punter03").balance = 1000;
        start();
        tapOdds("1", "1.65");
        tapOdds("2", "1.95");
        View slip = openSlip();
        // Done closes the first row's keypad, and the second row uses the 100 preset, so each bet
        // stakes 100.
        stake(0, R.id.tv_number_100, R.id.tv_number_done);
        stake(1, R.id.tv_number_100);
        slip.findViewById(R.id.ll_bet).performClick();
        waitFor(() -> find("View betting history") != null);
        tap("View betting history");
        // Waiting for "Succeeded" to be gone as well makes sure the history list has replaced the
        // bet result screen.
        waitFor(() -> find("Settled") != null && find("Succeeded") == null && find("India vs Pakistan") != null);
        assertEquals("Unsettled", text(inRow("India vs Pakistan", R.id.tv_status)));
        assertEquals("Bangladesh", text(inRow("Sri Lanka vs Bangladesh", R.id.tv_betting_content)));

        // The second argument has the match-market-betValueId form of the onlyKey values that
        // CartTest builds.
        backend.cricket.settle(50011, "50011-1-1");
        backend.cricket.settle(50012, "50012-1-1");
        ((TabLayout) shown(R.id.tab)).getTabAt(1).view.performClick();
        waitFor(() -> find("Win") != null);
        assertEquals("Lose", text(inRow("Sri Lanka vs Bangladesh", R.id.tv_status)));
        // A stake of 100 at 1.65 returns 165, so the revenue is 165 - 100 = 65.0.
        assertEquals("65.0", text(inRow("India vs Pakistan", R.id.tv_revenue)));
        // 1000 minus two stakes of 100, plus the 165 returned by the won bet: 1000 - 200 + 165 =
        // 965.
        assertEquals(965, backend.accounts.get("punter03").balance, 0.001);
    }

    @Test
    public void gameBetsAreListedAndFilteredByType() throws Exception {
        logIn("punter04");
        start();
        Navigation.findNavController(find("Asia Cup 2022")).navigate(R.id.bet_record_fragment);
        // Either label means the records screen is up.
        waitFor(() -> find("Filter") != null || find("Games") != null);
        ((TabLayout) shown(R.id.tab_title)).getTabAt(1).view.performClick();
        waitFor(() -> find("EVO") != null);
        assertEquals("4", text(shown(R.id.tv_total_count)));
        tap("Filter");
        waitFor(() -> find("Slots") != null);
        tap("Slots");
        shown(R.id.bt_check_select).performClick();
        waitFor(() -> "1".equals(text(shown(R.id.tv_total_count))));
        // The Slots choice goes to the server as gameType "1", and afterwards only the slot row is
        // listed.
        assertEquals("1", backend.lastRequest("api/game/logged/newGameHistory").get("gameType"));
        assertEquals("SLOT", text(inRow("PG", R.id.tv_game_type)));
        assertNull(find("EVO"));
    }

    /**
     * Casts without a check, so it is only used on ids of TextViews.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
