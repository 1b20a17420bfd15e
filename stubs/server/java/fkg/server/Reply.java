package fkg.server;

/** The {code, desc, data} envelope every API answer travels in; code 1 is success. */
public class Reply {
    public final int code;
    public final String desc;
    public final Object data;
    /** The HTML of a web page answer; null for API answers. */
    public String html;

    private Reply(int code, String desc, Object data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "成功", data);
    }

    public static Reply ok(Object data, String desc) {
        return new Reply(1, desc, data);
    }

    /** A web page, sent as HTML instead of the envelope. */
    public static Reply page(String html) {
        Reply r = new Reply(1, "page", null);
        r.html = html;
        return r;
    }

    public static Reply fail(int code, String desc) {
        return new Reply(code, desc, null);
    }

    /** Login missing or expired: the client looks for the word "token" in desc. */
    public static Reply badToken(String token) {
        return fail(0, token == null || token.isEmpty() ? "token为空，请先登录" : "token已失效，请重新登录");
    }
}
