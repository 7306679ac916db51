/*
 * Covers the cricket match list and the match detail: the order of leagues and which matches each
 * league shows, the more link, the league filter scrolling the list, and favourites. It also
 * checks the detail page's markets and a socket odds update reaching both the list and the slip.
 * Each test starts MainActivity through CricketTest and asserts on shown texts or on the requests
 * the backend received.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.MainActivity;
import com.gs.ic7.R;
import com.gs.ic7.ui.adapter.MatchsAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class MatchesTest extends CricketTest {

    @Test
    public void theListShowsTheMatchesByLeagueWithTheFirstThreeOfEach() throws Exception {
        start();
        // texts returns screen order, so comparing indexes checks the layout order.
        List<String> texts = texts();
        // The app puts the IPL first; the server sends it second.
        assertTrue(texts.indexOf("Indian Premier League 2022") < texts.indexOf("Asia Cup 2022"));
        assertTrue(texts.indexOf("Asia Cup 2022") < texts.indexOf("Sri Lanka vs Bangladesh"));
        // The last shown IPL match comes before the Asia Cup header, so each league's rows sit
        // under their own header.
        assertTrue(texts.indexOf("Mumbai Indians vs Chennai Super Kings") < texts.indexOf("Asia Cup 2022"));
        // This IPL match is not among the rows shown on the main list.
        assertFalse(texts.contains("Rajasthan Royals vs Gujarat Titans"));
        // item_right is the away odds box, and its bottom text is the away odds, 2.25.
        assertEquals("2.25", ((TextView) inRow("India vs Pakistan", R.id.item_right).findViewById(R.id.tv_bottom)).getText());
    }

    @Test
    public void moreShowsEveryMatchOfTheLeague() throws Exception {
        start();
        inRow("Indian Premier League 2022", R.id.tv_more_matches).performClick();
        waitFor(() -> find("Rajasthan Royals vs Gujarat Titans") != null);
        // The more view lists one league only, so Asia Cup matches are gone.
        assertNull(find("India vs Pakistan"));
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void theFilterScrollsToTheLeague() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.iv_filter).performClick();
        waitFor(() -> find("The Hundred 2022") != null);
        tapListItem("The Hundred 2022");
        // Two seconds of idling let the scroll to the league finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = matchList(activity.getWindow().getDecorView());
        // The Hundred's header is expected at position 2.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aFavouriteIsAddedAndListed() throws Exception {
        logIn("fan001");
        MainActivity activity = start();
        inRow("Sri Lanka vs Bangladesh", R.id.cb_collect).performClick();
        // Waits for the add request before switching tabs so the favourites list already holds the
        // match.
        waitFor(() -> backend.lastRequest("api/guest/matches/loged/addCollection") != null);
        TabLayout tabs = activity.findViewById(R.id.home_cricket_tab);
        // The tab uses a custom view, and clicking that view selects the tab.
        tabs.getTabAt(1).getCustomView().performClick();
        waitFor(() -> backend.lastRequest("api/guest/matches/loged/getCollection") != null && find("Asia Cup 2022") != null
                && matchList(activity.getWindow().getDecorView()).getAdapter().getItemCount() == 2);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(texts().contains("Sri Lanka vs Bangladesh"));
    }

    @Test
    public void aMatchDetailShowsItsMarkets() throws Exception {
        start();
        tapRow("India vs Pakistan");
        waitFor(() -> find("Toss Winner") != null);
        List<String> texts = texts();
        assertTrue(texts.contains("Asia Cup 2022"));
        assertTrue(texts.contains("142/3:0"));
        assertTrue(texts.containsAll(List.of("Winner", "Total Sixes", "Over 10.5", "1.85", "Most Run Outs")));
        assertTrue(texts.contains("1.65"));
        // The first five markets are open.
        assertTrue(inRow("Top Team Batsman", R.id.expand).getHeight() > 0);
        assertEquals(0, inRow("Most Run Outs", R.id.expand).getHeight());
        assertTrue(activityView(R.id.iv_play_video).isShown());
    }

    @Test
    public void aSocketUpdateChangesTheOddsInTheListAndTheSlip() throws Exception {
        logIn("fan002");
        start();
        // Waits until the list has subscribed, so the odds update is delivered.
        waitFor(() -> backend.cricket.listeners() > 0);
        tapOdds("2", "2.25");
        openSlip();
        // The picked match's away odds become 2.6.
        backend.cricket.setOdds(50011, 1.5, 2.6);
        waitFor(() -> "2.6".contentEquals(((TextView) row(0).findViewById(R.id.tv_odds)).getText()));
        assertEquals("2.6", ((TextView) inRow("India vs Pakistan", R.id.item_right).findViewById(R.id.tv_bottom)).getText());
        // The away side keeps its own limit after the update.
        stake(0, R.id.tv_number_4, R.id.tv_number_0, R.id.tv_number_0, R.id.tv_number_0);
        assertEquals("The maximum bet is 3000.0", ShadowToast.getTextOfLatestToast());
    }

    private View activityView(int id) {
        // Reaches any view in the activity window through the root of a known text.
        return find("Asia Cup 2022").getRootView().findViewById(id);
    }

    /** The shown match list (a RecyclerView with a MatchsAdapter). */
    private static RecyclerView matchList(View view) {
        // Matches on the adapter type and on visibility, because the screen holds other
        // RecyclerViews.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MatchsAdapter && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = matchList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
