package fkg.server;

import java.util.Map;

/** Buying: cart, confirm order, coupons and red packets for an order, invoice, payment (jobs J17-J23). */
public class BuyApi {

    private final ShopData data;

    public BuyApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
