package com.gs.ic7.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/** The stand-in backend's start-up, content and account routes (see StandInBackend). */
public class AccountRoutes {
    private final Random random = new Random();

    void register(StandInBackend b) {
        b.route("api/guest/init", req -> {
            JsonObject init = b.section("init");
            b.settings.forEach(init::addProperty);
            return b.ok(init);
        });
        b.route("download", req -> new MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><h1>Download the app</h1><p>Invite code: " + req.get("agentCode") + "</p></body></html>"));
        b.route("api/guest/fetchImg", req -> {
            JsonObject images = b.content("images").getAsJsonObject();
            return images.has(req.get("imgCode")) ? b.ok(images.get(req.get("imgCode"))) : b.fail(201, "No data");
        });
        b.route("api/guest/pushInfoList", req -> b.ok(b.page(b.contentList("notices"), req)));
        b.route("api/guest/articleType", req -> b.okList(b.contentList("helpArticles")));
        b.route("api/guest/frontConfig/getFrontConfig/list", req -> b.okList(b.contentList("config")));
        b.route("api/date", req -> b.raw(String.valueOf(System.currentTimeMillis())));
        b.route("api/guest/defaultKaptcha", req -> b.image(0xFF607D8B, StandInBackend.captchaCode(req.get("timestamp"))));
        b.route("api/guest/queryRegisterItem", req -> b.okList(b.contentList("registerItems")));

        b.route("api/login", req -> {
            JsonObject result = new JsonObject();
            Account account = b.accounts.get(req.get("username"));
            if (!StandInBackend.captchaCode(req.get("timestamp")).equals(req.get("vrifyCode"))) {
                result.addProperty("code", 201);
                result.addProperty("msg", "Wrong verification code");
            } else if (account == null || !account.password.equals(req.get("password"))) {
                result.addProperty("code", 201);
                result.addProperty("msg", "Wrong account or password");
            } else {
                result.addProperty("code", 200);
                result.addProperty("msg", "success");
                result.addProperty("UUID", b.issueToken(account));
            }
            return b.ok(result);
        });
        b.route("api/guest/registered", req -> {
            String username = req.get("username");
            if (username.isEmpty() || req.get("password").isEmpty()) {
                return b.fail(201, "Account and password are required");
            }
            if (!username.matches("[0-9a-zA-Z]{6,12}")) {
                return b.fail(201, "The account must be 6 to 12 letters or digits");
            }
            if (b.accounts.containsKey(username)) {
                return b.fail(201, "The account already exists");
            }
            if (!req.get("password").equals(req.get("repeatPassword"))) {
                return b.fail(201, "The passwords do not match");
            }
            // With a phone code or phone sign-up the code is the one sent to the phone, else the captcha's.
            boolean sms = "1".equals(b.setting("hasSendPhoneCode")) || "3".equals(b.setting("regPhoneType"));
            if (sms ? !codeMatches(req.get("phone"), req.get("vrifyCode"))
                    : !StandInBackend.captchaCode(req.get("timestamp")).equals(req.get("vrifyCode"))) {
                return b.fail(201, "Wrong verification code");
            }
            Account account = b.createAccount(username, req.get("password"));
            account.phone = req.get("phone");
            account.email = req.get("email");
            account.realName = req.get("realName");
            account.withdrawPassword = req.get("withdrawPassword");
            account.agentCode = req.get("agentCode");
            welcome(b, account);
            return b.ok(b.issueToken(account));
        });
        b.route("api/guest/phone/sendVerify", req -> {
            send(req.get("phoneNum"));
            return b.ok(null);
        });
        b.route("api/guest/thirAuthLogin", req -> {
            String name = "google_" + req.get("uid");
            Account account = b.accounts.get(name);
            if (account == null) {
                account = b.createAccount(name, "");
                account.agentCode = req.get("agentCode");
                welcome(b, account);
            }
            JsonObject result = new JsonObject();
            result.addProperty("uuid", b.issueToken(account));
            return b.ok(result);
        });
        b.route("api/guest/forget/sendCode", req -> {
            Account account = b.accounts.get(req.get("username"));
            String target = req.get("phoneOrEmail");
            JsonObject result = new JsonObject();
            boolean phone = "1".equals(req.get("numberType"));
            if (account == null || !target.equals(phone ? account.phone : account.email)) {
                result.addProperty("code", 201);
                result.addProperty("message", "The account and the " + (phone ? "phone number" : "e-mail") + " do not match");
            } else {
                send(target);
                result.addProperty("code", 200);
                result.addProperty("message", "success");
            }
            result.addProperty("msg", result.get("message").getAsString());
            return b.json(result.toString());
        });
        b.route("api/guest/forget/confirm", req -> {
            Account account = b.accounts.get(req.get("username"));
            if (account == null || !codeMatches(req.get("phoneOrEmail"), req.get("verifyCode"))) {
                return b.fail(201, "Wrong verification code");
            }
            if (!req.get("password").equals(req.get("repeatPassword"))) {
                return b.fail(201, "The passwords do not match");
            }
            account.password = req.get("password");
            return b.ok(null);
        });

        b.loggedRoute("api/loged/firstUserInfo", req -> b.ok(userInfo(b, req.account)));
        b.loggedRoute("api/loged/logedUserInfo", req -> b.ok(null));
        b.loggedRoute("api/loged/callBackBuried", req -> b.raw("success"));
        b.loggedRoute("api/loged/logout", req -> {
            b.tokens.remove(req.get("UUID"));
            return b.raw("success");
        });
        // Without an account there is nothing to move, which is a success too.
        b.route("api/loged/withdrawGames", req -> {
            Account account = req.account;
            if (account == null) {
                return b.ok(null);
            }
            for (Map.Entry<String, Double> e : account.gameBalances.entrySet()) {
                ProfileRoutes.credit(account, 9, "Transfer from " + e.getKey(), e.getValue());
                e.setValue(0.0);
            }
            return b.ok(null);
        });
        b.route("api/logged/refreshGameAccount", req -> b.ok(null));
        b.loggedRoute("api/loged/confirmPhone", req -> {
            String phone = req.get("phone");
            String code = req.get("phoneYzm");
            if (phone.length() != 10) {
                return b.fail(201, "Wrong phone number");
            }
            if (!code.isEmpty() && !codeMatches(phone, code)) {
                return b.fail(201, "Wrong verification code");
            }
            req.account.phone = phone;
            // With isPhoneVerify on, only the code sent to the phone verifies it; the start's phone prompt
            // sends none and just keeps the number.
            req.account.phoneValid = !code.isEmpty() || !"1".equals(b.setting("isPhoneVerify"));
            return b.ok(null);
        });
        b.loggedRoute("api/loged/confirmApp", req -> {
            req.account.appValid = true;
            return b.ok(null);
        });
        b.loggedRoute("api/loged/getMsgSiteList", req -> {
            boolean read = "1".equals(req.get("read"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : req.account.messages) {
                if (msg.get("isRead").getAsBoolean() == read) {
                    list.add(msg);
                }
            }
            return b.ok(b.page(list, req));
        });
        b.loggedRoute("api/loged/updateMsgSite", req -> {
            for (JsonObject msg : req.account.messages) {
                if (msg.get("id").getAsString().equals(req.get("msgId"))) {
                    msg.addProperty("isRead", true);
                }
            }
            return b.ok(null);
        });
        b.loggedRoute("api/loged/deleteMsgSite", req -> {
            List<String> ids = List.of(req.get("ids").split(","));
            req.account.messages.removeIf(msg -> ids.contains(msg.get("id").getAsString()));
            return b.ok(null);
        });
    }

    /** Codes sent by SMS or e-mail, by phone number or address: the stand-in's outbox, read by tests. */
    public static final Map<String, String> outbox = new ConcurrentHashMap<>();

    private void send(String target) {
        outbox.put(target, String.format("%06d", random.nextInt(1000000)));
    }

    static boolean codeMatches(String target, String code) {
        return !code.isEmpty() && code.equals(outbox.get(target));
    }

    /** New accounts get the welcome messages of backend-data.json, unread. */
    private static void welcome(StandInBackend b, Account account) {
        for (JsonObject msg : b.contentList("messages")) {
            msg.addProperty("id", account.messages.size() + 1);
            msg.addProperty("createTime", System.currentTimeMillis());
            msg.addProperty("isRead", false);
            msg.addProperty("userAccount", account.username);
            account.messages.add(msg);
        }
    }

    static JsonObject userInfo(StandInBackend b, Account a) {
        JsonObject assets = new JsonObject();
        assets.addProperty("accountBalance", a.totalBalance());
        assets.addProperty("availBalance", a.balance);
        assets.addProperty("mainBalance", a.balance);
        JsonArray games = new JsonArray();
        for (Map.Entry<String, Double> e : a.gameBalances.entrySet()) {
            JsonObject game = new JsonObject();
            game.addProperty("code", e.getKey());
            game.addProperty("name", e.getKey());
            game.addProperty("money", e.getValue());
            games.add(game);
        }
        assets.add("gameAccountList", games);
        JsonObject user = new JsonObject();
        user.addProperty("id", a.id);
        user.addProperty("userAccount", a.username);
        user.addProperty("name", a.realName);
        user.addProperty("nameValid", a.nameValid);
        user.addProperty("mobilePhone", a.phone);
        user.addProperty("mobileValid", a.phoneValid);
        user.addProperty("email", a.email);
        user.addProperty("emailValid", a.emailValid);
        user.addProperty("withdrawPasswordValid", !a.withdrawPassword.isEmpty());
        user.addProperty("appValid", a.appValid);
        user.addProperty("createTime", a.createTime);
        JsonObject count = new JsonObject();
        count.addProperty("userAccount", a.username);
        count.addProperty("firstDepositFlag", 0);
        JsonObject info = new JsonObject();
        info.add("assetsInfoMap", assets);
        info.add("serverInfo", b.content("serverInfo"));
        info.add("userCountInfo", count);
        info.add("userInfo", user);
        int unread = 0;
        for (JsonObject msg : a.messages) {
            unread += msg.get("isRead").getAsBoolean() ? 0 : 1;
        }
        info.addProperty("msgNumber", unread);
        return info;
    }
}
