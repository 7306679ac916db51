/*
 * Tests the games tab's pages: slot search, paging and clearing, the live casino type and platform
 * tabs, fishing, and the lottery pages, plus the login gate before a game opens. Each test starts
 * MainActivity and picks a page of the GamesFragment view pager by index. It then waits until the
 * lists fill and checks the rows shown and the requests the backend saw.
 */
package com.gs.ic7.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gs.ic7.R;
import com.gs.ic7.ui.games.FishFragment;
import com.gs.ic7.ui.games.GamesFragment;
import com.gs.ic7.ui.games.LiveCasinoFragment;
import com.gs.ic7.ui.games.LotteryFragment;
import com.gs.ic7.ui.games.LotteryListFragment;
import com.gs.ic7.ui.games.SlotGameListFragment;
import com.gs.ic7.ui.sign.LoginActivity;

import org.junit.Test;

/** The games tab, which the start-up settings show. */
public class GamesTabTest extends GamesTestBase {

    GamesFragment games() throws Exception {
        startMain();
        return tab(R.id.games_navigation);
    }

    @Test
    public void searchASlotGameAndOpenIt() throws Exception {
        GamesFragment games = games();
        // Five pages; the tests below use index 4 for slots, 0 for live casino, 2 for lottery and
        // 3 for fishing.
        assertEquals(5, games.gameTab.getTabCount());
        SlotGameListFragment slots = page(games.viewpager, 4);
        until(() -> count(slots.recyclerview) > 0);
        slots.etSlotSearch.setText("tiger");
        slots.ivSearch.performClick();
        until(() -> count(slots.recyclerview) == 1 && shows(slots.recyclerview, "Fortune Tiger"));
        // The search sends the typed keyword to the server.
        assertTrue(requested("api/game/guest/queryAllGameList", "keyword", "tiger"));

        tap(slots.recyclerview, 0);
        // As a guest, tapping a game starts LoginActivity instead of the game.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logIn("player1");
        tap(slots.recyclerview, 0);
        // Once logged in, the same tap launches the game with these parameters.
        assertGameLaunch(nextStarted(), "Fortune Tiger", "platformCode", "SLOTA", "platformKey", "SLOTA", "gameType", "1", "gameCode", "SLOTA_1");
    }

    @Test
    public void theSlotListPagesAndTheClearIconUndoesASearch() throws Exception {
        SlotGameListFragment slots = page(games().viewpager, 4);
        // The first page holds 10 games.
        until(() -> count(slots.recyclerview) == 10);
        // The pictures come from the start-up settings' staticDomain.
        until(() -> backend.lastRequest("img/game/SLOTA_1.png") != null);
        // Scrolling to the end loads page 2, which brings the list to 12.
        slots.recyclerview.scrollToPosition(10);
        until(() -> count(slots.recyclerview) == 12);
        assertTrue(requested("api/game/guest/queryAllGameList", "pageNo", "2"));
        slots.etSlotSearch.setText("fortune");
        // The delete icon appears once the field has text.
        assertEquals(View.VISIBLE, slots.ivSearchDelete.getVisibility());
        slots.ivSearch.performClick();
        until(() -> count(slots.recyclerview) == 3);
        slots.etSlotSearch.setText("nothing like it");
        slots.ivSearch.performClick();
        // A search with no match shows the adapter's empty view.
        until(() -> count(slots.recyclerview) == 0 && ((BaseQuickAdapter<?, ?>) slots.recyclerview.getAdapter()).hasEmptyView());
        // Clearing empties the field and reloads the first page of 10.
        slots.ivSearchDelete.performClick();
        until(() -> count(slots.recyclerview) == 10);
        assertEquals("", slots.etSlotSearch.getText().toString());
    }

    @Test
    public void liveCasinoTypeAndPlatformTabsFilterTheGames() throws Exception {
        LiveCasinoFragment live = page(games().viewpager, 0);
        until(() -> count(live.recyclerview) == 3 && live.tabLivePlatform.getTabCount() == 3);
        assertEquals("Roulette", live.tabLiveCasino.getTabAt(2).getText().toString());
        live.tabLiveCasino.getTabAt(2).select();
        // Checked without waiting, so the type filter must apply as soon as the tab is selected.
        assertEquals(1, count(live.recyclerview));
        until(() -> shows(live.recyclerview, "Lightning Roulette"));
        // Type tab 0 is selected first, so only the platform tab narrows the list.
        live.tabLiveCasino.getTabAt(0).select();
        live.tabLivePlatform.getTabAt(2).select();
        assertEquals(1, count(live.recyclerview));
        until(() -> shows(live.recyclerview, "Golden Baccarat"));
    }

    @Test
    public void fishingShowsTheFirstPlatformsGames() throws Exception {
        FishFragment fish = page(games().viewpager, 3);
        until(() -> count(fish.recyclerview) == 2 && shows(fish.recyclerview, "Ocean King"));
        // The first platform's code, FISHA, is the one requested.
        assertTrue(requested("api/game/guest/queryAllGameList", "platformCode", "FISHA"));
    }

    @Test
    public void lotteryHasAPagePerGtGameAndOthersListsTheRest() throws Exception {
        LotteryFragment lottery = page(games().viewpager, 2);
        // Three GT pages plus Others.
        until(() -> lottery.tabLottery.getTabCount() == 4);
        assertEquals("GT 3 Minutes", lottery.tabLottery.getTabAt(0).getText().toString());
        assertEquals("Others", lottery.tabLottery.getTabAt(3).getText().toString());
        LotteryListFragment others = page(lottery.viewpager, 3);
        until(() -> count(others.recyclerview) == 2 && shows(others.recyclerview, "Keno 1 min"));
        // As a guest too, the pictures come from the start-up settings' staticDomain.
        until(() -> backend.lastRequest("img/game/KENO_1.png") != null);
        // Others has three platform tabs.
        assertEquals(3, others.tabLotteryPlatform.getTabCount());
        // A platform without a game list shows itself as its one entry.
        TabLayout.Tab lotto = others.tabLotteryPlatform.getTabAt(2);
        lotto.select();
        until(() -> count(others.recyclerview) == 1 && shows(others.recyclerview, "Lotto Draw"));
        // The list stays visible for a platform with a single entry.
        assertEquals(View.VISIBLE, others.recyclerview.getVisibility());
    }
}
