/*
 * Builds the browsing replies from ShopData: the home blocks, one block in full, "guess you like",
 * the version check, the category tree and the regional halls. A home block's items are built by
 * its kind (goods, shops, or else pictures with a jump), and an item is dropped when its target
 * cannot be found; goods blocks also drop goods that are not on sale. homeConfig then cuts each
 * block with a homeCount down to that many items. Jump targets go to the client as JSON text in
 * imageData or opValue.
 */
package fkg.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Browsing endpoints under /mallms: home blocks and "see more", "guess you like", the version
 * check, the category tree and the regional halls. Field names are those the client's beans read.
 */
public class MallApi {

    private final ShopData data;

    public MallApi(ShopData data) {
        this.data = data;
    }

    /** GET /app/home/mobconfig/query: every block, goods and shop blocks cut to homeCount. */
    public Reply homeConfig(Req r) {
        JSONArray list = new JSONArray();
        for (ShopData.Layout l : data.layouts) {
            JSONArray items = layoutItems(l, r);
            if (l.homeCount != null) {
                while (items.size() > l.homeCount) items.remove(items.size() - 1);
            }
            list.add(layout(l, items));
        }
        return Reply.ok(list);
    }

    /** GET /app/home/mobconfig/query/more?mbTplLayoutId=: one block with all its items. */
    public Reply homeMore(Req r) {
        ShopData.Layout l = data.layout(r.needInt("mbTplLayoutId"));
        if (l == null) return Reply.fail(0, "该模块不存在");
        return Reply.ok(layout(l, layoutItems(l, r)));
    }

    private JSONObject layout(ShopData.Layout l, JSONArray items) {
        JSONObject o = new JSONObject(true);
        o.put("mbTplLayoutId", l.mbTplLayoutId);
        o.put("mbTplLayoutTitle", l.title);
        o.put("mbTplLayoutDatas", items);
        return o;
    }

    private JSONArray layoutItems(ShopData.Layout l, Req r) {
        JSONArray items = new JSONArray();
        for (ShopData.LayoutItem it : l.items) {
            JSONObject o;
            if ("goods".equals(l.kind)) {
                ShopData.Sku s = it.goodsId == null ? null : data.sku(it.goodsId);
                o = s == null || s.goods.state != 1 ? null : goodsItem(s, r);
            } else if ("shops".equals(l.kind)) {
                ShopData.Shop s = it.shopId == null ? null : data.shop(it.shopId);
                o = s == null ? null : shopItem(s, it.name, r);
            } else {
                o = imageItem(it, r);
            }
            if (o != null) items.add(o);
        }
        return items;
    }

    /** A picture with a jump: imageType and the imageData JSON text the client parses. */
    private JSONObject imageItem(ShopData.LayoutItem it, Req r) {
        JSONObject jump = new JSONObject(true);
        JSONObject o = new JSONObject(true);
        switch (it.type) {
            case 1:
                ShopData.Sku s = it.goodsId == null ? null : data.sku(it.goodsId);
                if (s == null) return null;
                jump.put("goodsId", s.goodsId + "");
                jump.put("commonId", s.goods.commonId + "");
                o.put("goodsId", s.goodsId + "");
                o.put("commonId", s.goods.commonId + "");
                break;
            case 2:
                if (it.shopId == null || data.shop(it.shopId) == null) return null;
                jump.put("shopId", it.shopId + "");
                break;
            case 3:
                jump.put("url", r.origin + it.url);
                break;
            case 4:
                if (it.catId == null || data.category(it.catId) == null) return null;
                jump.put("catId", it.catId + "");
                break;
        }
        o.put("image", r.img(it.image));
        o.put("imageName", it.name);
        o.put("imageType", it.type);
        o.put("imageData", jump.toJSONString());
        o.put("url", "");
        return o;
    }

    private JSONObject goodsItem(ShopData.Sku s, Req r) {
        ShopData.Goods g = s.goods;
        JSONObject jump = new JSONObject(true);
        jump.put("goodsId", s.goodsId + "");
        jump.put("commonId", g.commonId + "");
        JSONObject o = new JSONObject(true);
        o.put("goodsId", s.goodsId + "");
        o.put("commonId", g.commonId + "");
        o.put("goodsName", g.name);
        o.put("goodsImage", r.img(g.image));
        o.put("goodsPrice", s.price);
        o.put("goodsMarketPrice", s.marketPrice);
        o.put("goodsSalenum", g.sales());
        o.put("image", r.img(g.image));
        o.put("imageName", g.name);
        o.put("imageType", 1);
        o.put("imageData", jump.toJSONString());
        o.put("url", "");
        return o;
    }

    /** A shop card: its name and logo, a line of text, and its three best-selling goods. */
    private JSONObject shopItem(ShopData.Shop s, String line, Req r) {
        JSONObject jump = new JSONObject(true);
        jump.put("shopId", s.shopId + "");
        JSONArray images = new JSONArray();
        for (ShopData.Goods g : bestSelling(data.goodsOfShop(s.shopId))) {
            if (images.size() == 3) break;
            JSONObject i = new JSONObject(true);
            i.put("goodsImage", r.img(g.image));
            i.put("goodsId", g.defaultSku().goodsId + "");
            i.put("commonId", g.commonId + "");
            images.add(i);
        }
        JSONObject o = new JSONObject(true);
        o.put("shopId", s.shopId + "");
        o.put("shopName", s.name);
        o.put("shopLogo", r.img(s.logo));
        o.put("shopBanner", r.img(s.banner));
        o.put("image", r.img(s.logo));
        o.put("imageName", line);
        o.put("imageType", 2);
        o.put("imageData", jump.toJSONString());
        o.put("url", "");
        o.put("imageList", images);
        return o;
    }

