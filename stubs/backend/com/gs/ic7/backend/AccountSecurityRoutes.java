package com.gs.ic7.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's account and security, promotion, task and invite routes (see StandInBackend). Content
 * comes from the "account" section of backend-data.json. Codes sent by SMS or e-mail go to AccountRoutes' outbox;
 * a code is checked when the app sends one (the app asks for none unless its code rows are shown).
 */
public class AccountSecurityRoutes {
    private final Random random = new Random();
    /** Per account: the binding offers, task details and invitees whose bonus it has claimed. */
    private final Map<Account, Set<Integer>> bindClaims = new ConcurrentHashMap<>();
    private final Map<Account, Set<Integer>> taskClaims = new ConcurrentHashMap<>();
    private final Map<Account, Set<Integer>> inviteClaims = new ConcurrentHashMap<>();

    void register(StandInBackend b) {
        b.loggedRoute("api/loged/confirmRealName", req -> {
            if (req.get("userName").trim().isEmpty()) {
                return b.fail(201, "Please enter your real name");
            }
            req.account.realName = req.get("userName").trim();
            req.account.nameValid = true;
            return b.ok(null);
        });
        b.loggedRoute("api/loged/sendPhone", req -> {
            if (req.get("phone").length() != 10) {
                return b.fail(201, "Wrong phone number");
            }
            send(req.get("phone"));
            return b.ok(null);
        });
        b.loggedRoute("api/loged/email", req -> {
            if (!req.get("email").contains("@")) {
                return b.fail(201, "Wrong e-mail address");
            }
            send(req.get("email"));
            return b.ok(null);
        });
        b.loggedRoute("api/loged/confirmEmail", req -> {
            String code = req.get("confirmCode");
            if ("1".equals(b.setting("isMailVerify")) && !AccountRoutes.codeMatches(req.get("email"), code)) {
                return b.fail(201, "Wrong verification code");
            }
            req.account.email = req.get("email");
            req.account.emailValid = true;
            return b.ok(null);
        });

        b.loggedRoute("api/loged/updateLoginPassword", req -> {
            if (!req.account.password.equals(req.get("oldPW"))) {
                return b.fail(201, "The old password is wrong");
            }
            if (req.get("newPW").isEmpty() || !req.get("newPW").equals(req.get("confirmNew"))) {
                return b.fail(201, "The passwords do not match");
            }
            req.account.password = req.get("newPW");
            return b.ok(null);
        });
        b.loggedRoute("api/loged/sendWithdrawYZM", req -> {
            if (!req.account.phone.equals(req.get("phone")) || !req.account.phoneValid) {
                return b.fail(201, "Please verify your phone number first");
            }
            send(req.get("phone"));
            return b.ok(null);
        });
        b.loggedRoute("api/loged/setWithdrawPW", req -> {
            if (!req.account.withdrawPassword.isEmpty()) {
                return b.fail(201, "The withdrawal password is already set");
            }
            if (!withdrawCodeOk(req)) {
                return b.fail(201, "Wrong verification code");
            }
            if (req.get("withdrawPSW").isEmpty()) {
                return b.fail(201, "Please enter the withdrawal password");
            }
            req.account.withdrawPassword = req.get("withdrawPSW");
            return b.ok(null);
        });
        b.loggedRoute("api/loged/updateWithdrawPW", req -> {
            if (!req.account.withdrawPassword.equals(req.get("oldWithdrawPSW"))) {
                return b.fail(201, "The old withdrawal password is wrong");
            }
            if (!withdrawCodeOk(req)) {
                return b.fail(201, "Wrong verification code");
            }
            if (req.get("newWithdrawPSW").isEmpty()) {
                return b.fail(201, "Please enter the new withdrawal password");
            }
            req.account.withdrawPassword = req.get("newWithdrawPSW");
            return b.ok(null);
        });

        // The binding offers this account has not claimed yet.
        b.loggedRoute("api/guest/queryBonusBindUserInfoList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.section("account").getAsJsonArray("bindBonuses")) {
                JsonObject offer = e.getAsJsonObject();
                offer.addProperty("status", 0);
                if (!claims(bindClaims, req.account).contains(offer.get("viewOfferId").getAsInt())) {
                    list.add(offer);
                }
            }
            return b.okList(list);
        });
        b.loggedRoute("api/deposit/applyBonus", req -> {
            for (JsonElement e : b.section("account").getAsJsonArray("bindBonuses")) {
                JsonObject offer = e.getAsJsonObject();
                if (offer.get("viewOfferId").getAsInt() != req.getInt("configId", -1)) {
                    continue;
                }
                if (!bound(req.account, offer.get("type").getAsInt())) {
                    return b.fail(201, "Verify this item first");
                }
                if (!claims(bindClaims, req.account).add(offer.get("viewOfferId").getAsInt())) {
                    return b.fail(201, "This bonus has already been claimed");
                }
                ProfileRoutes.credit(req.account, 3, "Binding bonus", offer.get("amount").getAsDouble());
                return b.ok(null);
            }
            return b.fail(201, "No such offer");
        });

        b.route("api/guest/queryBonusArticleInfoList", req -> {
            int typeId = req.getInt("typeId", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.section("account").getAsJsonArray("promotions")) {
                if (typeId == -1 || e.getAsJsonObject().get("typeId").getAsInt() == typeId) {
                    list.add(e.getAsJsonObject());
                }
            }
            return b.ok(b.page(list, req));
        });
        b.route("api/guest/queryBonusArticleInfoDetail", req -> {
            for (JsonElement e : b.section("account").getAsJsonArray("promotions")) {
                if (e.getAsJsonObject().get("id").getAsInt() == req.getInt("infoId", -1)) {
                    return b.ok(e);
                }
            }
            return b.fail(201, "The promotion has ended");
        });

        // Tasks are open to guests: without an account every task shows no progress.
        b.route("api/guest/getHeadTaskList", req -> {
            List<String> types = new ArrayList<>();
            for (JsonElement e : b.section("account").getAsJsonArray("taskTypes")) {
                types.add(e.getAsString());
            }
            return b.ok(b.page(types, req));
        });
        b.route("api/guest/getTaskList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.section("account").getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (!task.remove("taskType").getAsString().equals(req.get("taskType"))) {
                    continue;
                }
                double progress = progress(b, req.account, req.get("taskType"));
                for (JsonElement d : task.getAsJsonArray("taskDetails")) {
                    JsonObject detail = d.getAsJsonObject();
                    double quota = detail.get("taskQuota").getAsDouble();
                    detail.addProperty("currentData", Math.min(progress, quota));
                    detail.addProperty("status", claims(taskClaims, req.account).contains(detail.get("id").getAsInt())
                            ? "2" : progress >= quota ? "0" : "1");
                }
                list.add(task);
            }
            return b.ok(b.page(list, req));
        });
        b.route("api/guest/getTaskPrize", req -> {
            if (req.account == null) {
                return b.fail(201, "Please log in");
            }
            for (JsonElement e : b.section("account").getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("bonusId").getAsInt() != req.getInt("bonusId", -1)) {
                    continue;
                }
                for (JsonElement d : task.getAsJsonArray("taskDetails")) {
                    JsonObject detail = d.getAsJsonObject();
                    if (detail.get("id").getAsInt() != req.getInt("id", -1)) {
                        continue;
                    }
                    if (progress(b, req.account, task.get("taskType").getAsString()) < detail.get("taskQuota").getAsDouble()) {
                        return b.fail(201, "The task is not finished yet");
                    }
                    if (!claims(taskClaims, req.account).add(detail.get("id").getAsInt())) {
                        return b.fail(201, "The prize has already been claimed");
                    }
                    ProfileRoutes.credit(req.account, 30, "Task reward", detail.get("taskPrize").getAsDouble());
                    return b.ok(null);
                }
            }
            return b.fail(201, "No such task");
        });

        b.loggedRoute("api/loged/inviteList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Account invitee : invitees(b, req.account)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", invitee.id);
                row.addProperty("userId", req.account.id);
                row.addProperty("invitedUserAccount", invitee.username);
                row.addProperty("inviteCode", invitee.agentCode);
                row.addProperty("createTime", invitee.createTime);
                row.addProperty("isRegist", "1");
                row.addProperty("isGetBonus", claims(inviteClaims, req.account).contains(invitee.id) ? "1" : "0");
                list.add(row);
            }
            List<JsonElement> page = new ArrayList<>();
            b.page(list, req).getAsJsonArray("list").forEach(page::add);
            return b.okList(page);
        });
        b.loggedRoute("api/loged/getInviteBonus", req -> {
            for (Account invitee : invitees(b, req.account)) {
                if (invitee.id != req.getInt("id", -1)) {
                    continue;
                }
                if (!claims(inviteClaims, req.account).add(invitee.id)) {
                    return b.fail(201, "This bonus has already been claimed");
                }
                ProfileRoutes.credit(req.account, 3, "Invite bonus", b.section("account").get("inviteBonus").getAsDouble());
                return b.ok(null);
            }
            return b.fail(201, "No such invitation");
        });
    }

    /** The last code sent to a phone number or e-mail address (AccountRoutes' outbox), for tests. */
    public static String sentCode(String target) {
        return AccountRoutes.outbox.get(target);
    }

    private void send(String target) {
        AccountRoutes.outbox.put(target, String.format("%06d", random.nextInt(1000000)));
    }

    private static boolean withdrawCodeOk(StandInBackend.Req req) {
        return req.get("phoneYzm").isEmpty() || AccountRoutes.codeMatches(req.account.phone, req.get("phoneYzm"));
    }

    private static Set<Integer> claims(Map<Account, Set<Integer>> claims, Account account) {
        return account == null ? new HashSet<>() : claims.computeIfAbsent(account, a -> ConcurrentHashMap.newKeySet());
    }

    /** Binding offer types: 1 real name, 2 e-mail, 4 phone, 5 the app. */
    private static boolean bound(Account account, int type) {
        return type == 1 ? account.nameValid : type == 2 ? account.emailValid : type == 4 ? account.phoneValid : type == 5 && account.appValid;
    }

    /** A task type's progress: 41 the main balance, 42 the friends invited. */
    private static double progress(StandInBackend b, Account account, String taskType) {
        if (account == null) {
            return 0;
        }
        // Game tasks count bets made on the game platforms' own pages, which the stand-in doesn't run.
        return "41".equals(taskType) ? account.balance : "42".equals(taskType) ? invitees(b, account).size() : 0;
    }

    private static List<Account> invitees(StandInBackend b, Account account) {
        List<Account> list = new ArrayList<>();
        for (Account other : b.accounts.values()) {
            if (TeamRoutes.inviteCode(account).equals(other.agentCode)) {
                list.add(other);
            }
        }
        list.sort((x, y) -> x.id - y.id);
        return list;
    }
}
