package com.gs.ic7.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The stand-in backend's wallet routes (see StandInBackend): deposit methods and channels from the "wallet"
 * section, deposit orders (bank, UTR and proof orders are credited at once; a gateway order waits for payment,
 * and while one waits the channels answer code 202), uploaded proofs, bank cards and withdrawals.
 */
class WalletRoutes {
    /** Deposit orders and bank cards of each account, newest last. */
    final Map<Account, List<JsonObject>> orders = new ConcurrentHashMap<>();
    final Map<Account, List<JsonObject>> cards = new ConcurrentHashMap<>();
    /** Uploaded proof paths of each account. */
    final Map<Account, List<String>> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    void register(StandInBackend b) {
        b.loggedRoute("api/loged/payType/v2", req -> b.okList(content(b, "payTypes")));
        b.loggedRoute("api/loged/payConfig/v2", req -> {
            for (JsonObject order : list(orders, req.account)) {
                if ("0".equals(order.get("orderStatus").getAsString())) {
                    return b.fail(202, "Order " + order.get("orderNo").getAsString()
                            + " is waiting for payment. Complete or cancel it first.");
                }
            }
            JsonObject configs = b.section("wallet").getAsJsonObject("payConfigs");
            return configs.has(req.get("payCode")) ? b.ok(configs.get(req.get("payCode"))) : b.fail(201, "No such deposit method");
        });
        b.loggedRoute("api/uploadFile", req -> {
            if (req.file == null || req.file.length == 0) {
                return b.fail(201, "No file");
            }
            String path = "/upload/" + req.account.id + "/" + ids.incrementAndGet() + ".jpg";
            byte[] file = req.file;
            b.route(path.substring(1), r -> new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(file)));
            list(uploads, req.account).add(path);
            return b.ok(path);
        });
        b.loggedRoute("api/bankpay/inPayOrder", req -> {
            if (!list(uploads, req.account).contains(req.get("imgUrl"))) {
                return b.fail(201, "Please upload the proof of payment");
            }
            return placeOrder(b, req);
        });
        StandInBackend.Handler utrOrder = req -> {
            if (!req.get("utr").matches("[0-9a-zA-Z]{12}")) {
                return b.fail(201, "Wrong UTR");
            }
            for (JsonObject order : list(orders, req.account)) {
                if (req.get("utr").equals(order.get("utr").getAsString())) {
                    return b.fail(201, "This UTR has been used");
                }
            }
            return placeOrder(b, req);
        };
        b.loggedRoute("api/offlineAuto/payOrder", utrOrder);
        b.loggedRoute("api/semiAutomatic/payOrder", utrOrder);
        // The gateway page an online deposit opens: it places an order that waits for payment (nothing pays it here,
        // so it waits until it is cancelled); its payUrl shows the order again.
        b.loggedRoute("api/indexpay/apppay_gateway", req -> {
            JsonObject config = config(b, req.getInt("payConfigId", 0));
            if (config == null) {
                return b.raw("Unknown channel");
            }
            JsonObject order = order(req.account, config, req.getDouble("amount", 0), "0");
            order.addProperty("payUrl", b.baseUrl() + "/api/indexpay/payPage?orderNo=" + order.get("orderNo").getAsString());
            list(orders, req.account).add(order);
            return page(order);
        });
        b.route("api/indexpay/payPage", req -> {
            for (List<JsonObject> list : orders.values()) {
                for (JsonObject order : list) {
                    if (order.get("orderNo").getAsString().equals(req.get("orderNo"))) {
                        return page(order);
                    }
                }
            }
            return b.raw("No such order");
        });
        b.loggedRoute("api/logged/depositOrder/list", req -> {
            List<JsonObject> list = new ArrayList<>(list(orders, req.account));
            Collections.reverse(list);
            return b.ok(b.page(list, req));
        });
        b.loggedRoute("api/logged/cancelOrder", req -> {
            for (JsonObject order : list(orders, req.account)) {
                if (order.get("id").getAsInt() == req.getInt("orderId", -1) && "0".equals(order.get("orderStatus").getAsString())) {
                    order.addProperty("orderStatus", "3");
                    return b.ok(null);
                }
            }
            return b.fail(201, "This order can't be cancelled");
        });

