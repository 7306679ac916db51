package com.gs.ic7.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's cricket routes (see StandInBackend): the matches of the "cricket" section with their
 * markets and live odds, favourites, bets and bet records kept per account, and the game platforms' bet history.
 * Tests change odds with {@link #setOdds} and settle a match with {@link #settle}; both go out on the web socket.
 */
public class CricketRoutes {
    private StandInBackend b;
    /** srMatch -> the match as the client reads it (MatchEntity), in the data file's order. */
    private final Map<Integer, JsonObject> matches = new LinkedHashMap<>();
    /** srMatch -> market name -> its options (MatchDetailEntity). */
    private final Map<Integer, Map<String, JsonArray>> markets = new LinkedHashMap<>();
    /** Favourite team pairs ("hTeamId,gTeamId") of each account. */
    private final Map<Account, Set<String>> favourites = new ConcurrentHashMap<>();
    private final Map<Account, List<JsonObject>> bets = new ConcurrentHashMap<>();
    /** The matches that have a video. */
    private final Set<Integer> videos = new HashSet<>();
    private int orders;

    void register(StandInBackend b) {
        this.b = b;
        b.route("api/guest/matches/allMatches", req -> b.ok(new JsonPrimitive(byLeague(load().values(), req.account))));
        b.loggedRoute("api/guest/matches/loged/getCollection", req -> {
            Set<String> pairs = favourites.getOrDefault(req.account, new HashSet<>());
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject m : load().values()) {
                if (pairs.contains(pair(m.get("srHTeam").getAsString(), m.get("srGTeam").getAsString()))) {
                    kept.add(m);
                }
            }
            return kept.isEmpty() ? b.fail(201, "No favourite matches yet") : b.ok(new JsonPrimitive(byLeague(kept, req.account)));
        });
        b.loggedRoute("api/guest/matches/loged/addCollection", req -> {
            favourites.computeIfAbsent(req.account, a -> ConcurrentHashMap.newKeySet()).add(pair(req.get("hTeamId"), req.get("gTeamId")));
            return b.ok(null);
        });
        b.loggedRoute("api/guest/matches/loged/deleteCollection", req -> {
            favourites.getOrDefault(req.account, new HashSet<>()).remove(pair(req.get("hTeamId"), req.get("gTeamId")));
            return b.ok(null);
        });
        b.route("api/guest/matches/getMatchesInfoBySeason", req -> {
            JsonObject m = load().get(req.getInt("srMatch", 0));
            if (m == null) {
                return b.fail(201, "No such match");
            }
            JsonObject detail = new JsonObject();
            detail.add("match", m);
            detail.add("list", info(m.get("srMatch").getAsInt()));
            detail.addProperty("url", videos.contains(m.get("srMatch").getAsInt()) ? b.baseUrl() + "/video/" + req.get("srMatch") + ".mp4" : "");
            return b.ok(new JsonPrimitive(detail.toString()));
        });
        b.loggedRoute("api/loged/bet/bettingListIOS", req -> {
            List<JsonObject> results = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(req.get("list_str")).getAsJsonArray()) {
                results.add(place(req.account, item.getAsJsonObject()));
            }
            return b.okList(results);
        });
        b.loggedRoute("api/loged/bet/getBets", req -> {
            boolean settled = "100".equals(req.get("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bet : bets.getOrDefault(req.account, new ArrayList<>())) {
                if (settled != "99".equals(bet.get("status").getAsString())) {
                    list.add(0, bet);
                }
            }
            return list.isEmpty() ? b.fail(201, "No bets") : b.ok(b.page(list, req));
        });
        b.loggedRoute("api/game/logged/newGameHistory", req -> {
            int gameType = req.getInt("gameType", -1);
            long start = req.getLong("startTime", 0);
            long end = req.getLong("endTime", Long.MAX_VALUE);
            List<JsonObject> list = new ArrayList<>();
            double bet = 0;
            double result = 0;
            for (JsonElement e : b.section("cricket").getAsJsonArray("gameBets")) {
                JsonObject row = e.getAsJsonObject();
                long time = req.account.createTime - row.get("hoursAgo").getAsLong() * 3600000;
                if (time < start || time > end || gameType != -1 && gameType != row.get("gameType").getAsInt()) {
                    continue;
                }
                row.addProperty("id", list.size() + 1);
                row.addProperty("bizNo", "G" + time);
                row.addProperty("betTime", time);
                row.addProperty("createTime", time + 60000);
                row.addProperty("betflow", row.get("betAmount").getAsDouble());
                row.addProperty("userAccount", req.account.username);
                list.add(row);
                bet += row.get("betAmount").getAsDouble();
                result += row.get("resultAmount").getAsDouble();
            }
            if (list.isEmpty()) {
                return b.fail(201, "No bets");
            }
            JsonObject history = new JsonObject();
            history.addProperty("totalCount", list.size());
            history.addProperty("totalBetAmount", bet);
            history.addProperty("totalBetflow", bet);
            history.addProperty("totalResultAmount", result);
            history.add("pageInfo", b.page(list, req));
            return b.ok(history);
        });
    }

    /** The matches, read from the data file on first use (the server's address is known only once it runs). */
    private synchronized Map<Integer, JsonObject> load() {
        if (!matches.isEmpty()) {
            return matches;
        }
        JsonObject data = b.section("cricket");
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            int srMatch = m.get("srMatch").getAsInt();
            m.addProperty("matchName", m.get("hTeam").getAsString() + " vs " + m.get("gTeam").getAsString());
            m.addProperty("title", m.get("season").getAsString());
            m.addProperty("sportId", "cricket");
            m.addProperty("startDate", now + m.remove("startInMinutes").getAsLong() * 60000);
            m.addProperty("lastUpdate", now);
            m.addProperty("srMarket", 1);
            m.addProperty("hBetValueId", "1");
            m.addProperty("gBetValueId", "2");
            m.addProperty("hOnlyKey", onlyKey(srMatch, 1, "1"));
            m.addProperty("gOnlyKey", onlyKey(srMatch, 1, "2"));
            Map<String, JsonArray> list = new LinkedHashMap<>();
            for (JsonElement t : data.getAsJsonArray("markets")) {
                JsonObject market = t.getAsJsonObject();
                int srMarket = market.get("srMarket").getAsInt();
                JsonArray options = new JsonArray();
                for (JsonElement o : market.getAsJsonArray("options")) {
                    JsonObject option = o.getAsJsonObject().deepCopy();
                    String id = option.get("betValueId").getAsString();
                    option.addProperty("betName", option.get("betName").getAsString()
                            .replace("{home}", m.get("hTeam").getAsString()).replace("{away}", m.get("gTeam").getAsString()));
                    option.addProperty("srMatch", srMatch);
                    option.addProperty("srMarket", srMarket);
                    option.addProperty("marketName", market.get("marketName").getAsString());
                    if (!option.has("limitLevel")) {
                        option.addProperty("limitLevel", market.get("limitLevel").getAsString());
                    }
                    option.addProperty("onlyKey", onlyKey(srMatch, srMarket, id));
                    option.addProperty("lastDate", now);
                    option.addProperty("active", true);
                    options.add(option);
                }
                list.put(market.get("marketName").getAsString(), options);
                if (srMarket == 1) {
                    m.addProperty("hTeamLimit", options.get(0).getAsJsonObject().get("limitLevel").getAsString());
                    m.addProperty("gTeamLimit", options.get(1).getAsJsonObject().get("limitLevel").getAsString());
                }
            }
            if (m.has("video") && m.remove("video").getAsBoolean()) {
                videos.add(srMatch);
            }
            matches.put(srMatch, m);
            markets.put(srMatch, list);
            syncMarkets(srMatch);
        }

        return matches;
    }

    /** Sets a match's winner odds and sends the match and its markets to every open web socket. */
    public synchronized void setOdds(int srMatch, double hOdds, double gOdds) {
        JsonObject m = load().get(srMatch);
        m.addProperty("hOdds", hOdds);
        m.addProperty("gOdds", gOdds);
        m.addProperty("lastUpdate", System.currentTimeMillis());
        syncMarkets(srMatch);
        push(srMatch);
    }

    /**
     * Ends a match: bets on the options named by winning onlyKeys win (their stake times odds is paid to the
     * balance), the others lose. The closed match goes out on the web socket.
     */
    public synchronized void settle(int srMatch, String... winningOnlyKeys) {
        List<String> winners = Arrays.asList(winningOnlyKeys);
        for (Map.Entry<Account, List<JsonObject>> e : bets.entrySet()) {
            for (JsonObject bet : e.getValue()) {
                if (bet.get("srMatch").getAsInt() != srMatch || !"99".equals(bet.get("status").getAsString())) {
                    continue;
                }
                double amount = bet.get("betAmount").getAsDouble();
                double payout = winners.contains(bet.get("onlyKey").getAsString()) ? amount * bet.get("betOdd").getAsDouble() : 0;
                ProfileRoutes.credit(e.getKey(), 91, "Cricket win", payout);
                bet.addProperty("status", payout > 0 ? "1" : "0");
                bet.addProperty("payoutAmount", String.valueOf(payout));
                bet.addProperty("profitAmount", String.valueOf(payout - amount));
                bet.addProperty("settleTime", System.currentTimeMillis());
            }
        }
        load().get(srMatch).addProperty("matchStatus", "ended");
        syncMarkets(srMatch);
        push(srMatch);
    }

    /** The number of open web sockets (a push reaches only those). */
    public int listeners() {
        return b.sockets.size();
    }

    private void push(int srMatch) {
        JsonObject update = new JsonObject();
        update.addProperty("srMatch", srMatch);
        update.add("match", matches.get(srMatch));
        update.add("info", info(srMatch));
        b.broadcast(update.toString());
    }

    private JsonObject place(Account account, JsonObject item) {
        JsonObject m = load().get(item.get("srMatch").getAsInt());
        JsonObject option = null;
        for (JsonArray options : m == null ? new ArrayList<JsonArray>() : markets.get(m.get("srMatch").getAsInt()).values()) {
            for (JsonElement o : options) {
                if (o.getAsJsonObject().get("srMarket").getAsInt() == item.get("srMarKet").getAsInt()
                        && o.getAsJsonObject().get("betValueId").getAsString().equals(item.get("betValueId").getAsString())) {
                    option = o.getAsJsonObject();
                }
            }
        }
        double amount = item.get("betAmount").getAsDouble();
        String[] limit = option == null ? new String[]{"0", "0"} : option.get("limitLevel").getAsString().split(",");
        JsonObject result = new JsonObject();
        if (option == null) {
            return result(result, 201, "This selection is not offered");
        } else if (!open(m) || !"Active".equals(option.get("marketStatus").getAsString()) || !option.get("active").getAsBoolean()) {
            return result(result, 201, "This market is closed");
        } else if (amount < Double.parseDouble(limit[0]) || amount > Double.parseDouble(limit[1])) {
            return result(result, 201, "Stakes on this selection are " + limit[0] + " to " + limit[1]);
        } else if (item.get("latestOdd").getAsInt() != 1 && item.get("betOdds").getAsDouble() != option.get("odds").getAsDouble()) {
            return result(result, 201, "The odds have changed");
        } else if (account.balance < amount) {
            return result(result, 201, "Insufficient balance");
        }
        ProfileRoutes.credit(account, 90, "Cricket bet", -amount);
        JsonObject bet = new JsonObject();
        bet.addProperty("id", ++orders);
        bet.addProperty("orderNo", "C" + System.currentTimeMillis() + orders);
        bet.addProperty("userId", account.id);
        bet.addProperty("userAccount", account.username);
        bet.addProperty("seasonName", m.get("season").getAsString());
        bet.addProperty("matchName", m.get("matchName").getAsString());
        bet.addProperty("marketName", option.get("marketName").getAsString());
        bet.addProperty("betName", option.get("betName").getAsString());
        bet.addProperty("srMatch", option.get("srMatch").getAsInt());
        bet.addProperty("srMarket", option.get("srMarket").getAsInt());
        bet.addProperty("betValueId", option.get("betValueId").getAsString());
        bet.addProperty("onlyKey", option.get("onlyKey").getAsString());
        bet.addProperty("betAmount", String.valueOf(amount));
        bet.addProperty("validAmount", String.valueOf(amount));
        bet.addProperty("betOdd", option.get("odds").getAsString());
        bet.addProperty("confirmOdd", option.get("odds").getAsString());
        bet.addProperty("latestOdd", item.get("latestOdd").getAsString());
        bet.addProperty("live", "live".equals(m.get("matchStatus").getAsString()) ? "1" : "0");
        bet.addProperty("sportId", "cricket");
        bet.addProperty("status", "99");
        bet.addProperty("payoutAmount", "0");
        bet.addProperty("profitAmount", "0");
        bet.addProperty("createTime", System.currentTimeMillis());
        bets.computeIfAbsent(account, a -> new ArrayList<>()).add(bet);
        return result(result, 200, "Bet placed");
    }

    private static JsonObject result(JsonObject result, int code, String msg) {
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    /** The winner market follows the match's odds; every market is open while the match is. */
    private void syncMarkets(int srMatch) {
        JsonObject m = matches.get(srMatch);
        for (JsonArray options : markets.get(srMatch).values()) {
            for (JsonElement o : options) {
                JsonObject option = o.getAsJsonObject();
                if (option.get("srMarket").getAsInt() == 1) {
                    boolean home = "1".equals(option.get("betValueId").getAsString());
                    option.addProperty("odds", m.get(home ? "hOdds" : "gOdds").getAsDouble());
                    option.addProperty("active", m.get(home ? "hActive" : "gActive").getAsBoolean());
                }
                option.addProperty("marketStatus", open(m) ? "Active" : "Closed");
                option.addProperty("lastDate", m.get("lastUpdate").getAsLong());
            }
        }
    }

    private JsonObject info(int srMatch) {
        JsonObject list = new JsonObject();
        for (Map.Entry<String, JsonArray> e : markets.get(srMatch).entrySet()) {
            list.add(e.getKey(), e.getValue());
        }
        return list;
    }

    /** {league: [match]} as a JSON string, each match marked keep "1" when it is one of the account's favourites. */
    private String byLeague(Iterable<JsonObject> list, Account account) {
        Set<String> pairs = account == null ? new HashSet<>() : favourites.getOrDefault(account, new HashSet<>());
        JsonObject leagues = new JsonObject();
        for (JsonObject m : list) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("keep", pairs.contains(pair(m.get("srHTeam").getAsString(), m.get("srGTeam").getAsString())) ? "1" : "0");
            String league = m.get("season").getAsString();
            if (!leagues.has(league)) {
                leagues.add(league, new JsonArray());
            }
            leagues.getAsJsonArray(league).add(copy);
        }
        return leagues.toString();
    }

    private static boolean open(JsonObject m) {
        String status = m.get("matchStatus").getAsString();
        return "not_started".equals(status) || "live".equals(status);
    }

    private static String onlyKey(int srMatch, int srMarket, String betValueId) {
        return srMatch + "-" + srMarket + "-" + betValueId;
    }

    private static String pair(String hTeamId, String gTeamId) {
        return hTeamId + "," + gTeamId;
    }
}
