/*
 * Answers the shopping client's routes for addresses, regions, collections, footprints, coupons,
 * red packets and the wallet from state held in memory, which the constructor fills from
 * ShopData's seed. Each handler reads its request through Req and answers with a Reply.
 */
package fkg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Account assets: addresses, coupons, red packets, collections, footprints, wallet.
 * Addresses, the region table and the shopping cards are this area's own; coupons, red packets,
 * collections, footprints and wallets are ShopData's, shared with the goods and buying areas.
 */
public class AssetApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One delivery address, with the field names the client's AddressListBean reads. */
    public static class Address {
        public int userAddressId;
        public int userId;
        public String userAddressContact;
        public String userAddressPhone;
        public int userAddressProvinceId;
        public int userAddressCityId;
        public int userAddressAreaId;
        public String userAddressArea;
        public String userAddressAddress;
        public int userAddressDefault;
    }

    private final ShopData data;
    private final List<Address> addresses;
    /** districtId to {districtId, parent, name}, in seed order. */
    private final Map<Integer, JSONObject> districts = new HashMap<>();
    private final List<JSONObject> districtList;
    private final List<JSONObject> cards;
    private final Set<String> usedCards = new HashSet<>();
    /** WeChat and Alipay recharges: order number to amount; they stay unpaid, no platform notifies here. */
    private final Map<String, Double> unpaidRecharges = new HashMap<>();

    public AssetApi(ShopData data) {
        this.data = data;
        addresses = new ArrayList<>(data.seed.getJSONArray("addresses").toJavaList(Address.class));
        districtList = data.seed.getJSONArray("districts").toJavaList(JSONObject.class);
        for (JSONObject d : districtList) districts.put(d.getIntValue("districtId"), d);
        cards = data.seed.getJSONArray("rechargeCards").toJavaList(JSONObject.class);
        JSONObject foot = data.seed.getJSONObject("footprints");
        for (String user : foot.keySet()) {
            data.footprints.put(Integer.parseInt(user), new ArrayList<>(foot.getJSONArray(user).toJavaList(Integer.class)));
        }
        JSONObject coll = data.seed.getJSONObject("collections");
        for (String user : coll.keySet()) {
            JSONObject c = coll.getJSONObject(user);
            data.collectedGoods.put(Integer.parseInt(user), new LinkedHashSet<>(c.getJSONArray("goods").toJavaList(Integer.class)));
            data.followedShops.put(Integer.parseInt(user), new LinkedHashSet<>(c.getJSONArray("shops").toJavaList(Integer.class)));
        }
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("POST /userms/useraction/getaddresses", this::addresses);
        routes.put("POST /userms/useraction/getdefaddresses", this::defaultAddress);
        routes.put("POST /userms/useraction/addaddress", r -> saveAddress(r, false));
        routes.put("POST /userms/useraction/updateaddress", r -> saveAddress(r, true));
        routes.put("POST /userms/useraction/deleteaddress", this::deleteAddress);
        routes.put("GET /mallms/wap/other/distinct/query", this::districts);
        routes.put("POST /userms/useraction/getfavoritegoods", this::collectedGoods);
        routes.put("POST /userms/useraction/deletefavgoodsbycomm", this::deleteCollectedGoods);
        routes.put("POST /userms/useraction/getfavoriteshops", this::followedShops);
        routes.put("POST /userms/useraction/deletefavoriteshop", this::deleteFollowedShops);
        routes.put("POST /mallms/wap/user/footprint/query", this::footprints);
        routes.put("POST /mallms/wap/user/footprint/delete", this::deleteFootprints);
        routes.put("POST /mallms/salesprm/selectvcbase", this::myCoupons);
        routes.put("POST /mallms/salesprm/selectNewRedpacketTem", this::newUserRedpackets);
        routes.put("POST /mallms/salesprm/insertNewRedpacketTem", this::claimNewUserRedpackets);
        routes.put("POST /mallms/salesprm/selectredpackettem", this::redpacketCentre);
        routes.put("POST /mallms/salesprm/insertrpbase", this::claimRedpacket);
        routes.put("POST /mallms/salesprm/selectrpbase", this::myRedpackets);
        routes.put("POST /ShoppingPayment/Wallet/balanceDisplay", this::balance);
        routes.put("POST /ShoppingPayment/Wallet/recentTransactionOrder", this::walletRecords);
        routes.put("POST /ShoppingPayment/Recharge/RechargeCard", this::rechargeCard);
        routes.put("POST /ShoppingPayment/WXPay/userWXPayToRecharge", this::wechatRecharge);
        routes.put("POST /ShoppingPayment/ALiPay/userAliPayByRechargeToApp", this::alipayRecharge);
        routes.put("POST /ShoppingPayment/FkPay/fkPayForWithdrawalByApp", this::withdraw);
    }

    /** The session's user; no session answers a "token" failure. */
    private ShopData.User user(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) throw new Req.Fail(Reply.badToken(r.token()).desc);
        return u;
    }

    static boolean expired(String end) {
        return LocalDateTime.parse(end, TIME).isBefore(LocalDateTime.now());
    }

    /** A price as the client shows it in text: 10 → "10", 9.5 → "9.5". */
    static String text(double money) {
        return BigDecimal.valueOf(money).stripTrailingZeros().toPlainString();
    }

    /** A list of ids sent as a JSON array (of numbers or of strings). */
    private static List<Integer> ids(Req r, String key) {
        if (r.str(key) == null) throw new Req.Fail("缺少参数: " + key);
        List<Integer> ids = new ArrayList<>();
        try {
            for (Object o : JSONArray.parseArray(r.str(key))) ids.add(Integer.parseInt(o.toString().trim()));
        } catch (RuntimeException e) {
            throw new Req.Fail("参数错误: " + key);
        }
        return ids;
    }

    // ---- addresses and regions

    private List<Address> addressesOf(int userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.userId == userId) list.add(a);
        return list;
    }

    /** POST /useraction/getaddresses: the user's addresses, the default first. */
    public Reply addresses(Req r) {
        List<Address> list = addressesOf(user(r).userId);
        list.sort((a, b) -> b.userAddressDefault - a.userAddressDefault);
        return Reply.ok(list);
    }

    /** POST /useraction/getdefaddresses: the default address; none is a failure. */
    public Reply defaultAddress(Req r) {
        for (Address a : addressesOf(user(r).userId)) if (a.userAddressDefault == 1) return Reply.ok(a);
        return Reply.fail(0, "请先设置默认收货地址");
    }

    /**
     * POST /useraction/addaddress and /useraction/updateaddress. The region must be a province
     * of the table (its city and county, when given, under it). A user's first address, and any
     * sent as default, becomes the only default.
     */
    public Reply saveAddress(Req r, boolean update) {
        ShopData.User u = user(r);
        Address a = new Address();
        if (update) {
            int id = r.needInt("userAddressId");
            a = null;
            for (Address x : addressesOf(u.userId)) if (x.userAddressId == id) a = x;
            if (a == null) return Reply.fail(0, "收货地址不存在");
        }
        String contact = r.str("userAddressContact"), phone = r.str("userAddressPhone");
        String area = r.str("userAddressArea"), street = r.str("userAddressAddress");
        if (contact == null || contact.trim().isEmpty()) return Reply.fail(0, "请输入收货人");
        if (phone == null || phone.trim().isEmpty()) return Reply.fail(0, "请输入手机号码");
        if (street == null || street.trim().isEmpty()) return Reply.fail(0, "请输入详细地址");
        int province = r.intOr("userAddressProvinceId", 0), city = r.intOr("userAddressCityId", 0);
        int county = r.intOr("userAddressAreaId", 0);
        if (!under(province, 0) || city != 0 && !under(city, province) || county != 0 && !under(county, city)
                || area == null || area.isEmpty()) {
            return Reply.fail(0, "请选择所在地区");
        }
        a.userId = u.userId;
        a.userAddressContact = contact;
        a.userAddressPhone = phone;
        a.userAddressProvinceId = province;
        a.userAddressCityId = city;
        a.userAddressAreaId = county;
        a.userAddressArea = area;
        a.userAddressAddress = street;
        a.userAddressDefault = r.intOr("userAddressDefault", 0) == 1 || addressesOf(u.userId).isEmpty() ? 1 : 0;
        if (!update) {
            int max = 0;
            for (Address x : addresses) max = Math.max(max, x.userAddressId);
            a.userAddressId = max + 1;
            addresses.add(a);
        }
        if (a.userAddressDefault == 1) {
            for (Address x : addressesOf(u.userId)) if (x != a) x.userAddressDefault = 0;
        }
        return Reply.ok(null, update ? "修改收货地址成功" : "添加收货地址成功");
    }

    private boolean under(int districtId, int parent) {
        JSONObject d = districts.get(districtId);
        return d != null && d.getIntValue("parent") == parent;
    }

    /** POST /useraction/deleteaddress: deleting the default makes the first one left the default. */
    public Reply deleteAddress(Req r) {
        ShopData.User u = user(r);
        int id = r.needInt("userAddressId");
        for (Address a : addressesOf(u.userId)) {
            if (a.userAddressId != id) continue;
            addresses.remove(a);
            List<Address> left = addressesOf(u.userId);
            if (a.userAddressDefault == 1 && !left.isEmpty()) left.get(0).userAddressDefault = 1;
            return Reply.ok(null, "删除收货地址成功");
        }
        return Reply.fail(0, "收货地址不存在");
    }

    /** GET /wap/other/distinct/query?districtParentId=: the regions one level below (0 = provinces). */
    public Reply districts(Req r) {
        int parent = r.needInt("districtParentId");
        JSONArray list = new JSONArray();
        for (JSONObject d : districtList) {
            if (d.getIntValue("parent") != parent) continue;
            JSONObject o = new JSONObject(true);
            o.put("districtId", d.getIntValue("districtId"));
            o.put("districtName", d.getString("name"));
            list.add(o);
        }
        return Reply.ok(list);
    }

    // ---- collections and footprints

    private static <T> Set<T> of(Map<Integer, Set<T>> map, int userId) {
        return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** POST /useraction/getfavoritegoods: the goods collected, the latest first. */
    public Reply collectedGoods(Req r) {
        int userId = user(r).userId;
        List<Integer> ids = new ArrayList<>(of(data.collectedGoods, userId));
        Collections.reverse(ids);
        JSONArray list = new JSONArray();
        for (int commonId : ids) {
            ShopData.Goods g = data.goods(commonId);
            if (g == null) continue;
            ShopData.Sku s = g.defaultSku();
            int stock = 0;
            for (ShopData.Sku x : g.skus) stock += x.stock;
            JSONObject o = new JSONObject(true);
            o.put("userId", userId);
            o.put("commonId", g.commonId);
            o.put("goodsId", s.goodsId);
            o.put("commonName", g.name);
            o.put("commonImage", r.img(g.image));
            o.put("commonPrice", s.price);
            o.put("commonStock", stock);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /useraction/deletefavgoodsbycomm: commonIds [..] leave the user's collection. */
    public Reply deleteCollectedGoods(Req r) {
        Set<Integer> set = of(data.collectedGoods, user(r).userId);
        return set.removeAll(ids(r, "commonIds")) ? Reply.ok(null, "取消收藏成功") : Reply.fail(0, "该商品未收藏");
    }

    /** POST /useraction/getfavoriteshops: the shops followed, the latest first. */
    public Reply followedShops(Req r) {
        List<Integer> ids = new ArrayList<>(of(data.followedShops, user(r).userId));
        Collections.reverse(ids);
        JSONArray list = new JSONArray();
        for (int shopId : ids) {
            ShopData.Shop s = data.shop(shopId);
            if (s == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("shopId", s.shopId);
            o.put("shopName", s.name);
            o.put("shopLogo", r.img(s.logo));
            o.put("wapShopLogo", r.img(s.logo));
            o.put("shopSlide", r.img(s.banner));
            o.put("shopCollect", s.collect);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /useraction/deletefavoriteshop: shopIds [..] are unfollowed; each loses a follower. */
    public Reply deleteFollowedShops(Req r) {
        Set<Integer> set = of(data.followedShops, user(r).userId);
        boolean any = false;
        for (int shopId : ids(r, "shopIds")) {
            if (!set.remove(shopId)) continue;
            any = true;
            ShopData.Shop s = data.shop(shopId);
            if (s != null && s.collect > 0) s.collect--;
        }
        return any ? Reply.ok(null, "取消关注成功") : Reply.fail(0, "该店铺未关注");
    }

    /** POST /wap/user/footprint/query: the goods viewed, the latest first, paged. */
    public Reply footprints(Req r) {
        JSONArray list = new JSONArray();
        for (int commonId : r.page(data.footprints.getOrDefault(user(r).userId, new ArrayList<>()))) {
            ShopData.Goods g = data.goods(commonId);
            if (g == null) continue;
            ShopData.Sku s = g.defaultSku();
            JSONObject o = new JSONObject(true);
            o.put("goodsId", s.goodsId + "");
            o.put("commonId", g.commonId);
            o.put("commonName", g.name);
            o.put("commonImage", r.img(g.image));
            o.put("commonPrice", s.price);
            o.put("commonSalenum", g.sales());
            o.put("commonState", g.state);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /wap/user/footprint/delete: the commonIds given, or every footprint for []. */
    public Reply deleteFootprints(Req r) {
        List<Integer> foot = data.footprints.computeIfAbsent(user(r).userId, k -> new ArrayList<>());
        List<Integer> ids = ids(r, "commonIds");
        if (ids.isEmpty()) foot.clear();
        else foot.removeAll(ids);
        return Reply.ok(null, "删除成功");
    }

    // ---- coupons and red packets

    /** A claimed coupon or red packet as the lists show it: 1 unused, 2 used, 3 expired. */
    private static int shownState(int state, String end) {
        return state == 1 && expired(end) ? 3 : state;
    }

    /** POST /salesprm/selectvcbase: the user's coupons in voucherState 1 unused, 2 used, 3 expired. */
    public Reply myCoupons(Req r) {
        int userId = user(r).userId, state = r.needInt("voucherState");
        JSONArray list = new JSONArray();
        for (ShopData.Voucher v : data.vouchers) {
            ShopData.VoucherTemplate t = data.voucherTemplate(v.voucherTId);
            if (v.userId != userId || t == null || shownState(v.state, t.end) != state) continue;
            JSONObject o = new JSONObject(true);
            o.put("voucherId", v.voucherId);
            o.put("voucherTId", t.voucherTId);
            o.put("voucherTitle", t.title);
            o.put("voucherPrice", text(t.price));
            o.put("voucherLimit", t.limit);
            o.put("voucherStartDate", t.start);
            o.put("voucherEndDate", t.end);
            o.put("voucherState", state);
            o.put("voucherShopId", t.shopId);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private JSONObject redpacketTemplateJson(ShopData.RedpacketTemplate t) {
        JSONObject o = new JSONObject(true);
        o.put("redpacketTId", t.redpacketTId);
        o.put("redpacketTTitle", t.title);
        o.put("redpacketTOrderlimit", (int) t.orderLimit);
        o.put("redpacketTStartDate", t.start);
        o.put("redpacketTEndDate", t.end);
        o.put("redpacketTPrice", text(t.price));
        return o;
    }

    private ShopData.Redpacket claimed(int userId, int redpacketTId) {
        for (ShopData.Redpacket p : data.redpackets) if (p.userId == userId && p.redpacketTId == redpacketTId) return p;
        return null;
    }

    private void give(int userId, ShopData.RedpacketTemplate t) {
        ShopData.Redpacket p = new ShopData.Redpacket();
        for (ShopData.Redpacket x : data.redpackets) p.redpacketId = Math.max(p.redpacketId, x.redpacketId);
        p.redpacketId++;
        p.redpacketTId = t.redpacketTId;
        p.userId = userId;
        data.redpackets.add(p);
    }

    /** POST /salesprm/selectNewRedpacketTem: the new-user packets and whether this user may claim them. */
    public Reply newUserRedpackets(Req r) {
        ShopData.User u = user(r);
        JSONArray list = new JSONArray();
        for (ShopData.RedpacketTemplate t : data.redpacketTemplates) if (t.newUser) list.add(redpacketTemplateJson(t));
        JSONObject o = new JSONObject(true);
        o.put("userIsNew", u.isNew);
        o.put("newRedpacketTems", list);
        return Reply.ok(o);
    }

    /** POST /salesprm/insertNewRedpacketTem: a new user gets every new-user packet, once. */
    public Reply claimNewUserRedpackets(Req r) {
        ShopData.User u = user(r);
        if (u.isNew != 1) return Reply.fail(0, "您已领取过新人红包");
        for (ShopData.RedpacketTemplate t : data.redpacketTemplates) if (t.newUser) give(u.userId, t);
        u.isNew = 0;
        return Reply.ok(null, "新人红包领取成功");
    }

    /**
     * POST /salesprm/selectredpackettem: the platform packets on offer (not expired), and those the
     * user claimed, with receiveOrNot and the claimed packet's state. Without a login nothing is claimed.
     */
    public Reply redpacketCentre(Req r) {
        ShopData.User u = data.userByToken(r.token());
        JSONArray list = new JSONArray();
        for (ShopData.RedpacketTemplate t : data.redpacketTemplates) {
            ShopData.Redpacket p = u == null ? null : claimed(u.userId, t.redpacketTId);
            if (t.newUser || p == null && expired(t.end)) continue;
            JSONObject o = redpacketTemplateJson(t);
            o.put("receiveOrNot", p == null ? 0 : 1);
            o.put("redpacketTState", p == null ? 0 : shownState(p.state, t.end));
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /salesprm/insertrpbase: claims a platform packet, once per user, while it is valid. */
    public Reply claimRedpacket(Req r) {
        ShopData.User u = user(r);
        ShopData.RedpacketTemplate t = data.redpacketTemplate(r.needInt("redpacketTId"));
        if (t == null || t.newUser) return Reply.fail(0, "红包不存在");
        if (claimed(u.userId, t.redpacketTId) != null) return Reply.fail(0, "您已经领取过该红包");
        if (expired(t.end)) return Reply.fail(0, "红包已过期");
        give(u.userId, t);
        return Reply.ok(null, "领取成功");
    }

    /** POST /salesprm/selectrpbase: the user's packets in redpacketState 1 unused, 2 used, 3 expired. */
    public Reply myRedpackets(Req r) {
        int userId = user(r).userId, state = r.needInt("redpacketState");
        JSONArray list = new JSONArray();
        for (ShopData.Redpacket p : data.redpackets) {
            ShopData.RedpacketTemplate t = data.redpacketTemplate(p.redpacketTId);
            if (p.userId != userId || t == null || shownState(p.state, t.end) != state) continue;
            JSONObject o = new JSONObject(true);
            o.put("redpacketId", p.redpacketId);
            o.put("redpacketTId", t.redpacketTId);
            o.put("redpacketTitle", t.title);
            o.put("redpacketTOrderlimit", (int) t.orderLimit);
            o.put("redpacketStartDate", t.start);
            o.put("redpacketEndDate", t.end);
            o.put("redpacketPrice", text(t.price));
            o.put("redpacketState", state);
            list.add(o);
        }
        return Reply.ok(list);
    }

    // ---- wallet

    private static void record(ShopData.Wallet w, String what, double amount) {
        ShopData.WalletRecord rec = new ShopData.WalletRecord();
        rec.id = "W" + (w.records.size() + 1) + "-" + w.userId;
        rec.what = what;
        rec.amount = amount;
        rec.time = LocalDateTime.now().format(TIME);
        w.records.add(rec);
    }

    private static double amount(Req r, String failDesc) {
        try {
            double v = new BigDecimal(r.str("money").trim()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (v > 0) return v;
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw new Req.Fail(failDesc);
    }

    /** POST /Wallet/balanceDisplay: balance and shopping-card balance. */
    public Reply balance(Req r) {
        ShopData.Wallet w = data.wallet(user(r).userId);
        JSONObject o = new JSONObject(true);
        o.put("user_money", w.money);
        o.put("user_recharge_card", w.card);
        o.put("totalUserAssets", BigDecimal.valueOf(w.money).add(BigDecimal.valueOf(w.card)).doubleValue());
        o.put("user_money_frozen", "0");
        o.put("user_recharge_card_frozen", "0");
        return Reply.ok(o);
    }

    /** POST /Wallet/recentTransactionOrder: the wallet's movements, the latest first, paged. */
    public Reply walletRecords(Req r) {
        List<ShopData.WalletRecord> all = new ArrayList<>(data.wallet(user(r).userId).records);
        Collections.reverse(all);
        JSONArray list = new JSONArray();
        for (ShopData.WalletRecord rec : r.page(all)) {
            JSONObject o = new JSONObject(true);
            o.put("order_id", rec.id);
            o.put("shop_name", rec.what);
            o.put("orderTotalPrice", rec.amount);
            o.put("order_create_time", rec.time);
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("currPage", r.currentPage());
        o.put("pageSize", r.pageSize());
        o.put("totalCount", all.size());
        o.put("totalPage", (all.size() + r.pageSize() - 1) / r.pageSize());
        o.put("list", list);
        return Reply.ok(o);
    }

    /** POST /Recharge/RechargeCard (type 3): a shopping card's value goes to the card balance, once. */
    public Reply rechargeCard(Req r) {
        ShopData.User u = user(r);
        String code = r.str("cardCode"), pass = r.str("cardPasswd");
        for (JSONObject c : cards) {
            if (!c.getString("cardCode").equals(code) || !c.getString("cardPasswd").equals(pass)) continue;
            if (!usedCards.add(code)) return Reply.fail(0, "该购物卡已被使用");
            ShopData.Wallet w = data.wallet(u.userId);
            double value = c.getDoubleValue("value");
            w.card = BigDecimal.valueOf(w.card).add(BigDecimal.valueOf(value)).doubleValue();
            record(w, "购物卡充值", value);
            return Reply.ok(null, "充值成功，购物卡余额增加" + text(value) + "元");
        }
        return Reply.fail(0, "卡号或密码错误");
    }

    /** A recharge order for a payment platform, left unpaid: no platform can notify this server. */
    private String rechargeOrder(Req r) {
        ShopData.User u = user(r);
        double money = amount(r, "充值金额不正确");
        String no = "RC" + u.userId + "-" + (unpaidRecharges.size() + 1);
        unpaidRecharges.put(no, money);
        return no;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST /WXPay/userWXPayToRecharge: the prepay fields of a new, unpaid recharge order. */
    public Reply wechatRecharge(Req r) {
        String no = rechargeOrder(r);
        JSONObject o = new JSONObject(true);
        o.put("partnerId", "fkg-recharge");
        // The prepayId and sign are made here from MD5 of local strings. WeChat Pay issues the
        // prepay id from its own order API and checks a signature made with the merchant key, so
        // it would not accept these.
        o.put("prepayId", "wx" + md5(no).substring(0, 24).toLowerCase());
        o.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        o.put("timeStamp", System.currentTimeMillis() / 1000 + "");
        o.put("sign", md5(o.toJSONString()));
        return Reply.ok(o);
    }

    /** POST /ALiPay/userAliPayByRechargeToApp: the order string of a new, unpaid recharge order. */
    public Reply alipayRecharge(Req r) {
        String no = rechargeOrder(r);
        // This order string has no app_id or sign_type and is signed with a plain MD5 of the body.
        // Alipay app payment needs the app's id and an RSA or RSA2 signature, so Alipay would
        // refuse it.
        String body = "biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + text(unpaidRecharges.get(no))
                + "\",\"subject\":\"账户充值\"}&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                + LocalDateTime.now().format(TIME);
        return Reply.ok(Collections.singletonMap("body", body + "&sign=" + md5(body)));
    }

    /**
     * POST /FkPay/fkPayForWithdrawalByApp: money from the balance to a bank account, with the SMS
     * code last sent to the bound phone and the payment password; the balance never goes below 0.
     */
    public Reply withdraw(Req r) {
        ShopData.User u = user(r);
        double money = amount(r, "请输入正确的提现金额");
        if (u.payPassword == null || u.payPassword.isEmpty()) return Reply.fail(0, "请先设置支付密码");
        if (!u.payPassword.equals(r.str("passwd"))) return Reply.fail(0, "支付密码错误");
        ShopData.Wallet w = data.wallet(u.userId);
        if (money > w.money) return Reply.fail(0, "余额不足");
        if (!data.takeSms(u.userMobile, r.str("verifyCode"))) return Reply.fail(0, "验证码错误");
        w.money = BigDecimal.valueOf(w.money).subtract(BigDecimal.valueOf(money)).doubleValue();
        record(w, "提现到" + r.str("bankName"), -money);
        return Reply.ok(null, "提现申请已提交");
    }
}
