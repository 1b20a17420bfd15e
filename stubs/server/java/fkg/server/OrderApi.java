package fkg.server;

import java.util.Map;

/** Orders and after-sales: lists, detail, actions, refunds and returns, logistics, evaluation (jobs J24-J34). */
public class OrderApi {

    private final ShopData data;

    public OrderApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
