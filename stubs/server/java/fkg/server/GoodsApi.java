/*
 * Serves the goods and shop endpoints from an in-memory ShopData; register maps each "METHOD
 * /path" to one of the handler methods. Handlers read request fields through Req, look up goods,
 * specs, shops, users, reviews and coupons in data, and answer with ordered JSONObjects wrapped in
 * Reply. A lookup that misses gives Reply.fail, and a malformed number or price throws Req.Fail.
 * Several handlers change the shared data: a first-page goods search with words counts them in
 * hotWords, goodsDetail moves the goods to the front of a logged-in viewer's footprints, and
 * collect, follow and claimCoupon add to the data's sets and lists. The goods lists share sorted
 * and goodsRows, which pages them through Req.
 */
package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Goods and shops: search, goods detail, reviews, favourites, follows, shop pages and coupons.
 * Field names are those the client's beans read.
 */
public class GoodsApi {

    private final ShopData data;
    /** Search words and how often they were searched: the seed's counts, then each goods search adds one. */
    private final Map<String, Integer> hotWords = new LinkedHashMap<>();

    public GoodsApi(ShopData data) {
        this.data = data;
        JSONArray words = data.seed.getJSONArray("hotWords");
        for (int i = 0; words != null && i < words.size(); i++) {
            hotWords.put(words.getJSONObject(i).getString("word"), words.getJSONObject(i).getIntValue("count"));
        }
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
        routes.put("GET /mallms/wap/home/keywords/query", this::hotWords);
        routes.put("POST /mallms/wap/shoplist/query/filter", this::searchGoods);
        routes.put("POST /mallms/wap/shop/shoplist/query", this::searchShops);
        routes.put("POST /mallms/wap/detail/goodsid/query", this::goodsDetail);
        routes.put("POST /mallms/wap/detail/transport/area/query", this::stockAtAddress);
        routes.put("GET /wap/pages/descshare.html", this::descPage);
        routes.put("GET /mallms/app/home/share/config/query", this::shareConfig);
        routes.put("POST /ShoppingOrder/Comments/getComments", this::comments);
        routes.put("POST /userms/useraction/checkfavoriteornot", this::isCollected);
        routes.put("POST /userms/useraction/addfavoritegoods", this::collect);
        routes.put("POST /userms/useraction/checkfavoriteshopornot", this::isFollowed);
        routes.put("POST /userms/useraction/addfavoriteshop", this::follow);
        routes.put("POST /mallms/wap/shop/shopindex/query", this::shopIndex);
        routes.put("POST /mallms/wap/shop/filter/query", this::shopGoods);
        routes.put("GET /mallms/wap/shop/qualifications/query", this::qualifications);
        routes.put("POST /mallms/salesprm/selectvctempbyshopid", this::shopCoupons);
        routes.put("POST /mallms/salesprm/insertvcbase", this::claimCoupon);
    }

    /** GET /wap/home/keywords/query: the ten words searched most. */
    public Reply hotWords(Req r) {
        List<String> words = new ArrayList<>(hotWords.keySet());
        words.sort(Comparator.comparingInt(w -> -hotWords.get(w)));
        return Reply.ok(words.subList(0, Math.min(10, words.size())));
    }

    /**
     * POST /wap/shoplist/query/filter: goods on sale matching the words (in name or category), the
     * category (with its sub-categories), the price range and self-run or not; sorted, paged.
     */
    public Reply searchGoods(Req r) {
        String words = text(r, "commonName");
        if (!words.isEmpty() && r.currentPage() == 1) hotWords.merge(words, 1, Integer::sum);
        Integer catId = text(r, "catId").isEmpty() ? null : r.intOr("catId", 0);
        double min = money(r, "minPrice", 0), max = money(r, "maxPrice", Double.MAX_VALUE);
        String self = text(r, "shopSelfSupport");
        List<ShopData.Goods> list = new ArrayList<>();
        for (ShopData.Goods g : data.goodsOnSale()) {
            double price = g.defaultSku().price;
            if (catId != null && !inCategory(g, catId)) continue;
            if (!words.isEmpty() && !matches(g, words)) continue;
            if (price < min || price > max) continue;
            if (!self.isEmpty() && !self.equals(data.shop(g.shopId).selfSupport + "")) continue;
            list.add(g);
        }
        return Reply.ok(goodsRows(sorted(list, r), r));
    }

