package fkg.client.side.manager;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 友盟分享/第三方登录配置
 */
public class UMManager {

    /**
     * WeChat app id used for login, share and pay. Must be replaced with the real id.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Registers the app with WeChat under WX_APP_ID, so WeChat accepts its requests.
     */
    public static void init(Application application) {
        IWXAPI api = WXAPIFactory.createWXAPI(application, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }
}
