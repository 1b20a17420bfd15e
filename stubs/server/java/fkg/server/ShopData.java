package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's whole state, in memory: seeded once from shop-seed.json on the class path. All
 * requests run on the server's single thread, so nothing here needs locking.
 */
public class ShopData {

    public static class Category {
        public int catId;
        public int parent;
        public String name;
        public String pic;
    }

    public static class Shop {
        public int shopId;
        public String name;
        public String logo;
        public String banner;
        public int selfSupport;
        public int collect;
        public String score;
        public int gradeId;
        public String address;
        public String created;
        /** 1 when the shop issues invoices (the client's shopInvoices), else 0. */
        public int invoices;
    }

    /** One product ("common"); its specs are the skus, each with its own goodsId. */
    public static class Goods {
        public int commonId;
        public String name;
        public int shopId;
        public int catId;
        public String image;
        public String specName;
        public String tips;
        public int reviews;
        public int state = 1;
        public List<Sku> skus = new ArrayList<>();

        public int sales() {
            int n = 0;
            for (Sku s : skus) n += s.sales;
            return n;
        }

        /** The spec a list opens: the first one in stock, else the first one. */
        public Sku defaultSku() {
            for (Sku s : skus) if (s.stock > 0) return s;
            return skus.get(0);
        }
    }

    public static class Sku {
        public int goodsId;
        public String spec;
        public double price;
        public double marketPrice;
        public int stock;
        public int sales;
        public transient Goods goods;
    }

    /**
     * A flash sale (status 2) or a discount (status 3) on one goods (spec): its price from start to
     * end. The seed gives the window in seconds from the server's start (from, to) and the pieces
     * sold before it (sold).
     */
    public static class Activity {
        public int goodsId;
        public int status;
        public double price;
        public int sold;
        public long from, to;
        public transient LocalDateTime start, end;
    }

    public static class LayoutItem {
        public String image;
        public String name;
        public int type;
        public Integer goodsId;
        public Integer shopId;
        public Integer catId;
        /** Type 3: a web page of this server, by path. */
        public String url;
    }

    /** A home page block; kind is "images", "goods" or "shops". */
    public static class Layout {
        public int mbTplLayoutId;
        public String title;
        public String kind;
        public Integer homeCount;
        public List<LayoutItem> items = new ArrayList<>();
    }

    public static class Hall {
        public int hallId;
        public int area;
        public String name;
        public String image;
        public String banner;
        public List<Integer> commons = new ArrayList<>();
    }

    public static class Slide {
        public String image;
        public int area;
        public int opType;
        public Integer goodsId;
        public Integer shopId;
        public String url;
    }

    public static class User {
        public int userId;
        public String userName;
        public String userMobile;
        public String password;
        public String nickname;
        public String avatar;
        public int gender;
        public int isNew;
        /** The payment password; null or "" while none is set. */
        public String payPassword;
    }

    /** A shop's coupon template; each user may claim it once. Dates are "yyyy-MM-dd HH:mm:ss". */
    public static class VoucherTemplate {
        public int voucherTId;
        public int shopId;
        public String title;
        public double price;
        public double limit;
        public String start;
        public String end;
    }

    /** A coupon a user claimed: state 1 unused, 2 used (past its template's end it counts as expired). */
    public static class Voucher {
        public int voucherId;
        public int voucherTId;
        public int userId;
        public int state = 1;
    }

    /** A platform red packet template; the newUser ones are the new-user gift, claimed together once. */
    public static class RedpacketTemplate {
        public int redpacketTId;
        public String title;
        public double price;
        public double orderLimit;
        public String start;
        public String end;
        public boolean newUser;
    }

    /** A red packet a user claimed: state 1 unused, 2 used (past its template's end it counts as expired). */
    public static class Redpacket {
        public int redpacketId;
        public int redpacketTId;
        public int userId;
        public int state = 1;
    }

    /** A user's money: balance and shopping-card balance (never below zero) and its movements, oldest first. */
    public static class Wallet {
        public int userId;
        public double money;
        public double card;
        public List<WalletRecord> records = new ArrayList<>();
    }

    /** One movement of a wallet: what it was (a shop's name, a recharge, a withdrawal), signed amount, time. */
    public static class WalletRecord {
        public String id;
        public String what;
        public double amount;
        public String time;
    }

    /** A buyer's review of one spec of a goods: scores 1-5, picture names (or the URLs of uploaded ones), the seller's reply ("" = none). */
    public static class Comment {
        public int commonId;
        public int goodsId;
        public int userId;
        public int scores;
        public String content = "";
        public List<String> images = new ArrayList<>();
        /** 1 when the buyer reviewed anonymously: the name is not shown. */
        public int anonymous;
        public String reply = "";
        public String time;
    }

