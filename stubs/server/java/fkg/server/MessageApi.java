package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Messages: chat relay, notices, scan-to-login, my QR code.
 * <p>
 * The chat relay stands in for the RongCloud service: the chat stand-in in stubs/java/io/rong
 * connects with the token /mallms/app/rong/token/get issued (UserApi, kept in ShopData.rongTokens)
 * and sends, fetches and marks messages through the /relay/... endpoints below. A chat user is a
 * user's id as text, or a shop's chat id (seed "chatShops"), or a customer service id; messages
 * may go to any id. Shops and customer service have no app here: they send with {@link #sendText}.
 */
public class MessageApi {

    /** One chat message; type is the conversation type's name ("private", "customer_service"). */
    private static class Chat {
        int id;
        String type;
        String from;
        String to;
        long time;
        JSONObject content;
        boolean delivered;
        boolean read;
    }

    private final ShopData data;
    private final List<Chat> chats = new ArrayList<>();
    /** PC logins by QR uuid: "" while the PC waits, then the session token the confirming user gave it. */
    private final Map<String, String> pcLogins = new HashMap<>();

    public MessageApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /userms/qrcode/createtoken", this::scanLogin);
        routes.put("POST /userms/platfrom/sj/listarticles", this::notices);
        routes.put("POST /mallms/dealdata/queryShareCodeUrl", this::myCode);
        routes.put("GET /mallms/app/home/get/commonId", this::commonId);
        routes.put("POST /mallms/app/rong/get/shop/user/id", this::shopChatId);
        routes.put("POST /relay/connect", r -> relay(r, this::connect));
        routes.put("POST /relay/send", r -> relay(r, this::send));
        routes.put("POST /relay/poll", r -> relay(r, this::poll));
        routes.put("POST /relay/conversations", r -> relay(r, this::conversations));
        routes.put("POST /relay/messages", r -> relay(r, this::messages));
        routes.put("POST /relay/read", r -> relay(r, this::read));
    }

    // ---- scan-to-login (the PC side has no app here: it asks with newPcLogin and reads pcLoginUser) ----

    /** A new QR code of the PC login page: the text it shows; the PC waits for a user to confirm it. */
    public synchronized String newPcLogin() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        pcLogins.put(uuid, "");
        return "fkgoulogin?uuid=" + uuid;
    }

    /** The user the PC of this QR text is logged in as, or null while nobody confirmed it. */
    public synchronized Integer pcLoginUser(String qrText) {
        String token = pcLogins.get(uuidOf(qrText));
        return token == null || token.isEmpty() ? null : data.sessions.get(token);
    }

    private static String uuidOf(String text) {
        int at = text == null || !text.contains("fkgoulogin") ? -1 : text.indexOf("uuid=");
        return at < 0 ? null : text.substring(at + 5);
    }

    /** POST /qrcode/createtoken: uuid is the whole scanned text; the PC gets a session of the user. */
    public synchronized Reply scanLogin(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        String uuid = uuidOf(r.str("uuid"));
        // unknown, or confirmed already: the QR code is spent
        if (uuid == null || !"".equals(pcLogins.get(uuid))) return Reply.fail(2, "二维码已失效");
        String token = UUID.randomUUID().toString().replace("-", "");
        data.sessions.put(token, u.userId);
        pcLogins.put(uuid, token);
        return Reply.ok(null, "电脑端登录成功");
    }

    // ---- notices, my code, web helpers ----

    /** POST /platfrom/sj/listarticles: the notices, latest first, a page at a time. */
    public Reply notices(Req r) {
        List<JSONObject> all = data.seed.getJSONArray("notices").toJavaList(JSONObject.class);
        all.sort(Comparator.comparing((JSONObject n) -> n.getString("articleAddTime")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject n : r.page(all)) {
            JSONObject o = new JSONObject(true);
            o.putAll(n);
            o.put("articlePic", r.img(n.getString("articlePic")));
            o.put("articleUrl", r.origin + n.getString("articleUrl"));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("listArticle", list);
        o.put("articleAmount", all.size());
        return Reply.ok(o);
    }

    /** POST /dealdata/queryShareCodeUrl: the user's own invite page, which shows the QR code. */
    public Reply myCode(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        return Reply.ok(r.origin + "/pages/mycode.html?userId=" + u.userId);
    }

    /** GET /app/home/get/commonId?goodsId=: the product (commonId) a spec belongs to. */
    public Reply commonId(Req r) {
        ShopData.Sku s = data.sku(r.needInt("goodsId"));
        if (s == null) return Reply.fail(0, "商品不存在");
        return Reply.ok(String.valueOf(s.goods.commonId));
    }

    /** POST /app/rong/get/shop/user/id: a shop's chat id; shopStatus 1 when the shop chats itself. */
    public Reply shopChatId(Req r) {
        JSONObject shop = chatShop(r.needInt("shopId"));
        if (shop == null) return Reply.fail(0, "店铺不存在");
        JSONObject o = new JSONObject(true);
        o.put("userId", shop.getString("userId"));
        o.put("shopStatus", shop.getIntValue("shopStatus"));
        return Reply.ok(o);
    }

    private JSONObject chatShop(int shopId) {
        for (JSONObject s : data.seed.getJSONArray("chatShops").toJavaList(JSONObject.class)) {
            if (s.getIntValue("shopId") == shopId) return s;
        }
        return null;
    }

    // ---- chat relay ----

    /** A relay call of the chat user me. */
    private interface RelayCall {
        Reply handle(Req r, String me);
    }

    /** Runs a relay call as the chat user the token (from /app/rong/token/get) signs in; other tokens are refused. */
    private synchronized Reply relay(Req r, RelayCall call) {
        for (Map.Entry<Integer, String> e : data.rongTokens.entrySet()) {
            if (e.getValue().equals(r.token())) return call.handle(r, String.valueOf(e.getKey()));
        }
        return Reply.fail(31004, "token incorrect");
    }

    /** POST /relay/connect {token}: the chat user the token signs in. */
    private Reply connect(Req r, String me) {
        JSONObject o = new JSONObject(true);
        o.put("userId", me);
        return Reply.ok(o);
    }

    /** POST /relay/send {token, type, targetId, content}: the message as the sender sees it. */
    private Reply send(Req r, String me) {
        String type = r.str("type"), to = r.str("targetId"), content = r.str("content");
        if (type == null || to == null || to.isEmpty() || content == null) return Reply.fail(33003, "parameter error");
        return Reply.ok(view(post(me, type, to, JSON.parseObject(content)), me));
    }

    /**
     * A shop or customer service (chat id from) sends text to a user (to) in a conversation of the
     * given type; a shop's message carries the shop's name as its sender.
     */
    public synchronized void sendText(String from, String type, String to, String text) {
        JSONObject content = new JSONObject(true);
        content.put("kind", "text");
        content.put("content", text);
        for (JSONObject s : data.seed.getJSONArray("chatShops").toJavaList(JSONObject.class)) {
            if (from.equals(s.getString("userId"))) {
                JSONObject user = new JSONObject(true);
                user.put("userId", from);
                user.put("name", data.shop(s.getIntValue("shopId")).name);
                content.put("user", user);
            }
        }
        post(from, type, to, content);
    }

    private Chat post(String from, String type, String to, JSONObject content) {
        Chat c = new Chat();
        c.id = chats.size() + 1;
        c.type = type;
        c.from = from;
        c.to = to;
        c.time = System.currentTimeMillis();
        c.content = content;
        chats.add(c);
        return c;
    }

    /** POST /relay/poll {token}: the messages to the user not handed over yet, oldest first. */
    private Reply poll(Req r, String me) {
        JSONArray list = new JSONArray();
        for (Chat c : chats) {
            if (c.to.equals(me) && !c.delivered) {
                c.delivered = true;
                list.add(view(c, me));
            }
        }
        return Reply.ok(list);
    }

    /** POST /relay/conversations {token}: the user's conversations with unread counts, latest first. */
    private Reply conversations(Req r, String me) {
        Map<String, JSONObject> byKey = new LinkedHashMap<>();
        for (Chat c : chats) {
            if (!c.from.equals(me) && !c.to.equals(me)) continue;
            JSONObject m = view(c, me);
            JSONObject o = byKey.remove(c.type + ":" + m.getString("targetId"));
            int unread = o == null ? 0 : o.getIntValue("unread");
            o = new JSONObject(true);
            o.put("type", c.type);
            o.put("targetId", m.getString("targetId"));
            o.put("unread", unread + (c.to.equals(me) && !c.read ? 1 : 0));
            o.put("senderUserId", c.from);
            o.put("sentTime", c.time);
            o.put("latest", c.content);
            byKey.put(c.type + ":" + m.getString("targetId"), o);
        }
        List<JSONObject> list = new ArrayList<>(byKey.values());
        Collections.reverse(list);
        return Reply.ok(list);
    }

    /** POST /relay/messages {token, type, targetId, count}: the latest messages, newest first. */
    private Reply messages(Req r, String me) {
        JSONArray list = new JSONArray();
        for (int i = chats.size() - 1; i >= 0 && list.size() < r.intOr("count", 20); i--) {
            if (inConversation(chats.get(i), me, r.str("type"), r.str("targetId"))) list.add(view(chats.get(i), me));
        }
        return Reply.ok(list);
    }

    /** POST /relay/read {token, type, targetId}: marks the conversation read; true when something was unread. */
    private Reply read(Req r, String me) {
        boolean cleared = false;
        for (Chat c : chats) {
            if (c.to.equals(me) && !c.read && inConversation(c, me, r.str("type"), r.str("targetId"))) {
                c.read = true;
                cleared = true;
            }
        }
        return Reply.ok(cleared);
    }

    private static boolean inConversation(Chat c, String me, String type, String other) {
        return c.type.equals(type) && (c.from.equals(me) && c.to.equals(other) || c.from.equals(other) && c.to.equals(me));
    }

    /** A message as the user me sees it: targetId is the other side. */
    private static JSONObject view(Chat c, String me) {
        JSONObject o = new JSONObject(true);
        o.put("messageId", c.id);
        o.put("type", c.type);
        o.put("targetId", c.from.equals(me) ? c.to : c.from);
        o.put("senderUserId", c.from);
        o.put("direction", c.from.equals(me) ? "SEND" : "RECEIVE");
        o.put("sentTime", c.time);
        o.put("content", c.content);
        return o;
    }
}
