package com.zalrivan.gart.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend: the JSON API over HTTPS (paths under /gart-common-api/ and the
 * few served at the host root) and, over plain HTTP, the Qiniu upload policy, the Qiniu form and
 * block upload and the uploaded files. State lives in a {@link Store} seeded from seed.json.
 */
public class BackendServer {

    /** Answers one API call with the {@code data} part of the envelope. */
    public interface Handler {
        JsonElement handle(Req r);
    }

    static final String API = "/gart-common-api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();
    private HttpsServer https;
    private HttpServer http;

    private BackendServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        CourseApi.register(this);
        OrderApi.register(this);
        TrainingApi.register(this);
    }

    /** Starts both servers on 127.0.0.1; a port of 0 takes a free one. */
    public static BackendServer start(int httpsPort, int httpPort) {
        try {
            BackendServer s = new BackendServer(Store.load());
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext("/", s::oss);
            s.http.start();
            s.store.fileDomain = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.store.resolveFiles(s.files, PIXEL);
            s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.https.createContext("/", s::api);
            s.https.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend did not start", e);
        }
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** Base of the uploaded files' URLs (domain + key). */
    public String fileDomain() {
        return store.fileDomain;
    }

    /** The last SMS code sent to this phone number, or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Puts the state back to the seed (tests start each from the same world); uploaded files stay. */
    public void reset() {
        try {
            Store seed = Store.load();
            synchronized (store) {
                for (String key : new HashSet<>(store.root.keySet())) store.root.remove(key);
                for (Map.Entry<String, JsonElement> e : seed.root.entrySet()) store.root.add(e.getKey(), e.getValue());
                store.tokens.clear();
                store.sms.clear();
                store.resolveFiles(files, PIXEL);
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed not read", e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9999,
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend API on https://127.0.0.1:" + s.httpsPort() + API);
        System.out.println("Uploads and files on " + s.fileDomain());
    }

    void auth(String path, Handler h) {
        routes.put(path, h);
    }

    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    // ------------------------------------------------------------------ API over HTTPS

    private void api(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith(API) ? path.substring(API.length()) : path;
            Handler h = routes.get(key);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] raw = read(ex.getRequestBody());
            JsonObject body = new JsonObject();
            if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            for (Map.Entry<String, String> q : query(ex.getRequestURI().getRawQuery()).entrySet()) {
                body.addProperty(q.getKey(), q.getValue());
            }
            Req r = new Req(store, body);
            JsonObject env = new JsonObject();
            synchronized (store) {
                String token = ex.getRequestHeaders().getFirst("Authorization");
                r.me = token == null || token.isEmpty() ? null : store.teacherByToken(token);
                if (!open.contains(key) && (token == null || token.isEmpty())) {
                    env.addProperty("code", 100504);
                    env.addProperty("message", "登录已过期，请重新登录");
                } else if (!open.contains(key) && r.me == null) {
                    env.addProperty("code", 60044);
                    env.addProperty("message", "登录信息无效，请重新登录");
                } else {
                    try {
                        JsonElement data = h.handle(r);
                        env.addProperty("code", 1);
                        env.addProperty("message", "操作成功");
                        env.add("data", data);
                    } catch (Refusal e) {
                        env.addProperty("code", e.code);
                        env.addProperty("message", e.getMessage());
                    }
                }
            }
            env.addProperty("systemtime", System.currentTimeMillis());
            for (Map.Entry<String, String> e : r.headers.entrySet()) {
                ex.getResponseHeaders().set(e.getKey(), e.getValue());
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ Qiniu over HTTP

    private void oss(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        ex.getResponseHeaders().set("X-Reqid", "standin" + System.nanoTime());
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.endsWith("/qiniu/oss/policy")) {
                    String bucket = query(ex.getRequestURI().getRawQuery()).get("bucket");
                    if (!"MI".equals(bucket) && !"MV".equals(bucket)) {
                        send(ex, 400, "application/json", "{\"error\":\"unknown bucket\"}".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("key", bucket.toLowerCase() + "-" + store.newId(""));
                    p.addProperty("token", uploadToken(bucket));
                    p.addProperty("domain", store.fileDomain);
                    send(ex, 200, "application/json", GSON.toJson(p).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] f = files.get(URLDecoder.decode(path.substring(1), "UTF-8"));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), f);
                return;
            }
            byte[] raw = read(ex.getRequestBody());
            if (path.startsWith("/mkblk/") || path.startsWith("/bput/")) {
                String ctx;
                if (path.startsWith("/mkblk/")) {
                    // The block size that Qiniu takes in the /mkblk/<blockSize> path is ignored in
                    // this stub, so the block is never sized or bounded; each block just grows as
                    // chunks arrive.
                    ctx = "ctx" + store.newId("");
                    blocks.put(ctx, new ByteArrayOutputStream());
                } else {
                    // Only the ctx segment of /bput/<ctx>/<nextChunkOffset> is read; the chunk
                    // offset that Qiniu checks against the block's current size is ignored here,
                    // so every chunk is simply appended.
                    ctx = path.split("/")[2];
                }
                ByteArrayOutputStream b = blocks.get(ctx);
                if (b == null || !tokenOk(ex.getRequestHeaders())) {
                    qiniuError(ex, 401, "bad token or context");
                    return;
                }
                b.write(raw);
                CRC32 crc = new CRC32();
                crc.update(raw);
                JsonObject o = new JsonObject();
                o.addProperty("ctx", ctx);
                // The checksum here is only the chunk length in hex, where Qiniu returns a SHA-1
                // based checksum of the block.
                o.addProperty("checksum", Integer.toHexString(raw.length));
                o.addProperty("crc32", crc.getValue());
                o.addProperty("offset", b.size());
                o.addProperty("host", store.fileDomain);
                send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mkfile/")) {
                if (!tokenOk(ex.getRequestHeaders())) {
                    qiniuError(ex, 401, "bad token");
                    return;
                }
                String[] parts = path.split("/");
                String key = null;
                // Starting at index 3 skips the file size in /mkfile/<fileSize>/key/<encodedKey>,
                // so this stub never compares that size with the joined blocks.
                for (int i = 3; i + 1 < parts.length; i += 2) {
                    if ("key".equals(parts[i])) key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(raw, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = blocks.remove(ctx);
                    if (b == null) {
                        qiniuError(ex, 400, "unknown context " + ctx);
                        return;
                    }
                    all.write(b.toByteArray());
                }
                stored(ex, key, all.toByteArray());
            } else if ("/".equals(path)) {
                Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw);
                byte[] token = form.get("token");
                byte[] file = form.get("file");
                if (token == null || !tokenOk(new String(token, StandardCharsets.UTF_8)) || file == null) {
                    qiniuError(ex, 401, "bad token or no file");
                    return;
                }
                byte[] key = form.get("key");
                stored(ex, key == null ? null : new String(key, StandardCharsets.UTF_8), file);
            } else {
                qiniuError(ex, 404, "no such path");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            qiniuError(ex, 500, String.valueOf(e));
        }
    }

    private void stored(HttpExchange ex, String key, byte[] bytes) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        if (key == null) key = Long.toHexString(crc.getValue()) + "-" + bytes.length;
        files.put(key, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        // The hash here is the CRC32 and the length in hex, not Qiniu's SHA-1 based etag of the
        // content.
        o.addProperty("hash", Long.toHexString(crc.getValue()) + Integer.toHexString(bytes.length));
        send(ex, 200, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private String uploadToken(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String p = Base64.getUrlEncoder().encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        // The token keeps Qiniu's accessKey:encodedSign:encodedPolicy shape, but the middle part
        // is only the encoded policy behind a fixed prefix. Qiniu signs the policy with HMAC-SHA1
        // and the secret key instead.
        String t = "standin:" + Base64.getUrlEncoder().encodeToString(("sig-" + p).getBytes(StandardCharsets.UTF_8)) + ":" + p;
        store.uploadTokens.add(t);
        return t;
    }

    private boolean tokenOk(Headers h) {
        String a = h.getFirst("Authorization");
        return a != null && a.startsWith("UpToken ") && tokenOk(a.substring(8));
    }

    private boolean tokenOk(String t) {
        // A token passes only if this server issued it and its deadline, in Unix seconds, has not
        // passed; unlike Qiniu, no signature is checked.
        if (!store.uploadTokens.contains(t)) return false;
        String p = new String(Base64.getUrlDecoder().decode(t.substring(t.lastIndexOf(':') + 1)), StandardCharsets.UTF_8);
        return JsonParser.parseString(p).getAsJsonObject().get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private void qiniuError(HttpExchange ex, int status, String msg) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", msg);
        send(ex, status, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ plumbing

    private static Map<String, byte[]> multipart(String contentType, byte[] raw) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                int end = next - 2;
                byte[] v = new byte[Math.max(0, end - headEnd - 4)];
                System.arraycopy(raw, headEnd + 4, v, 0, v.length);
                parts.put(name, v);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** TLS from the app's bundled certificate and its private key (paths from the project root). */
    private static SSLContext sslContext() throws Exception {
        File root = new File(System.getProperty("backend.root", "."));
        String pem = new String(Files.readAllBytes(new File(root, "stubs/backend/zalrivan.key").toPath()), StandardCharsets.US_ASCII);
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        Certificate cert;
        try (InputStream in = new ByteArrayInputStream(Files.readAllBytes(new File(root, "src/main/assets/zalrivan.crt").toPath()))) {
            cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        ks.setKeyEntry("api", key, new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, new char[0]);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A failure answered in the envelope's code and message, for the calls whose screens take any data as success. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: the JSON body (plus query parameters), the logged-in teacher and reply headers. */
    public static class Req {
        final Store store;
        final JsonObject body;
        JsonObject me;
        final Map<String, String> headers = new HashMap<>();

        Req(Store store, JsonObject body) {
            this.store = store;
            this.body = body;
        }

        boolean has(String k) {
            JsonElement e = body.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        String s(String k) {
            return has(k) ? (body.get(k).isJsonPrimitive() ? body.get(k).getAsString() : body.get(k).toString()) : null;
        }

        int i(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(s(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonArray arr(String k) {
            return has(k) && body.get(k).isJsonArray() ? body.getAsJsonArray(k) : new JsonArray();
        }

        /** The teacher's own teacherid, for filtering the records that belong to them. */
        String tid() {
            return me.get("teacherid").getAsString();
        }
    }
}