    /**
     * An order: one shop's part of a checkout; the orders placed together share paymentNumber, the
     * reference the cashier pays. status: 1 to pay, 2 and 3 to ship, 4 to
     * receive, 5 and 6 done, 7 cancelled, 8 refunding, 9 refunded. Money at the server's prices:
     * goodsAmount - voucherPrice - redpacketPrice (its share of the red packet) + shippingFee = paymentAmount.
     */
    public static class Order {
        public String orderId;
        public String paymentNumber;
        public int userId;
        public int shopId;
        public int status = 1;
        public int evaluationStatus;
        public int delayStatus;
        public String shippingCode = "";
        public double goodsAmount, shippingFee, voucherPrice, redpacketPrice, paymentAmount;
        /** The coupon and the red packet used, 0 for none. */
        public int voucherId, redpacketId;
        /** Paid with: 1 balance, 2 Alipay, 3 WeChat; 0 unpaid or the shopping card (the client has no code for it). */
        public int payCode;
        public String receiverName, receiverContact, receiverAddress;
        public String message = "";
        /** 0 no invoice, 1 a paper invoice with its title (the person's or the company's name) and content. */
        public int invoiceState;
        public String invoiceTitle = "", invoiceContent = "";
        public String createTime, payTime;
        public List<OrderGoods> goods = new ArrayList<>();
    }

    /** One line of an order at the price bought; amount is what was paid for it after the discounts. */
    public static class OrderGoods {
        public int goodsId, commonId, num;
        public String name, image, spec;
        public double price, amount;
    }

    public static class Version {
        public int versionCode;
        public String versionName;
        public String apkPath;
        public String updateInfo;
        public int isForce;
    }

    /** The seed file's shape. */
    public static class Seed {
        public Version version;
        public List<Category> categories = new ArrayList<>();
        public List<Shop> shops = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
        public List<Layout> layouts = new ArrayList<>();
        public List<Hall> halls = new ArrayList<>();
        public List<Slide> hallSlides = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<VoucherTemplate> voucherTemplates = new ArrayList<>();
        public List<Voucher> vouchers = new ArrayList<>();
        public List<RedpacketTemplate> redpacketTemplates = new ArrayList<>();
        public List<Redpacket> redpackets = new ArrayList<>();
        public List<Wallet> wallets = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public final Version version;
    public final List<Category> categories;
    public final List<Shop> shops;
    public final List<Goods> goods;
    public final List<Activity> activities;
    public final List<Layout> layouts;
    public final List<Hall> halls;
    public final List<Slide> hallSlides;
    public final List<User> users;
    public final List<VoucherTemplate> voucherTemplates;
    /** Coupons claimed, by every user; a new one takes the next voucherId. */
    public final List<Voucher> vouchers;
    public final List<RedpacketTemplate> redpacketTemplates;
    /** Red packets claimed, by every user; a new one takes the next redpacketId. */
    public final List<Redpacket> redpackets;
    /** Reviews of the goods, oldest first: the seed's, then those buyers add. */
    public final List<Comment> comments;
    private final Map<Integer, Wallet> walletByUser = new HashMap<>();

    private final Map<Integer, Category> categoryById = new HashMap<>();
    private final Map<Integer, Shop> shopById = new HashMap<>();
    private final Map<Integer, Goods> goodsByCommonId = new HashMap<>();
    private final Map<Integer, Sku> skuByGoodsId = new HashMap<>();
    private final Map<Integer, Layout> layoutById = new LinkedHashMap<>();
    private final Map<Integer, Hall> hallById = new HashMap<>();
    /** The whole seed file, for the areas that read their own parts of it. */
    public JSONObject seed;
    /** Logged-in sessions: token to userId. Filled by the login endpoints. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Chat (RongCloud) token of each user, issued by /app/rong/token/get; the chat relay signs in with it. */
    public final Map<Integer, String> rongTokens = new HashMap<>();
    /** Per user: commonIds of the goods collected and shopIds of the shops followed, in the order added. */
    public final Map<Integer, Set<Integer>> collectedGoods = new HashMap<>(), followedShops = new HashMap<>();
    /** Per user: commonIds of the goods viewed, the latest first, each once. */
    public final Map<Integer, List<Integer>> footprints = new HashMap<>();
    /** Phone to the last SMS code sent to it (the server prints it, in the SMS gateway's place). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Third-party accounts bound to users: bindType ("2" QQ, "3" WeChat) + ":" + openid to userId. */
    public final Map<String, Integer> thirdBinds = new HashMap<>();
    /** Files served as they are, by path (an uploaded avatar, the app update): GET <path>. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Every order of every user, in the order placed (BuyApi creates them). */
    public final List<Order> orders = new ArrayList<>();
    /** Per user: the cart, goodsId to number, in the order first added (BuyApi's). */
    public final Map<Integer, Map<Integer, Integer>> carts = new HashMap<>();

