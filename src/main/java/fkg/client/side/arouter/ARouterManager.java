package fkg.client.side.arouter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * 路由初始化
 * <p>
 * On a device ARouter finds its route tables by scanning the dex files. Where no dex file can be
 * scanned (under Robolectric Build.FINGERPRINT is "robolectric") the tables are registered by name
 * before ARouter.init, through the same private LogisticsCenter.register(String) the
 * arouter-register plugin calls.
 */
public class ARouterManager {

    private static final String TAG = "ARouterManager";

    /**
     * Generated tables: the two of arouter-api itself (the interceptor service is routed at once by
     * ARouter.init) and the app's own root and interceptor tables.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"
    };

    /**
     * The tables live in static maps: registered twice, the interceptor table fails on its
     * duplicate priority. Reset by destroy() when it empties those maps (debug mode).
     */
    private static boolean registered;

    public static void init(Application application) {
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 调试模式
        }
        if ("robolectric".equals(Build.FINGERPRINT) && !registered) {
            registerRouteTables();
            registered = true;
        }
        ARouter.init(application);
    }

    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            Log.e(TAG, "register route tables failed", e);
        }
    }

    public static void destroy() {
        // In debug mode destroy() also clears ARouter's tables, so they must be registered again.
        boolean debug = ARouter.debuggable();
        ARouter.getInstance().destroy();
        if (debug) {
            registered = false;
        }
    }
}
