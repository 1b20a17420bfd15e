package fkg.server;

import java.util.Map;

/** Settings: personal info, passwords, binding, feedback, version (jobs J52-J58). */
public class SettingApi {

    private final ShopData data;

    public SettingApi(ShopData data) {
        this.data = data;
    }

    /** Adds this area's endpoints to the server's route table ("METHOD /path" to handler). */
    public void register(Map<String, ShopServer.Handler> routes) {
    }
}