    /** POST /wap/shop/shoplist/query: shops whose name holds shopName (all for ""), paged. */
    public Reply searchShops(Req r) {
        String name = text(r, "shopName").toLowerCase();
        JSONArray list = new JSONArray();
        List<ShopData.Shop> found = new ArrayList<>();
        for (ShopData.Shop s : data.shops) if (s.name.toLowerCase().contains(name)) found.add(s);
        for (ShopData.Shop s : r.page(found)) {
            JSONObject o = new JSONObject(true);
            o.put("shopId", s.shopId);
            o.put("shopName", s.name);
            o.put("shopCollect", s.collect);
            o.put("shopSlide", r.img(s.banner));
            o.put("wapShopLogo", r.img(s.logo));
            o.put("shopLogo", r.img(s.logo));
            list.add(o);
        }
        return Reply.ok(list);
    }

    /**
     * POST /wap/detail/goodsid/query: one spec of a goods with its images, all its specs and its
     * shop, and the activity running on it (price, pieces bought, ms left); a logged-in viewer's
     * footprints get the goods in front.
     */
    public Reply goodsDetail(Req r) {
        ShopData.Sku s = data.sku(r.needInt("goodsId"));
        if (s == null) return Reply.fail(0, "商品不存在");
        ShopData.Goods g = s.goods;
        if (g.state != 1) return Reply.fail(10009, "商品已经下架");
        ShopData.User u = data.userByToken(r.token());
        if (u != null) {
            List<Integer> seen = data.footprints.computeIfAbsent(u.userId, k -> new ArrayList<>());
            seen.remove(Integer.valueOf(g.commonId));
            seen.add(0, g.commonId);
        }
        JSONObject base = new JSONObject(true);
        base.put("goodsId", s.goodsId);
        base.put("commonId", g.commonId);
        base.put("shopId", g.shopId);
        base.put("catId", g.catId);
        base.put("goodsName", g.name);
        base.put("goodsPromotionTips", g.tips);
        base.put("goodsSpec", s.spec);
        base.put("goodsPrice", s.price);
        base.put("goodsMarketPrice", s.marketPrice);
        base.put("goodsSalenum", s.sales);
        base.put("goodsStock", s.stock);
        base.put("goodsMaxSale", s.stock);
        base.put("goodsImage", r.img(g.image));
        base.put("goodsEvaluationCount", commentsOf(g.commonId, 1).size());
        ShopData.Activity a = data.activity(s.goodsId);
        base.put("activityStatus", a == null ? 0 : a.status);
        if (a != null) {
            JSONObject activity = new JSONObject(true);
            activity.put("activityPrice", a.price);
            activity.put("goodsBuyCount", data.bought(a));
            activity.put("overplusTime", Duration.between(LocalDateTime.now(), a.end).toMillis());
            base.put("activityGoodsDetail", activity);
        }
        JSONArray specs = new JSONArray();
        for (ShopData.Sku k : g.skus) {
            JSONObject o = new JSONObject(true);
            o.put("goodsId", k.goodsId);
            o.put("commonId", g.commonId);
            o.put("goodsSpec", k.spec);
            specs.add(o);
        }
        JSONObject common = new JSONObject(true);
        common.put("commonId", g.commonId);
        common.put("commonImage", r.img(g.image));
        common.put("commonSpecName", g.specName);
        common.put("commonSpecValueList", specs);
        ShopData.Shop shop = data.shop(g.shopId);
        JSONObject shopDetail = new JSONObject(true);
        shopDetail.put("shopId", shop.shopId);
        shopDetail.put("shopName", shop.name);
        shopDetail.put("shopLogo", r.img(shop.logo));
        shopDetail.put("wapShopLogo", r.img(shop.logo));
        shopDetail.put("overallScore", shop.score);
        shopDetail.put("shopCount", data.goodsOfShop(shop.shopId).size());
        shopDetail.put("shopCollect", shop.collect);
        shopDetail.put("shopInvoices", shop.invoices);
        JSONArray images = new JSONArray();
        JSONObject image = new JSONObject(true);
        image.put("imagesImage", r.img(g.image));
        images.add(image);
        JSONObject o = new JSONObject(true);
        o.put("goodsBases", base);
        o.put("gdsCommon", common);
        o.put("shopDetail", shopDetail);
        o.put("goodsImages", images);
        return Reply.ok(o);
    }