    public ShopData(Seed seed) {
        version = seed.version;
        categories = seed.categories;
        shops = seed.shops;
        goods = seed.goods;
        activities = seed.activities;
        layouts = seed.layouts;
        halls = seed.halls;
        hallSlides = seed.hallSlides;
        users = seed.users;
        voucherTemplates = seed.voucherTemplates;
        vouchers = seed.vouchers;
        redpacketTemplates = seed.redpacketTemplates;
        redpackets = seed.redpackets;
        comments = seed.comments;
        for (Wallet w : seed.wallets) walletByUser.put(w.userId, w);
        for (Category c : categories) categoryById.put(c.catId, c);
        for (Shop s : shops) shopById.put(s.shopId, s);
        for (Goods g : goods) {
            goodsByCommonId.put(g.commonId, g);
            for (Sku s : g.skus) {
                s.goods = g;
                skuByGoodsId.put(s.goodsId, s);
            }
        }
        LocalDateTime now = LocalDateTime.now();
        for (Activity a : activities) {
            a.start = now.plusSeconds(a.from);
            a.end = now.plusSeconds(a.to);
        }
        for (Layout l : layouts) layoutById.put(l.mbTplLayoutId, l);
        for (Hall h : halls) hallById.put(h.hallId, h);
    }

    /** Reads /shop-seed.json from the class path (comments allowed). */
    public static ShopData load() {
        try (InputStream in = ShopData.class.getResourceAsStream("/shop-seed.json")) {
            if (in == null) throw new IllegalStateException("shop-seed.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            ShopData data = new ShopData(JSON.parseObject(text, Seed.class, Feature.AllowComment));
            data.seed = JSON.parseObject(text, Feature.AllowComment);
            return data;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shop-seed.json", e);
        }
    }

    public Category category(int catId) {
        return categoryById.get(catId);
    }

    public List<Category> childCategories(int parent) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) if (c.parent == parent) list.add(c);
        return list;
    }

    public Shop shop(int shopId) {
        return shopById.get(shopId);
    }

    public Goods goods(int commonId) {
        return goodsByCommonId.get(commonId);
    }

    public Sku sku(int goodsId) {
        return skuByGoodsId.get(goodsId);
    }

    /** The activity running now on a goods (spec), or null. */
    public Activity activity(int goodsId) {
        LocalDateTime now = LocalDateTime.now();
        for (Activity a : activities) if (a.goodsId == goodsId && !now.isBefore(a.start) && now.isBefore(a.end)) return a;
        return null;
    }

    /** What a goods (spec) sells at now: its running activity's price, else its own. */
    public double price(Sku s) {
        Activity a = activity(s.goodsId);
        return a == null ? s.price : a.price;
    }

    /** Pieces of an activity's goods bought: those sold before it and those of orders placed while it runs, not cancelled. */
    public int bought(Activity a) {
        int n = a.sold;
        for (Order o : orders) {
            LocalDateTime t = LocalDateTime.parse(o.createTime, AssetApi.TIME);
            if (o.status == 7 || t.isBefore(a.start) || !t.isBefore(a.end)) continue;
            for (OrderGoods g : o.goods) if (g.goodsId == a.goodsId) n += g.num;
        }
        return n;
    }

    public Layout layout(int mbTplLayoutId) {
        return layoutById.get(mbTplLayoutId);
    }

    public Hall hall(int hallId) {
        return hallById.get(hallId);
    }

    /** Goods on sale, in seed order. */
    public List<Goods> goodsOnSale() {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) if (g.state == 1) list.add(g);
        return list;
    }

    public List<Goods> goodsOfShop(int shopId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goodsOnSale()) if (g.shopId == shopId) list.add(g);
        return list;
    }

    /** The user's wallet, empty until money comes in. */
    public Wallet wallet(int userId) {
        Wallet w = walletByUser.get(userId);
        if (w == null) {
            w = new Wallet();
            w.userId = userId;
            walletByUser.put(userId, w);
        }
        return w;
    }

    public VoucherTemplate voucherTemplate(int voucherTId) {
        for (VoucherTemplate t : voucherTemplates) if (t.voucherTId == voucherTId) return t;
        return null;
    }

    public RedpacketTemplate redpacketTemplate(int redpacketTId) {
        for (RedpacketTemplate t : redpacketTemplates) if (t.redpacketTId == redpacketTId) return t;
        return null;
    }

    /** The user of a session token, or null when the token is empty or unknown. */
    public User userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        if (id == null) return null;
        for (User u : users) if (u.userId == id) return u;
        return null;
    }

    /** Sends a new 6-digit code to the phone: kept in smsCodes and printed, as the SMS gateway would send it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[shop-server] SMS to " + phone + ": " + code);
        return code;
    }

    /** True when code is the last one sent to the phone; a right code is used up. */
    public boolean takeSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }
}