    private static List<ShopData.Goods> bestSelling(List<ShopData.Goods> list) {
        List<ShopData.Goods> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt((ShopData.Goods g) -> -g.sales()).thenComparingInt(g -> g.commonId));
        return sorted;
    }

    /** POST /app/home/userfoot/query: "guess you like", goods on sale by sales, paged. */
    public Reply guessYouLike(Req r) {
        JSONArray list = new JSONArray();
        for (ShopData.Goods g : r.page(bestSelling(data.goodsOnSale()))) {
            ShopData.Sku s = g.defaultSku();
            JSONObject o = new JSONObject(true);
            o.put("goodsId", s.goodsId + "");
            o.put("commonId", g.commonId + "");
            o.put("commonName", g.name);
            o.put("commonImage", r.img(g.image));
            o.put("commonPrice", s.price);
            o.put("commonMarketPrice", s.marketPrice);
            o.put("commonSalenum", g.sales());
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** POST /manage/shop/queryVersionInformationParam: the newest app version on offer. */
    public Reply version(Req r) {
        ShopData.Version v = data.version;
        JSONObject o = new JSONObject(true);
        o.put("versionCode", v.versionCode);
        o.put("versionName", v.versionName);
        o.put("apkPath", v.apkPath == null || v.apkPath.isEmpty() ? "" : r.origin + v.apkPath);
        o.put("updateInfo", v.updateInfo);
        o.put("isForce", v.isForce);
        return Reply.ok(o);
    }

    /**
     * GET /wap/goods/itemcat/query?catParentId=: 0 gives the top level as data[0].gdsCats; any
     * other id gives its sub-categories, each with its own children as gdsCats.
     */
    public Reply categories(Req r) {
        int parent = r.needInt("catParentId");
        JSONArray list = new JSONArray();
        if (parent == 0) {
            JSONArray cats = new JSONArray();
            for (ShopData.Category c : data.childCategories(0)) {
                JSONObject o = new JSONObject(true);
                o.put("catId", c.catId);
                o.put("catName", c.name);
                o.put("catPic", r.img(c.pic));
                cats.add(o);
            }
            JSONObject top = new JSONObject(true);
            top.put("gdsCats", cats);
            list.add(top);
            return Reply.ok(list);
        }
        if (data.category(parent) == null) return Reply.fail(0, "分类不存在");
        for (ShopData.Category second : data.childCategories(parent)) {
            JSONArray cats = new JSONArray();
            for (ShopData.Category c : data.childCategories(second.catId)) {
                JSONObject o = new JSONObject(true);
                o.put("catId", c.catId + "");
                o.put("catName", c.name);
                o.put("catPic", r.img(c.pic));
                cats.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("catId", second.catId);
            o.put("secordCatName", second.name);
            o.put("gdsCats", cats);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /**
     * GET /wap/home/hall/index/query?exhibitionHallArea=0..6: the halls of one region (0 = all)
     * and the banner slides for it (0 = every slide; a region also gets the slides for all).
     */
    public Reply hallIndex(Req r) {
        int area = r.intOr("exhibitionHallArea", 0);
        if (area < 0 || area > 6) return Reply.fail(0, "地区不存在");
        JSONArray slides = new JSONArray();
        for (ShopData.Slide s : data.hallSlides) {
            if (area != 0 && s.area != 0 && s.area != area) continue;
            JSONObject op = new JSONObject(true);
            if (s.opType == 2) {
                ShopData.Sku sku = s.goodsId == null ? null : data.sku(s.goodsId);
                if (sku == null) continue;
                op.put("commonId", sku.goods.commonId + "");
                op.put("goodsId", sku.goodsId + "");
            } else if (s.opType == 5) {
                op.put("shopId", s.shopId + "");
            } else if (s.opType == 3) {
                op.put("url", s.url);
            }
            JSONObject o = new JSONObject(true);
            o.put("configKey", "hall_slide");
            o.put("configValue", r.img(s.image));
            o.put("opType", s.opType);
            o.put("opValue", op.isEmpty() ? "" : op.toJSONString());
            slides.add(o);
        }
        JSONArray halls = new JSONArray();
        for (ShopData.Hall h : data.halls) {
            if (area != 0 && h.area != area) continue;
            JSONObject o = new JSONObject(true);
            o.put("exhibitionHallId", h.hallId);
            o.put("exhibitionHallName", h.name);
            o.put("exhibitionHallImage", r.img(h.image));
            halls.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("slides", slides);
        o.put("foodHall", halls);
        return Reply.ok(o);
    }

    /** GET /wap/home/hall/detail/query?exhibitionHallId=: the hall's banner and its goods on sale. */
    public Reply hallDetail(Req r) {
        ShopData.Hall h = data.hall(r.needInt("exhibitionHallId"));
        if (h == null) return Reply.fail(0, "展馆不存在");
        JSONArray goods = new JSONArray();
        for (int commonId : h.commons) {
            ShopData.Goods g = data.goods(commonId);
            if (g == null || g.state != 1) continue;
            ShopData.Sku s = g.defaultSku();
            JSONObject o = new JSONObject(true);
            o.put("commonId", g.commonId);
            o.put("goodsId", s.goodsId);
            o.put("commonName", g.name);
            o.put("commonPromotionTips", g.tips);
            o.put("commonImage", r.img(g.image));
            o.put("commonPrice", s.price);
            o.put("commonMarketPrice", s.marketPrice);
            o.put("commonSalenum", g.sales());
            goods.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("exhibitionHallId", h.hallId);
        o.put("exhibitionHallName", h.name);
        o.put("exhibitionHallImage", r.img(h.image));
        o.put("exhibitionHallLogoWap", r.img(h.banner));
        o.put("commonList", goods);
        return Reply.ok(o);
    }
}
