/*
 * Keeps one app-wide list of selected bets inside a LiveData so screens can observe it. Both
 * setCartData overloads either build a CartItem from a match entry when a bet is selected, or
 * remove every item with the matching key when it is deselected. They then post the same list
 * again to notify observers. Lists change in place, so every public mutating method ends with
 * setValue, which LiveData requires on the main thread. CartItem holds one bet's ids, odds, limit
 * and stake, and Cart writes its private fields directly because it is a nested class.
 */
package com.gs.ic7.local;

import androidx.lifecycle.MutableLiveData;

import com.gs.ic7.App;
import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.network.entity.MatchEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Cart {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built Cart to other
     * threads.
     */
    private volatile static Cart instance;
    /**
     * Never reassigned after construction; observers see changes only when setValue is called with
     * the mutated list.
     */
    private MutableLiveData<List<CartItem>> betDatas;

    private Cart() {
        if (betDatas == null) {
            // The cart starts as an empty list, so getValue is not null for the calls in this
            // class.
            betDatas = new MutableLiveData<>(new ArrayList<>());
        }
    }

    public static Cart getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating a Cart.
        if (instance == null) {
            synchronized (Cart.class) {
                if (instance == null) {
                    instance = new Cart();
                }
            }
        }
        return instance;
    }

    /**
     * Removes every item whose key equals the argument, so duplicates added by repeated selection
     * all go at once; it does not notify observers, so callers must call setValue afterwards.
     */
    private void removeFromCart(String key) {
        List<CartItem> cartItems = betDatas.getValue();
        Iterator<CartItem> iteratorItems = cartItems.iterator();
        while (iteratorItems.hasNext()) {
            CartItem itemBet = iteratorItems.next();
            if (itemBet.key.equals(key)) {
                // Removing through the iterator avoids the ConcurrentModificationException that a
                // list remove inside this loop would cause.
                iteratorItems.remove();
            }
        }
    }

    public void clearCart() {
        betDatas.getValue().clear();
        // The clear happened in place, so setting the same list instance again is what triggers
        // observers.
        betDatas.setValue(betDatas.getValue());
    }

    public MutableLiveData<List<CartItem>> getBetDatas() {
        return betDatas;
    }

    /**
     * When isChecked is true, the H side fields of the match are used (odds, bet value id, only
     * key, team, limit); when false, the G side is used. isSelected chooses between adding and
     * removing.
     */
    public void setCartData(MatchEntity item, boolean isChecked, boolean isSelected) {
        if (isSelected) {
            CartItem cartItem = new CartItem();
            cartItem.srMatch = item.getSrMatch();
            cartItem.srMarKet = item.getSrMarket();
            cartItem.matchStatus = item.getMatchStatus();
            cartItem.lastUpdate = item.getLastUpdate();
            cartItem.betAmount = 0d;

            // The key uses the raw only key, so a null one becomes the text "null" here while the
            // onlyKey field below holds ""; the removal branch builds the key with the same
            // expression, so the two still match.
            cartItem.key = item.getSrMatch() + item.getSrMarket() + (isChecked ? (item.getHBetValueId() + item.getHOnlyKey()) : (item.getGBetValueId() + item.getGOnlyKey()));
            cartItem.onlyKey = isChecked ? item.getHOnlyKey() : item.getGOnlyKey();
            if (cartItem.onlyKey == null) cartItem.onlyKey = "";
            cartItem.betOdds = isChecked ? item.getHOdds() : item.getGOdds();
            cartItem.betValueId = (isChecked ? item.getHBetValueId() : item.getGBetValueId());
            cartItem.latestOdd = 1;
            cartItem.teamName = isChecked ? item.getHTeam() : item.getGTeam();
            cartItem.matchName = item.getMatchName();

            try {
                // The limit text is split on commas and the second part is parsed, e.g. "10,5000"
                // gives 5000.0; a null limit, a single part or a non-numeric part lands in the
                // catch and betLimit stays 0.0.
                cartItem.betLimit = Double.valueOf(isChecked ? item.getHTeamLimit().split(",")[1] : item.getGTeamLimit().split(",")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // There is no duplicate check, so selecting the same entry twice adds two items with
            // one key.
            betDatas.getValue().add(cartItem);
        } else removeFromCart(item.getSrMatch() + item.getSrMarket() + (isChecked ? (item.getHBetValueId() + item.getHOnlyKey()) : (item.getGBetValueId() + item.getGOnlyKey())));
        // Runs on both branches, so observers are notified even when removal found nothing.
        betDatas.setValue(betDatas.getValue());
    }

    /**
     * Same add or remove flow as the MatchEntity overload: type becomes matchStatus, matchName
     * comes from the caller, and the item's market name replaces the default type label.
     */
    public void setCartData(String type, String matchName, MatchDetailEntity item, boolean isSelected) {
        if (isSelected) {
            CartItem cartItem = new CartItem();
            cartItem.srMatch = item.getSrMatch();
            cartItem.srMarKet = item.getSrMarket();
            cartItem.matchStatus = type;
            cartItem.lastUpdate = item.getLastDate();
            cartItem.betAmount = 0d;
            // Built the same way as the removal key below; unlike the onlyKey field, a null only
            // key stays as the text "null" here.
            cartItem.key = item.getSrMatch() + item.getSrMarket() + item.getBetValueId() + item.getOnlyKey();
            cartItem.onlyKey = item.getOnlyKey();
            if (cartItem.onlyKey == null) cartItem.onlyKey = "";
            cartItem.betOdds = item.getOdds();
            cartItem.betValueId = item.getBetValueId();
            cartItem.latestOdd = 1;
            cartItem.teamName = item.getBetName();
            cartItem.matchName = matchName;
            cartItem.type = item.getMarketName();
            try {
                // Same parse as the other overload: the second comma-separated part of the limit
                // level, with 0.0 left on any failure.
                cartItem.betLimit = Double.valueOf(item.getLimitLevel().split(",")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            betDatas.getValue().add(cartItem);
        } else {
            removeFromCart(item.getSrMatch() + item.getSrMarket() + item.getBetValueId() + item.getOnlyKey());
        }
        betDatas.setValue(betDatas.getValue());
    }

    /**
     * One selected bet; key is the identity Cart matches on for removal, and the setters let other
     * code adjust stake, odds and limit after creation.
     */
    public static class CartItem {
        private int srMatch;//盘口ID
        private int srMarKet;// 玩法Id
        private String betValueId;// 投注项ID
        private String onlyKey;// 唯一key
        private double betAmount;// 下注额
        private double betLimit;// 投注限额
        private double betOdds;// 赔率
        private double earnAmount = 0;// 可赢
        private String key;// srMatch + srMarket + betValueId + onlyKey
        private String teamName;// 队名
        /**
         * The default label is read from resources through the App context each time an item is
         * created, so that context must already exist.
         */
        private String type = App.getContext().getString(R.string.winner);
        //盘口的起始时间戳
        private long lastUpdate;
        private String matchStatus;//赛事状态
        private String matchName;
        private boolean enabled = true;
        public boolean isExpand;

        /**
         * Cart sets this to 1 on creation; this class only exposes it through the getter and
         * setter.
         */
        private int latestOdd;
        /**
         * 赔率改变后改为 true
         */
        public boolean changed;

        /**
         * Updates the odds and raises changed; nothing in CartItem clears the flag again.
         */
        public void changeOdds(double odds) {
            betOdds = odds;
            changed = true;
        }

        public double getBetAmount() {
            return betAmount;
        }

        public double getBetLimit() {
            return betLimit;
        }

        public double getBetOdds() {
            return betOdds;
        }

        public String getBetValueId() {
            return betValueId;
        }

        public double getEarnAmount() {
            return earnAmount;
        }

        public String getKey() {
            return key;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public int getLatestOdd() {
            return latestOdd;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getOnlyKey() {
            return onlyKey;
        }

        public int getSrMarKet() {
            return srMarKet;
        }

        public int getSrMatch() {
            return srMatch;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getType() {
            return type;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setBetAmount(double betAmount) {
            this.betAmount = betAmount;
        }

        public void setBetLimit(double betLimit) {
            this.betLimit = betLimit;
        }

        public void setBetOdds(double betOdds) {
            this.betOdds = betOdds;
        }

        public void setBetValueId(String betValueId) {
            this.betValueId = betValueId;
        }

        public void setEarnAmount(double earnAmount) {
            this.earnAmount = earnAmount;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setLatestOdd(int latestOdd) {
            this.latestOdd = latestOdd;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public void setOnlyKey(String onlyKey) {
            this.onlyKey = onlyKey;
        }

        public void setSrMarKet(int srMarKet) {
            this.srMarKet = srMarKet;
        }

        public void setSrMatch(int srMatch) {
            this.srMatch = srMatch;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
