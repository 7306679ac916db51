package com.gs.ic7.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** One account of the stand-in backend (see StandInBackend), kept in memory. */
public class Account {
    public final int id;
    public final String username;
    public final long createTime = System.currentTimeMillis();
    public String password;
    public String withdrawPassword = "";
    public String phone = "";
    public boolean phoneValid;
    public String email = "";
    public boolean emailValid;
    public String realName = "";
    public boolean nameValid;
    public boolean appValid;
    public String agentCode = "";
    /** The main account's balance. */
    public double balance;
    /** Game platform code -> balance held there. */
    public final Map<String, Double> gameBalances = new LinkedHashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();
    /** Transaction records of the credits and debits made to the account (payType, orderName, amount, orderTime). */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();

    public Account(int id, String username, String password) {
        this.id = id;
        this.username = username;
        this.password = password;
    }

    public double totalBalance() {
        double total = balance;
        for (double money : gameBalances.values()) {
            total += money;
        }
        return total;
    }
}
