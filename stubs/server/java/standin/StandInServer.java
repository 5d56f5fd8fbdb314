/*
 * Stand-in for the app's backend server (API.md) and for Qiniu's form upload and file hosting:
 * a small HTTP server on the host:port of the "belbero.api" setting (ApiAddress.ApiUrlAddress).
 * POST <base><path> with a form body answers the API (StandInApi); POST "/" with multipart/form-data
 * takes a Qiniu form upload; GET <base>files/... serves the seeded and uploaded files and
 * GET <base>share/... the share pages.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

/**
 * Keeps one listener per JVM by storing a plain string-command function in the system properties,
 * so copies of this class loaded by separate class loaders share one server and one StandInApi
 * state. Each start() call wraps that stored function. Incoming requests are routed by method,
 * content type and the path below the base path to the API, the upload handler, the share pages or
 * file lookups.
 */
public final class StandInServer {

    /** Where the running server's hook is kept: one server per JVM, even across Robolectric class loaders. */
    private static final String KEY = "standin.server";

    /** The base address the app uses, ending in "/". */
    public final String base;
    private final BiFunction<String, String, String> hook;

    private StandInServer(BiFunction<String, String, String> hook) {
        this.hook = hook;
        this.base = hook.apply("base", null);
    }

    /** Starts the server once (later calls return the running one). */
    @SuppressWarnings("unchecked")
    public static StandInServer start() {
        Properties sys = System.getProperties();
        synchronized (sys) {
            Object hook = sys.get(KEY);
            if (hook == null) {
                hook = launch();
                sys.put(KEY, hook);
            }
            return new StandInServer((BiFunction<String, String, String>) hook);
        }
    }

    /** Restores the seeded state (users, comments, votes, watches, coupons, uploads...). */
    public static void reset() {
        start().hook.apply("reset", null);
    }

    /** The last verification code issued to this phone by user/getVerif, or null. */
    public static String codeFor(String phone) {
        return start().hook.apply("codeFor", phone);
    }

    /** The base address, e.g. http://127.0.0.1:18089/ */
    public static String baseUrl() {
        return start().base;
    }

    private static BiFunction<String, String, String> launch() {
        String base = System.getProperty("belbero.api", "http://127.0.0.1:18089/");
        if (!base.endsWith("/")) {
            base += "/";
        }
        URI uri = URI.create(base);
        final String basePath = uri.getPath().isEmpty() ? "/" : uri.getPath();
        final StandInApi api = new StandInApi(base);
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
            server.createContext("/", ex -> handle(api, basePath, ex));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread so that its dispatcher thread is a daemon too: the JVM can end
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server can't listen on " + base, e);
        }
        System.out.println("[standin] listening on " + base);
        final String b = base;
        return (cmd, arg) -> {
            if ("reset".equals(cmd)) {
                api.reset();
            } else if ("codeFor".equals(cmd)) {
                return api.codeFor(arg);
            }
            return b;
        };
    }

    private static void handle(StandInApi api, String basePath, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = read(ex.getRequestBody());
            if ("POST".equals(ex.getRequestMethod()) && type != null && type.startsWith("multipart/form-data")) {
                upload(api, ex, multipart(body, type));
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                String json = api.call(rel, form);
                System.out.println("[standin] " + rel + " " + form + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (rel.startsWith("share/")) {
                String html = api.sharePage(rel.substring(6), form(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
            } else if (rel.startsWith("files/up/")) {
                byte[] file = api.uploaded(rel.substring(9));
                send(ex, file == null ? 404 : 200, mime(rel), file == null ? new byte[0] : file);
            } else {
                InputStream in = rel.startsWith("files/") && !rel.contains("..")
                        ? StandInServer.class.getClassLoader().getResourceAsStream("standin/" + rel) : null;
                send(ex, in == null ? 404 : 200, mime(rel), in == null ? new byte[0] : read(in));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Qiniu form upload (fields token, key, file): answers {"key","hash"} with the X-Reqid header Qiniu's SDK checks. */
    private static void upload(StandInApi api, HttpExchange ex, Map<String, byte[]> parts) throws IOException {
        byte[] file = parts.get("file");
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        exactHeader(ex, "X-Reqid", UUID.randomUUID().toString());
        JsonObject reply = new JsonObject();
        int status = 200;
        if (file == null || !api.tokenValid(token)) {
            status = 401;
            reply.addProperty("error", file == null ? "file is empty" : "bad token");
        } else {
            String hash = api.putFile(key, file);
            reply.addProperty("key", key == null ? hash : key);
            reply.addProperty("hash", hash);
        }
        System.out.println("[standin] upload " + key + " (" + (file == null ? 0 : file.length) + " bytes) -> " + reply);
        send(ex, status, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's SDK matches "X-Reqid" by its exact case, which Headers.set would write as "X-reqid". */
    @SuppressWarnings("unchecked")
    private static void exactHeader(HttpExchange ex, String name, String value) {
        try {
            java.lang.reflect.Field map = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            map.setAccessible(true); // the pom opens jdk.httpserver to the tests
            ((Map<String, List<String>>) map.get(ex.getResponseHeaders())).put(name, Collections.singletonList(value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String mime(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type.startsWith("text/") ? type + "; charset=utf-8" : type;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A form body or query string; "null" values count as absent. */
    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    if (!"null".equals(value)) {
                        map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), value);
                    }
                }
            }
        }
        return map;
    }

    /** multipart/form-data: part name to its bytes. */
    private static Map<String, byte[]> multipart(byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] sep = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(all, sep, 0);
        while (at >= 0 && at + sep.length + 2 <= all.length && all[at + sep.length] != '-') {
            int start = at + sep.length + 2;
            int next = indexOf(all, sep, start);
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf(" name=\"") + 7;
            parts.put(head.substring(n, head.indexOf('"', n)), Arrays.copyOfRange(all, headEnd + 4, next));
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
