package com.gs.ic7.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * The stand-in backend's game routes (see StandInBackend): game platforms by type, the hot platforms, game lists with
 * search and paging, live games, the game page a launch opens and the help article pages, all from the "games" section
 * of backend-data.json. A game is "platformCode_n" (n from 1 in its platform's list); its fullName is its platform's key.
 */
class GameRoutes {

    void register(StandInBackend b) {
        b.route("api/game/guest/gamePlatform", req -> {
            List<JsonObject> list = req.getInt("gameType", 0) < 1 ? new ArrayList<>() : platforms(b, req.getInt("gameType", 0));
            return list.isEmpty() ? b.fail(201, "No data") : b.ok(b.page(list, req));
        });
        // A JSON string: {"type": [platforms of that type], ...}.
        b.route("api/game/guest/gamePlatformGroup", req -> {
            JsonObject group = new JsonObject();
            for (JsonObject platform : platforms(b, 0)) {
                String type = platform.get("gameType").getAsString();
                if (!group.has(type)) {
                    group.add(type, new JsonArray());
                }
                group.getAsJsonArray(type).add(platform);
            }
            return b.ok(group.toString());
        });
        b.route("api/game/guest/newHeatGamePlatform", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject platform : platforms(b, 0)) {
                if (platform.has("heatSort")) {
                    JsonObject hot = platform.deepCopy();
                    hot.addProperty("gameType", platform.get("gameType").getAsString());
                    hot.addProperty("popularType", "0");
                    hot.addProperty("h5Img", platform.get("appLogoPic").getAsString());
                    list.add(hot);
                }
            }
            list.sort(Comparator.comparingInt(hot -> hot.get("heatSort").getAsInt()));
            return b.okList(list);
        });
        b.route("api/game/guest/queryAllGameList", req -> {
            String keyword = req.get("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : games(b, req.getInt("gameType", 0), req.get("platformCode"))) {
                if (game.get("gameName").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    list.add(game);
                }
            }
            return list.isEmpty() ? b.fail(201, "No data") : b.ok(b.page(list, req));
        });
        b.route("api/guest/liveGameList", req -> {
            JsonObject result = new JsonObject();
            result.add("gameTypes", b.section("games").get("liveTypes"));
            JsonArray list = new JsonArray();
            for (JsonObject game : games(b, 2, req.get("platformCode"))) {
                if (req.get("liveType").isEmpty() || req.get("liveType").equals(game.get("platformKey").getAsString())) {
                    list.add(game);
                }
            }
            result.add("list", list);
            return b.ok(result);
        });
        b.route("api/guest/platformPicInfo", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject platform : platforms(b, req.getInt("gameType", 0))) {
                JsonObject pic = new JsonObject();
                for (String key : new String[]{"platformCode", "platformKey", "platformName", "fullName", "gameType"}) {
                    pic.addProperty(key, platform.get(key).getAsString());
                }
                pic.addProperty("logoImg", b.baseUrl() + platform.get("appLogoImg").getAsString());
                pic.addProperty("frontType", req.getInt("frontType", 2));
                pic.addProperty("available", true);
                list.add(pic);
            }
            return b.okList(list);
        });

        // The page a game launch opens: the platform's lobby, or the game, for the account of the UUID.
        b.route("api/game/forward", req -> {
            JsonObject platform = null;
            for (JsonObject p : platforms(b, req.getInt("gameType", 0))) {
                if (p.get("platformCode").getAsString().equals(req.get("platformCode"))
                        && p.get("platformKey").getAsString().equals(req.get("platformKey"))) {
                    platform = p;
                }
            }
            if (platform == null) {
                return html(404, "Unknown game platform");
            }
            if ("1".equals(platform.get("maintain").getAsString())) {
                return html(200, platform.get("maintainRemarks").getAsString());
            }
            if (req.account == null && platform.get("gameType").getAsInt() != 3) {
                return html(401, "Please log in to play");
            }
            String title = platform.get("platformName").getAsString();
            // "-1" is the lottery list's stand-in entry for a platform without a game list: its lobby.
            if (!req.get("gameCode").isEmpty() && !"-1".equals(req.get("gameCode"))) {
                JsonObject game = null;
                for (JsonObject g : games(b, platform.get("gameType").getAsInt(), req.get("platformCode"))) {
                    game = g.get("gameId").getAsString().equals(req.get("gameCode")) ? g : game;
                }
                if (game == null) {
                    return html(404, "Unknown game");
                }
                title += " - " + game.get("gameName").getAsString();
            }
            return html(200, title + (req.account == null ? "" : "<p>Player: " + req.account.username + "</p>"));
        });
        b.route("Service/problems/details", req -> {
            JsonElement text = b.section("games").getAsJsonObject("articles").get(req.get("id"));
            return text == null ? html(404, "No such article") : html(200, req.get("name") + "<p>" + text.getAsString() + "</p>");
        });
        // The web front: at <base>/#/Service/problems/details?id=... its script shows that help article.
        b.route("", req -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<html><body><h1>Help centre</h1><script>function show() { var h = location.hash, i = h.indexOf('?');"
                        + " if (h.slice(0, i) == '#/Service/problems/details') fetch('Service/problems/details' + h.slice(i))"
                        + ".then(r => r.text()).then(t => document.body.innerHTML = t); }"
                        + " onhashchange = show; show();</script></body></html>"));
    }

    /** The platforms of a game type (all for 0), each with its logo links and maintain flag. */
    static List<JsonObject> platforms(StandInBackend b, int gameType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.section("games").getAsJsonArray("platforms")) {
            JsonObject platform = e.getAsJsonObject();
            if (gameType == 0 || platform.get("gameType").getAsInt() == gameType) {
                String logo = "/img/platform/" + platform.get("platformKey").getAsString() + ".png";
                platform.addProperty("appLogoImg", logo);
                platform.addProperty("appLogoPic", logo);
                if (!platform.has("maintain")) {
                    platform.addProperty("maintain", "0");
                }
                platform.addProperty("isHeat", platform.has("heatSort") ? "1" : "0");
                list.add(platform);
            }
        }
        return list;
    }

    /** The games of a game type (all for 0), of one platform or (for "") of all; live games have their live type as platformKey. */
    static List<JsonObject> games(StandInBackend b, int gameType, String platformCode) {
        JsonObject section = b.section("games");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject platform : platforms(b, gameType)) {
            String code = platform.get("platformCode").getAsString();
            if (!platformCode.isEmpty() && !platformCode.equals(code)) {
                continue;
            }
            List<JsonObject> names = new ArrayList<>();
            if (platform.get("gameType").getAsInt() == 2) {
                for (JsonElement e : section.getAsJsonArray("liveGames")) {
                    if (code.equals(e.getAsJsonObject().get("platformCode").getAsString())) {
                        names.add(e.getAsJsonObject());
                    }
                }
            } else if (section.getAsJsonObject("games").has(code)) {
                for (JsonElement e : section.getAsJsonObject("games").getAsJsonArray(code)) {
                    JsonObject game = new JsonObject();
                    game.add("gameName", e);
                    names.add(game);
                }
            }
            for (int i = 0; i < names.size(); i++) {
                JsonObject game = names.get(i);
                game.addProperty("gameId", code + "_" + (i + 1));
                game.addProperty("platformCode", code);
                game.addProperty("platformName", platform.get("platformName").getAsString());
                game.addProperty("fullName", platform.get("platformKey").getAsString());
                game.addProperty("platformKey", game.has("type") ? game.get("type").getAsString() : platform.get("platformKey").getAsString());
                game.addProperty("gameType", platform.get("gameType").getAsString());
                game.addProperty("h5Img", "/img/game/" + code + "_" + (i + 1) + ".png");
                list.add(game);
            }
        }
        return list;
    }

    private static MockResponse html(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + body + "</h1></body></html>");
    }
}
