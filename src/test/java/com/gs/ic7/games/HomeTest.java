/*
 * Exercises MainActivity's home screen against the test backend. home() starts the app, navigates
 * the current tab to the home destination and waits until the sports, top-games and featured lists
 * each hold rows, so every test begins on a loaded screen. The tests check the row counts of each
 * section, the view-all links, the login gate and the launch intent for a game, the maintenance
 * dialog, and a help article opening in WebFragment. Every expected count and title comes from the
 * backend's seeded data, so changing that data changes these assertions.
 */
package com.gs.ic7.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.games.SlotGameListFragment;
import com.gs.ic7.ui.games.WebFragment;
import com.gs.ic7.ui.home.HomeFragment;
import com.gs.ic7.ui.home.HomeGameFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.util.AndroidInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends GamesTestBase {

    HomeFragment home() throws Exception {
        startMain();
        HomeFragment home = open(R.id.home_fragment, null);
        // Polls, letting the main looper run between checks, until these three sections have at
        // least one row each.
        until(() -> count(home.rv_sports) > 0 && count(home.rv_top_games) > 0 && count(home.rv_featured) > 0);
        return home;
    }

    @Test
    public void homeShowsBannersFeaturedHotGamesAndPlatformSections() throws Exception {
        HomeFragment home = home();
        assertEquals(3, count(home.rv_featured));
        assertEquals(3, count(home.rv_top_games));
        assertEquals(2, count(home.rv_live_casino));
        assertEquals(2, count(home.rv_slots));
        assertEquals(3, count(home.rv_sports));
        // Both banners are read only once they have adapters; the main banner's count is then
        // compared.
        until(() -> home.banner.getAdapter() != null && home.footer_banner.getAdapter() != null);
        assertEquals(2, home.banner.getRealCount());
        assertTrue(shows(home.ll_artical, "How to withdraw"));
    }

    @Test
    public void viewAllOpensItsList() throws Exception {
        HomeFragment home = home();
        home.tv_view_all_top.performClick();
        // shown waits for a primary fragment other than home that has a view, which is the list
        // the link opened.
        HomeGameFragment top = shown(home);
        until(() -> count(top.recycler_view) > 0);
        assertEquals("Top Games", top.tvTitle.getText().toString());
        assertEquals(4, count(top.recycler_view));

        activity.onBackPressed();
        // The home screen after back is taken from shown(top) rather than reusing home, since
        // shown only requires a fragment different from top.
        HomeFragment back = shown(top);
        back.tv_view_all_slots.performClick();
        SlotGameListFragment slots = shown(back);
        until(() -> count(slots.recyclerview) > 0);
        assertEquals(View.VISIBLE, slots.rootView.findViewById(R.id.appbar).getVisibility());
        assertEquals(2, slots.tabSlotPlatform.getTabCount());
        // The slot list must have been loaded for the platform code behind the view-all link.
        assertEquals("SLOTA", backend.lastRequest("api/game/guest/queryAllGameList").get("platformCode"));
    }

    @Test
    public void tappingAGameLoggedOutAsksForLoginAndLoggedInOpensItsGamePage() throws Exception {
        HomeFragment home = home();
        // Logged out, the tap starts LoginActivity instead of a game.
        tap(home.rv_live_casino, 0);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn("player1");
        tap(home.rv_live_casino, 0);
        Intent launch = nextStarted();
        // Arguments after the title are key/value pairs; gameCode paired with null asserts that
        // the URL carries no gameCode parameter, because getQueryParameter returns null for an
        // absent key.
        assertGameLaunch(launch, "Royal Live", "platformCode", "LIVEA", "platformKey", "LIVEA", "gameType", "2", "gameCode", null);
        // Starting GameWebActivity from the same intent proves its WebView loads exactly the URL
        // the intent carries.
        GameWebActivity game = Robolectric.buildActivity(GameWebActivity.class, launch).setup().get();
        assertEquals(launch.getStringExtra("url"), shadowOf(game.webView).getLastLoadedUrl());
    }

    @Test
    public void aPlatformInMaintenanceShowsItsRemarks() throws Exception {
        HomeFragment home = home();
        // Row 2 of the top games belongs to a platform in maintenance: its remarks appear in a
        // dialog and no activity is started.
        tap(home.rv_top_games, 2);
        assertEquals("Ocean Hunter is under maintenance until 18:00.", dialogMessage());
        assertNull(nextStarted());
    }

    @Test
    public void aHelpArticleOpensInTheWebPage() throws Exception {
        HomeFragment home = home();
        View link = null;
        for (int i = 0; i < home.ll_artical.getChildCount(); i++) {
            // Keeps the last child that shows the article title; if none does, link stays null and
            // the click below throws.
            link = shows(home.ll_artical.getChildAt(i), "How to withdraw") ? home.ll_artical.getChildAt(i) : link;
        }
        link.performClick();
        WebFragment web = shown(home);
        // The article id and its title, with the space encoded as %20, travel as query parameters
        // alongside the language.
        String url = HttpHelper.baseUrl + "/Service/problems/details?id=2&name=How%20to%20withdraw&lang=en_US";
        assertEquals(url, web.getArguments().getString("url"));
        FrameLayout container = web.flWebContainer;
        WebView page = findWebView(container);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page must also expose an AndroidInterface under the JavaScript name android.
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof AndroidInterface);
    }

}
