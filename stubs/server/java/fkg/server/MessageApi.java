package fkg.server;

import java.util.Map;

/** Messages: chat tokens and relay, notices, scan-to-login, my QR code (jobs J59-J65). */
public class MessageApi {

    private final ShopData data;

    public MessageApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
