package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: the JSON body of a POST and the query of a GET, read the way
 * the client sends them (numbers may come as strings, a missing key means "not given").
 */
public class Req {

    /** A request the handler refuses; the dispatcher answers it with code 0 and this text. */
    public static class Fail extends RuntimeException {
        public Fail(String desc) {
            super(desc);
        }
    }

    public final String method;
    public final String path;
    /** "http://" plus the request's Host header: the origin the client reached us by. */
    public final String origin;
    private final Map<String, String> query;
    private final JSONObject body;

    public Req(String method, String path, String origin, String rawQuery, JSONObject body) {
        this.method = method;
        this.path = path;
        this.origin = origin;
        this.query = parseQuery(rawQuery);
        this.body = body;
    }

    /**
     * The client appends ?k=v&k2=v2 without encoding; OkHttp only percent-escapes what a URL
     * cannot hold (spaces, non-ASCII). So: split on & and =, undo %XX, leave '+' alone.
     */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(percentDecode(k), percentDecode(v));
        }
        return map;
    }

    static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == '%' && i + 2 < bytes.length
                    && Character.digit(bytes[i + 1], 16) >= 0 && Character.digit(bytes[i + 2], 16) >= 0) {
                out.write(Character.digit(bytes[i + 1], 16) * 16 + Character.digit(bytes[i + 2], 16));
                i += 2;
            } else {
                out.write(bytes[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A POST body: empty means no parameters; anything but a JSON object is refused. */
    static JSONObject parseBody(String text) {
        if (text == null || text.trim().isEmpty()) return new JSONObject();
        Object o;
        try {
            o = JSON.parse(text);
        } catch (RuntimeException e) {
            throw new Fail("请求参数不是JSON");
        }
        if (!(o instanceof JSONObject)) throw new Fail("请求参数不是JSON对象");
        return (JSONObject) o;
    }

    private Object raw(String key) {
        Object v = body == null ? null : body.get(key);
        return v != null ? v : query.get(key);
    }

    /** The value as text, or null when not given. */
    public String str(String key) {
        Object v = raw(key);
        return v == null ? null : v.toString();
    }

    public String token() {
        String t = str("token");
        return t == null ? "" : t;
    }

    /** An integer given as a number or as text; blank or missing gives def. */
    public int intOr(String key, int def) {
        Object v = raw(key);
        if (v == null || v.toString().trim().isEmpty()) return def;
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return Integer.parseInt(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
    }

    public int needInt(String key) {
        if (str(key) == null || str(key).trim().isEmpty()) throw new Fail("缺少参数: " + key);
        return intOr(key, 0);
    }

    public int currentPage() {
        return Math.max(1, intOr("currentPage", 1));
    }

    public int pageSize() {
        int n = intOr("pageSize", 10);
        return n < 1 ? 10 : n;
    }

    /** The slice of list for currentPage/pageSize; past the end it is empty. */
    public <T> List<T> page(List<T> list) {
        int from = (currentPage() - 1) * pageSize();
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize())));
    }

    /** Absolute URL of a picture name: one of our placeholder PNGs; "" or null stays "". */
    public String img(String name) {
        if (name == null || name.isEmpty()) return "";
        return origin + "/img/" + name + ".png";
    }
}
