/*
 * Checks the sports tab, where each platform of gameType 3 becomes a tab. The first tab loads the
 * game forward URL into the in-page WebView with the banner hidden, the HORSEBOOK tab opens an
 * outside browser through ACTION_VIEW, and the third tab shows a fixed public page while logged
 * out, with the banner visible. The second test deletes every gameType 3 platform from the
 * backend's data before the app starts and expects no tabs.
 */
package com.gs.ic7.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.ui.SportsFragment;

import org.junit.Test;

public class SportsTest extends GamesTestBase {

    @Test
    public void theSportsTabShowsEachPlatformsPageInAppOrInTheBrowser() throws Exception {
        startMain();
        SportsFragment sports = tab(R.id.sports_navigation);
        // The tabs appear after the platform request answers, so the test waits until all three
        // exist.
        until(() -> sports.tabSportsPlatform.getTabCount() == 3);
        // A leading HORSEBOOK goes second.
        assertTrue(shows(sports.tabSportsPlatform.getTabAt(0).getCustomView(), "Ace Sports"));
        assertTrue(shows(sports.tabSportsPlatform.getTabAt(1).getCustomView(), "Horse Racing"));
        assertEquals(View.GONE, sports.banner.getVisibility());
        Uri page = Uri.parse(shadowOf(findWebView(sports.container)).getLastLoadedUrl());
        // Removing everything from the question mark on compares only the scheme, host and path.
        assertEquals(HttpHelper.baseUrl + "/api/game/forward", page.toString().replaceAll("\\?.*", ""));
        assertEquals("SPORTA", page.getQueryParameter("platformCode"));
        assertEquals("3", page.getQueryParameter("gameType"));

        sports.tabSportsPlatform.getTabAt(1).select();
        // Selecting this tab starts an activity rather than loading the container's WebView.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("HORSEBOOK", browser.getData().getQueryParameter("platformCode"));

        // Logged out, BTI shows its public page.
        sports.tabSportsPlatform.getTabAt(2).select();
        WebView web = findWebView(sports.container);
        assertEquals("https://sportsbook-b.example/en/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, sports.banner.getVisibility());
    }

    @Test
    public void withoutSportsPlatformsTheTabStaysEmpty() throws Exception {
        // asList returns a view backed by the JsonArray, so removeIf edits the backend's data in
        // place before any request is served.
        backend.data.getAsJsonObject("games").getAsJsonArray("platforms")
                .asList().removeIf(p -> p.getAsJsonObject().get("gameType").getAsInt() == 3);
        startMain();
        SportsFragment sports = tab(R.id.sports_navigation);
        // Once the platform list has been requested, the looper runs on for another second so that
        // tabs added late would still be counted.
        until(() -> backend.lastRequest("api/game/guest/gamePlatform") != null);
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
        assertEquals(0, sports.tabSportsPlatform.getTabCount());
    }
}
