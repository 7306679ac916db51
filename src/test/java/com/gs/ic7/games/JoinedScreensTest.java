/*
 * Reaches screens that no tab opens at first by navigating the current tab's NavController to
 * their destinations, then checks that each shows the backend's data. The new-games list must show
 * five type rows in a fixed order, and a slot platform inside the Slots row opens its game list.
 * The rummy screen and a type-filtered game list are checked the same way, the latter ending on a
 * platform's maintenance dialog.
 */
package com.gs.ic7.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.ui.games.GameListFragment;
import com.gs.ic7.ui.games.NewGamesFragment;
import com.gs.ic7.ui.games.RummyFragment;
import com.gs.ic7.ui.games.SlotGameListFragment;

import org.junit.Test;

/** The screens nothing opened before, as destinations of the tab graphs. */
public class JoinedScreensTest extends GamesTestBase {

    @Test
    public void newGamesListsPlatformsByTypeAndASlotPlatformOpensItsList() throws Exception {
        startMain();
        NewGamesFragment games = open(R.id.new_games_fragment, null);
        until(() -> count(games.recyclerview) == 5);
        String[] titles = {"Live Casino", "Rummy", "Slots", "Fishing", "Lottery"};
        for (int i = 0; i < titles.length; i++) {
            // A lambda may only capture an effectively final copy of the loop index.
            int row = i;
            // A RecyclerView binds only rows near its viewport; if the row has no holder yet,
            // scroll moves to it and returns false, so until polls again after layout has run.
            until(() -> games.recyclerview.findViewHolderForAdapterPosition(row) != null || scroll(games.recyclerview, row));
            assertTrue(titles[i], shows(games.recyclerview.findViewHolderForAdapterPosition(i).itemView, titles[i]));
        }
        until(() -> games.recyclerview.findViewHolderForAdapterPosition(2) != null || scroll(games.recyclerview, 2));
        // Row 2 is Slots in the order above; its holder nests a list of platforms, and tapping the
        // second one opens that platform's SlotGameListFragment.
        NewGamesFragment.PlatformViewHolder slots = (NewGamesFragment.PlatformViewHolder) games.recyclerview.findViewHolderForAdapterPosition(2);
        tap(slots.gamesRecycler, 1);
        SlotGameListFragment list = shown(games);
        until(() -> count(list.recyclerview) == 3 && shows(list.recyclerview, "Book of Gold"));
    }

    @Test
    public void rummyShowsTheChessGames() throws Exception {
        startMain();
        RummyFragment rummy = open(R.id.rummy_fragment, null);
        until(() -> count(rummy.recyclerview) == 3);
        assertTrue(shows(rummy.recyclerview, "Teen Patti"));
    }

    @Test
    public void gameListShowsThePlatformsOfItsTypeAndAMaintainedOneShowsItsRemarks() throws Exception {
        startMain();
        logIn("player1");
        Bundle args = new Bundle();
        // The type argument chooses which game type's platforms the list shows; with 2 the backend
        // data yields one platform, the one in maintenance.
        args.putInt("type", 2);
        GameListFragment fish = open(R.id.game_list_fragment, args);
        until(() -> count(fish.recyclerview) == 1);
        tap(fish.recyclerview, 0);
        assertEquals("Ocean Hunter is under maintenance until 18:00.", dialogMessage());
    }

    /**
     * Always returns false so that, inside an until condition, it only triggers the scroll and
     * never ends the wait.
     */
    static boolean scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return false;
    }
}
