// Stand-in for the app's own backend (the real service can't be had here): a small in-process HTTP server on the
// loopback interface (JDK com.sun.net.httpserver) answering the numbered endpoints the app calls, computed from the
// request and from backend-data.json beside this file. Parameter names are hidden (all ""), so form values are read by
// position; the 20 common parameters follow each endpoint's own. It also serves the covers, HLS playlists (silent MP3
// segments) and subtitle zips it generates at start. Purchase verification never grants premium.
package com.norritra.ani.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final int COMMON = 20;
    private static final Gson gson = new Gson();
    private static final Random random = new Random();
    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final List<List<String>> feedback = new ArrayList<>();
    private static final Map<String, LinkedHashMap<String, Long>> history = new HashMap<>();
    private static final Map<String, List<String>> favourites = new HashMap<>();
    private static final Map<String, Integer> invites = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();

    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return base;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String file = System.getProperty("norritra.stub.data", "stubs/server/backend-data.json");
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            addUser(a.get("email").getAsString(), "", a.get("password").getAsString(), a.get("user_name").getAsString(), "");
        }
        for (JsonElement e : db.getAsJsonArray("notices")) {
            // a notice is pushed push_delay seconds after the stand-in starts, so it is newer than the app's first fetch
            e.getAsJsonObject().addProperty("push_time", System.currentTimeMillis() / 1000 + e.getAsJsonObject().get("push_delay").getAsLong());
        }
        makeFiles();
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return base;
    }

    public static synchronized String lastCode(String account) {
        return codes.get(account);
    }

    public static synchronized List<List<String>> feedback() {
        return new ArrayList<>(feedback);
    }

    static class Req {
        final String path;
        final String ip;
        final List<String> values = new ArrayList<>();
        final Map<String, String> named = new HashMap<>();
        String raw = "";

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            ip = ex.getRemoteAddress().getAddress().getHostAddress();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            read(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("multipart/")) {
                readParts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else {
                raw = new String(body, StandardCharsets.UTF_8);
                read(raw);
            }
        }

        private void read(String form) {
            if (form == null || !form.contains("=")) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? "" : URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.add(value);
                if (!key.isEmpty()) {
                    named.put(key, value);
                }
            }
        }

        private void readParts(String body, String boundary) {
            for (String part : body.split("--" + boundary)) {
                int start = part.indexOf("\r\n\r\n");
                if (start >= 0 && !part.contains("filename=")) {
                    values.add(new String(part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        int own() {
            return values.size() >= COMMON ? values.size() - COMMON : values.size();
        }

        String p(int i, String def) {
            return i < own() && !values.get(i).isEmpty() ? values.get(i) : def;
        }

        int pi(int i, int def) {
            try {
                return Integer.parseInt(p(i, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            return values.size() >= COMMON ? values.get(own() + 14) : "";
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            byte[] file = files.get(r.path);
            if (file != null) {
                String type = r.path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : r.path.endsWith(".mp3") ? "audio/mpeg"
                        : r.path.endsWith(".png") ? "image/png" : "application/zip";
                reply(ex, 200, type, file);
                return;
            }
            if (r.path.startsWith("/datapoint")) {
                reply(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            synchronized (BackendServer.class) {
                out = route(r);
            }
            reply(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject route(Req r) {
        switch (r.path) {
            case "/264/": return home(r);
            case "/265/": return sections(r.pi(2, 1), r.pi(4, 30));
            case "/268/": return screenList(r);
            case "/156/": return filterList(r);
            case "/267/": return seasonFilter(r, r.p(0, "100"), r.pi(1, 30), r.pi(2, 1), 3);
            case "/373/": return seasonFilter(r, r.p(2, "100"), r.pi(0, 30), r.pi(1, 1), 3);
            case "/205/": return search(r.p(0, ""), r.pi(1, 1), r.pi(2, 30));
            case "/189/": case "/190/": case "/191/": case "/216/": case "/217/": case "/269/": return playlist(r);
            case "/220/": return sections(r.pi(0, 1), r.pi(1, 30));
            case "/375/": return sections(r.pi(1, 1), r.pi(0, 30));
            case "/297/": return ranking(r);
            case "/266/": return schedule(r.p(0, ""));
            case "/179/": return special(r.p(0, "-1"), r.pi(1, 1), r.pi(2, 30));
            case "/177/": return trending(r);
            case "/270/": case "/202/": return detail(r.p(0, ""));
            case "/271/": return play(r.p(0, ""));
            case "/163/": return subtitles(r.p(0, ""));
            case "/286/": return login(r);
            case "/285/": return userInfo(r.p(0, ""));
            case "/290/": return sendCode(r.p(0, ""), true);
            case "/334/": return sendCode(r.p(0, ""), false);
            case "/331/": case "/333/": return ok(db.get("country_codes"));
            case "/321/": case "/322/": case "/323/": return verify(r.p(0, ""));
            case "/300/": return ok(db.get("config"));
            case "/78/": return share(r);
            case "/182/": return invite(r);
            case "/84/": return ok(db.get("ad_config"));
            case "/117/": return ok(db.get("business"));
            case "/5/": return addFeedback(r);
            case "/311/": return addHistory(r.p(0, r.token()), r.p(1, ""));
            case "/309/": return addHistory(r.p(1, r.token()), r.p(0, ""));
            case "/313/": return deleteHistory(r.p(0, r.token()), r.p(1, ""));
            case "/312/": return historyList(r.p(0, r.token()));
            case "/282/": return favourite(r.p(1, ""), r.p(0, ""), true);
            case "/283/": return favourite(r.p(1, ""), r.p(0, ""), false);
            case "/284/": return favouriteList(r.p(1, r.p(0, "")));
            case "/12/": return notices(r);
            case "/116/": return pushUserInfo(r);
            default:
                if (r.path.startsWith("/section/")) {
                    // requestTabData sends page, "", size; the paged list calls send page, size
                    return sections(r.pi(0, 1), r.values.size() > 1 && r.values.get(1).isEmpty() ? r.pi(2, 30) : r.pi(1, 30));
                }
                if (r.path.equals("/share/invite")) {
                    invites.merge(r.p(0, ""), 1, Integer::sum);
                    return ok(new JsonObject());
                }
                if (r.path.startsWith("/category/")) {
                    return categoryList(r);
                }
                return fail(404, "unknown path " + r.path);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static List<JsonObject> titles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("titles")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonObject title(String id) {
        for (JsonObject t : titles()) {
            if (s(t, "id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static JsonObject episode(String episodeId) {
        for (JsonObject t : titles()) {
            for (Map.Entry<String, JsonElement> season : t.getAsJsonObject("seasons").entrySet()) {
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    if (s(e.getAsJsonObject(), "id").equals(episodeId)) {
                        JsonObject ep = e.getAsJsonObject().deepCopy();
                        ep.add("title_of", t);
                        return ep;
                    }
                }
            }
        }
        return null;
    }

    private static int episodeCount(JsonObject t) {
        int n = 0;
        for (Map.Entry<String, JsonElement> season : t.getAsJsonObject("seasons").entrySet()) {
            n += season.getValue().getAsJsonArray().size();
        }
        return n;
    }

    private static JsonObject item(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "title", "cover", "rate", "quality", "sub", "dub", "vp", "stars", "age"}) {
            o.addProperty(key, s(t, key));
        }
        o.addProperty("cover", base + "/cover/" + s(t, "id") + ".png");
        String eps = "" + episodeCount(t);
        o.addProperty("title_2", "");
        o.addProperty("age_flag", s(t, "age"));
        o.addProperty("ep", eps);
        o.addProperty("ss_eps", eps);
        o.addProperty("ep_state", s(t, "type").equals("2") ? eps + " EPS" : "");
        o.addProperty("new_flag", Integer.parseInt(s(t, "year")) >= 2024 ? "1" : "0");
        o.addProperty("m_type", s(t, "type"));
        o.addProperty("m_type_2", s(t, "type"));
        o.addProperty("data_type", s(t, "type"));
        o.addProperty("pub_date", s(t, "year"));
        o.addProperty("finished", "1");
        o.addProperty("open_type", "2");
        o.addProperty("flag", "0");
        o.addProperty("order", "0");
        o.addProperty("cnts", eps);
        return o;
    }

    private static JsonArray items(List<JsonObject> list, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < list.size() && i < page * size; i++) {
            out.add(item(list.get(i)));
        }
        return out;
    }

    private static List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject t = title(id.getAsString());
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }

    private static JsonObject section(JsonObject sec) {
        JsonArray list = items(byIds(sec.getAsJsonArray("ids")), 1, 9);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"secname", "data_type", "playlist_key", "open_mode"}) {
            o.addProperty(key, s(sec, key));
        }
        o.addProperty("name", s(sec, "secname"));
        o.addProperty("info_type", s(sec, "data_type"));
        o.addProperty("seeall", "1");
        o.addProperty("seeall_value", s(sec, "playlist_key"));
        o.addProperty("total", "" + list.size());
        o.addProperty("cover", list.size() > 0 ? list.get(0).getAsJsonObject().get("cover").getAsString() : "");
        o.addProperty("display_type", "1");
        o.addProperty("moreflag", sec.getAsJsonArray("ids").size() > 9 ? "1" : "0");
        o.addProperty("top_coll", "0");
        JsonObject bean = new JsonObject();
        bean.addProperty("title", s(sec, "secname"));
        // category rows read the list as id, name, cover4, len and its first titles
        bean.addProperty("id", s(sec, "playlist_key"));
        bean.addProperty("name", s(sec, "secname"));
        bean.addProperty("cover4", o.get("cover").getAsString());
        bean.addProperty("len", "" + sec.getAsJsonArray("ids").size());
        bean.add("list", items(byIds(sec.getAsJsonArray("ids")), 1, 3));
        bean.add("a20", list);
        bean.add("movies_20", list);
        JsonArray data = new JsonArray();
        data.add(bean);
        o.add("data", data);
        o.add("data_charts", new JsonArray());
        return o;
    }

    private static JsonObject sections(int page, int size) {
        JsonArray secs = db.getAsJsonArray("sections");
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < secs.size() && i < page * size; i++) {
            data.add(section(secs.get(i).getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        o.addProperty("pagecnt", (secs.size() + size - 1) / size);
        o.addProperty("total", secs.size());
        o.add("shortcut", page == 1 ? db.get("shortcuts") : new JsonArray());
        o.add("data", data);
        return o;
    }

    private static JsonObject home(Req r) {
        String watched = r.p(1, "");
        JsonObject data = new JsonObject();
        data.addProperty("flag", "3");
        data.add("flex", db.get("tabs"));
        JsonArray cards = new JsonArray();
        for (JsonObject t : titles()) {
            if (!watched.isEmpty() && !("," + watched + ",").contains("," + s(t, "id") + ",") && cards.size() < 1) {
                JsonObject card = new JsonObject();
                card.addProperty("id", s(t, "id"));
                card.addProperty("title", s(t, "title"));
                card.addProperty("cover", base + "/cover/" + s(t, "id") + ".png");
                card.addProperty("eps", "" + episodeCount(t));
                card.addProperty("eid", t.getAsJsonObject("seasons").getAsJsonArray("1").get(0).getAsJsonObject().get("id").getAsString());
                cards.add(card);
            }
        }
        data.add("gi_lst", cards);
        // the home feed is handed on as a JSON string under the hidden key, which reads as ""
        data.addProperty("", gson.toJson(sections(1, 30)));
        JsonObject o = ok(data);
        o.add("", data);
        return o;
    }

    private static List<JsonObject> filter(String type, String genre, String year, String country, String season, String lang, String order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (any(type, t, "type") && any(genre, t, "genre") && any(year, t, "year") && any(country, t, "country")
                    && any(season, t, "season") && (!lang.equals("2") || s(t, "dub").equals("1"))) {
                list.add(t);
            }
        }
        sort(list, order);
        return list;
    }

    private static boolean any(String wanted, JsonObject t, String key) {
        return wanted.isEmpty() || wanted.equals("100") || wanted.equals("0") || wanted.equals(s(t, key));
    }

    private static void sort(List<JsonObject> list, String order) {
        if (order.equals("2")) {
            list.sort(Comparator.comparing((JsonObject t) -> Double.parseDouble(s(t, "rate"))).reversed());
        } else if (order.equals("3")) {
            list.sort(Comparator.comparing((JsonObject t) -> s(t, "title")));
        } else {
            list.sort(Comparator.comparing((JsonObject t) -> s(t, "year")).reversed());
        }
    }

    private static JsonArray years() {
        JsonArray out = new JsonArray();
        List<String> years = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (!years.contains(s(t, "year"))) {
                years.add(s(t, "year"));
            }
        }
        Collections.sort(years, Collections.reverseOrder());
        for (String y : years) {
            out.add(option(y, y));
        }
        return out;
    }

    private static JsonObject option(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject screenList(Req r) {
        List<JsonObject> list = filter(r.p(4, "100"), r.p(1, "100"), r.p(2, "100"), "100", "100", "100", r.p(0, "1"));
        JsonObject filter = new JsonObject();
        filter.add("g2", db.get("types"));
        filter.add("orderby", db.get("orders"));
        filter.add("pub", years());
        filter.add("genre", db.get("genres"));
        JsonObject data = new JsonObject();
        data.add("ainfo", items(list, r.pi(3, 1), r.pi(5, 30)));
        data.addProperty("total", list.size());
        data.add("filter", filter);
        return ok(data);
    }

    private static JsonObject filterList(Req r) {
        List<JsonObject> list = filter(r.p(1, "100"), r.p(2, "100"), r.p(3, "100"), r.p(5, "100"), "100", "100", r.p(0, "1"));
        JsonObject filter = new JsonObject();
        filter.add("country", db.get("countries"));
        filter.add("type", db.get("types"));
        filter.add("orderby", db.get("orders"));
        filter.add("pub", years());
        filter.add("genre", db.get("genres"));
        JsonObject data = new JsonObject();
        data.add("minfo", items(list, r.pi(4, 1), r.pi(6, 30)));
        data.addProperty("total", list.size());
        data.add("filter", filter);
        return ok(data);
    }

    private static JsonObject seasonFilter(Req r, String type, int size, int page, int first) {
        List<JsonObject> list = filter(type, "100", r.p(first, "100"), "100", r.p(first + 1, "100"), r.p(first + 2, "100"), r.p(first + 3, "1"));
        JsonObject filter = new JsonObject();
        filter.add("type", db.get("types"));
        filter.add("year", years());
        filter.add("season", db.get("seasons"));
        filter.add("lang_type", db.get("langs"));
        filter.add("order_by", db.get("orders"));
        JsonObject data = new JsonObject();
        data.add("list", items(list, page, size));
        data.addProperty("total", list.size());
        data.add("filter", filter);
        return ok(data);
    }

    private static JsonObject search(String keyword, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (!keyword.isEmpty() && (s(t, "title") + " " + s(t, "stars")).toLowerCase().contains(keyword.toLowerCase())) {
                list.add(t);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", items(list, page, size));
        data.addProperty("total", list.size());
        return ok(data);
    }

    private static JsonObject playlist(Req r) {
        int page = r.pi(0, 1);
        int size = r.pi(1, 9);
        String key = r.p(2, "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("sections")) {
            if (s(e.getAsJsonObject(), "playlist_key").equals(key)) {
                list = byIds(e.getAsJsonObject().getAsJsonArray("ids"));
            }
        }
        JsonArray page1 = items(list, page, size);
        JsonObject data = new JsonObject();
        for (String name : new String[]{"ainfo", "stars_info", "movies_info", "tvshow_info"}) {
            data.add(name, page1);
        }
        data.addProperty("total", list.size());
        return ok(data);
    }

    private static JsonObject ranking(Req r) {
        String channel = r.p(0, "1");
        String sub = r.p(1, "1");
        JsonObject rank = db.getAsJsonArray("rankings").get(0).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("rankings")) {
            if (s(e.getAsJsonObject(), "id").equals(channel)) {
                rank = e.getAsJsonObject();
            }
        }
        List<JsonObject> list = filter(sub, "100", "100", "100", "100", "100", s(rank, "sort").equals("rate") ? "2" : "1");
        JsonArray conf = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("rankings")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("sort");
            conf.add(c);
        }
        JsonObject o = ok(items(list, r.pi(2, 1), r.pi(3, 30)));
        o.add("conf", conf);
        o.addProperty("bgcover", list.isEmpty() ? "" : base + "/cover/" + s(list.get(0), "id") + ".png");
        return o;
    }

    // a special (topic) list: the titles of the section with that key; "-1" is all titles
    private static JsonObject special(String id, int page, int size) {
        List<JsonObject> list = titles();
        for (JsonElement e : db.getAsJsonArray("sections")) {
            if (s(e.getAsJsonObject(), "playlist_key").equals(id)) {
                list = byIds(e.getAsJsonObject().getAsJsonArray("ids"));
            }
        }
        return ok(items(list, page, size));
    }

    // the series airing on a day: weekly, on the weekday and at the time of their first release
    private static JsonObject schedule(String date) {
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.time.LocalDate day;
        try {
            day = java.time.LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            day = today;
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : titles()) {
            java.time.LocalDateTime release = java.time.LocalDateTime.ofEpochSecond(t.get("release").getAsLong(), 0, java.time.ZoneOffset.UTC);
            if (s(t, "type").equals("2") && release.getDayOfWeek() == day.getDayOfWeek()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("title", s(t, "title"));
                o.addProperty("cover", base + "/cover/" + s(t, "id") + ".png");
                o.addProperty("eps", "EP " + episodeCount(t));
                o.addProperty("time", String.format("%02d:%02d", release.getHour(), release.getMinute()));
                o.addProperty("order", list.size());
                o.addProperty("type", day.isAfter(today) ? "3" : "1");
                list.add(o);
            }
        }
        return ok(list);
    }

    private static JsonObject trending(Req r) {
        List<JsonObject> list = filter(r.p(0, "100"), "100", "100", "100", "100", "100", "2");
        JsonObject data = new JsonObject();
        data.add("movies_info", items(list, r.pi(1, 1), r.pi(2, 20)));
        data.addProperty("total", list.size());
        return ok(data);
    }

    private static JsonObject categoryList(Req r) {
        String type = r.named.getOrDefault("type", "100");
        List<JsonObject> list = filter(type, r.named.getOrDefault("genre", "100"), "100", "100", "100", "100", r.named.getOrDefault("order", "1"));
        JsonObject data = new JsonObject();
        data.add("ainfo", items(list, r.pi(0, 1), r.pi(1, 30)));
        data.addProperty("total", list.size());
        return ok(data);
    }

    private static JsonObject detail(String id) {
        JsonObject t = title(id);
        if (t == null) {
            return fail(404, "no such title");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("title", s(t, "title"));
        data.addProperty("cover", base + "/cover/" + id + ".png");
        data.addProperty("ep", "" + episodeCount(t));
        data.addProperty("pub_date", s(t, "year"));
        data.addProperty("desc", s(t, "desc"));
        data.addProperty("stars", s(t, "stars"));
        data.addProperty("rate", s(t, "rate"));
        for (JsonElement g : db.getAsJsonArray("genres")) {
            if (s(g.getAsJsonObject(), "id").equals(s(t, "genre"))) {
                data.addProperty("genres", s(g.getAsJsonObject(), "title"));
            }
        }
        data.addProperty("z_type", s(t, "type"));
        data.addProperty("ua", "NorritraStub/1.0");
        data.addProperty("play_lock", s(t, "vp"));
        data.addProperty("logout", 0);
        JsonArray seasons = new JsonArray();
        JsonObject eps = new JsonObject();
        for (Map.Entry<String, JsonElement> season : t.getAsJsonObject("seasons").entrySet()) {
            seasons.add(season.getKey());
            eps.add(season.getKey(), season.getValue());
        }
        data.add("ssn_list", seasons);
        data.add("eps_dict", eps);
        JsonArray related = new JsonArray();
        for (JsonObject other : titles()) {
            if (!s(other, "id").equals(id) && s(other, "genre").equals(s(t, "genre"))) {
                related.add(item(other));
            }
        }
        JsonObject o = ok(data);
        o.add("list", related);
        return o;
    }

    private static JsonObject play(String episodeId) {
        JsonObject ep = episode(episodeId);
        JsonObject data = new JsonObject();
        data.addProperty("ost6", ep == null ? "" : base + "/media/" + episodeId + "/sub.m3u8");
        data.addProperty("dub6", ep == null || !s(ep.getAsJsonObject("title_of"), "dub").equals("1") ? "" : base + "/media/" + episodeId + "/dub.m3u8");
        data.addProperty("k5", ep == null ? "0" : "" + ep.getAsJsonObject("title_of").get("release").getAsLong());
        return ok(data);
    }

    private static JsonObject subtitles(String episodeId) {
        JsonObject ep = episode(episodeId);
        if (ep == null || ep.getAsJsonObject("title_of").getAsJsonArray("subs").size() == 0) {
            return fail(404, "");
        }
        JsonArray list = new JsonArray();
        for (JsonElement lang : ep.getAsJsonObject("title_of").getAsJsonArray("subs")) {
            String l = lang.getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("lang", l);
            o.addProperty("l_short", l);
            o.addProperty("l_display", Locale.forLanguageTag(l).getDisplayLanguage(Locale.ENGLISH));
            o.addProperty("t_name", episodeId + "_" + l + ".srt");
            o.addProperty("sub", base + "/subtitle/" + episodeId + "_" + l + ".zip");
            for (String key : new String[]{"m123_forward", "m123_delay", "mflx_forward", "mflx_delay"}) {
                o.addProperty(key, "0");
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("subtitle", list);
        return ok(data);
    }

    private static JsonObject addUser(String email, String phone, String password, String name, String thirdId) {
        JsonObject u = new JsonObject();
        String uid = "" + (10001 + users.size());
        u.addProperty("uid", uid);
        u.addProperty("email", email);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("third_id", thirdId);
        u.addProperty("user_name", name.isEmpty() ? (email.contains("@") ? email.substring(0, email.indexOf('@')) : "user" + uid) : name);
        u.addProperty("user_gender", "0");
        u.addProperty("user_birth", "");
        u.addProperty("user_face", "");
        users.put(uid, u);
        return u;
    }

    private static JsonObject findUser(String key, String value) {
        for (JsonObject u : users.values()) {
            if (!value.isEmpty() && s(u, key).equalsIgnoreCase(value)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject loginData(JsonObject u) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", s(u, "uid"));
        data.addProperty("fav_plid", "f" + s(u, "uid"));
        data.addProperty("fid", "f" + s(u, "uid"));
        data.addProperty("master", "0");
        data.addProperty("val", "0");
        data.addProperty("pid", "0");
        data.addProperty("appname", "");
        data.addProperty("iconlink", "");
        return data;
    }

    private static JsonObject login(Req r) {
        int op = r.pi(0, 0);
        if (r.own() >= 8) {
            // third-party: 2, S2, S1, S3, type (1 Google, 2 Facebook), id, photo, name
            String id = r.p(4, "") + ":" + r.p(5, "");
            JsonObject u = findUser("third_id", id);
            if (u == null) {
                u = addUser(r.p(2, ""), "", "", r.p(7, ""), id);
                u.addProperty("user_face", r.p(6, ""));
            }
            return ok(loginData(u));
        }
        String account = r.p(1, "");
        String key = account.contains("@") ? "email" : "phone";
        JsonObject u = findUser(key, account);
        if (op == 1) {
            if (u != null) {
                JsonObject o = fail(501, "account exists");
                o.add("data", loginData(u));
                return o;
            }
            String code = codes.get(account);
            if (code == null || !code.equals(r.p(4, ""))) {
                return fail(504, "wrong code");
            }
            codes.remove(account);
            return ok(loginData(key.equals("email") ? addUser(account, "", r.p(2, ""), "", "") : addUser("", account, r.p(2, ""), "", "")));
        }
        if (u == null) {
            return fail(502, "account not found");
        }
        if (!s(u, "password").equals(r.p(2, ""))) {
            return fail(503, "wrong password");
        }
        return ok(loginData(u));
    }

    private static JsonObject userInfo(String uid) {
        JsonObject u = users.get(uid);
        if (u == null) {
            return fail(404, "no such user");
        }
        JsonObject data = loginData(u);
        for (String key : new String[]{"email", "user_name", "user_gender", "user_birth", "user_face", "phone"}) {
            data.addProperty(key, s(u, key));
        }
        data.addProperty("msync", "0");
        data.addProperty("pn", s(u, "phone"));
        data.addProperty("sub", "0");
        data.addProperty("bb", false);
        data.addProperty("app_id", "404");
        data.addProperty("shelf", "");
        data.addProperty("app_os", "android");
        data.addProperty("brand_uid", "");
        data.addProperty("brand_mail", "");
        data.addProperty("app_name", "");
        data.addProperty("tbu", false);
        data.addProperty("ubt", false);
        data.addProperty("expires_date_ms", "0");
        return ok(data);
    }

    private static JsonObject sendCode(String account, boolean email) {
        if (account.isEmpty() || (email && !account.contains("@"))) {
            return fail(400, "bad account");
        }
        if (findUser(email ? "email" : "phone", account) != null) {
            return fail(502, "account exists");
        }
        codes.put(account, String.format("%06d", random.nextInt(1000000)));
        return ok(new JsonObject());
    }

    private static JsonObject verify(String uid) {
        JsonObject u = users.get(uid);
        JsonObject v = new JsonObject();
        v.addProperty("logout", 0);
        v.addProperty("value", 0);
        v.addProperty("val", 0);
        v.addProperty("uid", uid);
        v.addProperty("mail", u == null ? "" : s(u, "email"));
        v.addProperty("fid", u == null ? "" : "f" + uid);
        v.addProperty("master", "0");
        v.addProperty("pid", "0");
        v.addProperty("sub", "0");
        v.addProperty("bb", false);
        v.addProperty("app_id", "404");
        v.addProperty("shelf", "");
        v.addProperty("app_os", "android");
        v.addProperty("app_name", "");
        v.addProperty("tbu", false);
        v.addProperty("ubt", false);
        v.addProperty("expires_date_ms", "0");
        v.addProperty("startTimeMillis", "0");
        v.addProperty("c1", "");
        v.addProperty("c2", "");
        v.addProperty("c3", "");
        JsonArray data = new JsonArray();
        data.add(v);
        return ok(data);
    }

    private static JsonObject share(Req r) {
        JsonObject data = db.getAsJsonObject("share").deepCopy();
        data.addProperty("client_ip", r.ip);
        JsonObject o = ok(data);
        o.addProperty("status", "200");
        return o;
    }

    private static JsonObject invite(Req r) {
        JsonObject invite = db.getAsJsonObject("invite");
        JsonObject data = new JsonObject();
        data.add("cnts", invite.get("cnts"));
        data.addProperty("cur_cnts", invites.getOrDefault(r.token(), 0));
        JsonObject o = ok(data);
        o.add("data_2", invite.get("data_2"));
        return o;
    }

    private static JsonObject addFeedback(Req r) {
        List<String> entry = new ArrayList<>(r.values.subList(0, r.own()));
        if (entry.isEmpty() && !r.raw.isEmpty()) {
            // a body that is no form (xUtils sends a "" named parameter as the whole body) is kept as it came
            entry.add(r.raw);
        }
        if (entry.isEmpty()) {
            return fail(400, "empty feedback");
        }
        feedback.add(entry);
        return ok(new JsonObject());
    }

    private static JsonObject addHistory(String uid, String movieId) {
        if (!users.containsKey(uid) || title(movieId) == null) {
            return fail(400, "bad history entry");
        }
        LinkedHashMap<String, Long> list = history.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        list.remove(movieId);
        list.put(movieId, System.currentTimeMillis() / 1000);
        return ok(new JsonObject());
    }

    private static JsonObject deleteHistory(String uid, String ids) {
        LinkedHashMap<String, Long> list = history.get(uid);
        if (list != null) {
            for (String id : ids.replace("[", "").replace("]", "").split(",")) {
                list.remove(id.trim());
            }
        }
        return ok(new JsonObject());
    }

    private static JsonObject historyList(String uid) {
        JsonArray tab1 = new JsonArray();
        LinkedHashMap<String, Long> list = history.getOrDefault(uid, new LinkedHashMap<>());
        List<String> ids = new ArrayList<>(list.keySet());
        Collections.reverse(ids);
        for (String id : ids) {
            JsonObject o = item(title(id));
            o.addProperty("uptime", list.get(id));
            tab1.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("tab1", tab1);
        return ok(data);
    }

    private static JsonObject favourite(String fid, String movieId, boolean add) {
        if (fid.isEmpty() || title(movieId) == null) {
            return fail(400, "bad favourite");
        }
        List<String> list = favourites.computeIfAbsent(fid, k -> new ArrayList<>());
        list.remove(movieId);
        if (add) {
            list.add(0, movieId);
        }
        return ok(new JsonObject());
    }

    private static JsonObject favouriteList(String fid) {
        JsonArray out = new JsonArray();
        for (String id : favourites.getOrDefault(fid, new ArrayList<>())) {
            out.add(item(title(id)));
        }
        return ok(out);
    }

    private static JsonObject notices(Req r) {
        long since = 0;
        try {
            since = Long.parseLong(r.named.getOrDefault("last_timestamp", "0"));
        } catch (NumberFormatException e) {
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("push_time").getAsLong() > since) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("unread", 1);
                out.add(n);
            }
        }
        return ok(out);
    }

    private static JsonObject pushUserInfo(Req r) {
        // parts in order: name, gender, birth, uid, [phone], flag
        JsonObject u = users.get(r.p(3, ""));
        if (u == null) {
            return fail(404, "no such user");
        }
        u.addProperty("user_name", r.p(0, s(u, "user_name")));
        u.addProperty("user_gender", r.p(1, s(u, "user_gender")));
        u.addProperty("user_birth", r.p(2, s(u, "user_birth")));
        return ok(new JsonObject());
    }

    private static void makeFiles() throws IOException {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        for (int i = 0; i < 77; i++) {
            segment.write(frame);
        }
        for (JsonObject t : titles()) {
            BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(Color.getHSBColor((Math.abs(s(t, "id").hashCode()) % 360) / 360f, 0.5f, 0.7f));
            g.fillRect(0, 0, 90, 120);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            files.put("/cover/" + s(t, "id") + ".png", png.toByteArray());
            for (Map.Entry<String, JsonElement> season : t.getAsJsonObject("seasons").entrySet()) {
                for (JsonElement e : season.getValue().getAsJsonArray()) {
                    String ep = s(e.getAsJsonObject(), "id");
                    for (String track : new String[]{"sub", "dub"}) {
                        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n#EXT-X-MEDIA-SEQUENCE:0\n");
                        for (int i = 0; i < 3; i++) {
                            m3u8.append("#EXTINF:2.011,\n").append(base).append("/media/").append(ep).append("/").append(track).append(i).append(".mp3\n");
                            files.put("/media/" + ep + "/" + track + i + ".mp3", segment.toByteArray());
                        }
                        files.put("/media/" + ep + "/" + track + ".m3u8", m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
                    }
                    for (JsonElement lang : t.getAsJsonArray("subs")) {
                        String name = ep + "_" + lang.getAsString() + ".srt";
                        String srt = "1\n00:00:00,500 --> 00:00:02,500\n" + s(t, "title") + " (" + lang.getAsString() + ")\n\n"
                                + "2\n00:00:03,000 --> 00:00:05,500\n" + s(e.getAsJsonObject(), "title") + "\n\n";
                        ByteArrayOutputStream zip = new ByteArrayOutputStream();
                        try (ZipOutputStream out = new ZipOutputStream(zip)) {
                            out.putNextEntry(new ZipEntry(name));
                            out.write(srt.getBytes(StandardCharsets.UTF_8));
                            out.closeEntry();
                        }
                        files.put("/subtitle/" + ep + "_" + lang.getAsString() + ".zip", zip.toByteArray());
                    }
                }
            }
        }
    }
}
