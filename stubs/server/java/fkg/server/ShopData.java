package fkg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        public List<Layout> layouts = new ArrayList<>();
        public List<Hall> halls = new ArrayList<>();
        public List<Slide> hallSlides = new ArrayList<>();
        public List<User> users = new ArrayList<>();
    }

    public final Version version;
    public final List<Category> categories;
    public final List<Shop> shops;
    public final List<Goods> goods;
    public final List<Layout> layouts;
    public final List<Hall> halls;
    public final List<Slide> hallSlides;
    public final List<User> users;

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

    public ShopData(Seed seed) {
        version = seed.version;
        categories = seed.categories;
        shops = seed.shops;
        goods = seed.goods;
        layouts = seed.layouts;
        halls = seed.halls;
        hallSlides = seed.hallSlides;
        users = seed.users;
        for (Category c : categories) categoryById.put(c.catId, c);
        for (Shop s : shops) shopById.put(s.shopId, s);
        for (Goods g : goods) {
            goodsByCommonId.put(g.commonId, g);
            for (Sku s : g.skus) {
                s.goods = g;
                skuByGoodsId.put(s.goodsId, s);
            }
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

    /** The user of a session token, or null when the token is empty or unknown. */
    public User userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        if (id == null) return null;
        for (User u : users) if (u.userId == id) return u;
        return null;
    }
}
