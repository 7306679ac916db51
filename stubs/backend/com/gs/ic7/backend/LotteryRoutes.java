package com.gs.ic7.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in backend's GT lottery routes (see StandInBackend). Each lottery type of the "lottery" section draws
 * every "seconds", counted from the backend's start; a period is named by its India date and its number in that
 * day ("yyyyMMdd" + 4 digits), and its drawn number (0-9) comes from the type and the period. Colours: even numbers
 * are red, odd ones blue, 0 and 5 also yellow. Bets are kept per account and settled once their draw is out.
 */
class LotteryRoutes {
    private static final TimeZone INDIA = TimeZone.getTimeZone("GMT+5:30");
    private static final String[] COLOURS = {"Red", "Yellow", "Blue"};

    private final long start = System.currentTimeMillis() / 1000 * 1000;
    private final Map<Account, List<JsonObject>> bets = new ConcurrentHashMap<>();

    void register(StandInBackend b) {
        b.route("api/guest/gtLottery/init", req -> {
            JsonObject section = b.section("lottery");
            JsonObject type = section.getAsJsonObject("types").getAsJsonObject(req.get("lotteryType"));
            if (type == null) {
                return b.fail(201, "Unknown lottery type");
            }
            long now = System.currentTimeMillis();
            if (req.account != null) {
                settle(section, req.account, now);
            }
            long len = type.get("seconds").getAsLong() * 1000;
            long k = Math.floorDiv(now - start, len);
            String lastPeriod = period(k - 1, len);
            JsonObject entity = new JsonObject();
            entity.addProperty("period", period(k, len));
            entity.addProperty("lastPeriod", lastPeriod);
            entity.addProperty("detail", detail(drawn(req.get("lotteryType"), lastPeriod)));
            entity.addProperty("countDownTime", Math.max(1, (drawTime(k, len) - now + 999) / 1000));
            entity.addProperty("lastDrawTime", drawTime(k - 1, len));
            entity.addProperty("openDrawTime", drawTime(k, len));
            entity.addProperty("stopBetTime", drawTime(k, len));
            entity.add("minBetAmount", type.get("minBetAmount"));
            entity.add("maxBetAmount", type.get("maxBetAmount"));
            entity.add("betRule", type.get("betRule"));
            return b.ok(entity);
        });

        b.loggedRoute("api/guest/gtLottery/bettingList", req -> {
            JsonObject section = b.section("lottery");
            JsonObject types = section.getAsJsonObject("types");
            JsonArray list = JsonParser.parseString(req.get("jsonVo")).getAsJsonArray();
            long now = System.currentTimeMillis();
            settle(section, req.account, now);
            double total = 0;
            for (JsonElement e : list) {
                JsonObject bet = e.getAsJsonObject();
                String typeKey = bet.get("lotteryType").getAsString();
                JsonObject type = types.getAsJsonObject(typeKey);
                if (type == null) {
                    return b.fail(201, "Unknown lottery type");
                }
                long len = type.get("seconds").getAsLong() * 1000;
                if (!period(Math.floorDiv(now - start, len), len).equals(bet.get("period").getAsString())) {
                    return b.fail(201, "Betting on period " + bet.get("period").getAsString() + " has closed");
                }
                int betNum = bet.get("betNum").getAsInt();
                if (betNum < 0 || betNum > 12) {
                    return b.fail(201, "Unknown bet " + betNum);
                }
                double amount = bet.get("betAmount").getAsDouble();
                if (amount < type.get("minBetAmount").getAsDouble()) {
                    return b.fail(201, "The minimum bet is " + type.get("minBetAmount").getAsString());
                }
                if (amount > type.get("maxBetAmount").getAsDouble()) {
                    return b.fail(201, "The maximum bet is " + type.get("maxBetAmount").getAsString());
                }
                total += amount;
            }
            if (list.size() == 0) {
                return b.fail(201, "No bets");
            }
            Account account = req.account;
            if (total > account.balance) {
                return b.fail(201, "Insufficient balance");
            }
            ProfileRoutes.credit(account, 22, "GT lottery bet", -total);
            List<JsonObject> mine = bets.computeIfAbsent(account, a -> new CopyOnWriteArrayList<>());
            double rate = section.get("serviceRate").getAsDouble();
            for (JsonElement e : list) {
                JsonObject bet = e.getAsJsonObject();
                String typeKey = bet.get("lotteryType").getAsString();
                long len = types.getAsJsonObject(typeKey).get("seconds").getAsLong() * 1000;
                int betNum = bet.get("betNum").getAsInt();
                double amount = bet.get("betAmount").getAsDouble();
                JsonObject record = new JsonObject();
                record.addProperty("orderNo", "GT" + (start / 1000) + String.format(Locale.US, "%05d", mine.size() + 1));
                record.addProperty("userAccount", account.username);
                record.addProperty("lotteryType", typeKey);
                record.add("period", bet.get("period"));
                record.addProperty("betNum", betNum < 10 ? String.valueOf(betNum) : COLOURS[betNum - 10]);
                record.addProperty("betAmount", money(amount));
                record.addProperty("serviceAmount", money(amount * rate));
                record.addProperty("payoutAmount", money(0));
                record.addProperty("status", "Unsettled");
                record.addProperty("createTime", now);
                record.addProperty("drawTime", drawTime(Math.floorDiv(now - start, len), len));
                mine.add(record);
            }
            return b.ok(null);
        });

        b.route("api/guest/gtLottery/getResultList", req -> {
            String typeKey = req.get("lotteryType");
            JsonObject type = b.section("lottery").getAsJsonObject("types").getAsJsonObject(typeKey);
            if (type == null) {
                return b.fail(201, "Unknown lottery type");
            }
            long len = type.get("seconds").getAsLong() * 1000;
            long now = System.currentTimeMillis();
            long end = Math.min(now, req.getLong("endDate", now));
            // the periods drawn within [startDate, endDate], newest first (the app sends no period to look for)
            long newest = Math.floorDiv(end - start, len) - 1;
            long oldest = -Math.floorDiv(start - req.getLong("startDate", 0), len) - 1;
            long total = Math.max(0, newest - oldest + 1);
            if (total == 0) {
                return b.fail(201, "No data");
            }
            int pageNo = Math.max(1, req.getInt("pageNo", 1));
            int pageSize = Math.max(1, req.getInt("pageSize", 10));
            JsonArray list = new JsonArray();
            for (long k = newest - (long) (pageNo - 1) * pageSize; k >= oldest && list.size() < pageSize; k--) {
                String period = period(k, len);
                int n = drawn(typeKey, period);
                JsonObject row = new JsonObject();
                row.addProperty("period", period);
                row.addProperty("drawNum", String.valueOf(n));
                row.addProperty("drawDetail", detail(n));
                list.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", total);
            page.addProperty("hasNextPage", (long) pageNo * pageSize < total);
            return b.ok(page);
        });

        b.loggedRoute("api/guest/gtLottery/userBetRecords", req -> {
            settle(b.section("lottery"), req.account, System.currentTimeMillis());
            long from = req.getLong("startDate", 0);
            long to = req.getLong("endDate", Long.MAX_VALUE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject bet : bets.getOrDefault(req.account, List.of())) {
                long time = bet.get("createTime").getAsLong();
                if (time >= from && time <= to
                        && (req.get("lotteryType").isEmpty() || req.get("lotteryType").equals(bet.get("lotteryType").getAsString()))
                        && (req.get("period").isEmpty() || req.get("period").equals(bet.get("period").getAsString()))
                        && hasStatus(bet.get("status").getAsString(), req.get("status"))) {
                    list.add(0, bet);
                }
            }
            return list.isEmpty() ? b.fail(201, "No data") : b.ok(b.page(list, req));
        });
    }

    /** Status filter: "" all, "99" unsettled, "100" settled, "1" won, "0" lost. */
    private static boolean hasStatus(String status, String filter) {
        switch (filter) {
            case "99":
                return status.equals("Unsettled");
            case "100":
                return !status.equals("Unsettled");
            case "1":
                return status.equals("Win");
            case "0":
                return status.equals("Lose");
            default:
                return true;
        }
    }

    /** Settles the account's bets whose draw is out, paying the winnings into its balance. */
    private void settle(JsonObject section, Account account, long now) {
        JsonObject odds = section.getAsJsonObject("odds");
        for (JsonObject bet : bets.getOrDefault(account, List.of())) {
            if (!bet.get("status").getAsString().equals("Unsettled") || bet.get("drawTime").getAsLong() > now) {
                continue;
            }
            int n = drawn(bet.get("lotteryType").getAsString(), bet.get("period").getAsString());
            String betNum = bet.get("betNum").getAsString();
            double odd;
            if (betNum.equals("Red")) {
                odd = n % 2 == 0 ? odds.get("colour").getAsDouble() : 0;
            } else if (betNum.equals("Blue")) {
                odd = n % 2 == 1 ? odds.get("colour").getAsDouble() : 0;
            } else if (betNum.equals("Yellow")) {
                odd = n % 5 == 0 ? odds.get("yellow").getAsDouble() : 0;
            } else {
                odd = betNum.equals(String.valueOf(n)) ? odds.get("number").getAsDouble() : 0;
            }
            double payout = (bet.get("betAmount").getAsDouble() - bet.get("serviceAmount").getAsDouble()) * odd;
            ProfileRoutes.credit(account, 23, "GT lottery win", payout);
            bet.addProperty("payoutAmount", money(payout));
            bet.addProperty("status", odd > 0 ? "Win" : "Lose");
            bet.addProperty("drawNum", detail(n));
        }
    }

    private long drawTime(long k, long len) {
        return start + (k + 1) * len;
    }

    /** Period k's name: its India date and its number in that day. */
    private String period(long k, long len) {
        long begin = start + k * len;
        Calendar day = Calendar.getInstance(INDIA);
        day.setTimeInMillis(begin);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(INDIA);
        return format.format(begin) + String.format(Locale.US, "%04d", (begin - day.getTimeInMillis()) / len + 1);
    }

    private static int drawn(String type, String period) {
        return new Random((type + "/" + period).hashCode()).nextInt(10);
    }

    /** The number and its colours, as the app reads them: "7 , Blue", "0 , Red , Yellow". */
    private static String detail(int n) {
        return n + (n % 2 == 0 ? " , Red" : " , Blue") + (n % 5 == 0 ? " , Yellow" : "");
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