    /**
     * POST /wap/detail/transport/area/query: for each goodsId of shopGoodsIds (a list of lists), 1
     * when it can be sent (on sale, in stock), else 0, in the same shape.
     */
    public Reply stockAtAddress(Req r) {
        if (r.str("areaIds") == null || r.str("shopGoodsIds") == null) throw new Req.Fail("缺少参数: areaIds, shopGoodsIds");
        JSONArray flags = new JSONArray();
        for (Object shop : JSON.parseArray(r.str("shopGoodsIds"))) {
            JSONArray row = new JSONArray();
            for (Object id : (JSONArray) shop) {
                ShopData.Sku s = data.sku(number(id));
                row.add(s != null && s.goods.state == 1 && s.stock > 0 ? 1 : 0);
            }
            flags.add(row);
        }
        return Reply.ok(flags);
    }

    /** GET /wap/pages/descshare.html?commonId=&&goodsId=&&: the goods' description page, in HTML. */
    public Reply descPage(Req r) {
        ShopData.Goods g = data.goods(r.intOr("commonId", 0));
        if (g == null) return Reply.page("<html><body><p>商品不存在</p></body></html>");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(esc(g.name))
                .append("</title></head><body><h3>").append(esc(g.name)).append("</h3><p>").append(esc(g.tips))
                .append("</p><img src=\"").append(r.img(g.image)).append("\" style=\"width:100%\"><ul>");
        for (ShopData.Sku s : g.skus) {
            html.append("<li>").append(esc(g.specName + ": " + s.spec)).append(" ¥").append(s.price).append("</li>");
        }
        return Reply.page(html.append("</ul></body></html>").toString());
    }

    /** GET /app/home/share/config/query?commonId=: what a share of the goods shows and links to. */
    public Reply shareConfig(Req r) {
        ShopData.Goods g = data.goods(r.needInt("commonId"));
        if (g == null) return Reply.fail(0, "商品不存在");
        JSONObject o = new JSONObject(true);
        o.put("shareTitle", g.name);
        o.put("shareDesc", g.tips.isEmpty() ? data.shop(g.shopId).name : g.tips);
        o.put("shareLink", r.origin + "/wap/pages/descshare.html?commonId=" + g.commonId + "&&goodsId=" + g.defaultSku().goodsId + "&&");
        o.put("goodsImage", r.img(g.image));
        return Reply.ok(o);
    }