        b.loggedRoute("api/logged/inBanks/list", req -> b.okList(content(b, "banks")));
        b.loggedRoute("api/loged/bankCardList", req -> b.okList(list(cards, req.account)));
        b.loggedRoute("api/loged/addBankCard", req -> {
            String number = req.get("cardNumber");
            if (number.length() < 6 || number.length() > 23) {
                return b.fail(201, "Wrong bank account number");
            }
            if (!req.account.withdrawPassword.isEmpty() && !req.get("withdrawPassword").isEmpty()
                    && !req.account.withdrawPassword.equals(req.get("withdrawPassword"))) {
                return b.fail(201, "Wrong withdrawal password");
            }
            for (JsonObject card : list(cards, req.account)) {
                if (number.equals(card.get("bankNumber").getAsString())) {
                    return b.fail(201, "This card has been added");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", ids.incrementAndGet());
            card.addProperty("userId", req.account.id);
            card.addProperty("userAccount", req.account.username);
            card.addProperty("bankNumber", number);
            card.addProperty("bankName", req.get("bankName"));
            card.addProperty("bankCode", req.get("bankCode"));
            card.addProperty("subbank", req.get("subBank"));
            card.addProperty("personname", req.get("personName"));
            card.addProperty("bankAccount", req.get("personName"));
            card.addProperty("status", "1");
            card.addProperty("createTime", System.currentTimeMillis());
            list(cards, req.account).add(card);
            return b.ok(null);
        });
        b.loggedRoute("api/loged/minLimit", req -> b.ok(minWithdraw(b)));
        b.loggedRoute("api/loged/applyWithdraw", req -> {
            double amount = req.getDouble("amount", -1);
            boolean ownCard = false;
            for (JsonObject card : list(cards, req.account)) {
                ownCard |= card.get("id").getAsInt() == req.getInt("userBankId", -1);
            }
            if (!ownCard) {
                return b.fail(201, "Please choose one of your bank cards");
            }
            if (amount < minWithdraw(b)) {
                return b.fail(201, "The minimum withdrawal is " + minWithdraw(b));
            }
            if (amount > req.account.balance) {
                return b.fail(201, "Insufficient balance");
            }
            if ("1".equals(b.setting("isWithdrawPassword")) && !req.account.withdrawPassword.isEmpty()
                    && !req.get("withdrawPWD").equals(req.account.withdrawPassword)) {
                return b.fail(201, "Wrong withdrawal password");
            }
            ProfileRoutes.credit(req.account, 2, "Withdrawal to bank", -amount);
            return b.ok("success");
        });
    }

    private MockResponse placeOrder(StandInBackend b, StandInBackend.Req req) {
        JsonObject config = config(b, req.getInt("payId", 0));
        if (config == null) {
            return b.fail(201, "No such deposit channel");
        }
        double amount = req.getDouble("amount", 0);
        if (amount < config.get("depositMin").getAsDouble() || amount > config.get("depositMax").getAsDouble()) {
            return b.fail(201, "The amount is outside the channel's limits");
        }
        JsonObject order = order(req.account, config, amount, "1");
        order.addProperty("payerName", req.get("payerName"));
        order.addProperty("utr", req.get("utr"));
        order.addProperty("remarkImg", req.get("imgUrl"));
        list(orders, req.account).add(order);
        ProfileRoutes.credit(req.account, 1, config.get("payName").getAsString() + " deposit", amount);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("lang", "en");
        receipt.add("order", order);
        return b.ok(receipt);
    }

    private JsonObject order(Account account, JsonObject config, double amount, String status) {
        int id = ids.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNo", "D" + System.currentTimeMillis() / 1000 + id);
        order.addProperty("orderStatus", status);
        order.addProperty("orderAmount", amount);
        order.addProperty("payId", config.get("id").getAsInt());
        order.addProperty("payType", config.get("payType").getAsString());
        order.addProperty("payName", config.get("payName").getAsString());
        order.addProperty("bankName", config.get("bankName").getAsString());
        order.addProperty("bankAccount", config.get("bankAccount").getAsString());
        order.addProperty("userId", account.id);
        order.addProperty("userAccount", account.username);
        order.addProperty("payerName", "");
        order.addProperty("utr", "");
        order.addProperty("createTime", System.currentTimeMillis());
        return order;
    }

    private static MockResponse page(JsonObject order) {
        return new MockResponse().setHeader("Content-Type", "text/html").setBody(
                "<html><body><h3>" + order.get("payName").getAsString() + "</h3><p>Order "
                        + order.get("orderNo").getAsString() + ": pay " + order.get("orderAmount").getAsString()
                        + "</p></body></html>");
    }

    /** The deposit channel with this id, from any method of the "wallet" section. */
    private static JsonObject config(StandInBackend b, int id) {
        for (Map.Entry<String, JsonElement> method : b.section("wallet").getAsJsonObject("payConfigs").entrySet()) {
            for (JsonElement config : method.getValue().getAsJsonArray()) {
                if (config.getAsJsonObject().get("id").getAsInt() == id) {
                    return config.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The entries of a list in the "wallet" section. */
    private static List<JsonObject> content(StandInBackend b, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.section("wallet").getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static double minWithdraw(StandInBackend b) {
        return b.section("wallet").get("minWithdraw").getAsDouble();
    }

    private static <T> List<T> list(Map<Account, List<T>> map, Account account) {
        return map.computeIfAbsent(account, a -> new CopyOnWriteArrayList<>());
    }
}
