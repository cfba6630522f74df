// Stand-in for the app's backend: a small HTTP server on the JDK's com.sun.net.httpserver with in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    public static final String LOGIN_FAIL = "账号已在其他设备登录";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static State state;

    interface Handler {
        Object run(Req r);
    }

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final State st;

        Req(State st) {
            this.st = st;
        }

        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(v.size() - 1) == null ? "" : v.get(v.size() - 1);
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? new ArrayList<>() : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The member of the session key; a guest (no key) is asked to log in, a stale key is signed out. */
        State.Member m() {
            if (s("key").isEmpty()) throw new Fail("请先登录");
            State.Member m = st.byKey(s("key"));
            if (m == null) throw new Fail(LOGIN_FAIL);
            return m;
        }

        State.Member guest() {
            return s("key").isEmpty() ? null : m();
        }
    }

    static void on(String route, Handler h) {
        ROUTES.put(route.toLowerCase(), h);
    }

    static {
        Routes.register();
        ShopRoutes.register();
        SellerRoutes.register();
        BianminRoutes.register();
        CraftsmanRoutes.register();
    }

    public static String start() {
        return start(0);
    }

    /** Starts on 127.0.0.1 (port 0 = a free one) with fresh state and answers the base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start(int port) {
        stop();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(base);
        server.createContext("/", StubServer::serve);
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The live state, for tests to read and change. */
    public static State state() {
        return state;
    }

    public static void main(String[] args) {
        System.out.println("stub server on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static void serve(HttpExchange ex) throws IOException {
        State st = state;
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/up/")) {
                byte[] b = path.startsWith("/up/") ? st.uploads.get(path.substring(4)) : png(path);
                send(ex, b == null ? 404 : 200, "image/png", b == null ? new byte[0] : b);
                return;
            }
            Req r = new Req(st);
            parse(r, ex.getRequestURI().getRawQuery(), false);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(r, body, type);
            else parse(r, new String(body, StandardCharsets.UTF_8), true);
            String route = path.endsWith("upload.php") ? "upload"
                    : !r.s("act").isEmpty() ? "i:" + r.s("act") + "/" + r.s("op") : "a:" + r.s("c") + "/" + r.s("a");
            Handler h = ROUTES.get(route.toLowerCase());
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                if (h == null) throw new Fail("未知接口 " + route);
                Object datas;
                synchronized (st) {
                    datas = h.run(r);
                }
                out.put("code", 200);
                out.put("msg", "");
                out.put("datas", datas == null ? new LinkedHashMap<>() : datas);
            } catch (Fail f) {
                out.put("code", 400);
                out.put("msg", f.getMessage());
                out.put("datas", new LinkedHashMap<>());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parse(Req r, String s, boolean body) {
        if (s == null || s.isEmpty()) return;
        Map<String, List<String>> got = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = dec(eq < 0 ? kv : kv.substring(0, eq)).replaceFirst("^\\?+", "");
            got.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : dec(kv.substring(eq + 1)));
        }
        if (body) r.params.putAll(got);
        else got.forEach((k, v) -> r.params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(Req r, byte[] body, String type) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*?;\\s*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) r.files.put(name, content);
            else r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] png(String path) {
        int rgb = path.hashCode() & 0xffffff, w = 16;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                int o = y * (1 + 3 * w) + 1 + 3 * x;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        bo.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(bo, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(bo, "IDAT", java.util.Arrays.copyOf(z, zl));
        chunk(bo, "IEND", new byte[0]);
        return bo.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream bo, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int[] ints = {data.length, (int) crc.getValue()};
        bo.write(new byte[]{(byte) (ints[0] >> 24), (byte) (ints[0] >> 16), (byte) (ints[0] >> 8), (byte) ints[0]}, 0, 4);
        bo.write(t, 0, 4);
        bo.write(data, 0, data.length);
        bo.write(new byte[]{(byte) (ints[1] >> 24), (byte) (ints[1] >> 16), (byte) (ints[1] >> 8), (byte) ints[1]}, 0, 4);
    }
}
