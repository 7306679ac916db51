package com.gs.ic7.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in backend's team routes (see StandInBackend). An account's invite code is 100000 + its id; its team is
 * the "members" of the team section (an upUserAccount of "" is the account itself) plus the accounts registered
 * with its invite code as agentCode, and theirs in turn. Performance is the members' bets of the day by game type;
 * a day's commission is, per game type, the team's bets / betAmountCnd (whole times) * giftAmount of the highest
 * level reached. Commission ready = "earned" + yesterday's commission - what was withdrawn (into the main balance).
 */
class TeamRoutes {
    /** Per account: its commission withdrawals, newest first. */
    final Map<Account, List<JsonObject>> withdrawals = new ConcurrentHashMap<>();

    void register(StandInBackend b) {
        b.loggedRoute("api/loged/inviteCode", req -> {
            JsonObject code = new JsonObject();
            code.addProperty("inviteCode", inviteCode(req.account));
            code.addProperty("regH5Link", b.section("team").get("regH5Link").getAsString());
            return b.ok(code);
        });
        b.loggedRoute("api/userPromote/queryMyTeamInfo", req -> {
            List<JsonObject> team = team(b, req.account);
            List<JsonObject> direct = direct(team);
            JsonObject info = new JsonObject();
            info.addProperty("myId", inviteCode(req.account));
            info.addProperty("superiorId", req.account.agentCode);
            info.addProperty("belongCount", direct.size());
            info.addProperty("belongTodayNew", joinedToday(direct));
            info.addProperty("teamCount", team.size());
            info.addProperty("teamTodayNew", joinedToday(team));
            info.addProperty("teamTodayPromoteAmount", bets(team, "today", 0));
            info.addProperty("belongTodayPromoteAmount", bets(direct, "today", 0));
            info.addProperty("yesterdayGiftAmount", commission(b, team, "yesterday"));
            info.addProperty("todayTotalGiftAmount", commission(b, team, "today"));
            info.addProperty("totalPromoteAmount", ready(b, req.account));
            info.addProperty("totalHistoryPromoteAmount", earned(b, req.account));
            return b.ok(info);
        });
        b.loggedRoute("api/userPromote/withdrawMyPromoteAmount", req -> {
            double amount = req.getDouble("withdrawAmount", Double.NaN);
            if (!(amount > 0)) {
                return b.fail(201, "Please enter a valid amount");
            }
            double ready = ready(b, req.account);
            if (amount > ready) {
                return b.fail(201, "Not enough commission");
            }
            List<JsonObject> records = withdrawals.computeIfAbsent(req.account, a -> new CopyOnWriteArrayList<>());
            JsonObject record = new JsonObject();
            record.addProperty("id", records.size() + 1);
            record.addProperty("amount", amount);
            record.addProperty("afterAmount", ready - amount);
            record.addProperty("createTime", System.currentTimeMillis());
            record.addProperty("transIo", 1);
            record.addProperty("transType", "promote");
            record.addProperty("transDetail", "Commission withdrawal");
            record.addProperty("userAccount", req.account.username);
            record.addProperty("userId", req.account.id);
            records.add(0, record);
            ProfileRoutes.credit(req.account, 5, "Commission", amount);
            return b.ok(null);
        });
        b.loggedRoute("api/userPromote/queryMyPromoteGiftLogList",
                req -> b.ok(b.page(withdrawals.getOrDefault(req.account, new ArrayList<>()), req)));
        b.loggedRoute("api/userPromote/queryPromoteLevelList", req -> b.okList(list(b.section("team").getAsJsonArray("levels"))));
        b.loggedRoute("api/userPromote/queryMyDailyPromoteInfo", req -> {
            List<JsonObject> team = team(b, req.account);
            List<JsonObject> direct = direct(team);
            int gameType = req.getInt("gameType", 0);
            double self = bets(direct, req.get("timeType"), gameType);
            double all = bets(team, req.get("timeType"), gameType);
            JsonObject performance = new JsonObject();
            performance.addProperty("selfBetAmount", self);
            performance.addProperty("teamBetAmount", all - self);
            performance.addProperty("totalBetAmount", all);
            return b.ok(performance);
        });
        b.loggedRoute("api/userPromote/queryDailyPromoteList", req -> {
            List<JsonObject> team = team(b, req.account);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : req.getInt("type", 1) == 2 ? direct(team) : team) {
                if (matches(m, req)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userAccount", name(m));
                    row.addProperty("upUserAccount", upline(m, req.account));
                    row.addProperty("betAmount", String.valueOf(bet(m, req.get("timeType"), req.getInt("gameType", 0))));
                    row.addProperty("totalBetAmount", String.valueOf(bets(withDownline(team, m), req.get("timeType"),
                            req.getInt("gameType", 0))));
                    rows.add(row);
                }
            }
            return b.ok(b.page(rows, req));
        });
        b.loggedRoute("api/userPromote/queryBelongTotalInfo", req -> b.ok(totalInfo(direct(team(b, req.account)))));
        b.loggedRoute("api/userPromote/queryTeamTotalInfo", req -> b.ok(totalInfo(team(b, req.account))));
        b.loggedRoute("api/userPromote/queryBelongList", req -> {
            List<JsonObject> team = team(b, req.account);
            return b.ok(b.page(teamList(direct(team), team, req, false), req));
        });
        b.loggedRoute("api/userPromote/queryTeamList", req -> {
            List<JsonObject> team = team(b, req.account);
            return b.ok(b.page(teamList(team, team, req, true), req));
        });
    }

    static String inviteCode(Account account) {
        return String.valueOf(100000 + account.id);
    }

    /** The account's whole team: the section's members, then the accounts registered under it, level by level. */
    private static List<JsonObject> team(StandInBackend b, Account account) {
        List<JsonObject> team = list(b.section("team").getAsJsonArray("members"));
        List<Account> uplines = new ArrayList<>(List.of(account));
        for (int i = 0; i < uplines.size(); i++) {
            Account upline = uplines.get(i);
            for (Account a : b.accounts.values()) {
                if (a != account && !uplines.contains(a) && a.agentCode.equals(inviteCode(upline))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("userAccount", a.username);
                    m.addProperty("upUserAccount", upline == account ? "" : upline.username);
                    m.addProperty("joinedToday", System.currentTimeMillis() - a.createTime < 86400000L);
                    team.add(m);
                    uplines.add(a);
                }
            }
        }
        return team;
    }

    private static List<JsonObject> direct(List<JsonObject> team) {
        List<JsonObject> direct = new ArrayList<>();
        for (JsonObject m : team) {
            if (m.get("upUserAccount").getAsString().isEmpty()) {
                direct.add(m);
            }
        }
        return direct;
    }

    /** The member and everyone below it. */
    private static List<JsonObject> withDownline(List<JsonObject> team, JsonObject member) {
        List<JsonObject> result = new ArrayList<>(List.of(member));
        for (int i = 0; i < result.size(); i++) {
            for (JsonObject m : team) {
                if (m.get("upUserAccount").getAsString().equals(name(result.get(i)))) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    private static String name(JsonObject member) {
        return member.get("userAccount").getAsString();
    }

    private static String upline(JsonObject member, Account account) {
        String up = member.get("upUserAccount").getAsString();
        return up.isEmpty() ? account.username : up;
    }

    /** A member's bets of the day ("today" or "yesterday") in a game type, 0 = all. */
    private static double bet(JsonObject member, String day, int gameType) {
        double sum = 0;
        if (member.has(day)) {
            for (Map.Entry<String, JsonElement> e : member.getAsJsonObject(day).entrySet()) {
                if (gameType == 0 || e.getKey().equals(String.valueOf(gameType))) {
                    sum += e.getValue().getAsDouble();
                }
            }
        }
        return sum;
    }

    private static double bets(List<JsonObject> members, String day, int gameType) {
        double sum = 0;
        for (JsonObject m : members) {
            sum += bet(m, day, gameType);
        }
        return sum;
    }

    private static int joinedToday(List<JsonObject> members) {
        int count = 0;
        for (JsonObject m : members) {
            count += m.get("joinedToday").getAsBoolean() ? 1 : 0;
        }
        return count;
    }

    private static double commission(StandInBackend b, List<JsonObject> team, String day) {
        double sum = 0;
        for (int gameType = 1; gameType <= 6; gameType++) {
            double bets = bets(team, day, gameType);
            JsonObject reached = null;
            for (JsonObject level : list(b.section("team").getAsJsonArray("levels"))) {
                if (level.get("gameType").getAsInt() == gameType && level.get("betAmountCnd").getAsDouble() <= bets
                        && (reached == null || level.get("betAmountCnd").getAsDouble() > reached.get("betAmountCnd").getAsDouble())) {
                    reached = level;
                }
            }
            if (reached != null) {
                sum += Math.floor(bets / reached.get("betAmountCnd").getAsDouble()) * reached.get("giftAmount").getAsDouble();
            }
        }
        return sum;
    }

    private double earned(StandInBackend b, Account account) {
        return b.section("team").get("earned").getAsDouble() + commission(b, team(b, account), "yesterday");
    }

    private double ready(StandInBackend b, Account account) {
        double ready = earned(b, account);
        for (JsonObject record : withdrawals.getOrDefault(account, new ArrayList<>())) {
            ready -= record.get("amount").getAsDouble();
        }
        return ready;
    }

    private static JsonObject totalInfo(List<JsonObject> members) {
        JsonObject info = new JsonObject();
        info.addProperty("totalCount", members.size());
        info.addProperty("todayNew", joinedToday(members));
        return info;
    }

    /** TeamListEntity rows of the members whose account contains the searched userAccount; betflow is today's bets
     * of the member (with its downline if asked). */
    private static List<JsonObject> teamList(List<JsonObject> members, List<JsonObject> team, StandInBackend.Req req,
                                             boolean withDownline) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : members) {
            if (matches(m, req)) {
                List<JsonObject> downline = withDownline(team, m);
                JsonObject row = new JsonObject();
                row.addProperty("userAccount", name(m));
                row.addProperty("promoteAccount", upline(m, req.account));
                row.addProperty("teamCount", downline.size() - 1);
                row.addProperty("betflow", String.valueOf(withDownline ? bets(downline, "today", 0) : bet(m, "today", 0)));
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject member, StandInBackend.Req req) {
        return name(member).toLowerCase().contains(req.get("userAccount").toLowerCase());
    }

    private static List<JsonObject> list(Iterable<JsonElement> array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
