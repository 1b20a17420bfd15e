package fkg.server;

import java.util.Map;

/** Goods and shops: search, goods detail, reviews, favourites, follows, shop pages and coupons (jobs J07-J16). */
public class GoodsApi {

    private final ShopData data;

    public GoodsApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
