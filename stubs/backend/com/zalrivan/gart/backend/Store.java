package com.zalrivan.gart.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (part): its state: the collections of seed.json (class path {@code /seed.json}, else the file
 * stubs/backend/seed.json under the working directory), the login tokens and the SMS codes.
 * Seed strings "@+Nd HH:mm" become times N days from today, "@file/name" becomes a file URL.
 */
public class Store {
    static final long SMS_TTL = 5 * 60 * 1000L;
    private static final Pattern DAY = Pattern.compile("@([+-]?\\d+)d(?: (\\d\\d):(\\d\\d))?");

    public final JsonObject root;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    private long nextId = 9000;
    String fileDomain = "";

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load() throws Exception {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(new File(System.getProperty("backend.root", "."), "stubs/backend/seed.json").toPath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            return new Store(root);
        }
    }

    /** Turns the seed's relative days into times and its file names into URLs on the file host. */
    void resolveFiles(Map<String, byte[]> files, byte[] placeholder) {
        resolve(root, files, placeholder);
    }

    private JsonElement resolve(JsonElement e, Map<String, byte[]> files, byte[] placeholder) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolve(en.getValue(), files, placeholder));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), files, placeholder));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = DAY.matcher(s);
            if (m.matches()) {
                return new JsonPrimitive(day(Integer.parseInt(m.group(1)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)),
                        m.group(3) == null ? 0 : Integer.parseInt(m.group(3))));
            }
            if (s.startsWith("@file/")) {
                String name = s.substring(6);
                // Pictures and the update package are served, both with the placeholder's bytes.
                if (name.endsWith(".png") || name.endsWith(".apk")) files.put(name, placeholder);
                return new JsonPrimitive(fileDomain + name);
            }
        }
        return e;
    }

    static long day(int offset, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    // ------------------------------------------------------------------ collections

    JsonArray arr(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(coll)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    boolean remove(String coll, JsonObject o) {
        return arr(coll).remove(o);
    }

    synchronized String newId(String prefix) {
        return prefix + (++nextId);
    }

    // ------------------------------------------------------------------ login and SMS

    JsonObject teacherByToken(String token) {
        return find("teachers", "customerid", tokens.get(token));
    }

    String login(JsonObject teacher) {
        String token = "tk" + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, str(teacher, "customerid"));
        return token;
    }

    void logoutAll(String customerid) {
        tokens.values().removeIf(customerid::equals);
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    String lastSmsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    /** Checks and uses up the code sent to this phone number. */
    boolean checkSms(String phone, String code) {
        String[] c = sms.get(phone);
        if (c == null || code == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        sms.remove(phone);
        return true;
    }

    // ------------------------------------------------------------------ JSON helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    static long time(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Millis from a request date: epoch millis, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; -1 if unreadable. */
    static long parseDate(String s) {
        if (s == null) return -1;
        if (s.matches("\\d{9,}")) return Long.parseLong(s);
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                // the app writes days off without zero padding ("2026-5-3")
                if (s.length() == p.length() || p.length() == 10 && s.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return f.parse(s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    static JsonObject ok() {
        return ok(new JsonObject());
    }

    static JsonObject ok(JsonObject o) {
        o.addProperty("rtncode", 1);
        o.addProperty("rtnmsg", "操作成功");
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rtncode", code);
        o.addProperty("rtnmsg", msg);
        return o;
    }

    /** Refuses in the envelope: these screens take any answer that reaches them as success. */
    static JsonObject refuse(int code, String msg) {
        throw new BackendServer.Refusal(code, msg);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A copy of o holding only the given keys (those it has). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        Collections.sort(rows, Comparator.comparingLong((JsonObject o) -> time(o, key)).reversed());
        return rows;
    }

    /** The paged answer: {rtncode, rtnmsg, search, total, pages, rows} for pageNum/pageSize of the request (all rows when it sends none). */
    static JsonObject page(BackendServer.Req r, List<JsonObject> rows) {
        int num = Math.max(1, r.i("pageNum", 1));
        // a bean's unset int (0) counts as not sent
        int size = r.i("pageSize", 0) > 0 ? r.i("pageSize", 0) : r.i("pageNum", 0) > 0 ? 10 : Math.max(1, rows.size());
        JsonObject search = new JsonObject();
        search.addProperty("pageNum", num);
        search.addProperty("pageSize", size);
        JsonObject o = ok();
        o.add("search", search);
        o.addProperty("total", rows.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        JsonArray a = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) a.add(rows.get(i));
        o.add("rows", a);
        return o;
    }
}
