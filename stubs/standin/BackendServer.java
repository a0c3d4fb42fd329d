package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import java.util.Map;

/**
 * Stand-in for the app's own backend, which is not available: a small HTTP server on loopback
 * (the JDK's com.sun.net.httpserver) over the data in backend.json beside it, kept in memory, so
 * changes last until the next start. Routes:
 * <ul>
 * <li>GET /askpolicy/list?title=&page=&size= : the page-th (from 1) slice of size items whose
 * title holds title</li>
 * <li>GET /askpolicy/detail?id= : one item</li>
 * <li>POST /askpolicy/agree?id=, /askpolicy/collect?id= : turn the user's agree or collect on or
 * off; the changed item</li>
 * <li>POST /askpolicy/delete?id= : removes the item</li>
 * <li>GET /serviceaccounts/house?id=, /serviceaccounts/recruit?id= : one house or job post</li>
 * <li>POST /serviceaccounts/house/like?id=, .../collect?id= (and the same under recruit) : turn the
 * user's like or collect on or off; the changed item</li>
 * <li>GET /usercenter/coin : the user's coin account (coins, and coins to one yuan)</li>
 * <li>GET /files/... : a placeholder picture</li>
 * </ul>
 * Paths in the data that start with /files/ are answered as URLs on this server. An unknown id
 * answers 404; a missing or malformed parameter, 400. Each request is recorded in {@link CallLog}
 * as "BackendServer.request" (method, path, parameters).
 */
public class BackendServer {
    private static BackendServer running;
    private final HttpServer server;
    private JSONArray items;
    private JSONObject services;
    private JSONObject coinAccount;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /**
     * Starts the server at the port of baseUrl (the app's API URL setting) with fresh data, or
     * gives the running one fresh data.
     */
    public static synchronized void start(String baseUrl) throws IOException {
        if (running == null) {
            running = new BackendServer(URI.create(baseUrl).getPort());
        }
        running.load();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private synchronized void load() throws IOException {
        JSONObject data = JSON.parseObject(new String(resource("backend.json"), StandardCharsets.UTF_8));
        items = data.getJSONArray("askpolicy");
        services = data.getJSONObject("serviceaccounts");
        coinAccount = data.getJSONObject("coinAccount");
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        CallLog.record("BackendServer.request", method, path, query);
        int code = 200;
        Object body;
        try {
            if (path.startsWith("/files/")) {
                send(exchange, 200, "image/png", resource("placeholder.png"));
                return;
            } else if (method.equals("GET") && path.equals("/usercenter/coin")) {
                body = coinAccount;
            } else if (method.equals("GET") && path.equals("/askpolicy/list")) {
                body = list(query.getOrDefault("title", ""), Integer.parseInt(query.get("page")), Integer.parseInt(query.get("size")));
            } else if (path.startsWith("/askpolicy/") && query.containsKey("id")) {
                body = item(method, path, Integer.parseInt(query.get("id")));
            } else if (path.startsWith("/serviceaccounts/") && query.containsKey("id")) {
                body = serviceItem(method, path.split("/"), Integer.parseInt(query.get("id")));
            } else {
                code = 404;
                body = error("no such route: " + method + " " + path);
            }
        } catch (NumberFormatException e) {
            code = 400;
            body = error("bad parameter: " + e.getMessage());
        }
        if (body == null) {
            code = 404;
            body = error("no such item");
        }
        String json = JSON.toJSONString(body).replace("\"/files/", "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/");
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private JSONArray list(String title, int page, int size) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getString("title").contains(title)) {
                found.add(items.getJSONObject(i));
            }
        }
        int from = Math.min(Math.max(page - 1, 0) * size, found.size());
        return new JSONArray(found.subList(from, Math.min(from + size, found.size())));
    }

    /** The item after the action on it, or null for no such item or action. */
    private JSONObject item(String method, String path, int id) {
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getIntValue("id") != id) {
                continue;
            }
            if (method.equals("GET") && path.equals("/askpolicy/detail")) {
                return item;
            } else if (method.equals("POST") && path.equals("/askpolicy/agree")) {
                return toggle(item, "agree", "agreeCount");
            } else if (method.equals("POST") && path.equals("/askpolicy/collect")) {
                return toggle(item, "collect", null);
            } else if (method.equals("POST") && path.equals("/askpolicy/delete")) {
                items.remove(i);
                return new JSONObject();
            }
            return null;
        }
        return null;
    }

    /**
     * The house or job post (parts: "", "serviceaccounts", "house" or "recruit", and the action if
     * any) after the action on it, or null for no such item or action.
     */
    private JSONObject serviceItem(String method, String[] parts, int id) {
        JSONArray list = parts.length > 2 ? services.getJSONArray(parts[2]) : null;
        String action = parts.length == 4 ? parts[3] : "";
        for (int i = 0; list != null && parts.length <= 4 && i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item.getIntValue("id") != id) {
                continue;
            }
            if (method.equals("GET") && action.isEmpty()) {
                return item;
            } else if (method.equals("POST") && action.equals("like")) {
                return toggle(item, "like", "likeCount");
            } else if (method.equals("POST") && action.equals("collect")) {
                return toggle(item, "collect", null);
            }
            return null;
        }
        return null;
    }

    /** Turns the item's flag on or off, and counts it in countKey unless that is null. */
    private static JSONObject toggle(JSONObject item, String flag, String countKey) {
        boolean on = !item.getBooleanValue(flag);
        item.put(flag, on);
        if (countKey != null) {
            item.put(countKey, item.getIntValue(countKey) + (on ? 1 : -1));
        }
        return item;
    }

    private static JSONObject error(String message) {
        JSONObject error = new JSONObject();
        error.put("msg", message);
        return error;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new TreeMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
