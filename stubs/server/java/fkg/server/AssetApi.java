package fkg.server;

import java.util.Map;

/** Account assets: addresses, coupons, red packets, collections, footprints, wallet (jobs J35-J45). */
public class AssetApi {

    private final ShopData data;

    public AssetApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
