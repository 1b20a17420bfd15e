package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Working replacement for the shop's backend (the hosts of com.lp.libcomm.http.BaseUrl, which
 * can't be had), on the JDK's HTTP server. One origin serves /userms/..., /mallms/...,
 * /ShoppingOrder/... and /ShoppingPayment/...; the app reaches it when the system property
 * fkg.base.url is set to baseUrl(). Every API answer is HTTP 200 with the {code, desc, data}
 * envelope; an unknown path is HTTP 404. Pictures are placeholder PNGs under /img/<name>.png.
 */
public class ShopServer {

    /** One endpoint: computes the reply from the request and the state. */
    interface Handler {
        Reply handle(Req r);
    }

    private final HttpServer http;
    private final ExecutorService thread;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    public final ShopData data;
    /** The chat relay and the PC login page, which tests drive from the shop's and the PC's side. */
    public final MessageApi messages;
    /** Orders and after-sales, with the seller's side (ship, answer a refund) that tests drive. */
    public final OrderApi orders;

    private ShopServer(HttpServer http, ExecutorService thread, ShopData data) {
        this.http = http;
        this.thread = thread;
        this.data = data;
        MallApi mall = new MallApi(data);

        // /userms (URL_ZRZ)
        new UserApi(data).register(routes);
        // /mallms (URL_WQH)
        routes.put("GET /mallms/app/home/mobconfig/query", mall::homeConfig);
        routes.put("GET /mallms/app/home/mobconfig/query/more", mall::homeMore);
        routes.put("POST /mallms/app/home/userfoot/query", mall::guessYouLike);
        routes.put("POST /mallms/manage/shop/queryVersionInformationParam", mall::version);
        routes.put("GET /mallms/wap/goods/itemcat/query", mall::categories);
        routes.put("GET /mallms/wap/home/hall/index/query", mall::hallIndex);
        routes.put("GET /mallms/wap/home/hall/detail/query", mall::hallDetail);
        // the other areas register their own endpoints
        new GoodsApi(data).register(routes);
        new BuyApi(data).register(routes);
        orders = new OrderApi(data);
        orders.register(routes);
        new AssetApi(data).register(routes);
        new SettingApi(data).register(routes);
        messages = new MessageApi(data);
        messages.register(routes);
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            // A single thread runs every request, so the in-memory state needs no locks.
            ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            });
            ShopServer server = new ShopServer(http, thread, ShopData.load());
            http.createContext("/", server::handle);
            http.setExecutor(thread);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    public void stop() {
        http.stop(0);
        thread.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                send(ex, 200, "image/png", images.computeIfAbsent(name, Png::forName));
                return;
            }
            JSONObject pages = data.seed.getJSONObject("pages");
            if ("GET".equals(method) && pages != null && pages.containsKey(path)) {
                // a web page the app opens (the register agreement, ...): HTML kept in the seed's "pages"
                send(ex, 200, "text/html;charset=utf-8", pages.getString(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = data.files.get(path);
            if ("GET".equals(method) && file != null) {
                String type = java.net.URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, file);
                return;
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                log(method, ex, "404");
                send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = host == null ? baseUrl() : "http://" + host;
            Reply reply;
            try {
                JSONObject body = "POST".equals(method) ? Req.parseBody(read(ex.getRequestBody())) : null;
                reply = h.handle(new Req(method, path, origin, ex.getRequestURI().getRawQuery(), body));
            } catch (Req.Fail f) {
                reply = Reply.fail(0, f.getMessage());
            }
            if (reply.html != null) {
                log(method, ex, "200 page");
                send(ex, 200, "text/html;charset=utf-8", reply.html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject env = new JSONObject(true);
            env.put("code", reply.code);
            env.put("desc", reply.desc);
            env.put("data", reply.data);
            log(method, ex, reply.code + " " + reply.desc);
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // A fault of the server itself: HTTP 500, which the client reports as a server error.
            e.printStackTrace();
            log(method, ex, "500 " + e);
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(String method, HttpExchange ex, String result) {
        System.out.println("[shop-server] " + method + " " + ex.getRequestURI() + " -> " + result);
    }

    /** Starts the server on the port given (default 8080) and prints where the app should point. */
    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + server.baseUrl()
                + "  (run the app with -Dfkg.base.url=" + server.baseUrl() + ")");
    }
}
