/*
 * A plain stand-in for the game's server, for the start and the tests only. It is not the real
 * server and holds none of its data or rules: it answers every route name the app uses from the
 * seed rows in stubs/server/data/*.json and from what the app posted during this run, which it
 * keeps in memory. It listens on a free port of 127.0.0.1 (JDK com.sun.net.httpserver).
 *
 * Protocol (shared with the app's Progress_Dialog): GET <baseUrl><route>?<query> or POST
 * <baseUrl><route> with the Gson JSON of the model as the body. A reply is HTTP 200 with
 * {"data":[ ... ]}, rows keyed by the app model's field names (rows that fill no model, those of
 * getDateTime and signUpNew, are keyed by the Main fields they fill); an unknown route or an
 * unknown client in getClient2ByToken gives 404 and an unreadable request 400, each with
 * {"data":[]}. GET parameters: token and authToken (the
 * device's Hawk "USERCODE" and "AuthToken"), date (yyyymmdd, Solar Hijri), leagueId, questionId.
 * The date and time come from the clock in the Solar Hijri calendar, Tehran time.
 */
package elsavia.brain.game.com.quiztime.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameServer {

    /** Folder of the seed files; the system property overrides the default below. */
    public static final String DATA_PROPERTY = "gameserver.data";
    public static final String DATA_DEFAULT = "stubs/server/data";

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private HttpServer httpServer;
    private Clock clock = Clock.system(ZoneId.of("Asia/Tehran"));

    // Seed rows that are only read.
    private JsonArray generalInfo, versions, sentences, matches, packagePrizes, geo, isTest;
    private JsonObject questions;
    // Rows the app can change by posting.
    private final ArrayList<JsonObject> clients = new ArrayList<>();
    private final ArrayList<JsonObject> clients2 = new ArrayList<>();
    private final ArrayList<JsonObject> histories = new ArrayList<>();
    private final ArrayList<JsonObject> messages = new ArrayList<>();
    private final ArrayList<JsonObject> receipts = new ArrayList<>();
    private final ArrayList<JsonObject> purchases = new ArrayList<>();
    private final ArrayList<JsonObject> fcms = new ArrayList<>();
    private final ArrayList<JsonObject> signUps = new ArrayList<>();
    private final ArrayList<String> tokens = new ArrayList<>();
    private final ArrayList<String> requests = new ArrayList<>();

    public static GameServer start() {
        GameServer gameServer = new GameServer();
        try {
            gameServer.load(new File(System.getProperty(DATA_PROPERTY, DATA_DEFAULT)));
            gameServer.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        gameServer.httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                gameServer.handle(exchange);
            }
        });
        gameServer.httpServer.start();
        return gameServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public void stop() {
        httpServer.stop(0);
    }

    // ---- hooks for tests ------------------------------------------------------------------

    /** Replaces the clock (e.g. Clock.fixed) that getDateTime and the match dates use. */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** Stored rows of one kind: clients, clients2, histories, messages, receipts, purchases, fcms, signUps. */
    public synchronized ArrayList<JsonObject> rows(String kind) {
        ArrayList<JsonObject> list;
        switch (kind) {
            case "clients": list = clients; break;
            case "clients2": list = clients2; break;
            case "histories": list = histories; break;
            case "messages": list = messages; break;
            case "receipts": list = receipts; break;
            case "purchases": list = purchases; break;
            case "fcms": list = fcms; break;
            case "signUps": list = signUps; break;
            default: throw new IllegalArgumentException(kind);
        }
        ArrayList<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) copy.add(o.deepCopy());
        return copy;
    }

    /** The stored Client2Model row of a token, or null. */
    public synchronized JsonObject client2(String token) {
        JsonObject c = find(clients2, "token", token);
        return c == null ? null : c.deepCopy();
    }

    /** Adds or replaces (by token) a Client2Model row, e.g. to start a test as a known user. */
    public synchronized void putClient2(JsonObject row) {
        upsert(clients2, "token", row.deepCopy());
    }

    /** A copy of the seed rows of generalInfo, matches or versions. */
    public synchronized JsonArray seed(String kind) {
        return (kind.equals("generalInfo") ? generalInfo : kind.equals("matches") ? matches : versions).deepCopy();
    }

    /** Replaces the seed rows of generalInfo, matches or versions, e.g. to close the matches. */
    public synchronized void setSeed(String kind, JsonArray rows) {
        if (kind.equals("generalInfo")) generalInfo = rows;
        else if (kind.equals("matches")) matches = rows;
        else versions = rows;
    }

    /** The route names requested so far, in order ("GET getDateTime", "POST tabdil", ...). */
    public synchronized ArrayList<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Today in the Solar Hijri calendar as the app keeps it, yyyymmdd. */
    public synchronized String today() {
        return jalaliText(LocalDate.now(clock));
    }

    // ---- seed data --------------------------------------------------------------------------

    private void load(File dir) throws IOException {
        generalInfo = array(dir, "generalInfo");
        versions = array(dir, "versions");
        sentences = array(dir, "sentences");
        matches = array(dir, "matches");
        packagePrizes = array(dir, "packagePrizes");
        geo = array(dir, "geo");
        isTest = array(dir, "isTest");
        questions = JsonParser.parseString(read(new File(dir, "questions.json"))).getAsJsonObject();
        addAll(clients, array(dir, "clients"));
        addAll(clients2, array(dir, "clients2"));
        addAll(histories, array(dir, "histories"));
        addAll(messages, array(dir, "messages"));
        addAll(receipts, array(dir, "receipts"));
        addAll(purchases, array(dir, "purchases"));
    }

    private static JsonArray array(File dir, String name) throws IOException {
        return JsonParser.parseString(read(new File(dir, name + ".json"))).getAsJsonArray();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Seed rows with a dayOffset get the date of that day (relative to the start) instead. */
    private void addAll(ArrayList<JsonObject> list, JsonArray array) {
        for (JsonElement e : array) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("dayOffset")) {
                row.addProperty("date", jalaliText(LocalDate.now(clock).plusDays(row.remove("dayOffset").getAsInt())));
            }
            list.add(row);
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonArray rows;
        try {
            String path = exchange.getRequestURI().getPath();
            String route = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestMethod().equals("POST")) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                rows = post(route, JsonParser.parseString(body).getAsJsonObject());
            } else {
                rows = get(route, query);
            }
            if (rows == null) {
                status = 404;
                rows = new JsonArray();
            }
        } catch (RuntimeException e) {
            status = 400;
            rows = new JsonArray();
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---- routes -----------------------------------------------------------------------------

    /** Answers a read; null means "not found" (404). */
    private synchronized JsonArray get(String route, Map<String, String> q) {
        requests.add("GET " + route);
        String date = q.getOrDefault("date", "");
        switch (route) {
            case "getNewToken": {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject row = new JsonObject();
                row.addProperty("token", token);
                return of(row);
            }
            case "getGeneralInfo":
                return generalInfo.deepCopy();
            case "getSentence":
                return sentences.deepCopy();
            case "getVersion":
                return versions.deepCopy();
            case "getGeo":
                return geo.deepCopy();
            case "getIsTest":
                return isTest.deepCopy();
            case "getPackagePrizes":
                return packagePrizes.deepCopy();
            case "getDateTime":
                return of(dateTime());
            case "getMatchByDate":
                return matchesOn(date.isEmpty() ? jalaliText(LocalDate.now(clock)) : date);
            case "getMatchTomorrow":
                return matchesOn(date.isEmpty() ? jalaliText(LocalDate.now(clock).plusDays(1)) : date);
            case "getClientByToken":
                return where(clients, "token", userToken(q));
            case "getClient2ByToken": {
                JsonObject c = client2Of(q);
                return c == null ? null : of(c.deepCopy());
            }
            case "getHistoryUserPlayByToken":
                return where(histories, "userToken", userToken(q));
            case "getHistoryUserPlayByLeagueIdnew":
                return where(histories, "leagueId", q.getOrDefault("leagueId", ""));
            case "deleteHistoryByToken": {
                // All of the user's history but today's plays, which today's boards still rank.
                String token = q.getOrDefault("token", "");
                String today = jalaliText(LocalDate.now(clock));
                for (int i = histories.size() - 1; i >= 0; i--) {
                    JsonObject h = histories.get(i);
                    if (text(h, "userToken").equals(token) && !text(h, "date").equals(today)) histories.remove(i);
                }
                return new JsonArray();
            }
            case "getMessageByToken":
                return where(messages, "token", userToken(q));
            case "getMessageByDateIsTest":
                return where(messages, "date", date);
            case "getRecyptByToken":
                return where(receipts, "token", userToken(q));
            case "getPurchaseByDateIsTest":
                return where(purchases, "date", date);
            case "getLeaderBoard":
                return leaderBoard();
            default:
                if (questions.has(route)) return question(questions.getAsJsonArray(route), q.getOrDefault("questionId", "1"));
                return null;
        }
    }

    /** Stores a posted body; null means "not found" (404). */
    private synchronized JsonArray post(String route, JsonObject body) {
        requests.add("POST " + route);
        switch (route) {
            case "updateClient":
                upsert(clients, "token", body);
                return new JsonArray();
            case "updateClient2":
                upsert(clients2, "token", body);
                return new JsonArray();
            case "signUpNew":
                return of(signUp(body));
            case "postMessage":
                messages.add(body);
                return new JsonArray();
            case "postFcm":
                fcms.add(body);
                return new JsonArray();
            case "postHistoryUserPlay":
                histories.add(body);
                return new JsonArray();
            case "tabdil":
                return tabdil(body);
            default:
                return null;
        }
    }

    /**
     * Type "signIn" finds the account whose username or e-mail is the body's email ("Founded",
     * with a new auth token, so other sessions of that account no longer match) or none
     * ("NotFounded"). Type "new": a device id seen before gets back the account it signed up
     * ("Founded", again with a new auth token); a new device id keeps the user code it sent
     * ("NotFounded") and gets its first auth token.
     */
    private JsonObject signUp(JsonObject body) {
        String authToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject row = new JsonObject();
        if (text(body, "type").equals("signIn")) {
            String user = text(body, "email");
            JsonObject c = null;
            for (JsonObject o : clients2) {
                if (!user.isEmpty() && (user.equals(text(o, "username")) || user.equals(text(o, "email")))) c = o;
            }
            if (c != null) {
                c.addProperty("authToken", authToken);
                row.addProperty("signUpResult", "Founded");
                row.addProperty("TokenResult", text(c, "token"));
                row.addProperty("authTokenResult", authToken);
            } else {
                row.addProperty("signUpResult", "NotFounded");
                row.addProperty("TokenResult", text(body, "token"));
                row.addProperty("authTokenResult", "");
            }
            return row;
        }
        String deviceId = text(body, "deviceId");
        JsonObject known = find(signUps, "deviceId", deviceId);
        if (known != null) {
            String token = text(known, "token");
            known.addProperty("authToken", authToken);
            JsonObject c = find(clients2, "token", token);
            if (c != null) c.addProperty("authToken", authToken);
            row.addProperty("signUpResult", "Founded");
            row.addProperty("TokenResult", token);
        } else {
            JsonObject signUp = new JsonObject();
            signUp.addProperty("deviceId", deviceId);
            signUp.addProperty("token", text(body, "token"));
            signUp.addProperty("authToken", authToken);
            signUps.add(signUp);
            row.addProperty("signUpResult", "NotFounded");
            row.addProperty("TokenResult", text(body, "token"));
        }
        row.addProperty("authTokenResult", authToken);
        return row;
    }

    /**
     * A conversion (TabdilModel) becomes a receipt that costs its price, and its count is added to
     * the client's field named by its SKU ("goldenTicket", "newChance", "jem"). A jem is paid with
     * 3 golden tickets instead, so its receipt costs nothing.
     */
    private JsonArray tabdil(JsonObject body) {
        JsonObject receipt = body.deepCopy();
        String type = text(body, "SKU");
        receipt.addProperty("cost", body.has("price") && !type.equals("jem") ? body.get("price").getAsInt() : 0);
        receipts.add(receipt);
        JsonObject c = find(clients2, "token", text(body, "token"));
        if (c != null && type.equals("jem")) {
            c.addProperty("goldenTicket", number(c, "goldenTicket") - 3 * number(body, "count"));
        }
        if (c != null && c.has(type) && body.has("count")) {
            c.addProperty(type, c.get(type).getAsInt() + body.get("count").getAsInt());
        }
        return new JsonArray();
    }

    /** The client by the device's auth token, else by its user code. */
    private JsonObject client2Of(Map<String, String> q) {
        String authToken = q.getOrDefault("authToken", "");
        JsonObject c = authToken.isEmpty() ? null : find(clients2, "authToken", authToken);
        if (c == null) c = find(clients2, "token", q.getOrDefault("token", ""));
        return c;
    }

    /** The user code the device stands for: its client's token when the auth token is known. */
    private String userToken(Map<String, String> q) {
        JsonObject c = client2Of(q);
        return c != null ? text(c, "token") : q.getOrDefault("token", "");
    }

    private JsonArray leaderBoard() {
        ArrayList<JsonObject> sorted = new ArrayList<>(clients2);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(number(b, "userPoint"), number(a, "userPoint"));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject c : sorted) {
            JsonObject row = c.deepCopy();
            row.remove("authToken");
            rows.add(row);
        }
        return rows;
    }

    /** The question with that id, or, past the seed rows, the one at (id - 1) modulo their count. */
    private static JsonArray question(JsonArray rows, String questionId) {
        for (JsonElement e : rows) {
            if (text(e.getAsJsonObject(), "id").equals(questionId)) return of(e.getAsJsonObject().deepCopy());
        }
        int id = Integer.parseInt(questionId);
        int i = ((id - 1) % rows.size() + rows.size()) % rows.size();
        JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
        row.addProperty("id", id);
        return of(row);
    }

    /** Seed match rows carry dayOffset (0 today, 1 tomorrow); their date is that day's. */
    private JsonArray matchesOn(String date) {
        LocalDate today = LocalDate.now(clock);
        JsonArray rows = new JsonArray();
        for (JsonElement e : matches) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (jalaliText(today.plusDays(row.remove("dayOffset").getAsInt())).equals(date)) rows.add(row);
        }
        return rows;
    }

    private JsonObject dateTime() {
        LocalDateTime now = LocalDateTime.now(clock);
        int[] j = jalali(now.toLocalDate());
        JsonObject row = new JsonObject();
        row.addProperty("year", j[0]);
        row.addProperty("month", j[1]);
        row.addProperty("day", j[2]);
        row.addProperty("week", now.getDayOfWeek().getValue() % 7);
        row.addProperty("hour", now.getHour());
        row.addProperty("minute", now.getMinute());
        row.addProperty("secound", now.getSecond());
        row.addProperty("today", jalaliText(now.toLocalDate()));
        row.addProperty("yesterday", jalaliText(now.toLocalDate().minusDays(1)));
        row.addProperty("tomorrow", jalaliText(now.toLocalDate().plusDays(1)));
        return row;
    }

    // ---- rows -------------------------------------------------------------------------------

    private static JsonArray of(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    private static JsonArray where(ArrayList<JsonObject> list, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : list) {
            if (text(o, key).equals(value)) rows.add(o.deepCopy());
        }
        return rows;
    }

    private static JsonObject find(ArrayList<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (text(o, key).equals(value)) return o;
        }
        return null;
    }

    /** Replaces the stored row with the same key, keeping the stored fields the body lacks. */
    private static void upsert(ArrayList<JsonObject> list, String key, JsonObject body) {
        JsonObject old = find(list, key, text(body, key));
        if (old == null) {
            list.add(body);
            return;
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) old.add(e.getKey(), e.getValue());
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    // ---- Solar Hijri calendar (the 33-year breaks algorithm of Borkowski, as jalaali-js) ----

    /** yyyymmdd of a Gregorian date, e.g. 2024-08-02 gives "14030512". */
    public static String jalaliText(LocalDate date) {
        int[] j = jalali(date);
        return String.format("%04d%02d%02d", j[0], j[1], j[2]);
    }

    /** {year, month, day} in the Solar Hijri calendar. */
    public static int[] jalali(LocalDate date) {
        int gy = date.getYear();
        int jdn = julianDay(gy, date.getMonthValue(), date.getDayOfMonth());
        int jy = gy - 621;
        int[] cal = jalCal(jy);
        int k = jdn - julianDay(gy, 3, cal[1]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy -= 1;
            k += 179;
            if (cal[0] == 1) k += 1;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    /** {years since the last leap year (0..4), March day of Farvardin 1} of Solar Hijri year jy. */
    private static int[] jalCal(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ = leapJ + jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, march};
    }

    /** Julian day number of a Gregorian date. */
    private static int julianDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }
}
