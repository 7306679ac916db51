/*
 * Unit-tests the Cart singleton directly under Robolectric. List picks pass a MatchEntity and a
 * side flag to setCartData, and detail options pass a MatchDetailEntity and a selected flag; these
 * calls add or remove items. A list pick and a detail option share a key when they carry the same
 * onlyKey. The match and option helpers build entities with fixed ids, so keys and limits can be
 * traced by hand.
 */
package com.gs.ic7.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.gs.ic7.local.Cart;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.MatchEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private final Cart cart = Cart.getInstance();
    private List<Cart.CartItem> items;

    @Before
    public void emptyCart() {
        cart.clearCart();
        // The list is read only once, so the assertions rely on the cart changing this list in
        // place.
        items = cart.getBetDatas().getValue();
    }

    @Test
    public void aListPickAndTheSameDetailOptionShareOneKey() {
        MatchEntity match = match("10,5000", "10,3000");
        // As the asserts show, true picks the home side (India at 1.65) and false the away side
        // (Pakistan at 2.25).
        cart.setCartData(match, true, true);
        cart.setCartData(match, false, true);
        assertNotEquals(items.get(0).getKey(), items.get(1).getKey());
        assertEquals("India", items.get(0).getTeamName());
        assertEquals(2.25, items.get(1).getBetOdds(), 0);
        assertEquals("Winner", items.get(0).getType());

        // Market 1 with value 1 builds onlyKey "50011-1-1", the home side's key, so deselecting it
        // removes the India item and leaves Pakistan.
        cart.setCartData("live", "India vs Pakistan", option(1, "1", "Winner"), false);
        assertEquals(1, items.size());
        assertEquals("Pakistan", items.get(0).getTeamName());
    }

    @Test
    public void deselectingRemovesEveryItemOfThatKeyOnly() {
        cart.setCartData("live", "India vs Pakistan", option(3, "1", "Total Sixes"), true);
        // Selecting the same option twice adds a second item instead of replacing the first.
        cart.setCartData("live", "India vs Pakistan", option(3, "1", "Total Sixes"), true);
        cart.setCartData("live", "India vs Pakistan", option(3, "2", "Total Sixes"), true);
        assertEquals("Total Sixes", items.get(2).getType());
        assertEquals("live", items.get(2).getMatchStatus());
        // Deselecting removes both "50011-3-1" items and leaves the one with value 2.
        cart.setCartData("live", "India vs Pakistan", option(3, "1", "Total Sixes"), false);
        assertEquals(1, items.size());
        assertEquals("2", items.get(0).getBetValueId());
    }

    @Test
    public void theLimitIsTheSecondFieldOfTheLimitText() {
        // The away limit "10,3000" yields 3000; the one-field home limit "5000" yields 0, and a
        // null away limit also yields 0.
        cart.setCartData(match("10,5000", "10,3000"), false, true);
        cart.setCartData(match("5000", null), true, true);
        cart.setCartData(match("10,5000", null), false, true);
        assertEquals(3000, items.get(0).getBetLimit(), 0);
        assertEquals(0, items.get(1).getBetLimit(), 0);
        assertEquals(0, items.get(2).getBetLimit(), 0);
    }

    private static MatchEntity match(String hLimit, String gLimit) {
        MatchEntity m = new MatchEntity();
        m.setSrMatch(50011);
        m.setSrMarket(1);
        m.setMatchName("India vs Pakistan");
        m.setHTeam("India");
        m.setGTeam("Pakistan");
        m.setHOdds(1.65);
        m.setGOdds(2.25);
        m.setHBetValueId("1");
        m.setGBetValueId("2");
        m.setHOnlyKey("50011-1-1");
        m.setGOnlyKey("50011-1-2");
        m.setHTeamLimit(hLimit);
        m.setGTeamLimit(gLimit);
        return m;
    }

    private static MatchDetailEntity option(int srMarket, String betValueId, String marketName) {
        MatchDetailEntity o = new MatchDetailEntity();
        o.setSrMatch(50011);
        o.setSrMarket(srMarket);
        o.setBetValueId(betValueId);
        o.setOnlyKey("50011-" + srMarket + "-" + betValueId);
        o.setMarketName(marketName);
        o.setOdds(1.85);
        o.setLimitLevel("10,2000");
        return o;
    }
}
