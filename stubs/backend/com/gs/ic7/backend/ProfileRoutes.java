package com.gs.ic7.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's profile routes (see StandInBackend): transaction records (one for each credit or debit the
 * routes make to an account, through credit), locked funds with self unlock, the game platforms, messages sent to
 * support and the web pages the app's links open. Each account gets its own locks from the "profile" section of
 * backend-data.json on first use.
 */
class ProfileRoutes {
    private final Map<Account, List<JsonObject>> locks = new ConcurrentHashMap<>();

    void register(StandInBackend b) {
        b.loggedRoute("api/loged/myBalanceList", req -> {
            long start = req.getLong("startTime", 0);
            long end = req.getLong("endTime", Long.MAX_VALUE);
            int payType = req.getInt("payType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : records(req.account)) {
                long time = record.get("orderTime").getAsLong();
                if (time >= start && time <= end && (payType == 0 || record.get("payType").getAsInt() == payType)) {
                    list.add(record);
                }
            }
            // One page of records, grouped by month as the client shows them: [{month, count: [...]}].
            JsonObject page = b.page(list, req);
            JsonArray months = new JsonArray();
            JsonObject month = null;
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject record = page.getAsJsonArray("list").get(i).getAsJsonObject();
                String name = record.get("year").getAsInt() + "-" + String.format("%02d", record.get("month").getAsInt());
                if (month == null || !month.get("month").getAsString().equals(name)) {
                    month = new JsonObject();
                    month.addProperty("month", name);
                    month.add("count", new JsonArray());
                    months.add(month);
                }
                month.getAsJsonArray("count").add(record);
            }
            page.add("list", months);
            return b.ok(page);
        });

        b.loggedRoute("api/loged/getAllPlatform", req -> b.okList(list(b, "platforms")));
        b.loggedRoute("api/loged/queryUserLockAmount", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lock : locks(b, req.account)) {
                if (lock.get("lockType").getAsString().equals(req.get("lockType"))
                        && matches(lock, "status", req.get("status"))
                        && matches(lock, "platformCode", req.get("platformCode"))
                        && matches(lock, "type", req.get("type"))) {
                    list.add(lock);
                }
            }
            return b.ok(b.page(list, req));
        });
        b.loggedRoute("api/loged/selfUnlockAmount", req -> {
            for (JsonObject lock : locks(b, req.account)) {
                if (lock.get("id").getAsString().equals(req.get("id")) && lock.get("lockType").getAsString().equals(req.get("lockType"))) {
                    if (!"1".equals(lock.get("unlock").getAsString())) {
                        return b.fail(201, "This lock can't be unlocked yet");
                    }
                    // Unlocked is status 1 for a deposit lock and 2 for a bonus lock.
                    lock.addProperty("status", "deposit".equals(req.get("lockType")) ? "1" : "2");
                    lock.addProperty("unlock", "0");
                    return b.ok("success");
                }
            }
            return b.fail(201, "No such lock");
        });

        b.loggedRoute("api/loged/insertMsgSite", req -> {
            if (req.get("title").isEmpty() || req.get("content").isEmpty()) {
                return b.fail(201, "Title and content are required");
            }
            return b.ok(null);
        });
        // The web pages that the app's links open: support (WhatsApp, Telegram), promotions, sign-up, agents, tutorial.
        for (Map.Entry<String, JsonElement> page : b.data.getAsJsonObject("pages").entrySet()) {
            b.route(page.getKey(), req -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body>" + page.getValue().getAsString() + "</body></html>"));
        }
    }

    /** The lock's value for key equals value, or no value is asked for. */
    private static boolean matches(JsonObject lock, String key, String value) {
        return value.isEmpty() || (lock.has(key) && lock.get(key).getAsString().equals(value));
    }

    /** A copy of a list in the "profile" section of backend-data.json. */
    private static List<JsonObject> list(StandInBackend b, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.section("profile").getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Adds amount (a debit if negative) to the account's main balance, with its transaction record of payType. */
    static void credit(Account account, int payType, String name, double amount) {
        account.balance += amount;
        if (amount != 0) {
            JsonObject record = new JsonObject();
            record.addProperty("payType", payType);
            record.addProperty("orderName", name);
            record.addProperty("amount", amount);
            record.addProperty("orderTime", System.currentTimeMillis());
            account.records.add(record);
        }
    }

    /** The account's records, newest first, each with its number, status and India year and month. */
    private static List<JsonObject> records(Account account) {
        SimpleDateFormat month = new SimpleDateFormat("yyyy M");
        month.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : account.records) {
            record = record.deepCopy();
            String[] yearMonth = month.format(new Date(record.get("orderTime").getAsLong())).split(" ");
            record.addProperty("assetsBalanceLogId", String.valueOf(list.size() + 1));
            record.addProperty("transNo", String.format("T%08d", list.size() + 1));
            record.addProperty("status", "Success");
            record.addProperty("year", Integer.parseInt(yearMonth[0]));
            record.addProperty("month", Integer.parseInt(yearMonth[1]));
            record.addProperty("userAccount", account.username);
            record.addProperty("userId", account.id);
            list.add(record);
        }
        list.sort((x, y) -> Long.compare(y.get("orderTime").getAsLong(), x.get("orderTime").getAsLong()));
        return list;
    }

    private List<JsonObject> locks(StandInBackend b, Account account) {
        return locks.computeIfAbsent(account, a -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lock : list(b, "locks")) {
                lock.addProperty("id", list.size() + 1);
                lock.addProperty("userAccount", a.username);
                list.add(lock);
            }
            return list;
        });
    }
}