    /**
     * POST /ShoppingOrder/Comments/getComments: a goods' reviews, newest first, filtered by
     * evaluation (1 all, 2 good, 3 medium, 4 bad, 5 with pictures), paged; rate is the share of good
     * ones among all.
     */
    public Reply comments(Req r) {
        int commonId = r.needInt("commonId");
        if (data.goods(commonId) == null) return Reply.fail(0, "商品不存在");
        List<ShopData.Comment> all = commentsOf(commonId, 1), found = commentsOf(commonId, r.intOr("evaluation", 1));
        JSONArray list = new JSONArray();
        for (ShopData.Comment c : r.page(found)) {
            ShopData.User u = user(c.userId);
            JSONArray images = new JSONArray();
            for (String name : c.images) images.add(name.startsWith("http") ? name : r.img(name));
            JSONObject o = new JSONObject(true);
            o.put("user_avatar", u == null ? "" : r.img(u.avatar));
            o.put("user_name", u == null ? "" : c.anonymous == 1 ? "匿名用户" : u.nickname.isEmpty() ? u.userName : u.nickname);
            o.put("content", c.content);
            o.put("create_time", c.time);
            o.put("goods_spec", data.sku(c.goodsId) == null ? "" : data.sku(c.goodsId).spec);
            o.put("scores", c.scores);
            o.put("explain_content", c.reply);
            o.put("imagesList", images);
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("totalCount", found.size());
        o.put("rate", all.isEmpty() ? "100%" : Math.round(100.0 * commentsOf(commonId, 2).size() / all.size()) + "%");
        o.put("list", list);
        return Reply.ok(o);
    }

    /** POST /useraction/checkfavoriteornot: "1" when the user collected the goods, else "0" (also logged out). */
    public Reply isCollected(Req r) {
        ShopData.User u = data.userByToken(r.token());
        int commonId = r.needInt("commonId");
        return Reply.ok(u != null && collected(u).contains(commonId) ? "1" : "0");
    }

    /** POST /useraction/addfavoritegoods: collects the goods (by commonId); AssetApi lists and deletes. */
    public Reply collect(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        ShopData.Goods g = data.goods(r.needInt("commonId"));
        if (g == null) return Reply.fail(0, "商品不存在");
        collected(u).add(g.commonId);
        return Reply.ok("1", "收藏成功");
    }

    /** POST /useraction/checkfavoriteshopornot: 1 when the user follows the shop, else 0 (also logged out). */
    public Reply isFollowed(Req r) {
        ShopData.User u = data.userByToken(r.token());
        int shopId = r.needInt("shopId");
        return Reply.ok(u != null && followed(u).contains(shopId) ? 1 : 0);
    }

    /** POST /useraction/addfavoriteshop: follows the shop, which gains a follower (AssetApi unfollows). */
    public Reply follow(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        ShopData.Shop s = data.shop(r.needInt("shopId"));
        if (s == null) return Reply.fail(0, "店铺不存在");
        if (followed(u).add(s.shopId)) s.collect++;
        return Reply.ok(null, "关注成功");
    }

    /** POST /wap/shop/shopindex/query: the shop's header and a page of its goods (gdsList) in the order asked. */
    public Reply shopIndex(Req r) {
        ShopData.Shop s = data.shop(r.needInt("shopId"));
        if (s == null) return Reply.fail(0, "店铺不存在");
        List<ShopData.Goods> goods = data.goodsOfShop(s.shopId);
        JSONObject o = new JSONObject(true);
        o.put("shopId", s.shopId);
        o.put("shopName", s.name);
        o.put("shopLogo", r.img(s.logo));
        o.put("wapShopLogo", r.img(s.logo));
        o.put("shopImage", r.img(s.banner));
        o.put("shopSlide", r.img(s.banner));
        o.put("shopCollect", s.collect);
        o.put("shopSumNum", goods.size());
        o.put("shopSlideurlList", new JSONArray());
        o.put("gdsList", goodsRows(sorted(goods, r), r));
        return Reply.ok(o);
    }

    /** POST /wap/shop/filter/query: the shop's goods matching commonName, sorted by orderType (4: newest), paged. */
    public Reply shopGoods(Req r) {
        ShopData.Shop s = data.shop(r.needInt("shopId"));
        if (s == null) return Reply.fail(0, "店铺不存在");
        String words = text(r, "commonName");
        List<ShopData.Goods> list = new ArrayList<>();
        for (ShopData.Goods g : data.goodsOfShop(s.shopId)) if (words.isEmpty() || matches(g, words)) list.add(g);
        return Reply.ok(goodsRows(sorted(list, r), r));
    }

    /** GET /wap/shop/qualifications/query?shopId=: the shop's name, opening date, address and grade. */
    public Reply qualifications(Req r) {
        ShopData.Shop s = data.shop(r.needInt("shopId"));
        if (s == null) return Reply.fail(0, "店铺不存在");
        JSONObject o = new JSONObject(true);
        o.put("shopName", s.name);
        o.put("shopCreateTime", s.created);
        o.put("shopAddress", s.address);
        o.put("shopGradeId", s.gradeId);
        o.put("shopSelfSupport", s.selfSupport + "");
        return Reply.ok(o);
    }

    /** POST /salesprm/selectvctempbyshopid: the shop's coupons not yet ended, each marked claimed or not by this user. */
    public Reply shopCoupons(Req r) {
        ShopData.Shop s = data.shop(r.needInt("shopId"));
        if (s == null) return Reply.fail(0, "店铺不存在");
        ShopData.User u = data.userByToken(r.token());
        JSONArray list = new JSONArray();
        for (ShopData.VoucherTemplate t : data.voucherTemplates) {
            if (t.shopId != s.shopId || t.end.compareTo(now()) < 0) continue;
            JSONObject o = new JSONObject(true);
            o.put("voucherTId", t.voucherTId);
            o.put("voucherTTitle", t.title);
            o.put("voucherTPrice", t.price);
            o.put("voucherTLimit", t.limit);
            o.put("voucherTStartDate", t.start);
            o.put("voucherTEndDate", t.end);
            o.put("shopId", s.shopId);
            o.put("shopName", s.name);
            o.put("receiveOrNot", u != null && claimed(u, t) ? 1 : 0);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /salesprm/insertvcbase: the user claims a coupon, once each, while it has not ended. */
    public Reply claimCoupon(Req r) {
        ShopData.User u = data.userByToken(r.token());
        if (u == null) return Reply.badToken(r.token());
        int id = r.needInt("voucherTId");
        ShopData.VoucherTemplate t = null;
        for (ShopData.VoucherTemplate v : data.voucherTemplates) if (v.voucherTId == id) t = v;
        if (t == null) return Reply.fail(0, "优惠券不存在");
        if (t.end.compareTo(now()) < 0) return Reply.fail(0, "优惠券已过期");
        if (claimed(u, t)) return Reply.fail(0, "您已经领取过该优惠券");
        ShopData.Voucher v = new ShopData.Voucher();
        for (ShopData.Voucher old : data.vouchers) v.voucherId = Math.max(v.voucherId, old.voucherId);
        v.voucherId++;
        v.voucherTId = t.voucherTId;
        v.userId = u.userId;
        data.vouchers.add(v);
        return Reply.ok(null, "领取成功");
    }

    // --- helpers

    private JSONArray goodsRows(List<ShopData.Goods> goods, Req r) {
        JSONArray list = new JSONArray();
        for (ShopData.Goods g : r.page(goods)) {
            ShopData.Sku s = g.defaultSku();
            JSONObject o = new JSONObject(true);
            o.put("goodsId", s.goodsId + "");
            o.put("commonId", g.commonId + "");
            o.put("commonName", g.name);
            o.put("commonPromotionTips", g.tips);
            o.put("commonImage", r.img(g.image));
            o.put("commonPrice", s.price);
            o.put("commonMarketPrice", s.marketPrice);
            o.put("commonSalenum", g.sales());
            list.add(o);
        }
        return list;
    }

    /** orderType 1 by price (priceOrder 2 low to high, 1 high to low), 2 by sales, 4 newest first, else as listed. */
    private static List<ShopData.Goods> sorted(List<ShopData.Goods> list, Req r) {
        List<ShopData.Goods> out = new ArrayList<>(list);
        switch (r.intOr("orderType", 3)) {
            case 1:
                Comparator<ShopData.Goods> byPrice = Comparator.comparingDouble(g -> g.defaultSku().price);
                out.sort(r.intOr("priceOrder", 1) == 2 ? byPrice : byPrice.reversed());
                break;
            case 2:
                out.sort(Comparator.comparingInt(g -> -g.sales()));
                break;
            case 4:
                out.sort(Comparator.comparingInt(g -> -g.commonId));
                break;
        }
        return out;
    }

    private boolean inCategory(ShopData.Goods g, int catId) {
        for (ShopData.Category c = data.category(g.catId); c != null; c = data.category(c.parent)) {
            if (c.catId == catId) return true;
        }
        return false;
    }

    /** The words in the goods' name or in the name of one of its categories. */
    private boolean matches(ShopData.Goods g, String words) {
        String w = words.toLowerCase();
        if (g.name.toLowerCase().contains(w)) return true;
        for (ShopData.Category c = data.category(g.catId); c != null; c = data.category(c.parent)) {
            if (c.name.toLowerCase().contains(w)) return true;
        }
        return false;
    }

    /** A goods' reviews for an evaluation filter, newest first. */
    private List<ShopData.Comment> commentsOf(int commonId, int evaluation) {
        List<ShopData.Comment> list = new ArrayList<>();
        for (ShopData.Comment c : data.comments) {
            if (c.commonId != commonId) continue;
            if (evaluation == 2 && c.scores < 4 || evaluation == 3 && c.scores != 3
                    || evaluation == 4 && c.scores > 2 || evaluation == 5 && c.images.isEmpty()) continue;
            list.add(c);
        }
        list.sort(Comparator.comparing((ShopData.Comment c) -> c.time).reversed());
        return list;
    }

    private Set<Integer> collected(ShopData.User u) {
        return data.collectedGoods.computeIfAbsent(u.userId, k -> new LinkedHashSet<>());
    }

    private Set<Integer> followed(ShopData.User u) {
        return data.followedShops.computeIfAbsent(u.userId, k -> new LinkedHashSet<>());
    }

    private boolean claimed(ShopData.User u, ShopData.VoucherTemplate t) {
        for (ShopData.Voucher v : data.vouchers) if (v.userId == u.userId && v.voucherTId == t.voucherTId) return true;
        return false;
    }

    private ShopData.User user(int userId) {
        for (ShopData.User u : data.users) if (u.userId == userId) return u;
        return null;
    }

    private static int number(Object id) {
        try {
            return Integer.parseInt(id.toString().trim());
        } catch (NumberFormatException e) {
            throw new Req.Fail("参数错误: " + id);
        }
    }

    private static String text(Req r, String key) {
        return r.str(key) == null ? "" : r.str(key).trim();
    }

    /** A price as typed; blank or missing gives def. */
    private static double money(Req r, String key, double def) {
        String v = text(r, key);
        try {
            return v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Req.Fail("参数错误: " + key);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
