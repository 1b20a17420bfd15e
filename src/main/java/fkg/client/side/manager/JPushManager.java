package fkg.client.side.manager;

import android.content.Context;

import com.lp.libcomm.utils.MLog;

/**
 * 极光推送管理
 * <p>
 * The JPush SDK is not part of this build, so there is no push service to connect to: init only
 * records the application context and the debug flag. Push messages reach the app through
 * JpushBroadCast when a push service delivers them.
 */
public class JPushManager {

    private static JPushManager instance;
    private Context mContext;
    private boolean isDebug;

    private JPushManager() {
    }

    public static JPushManager getInstance() {
        if (instance == null) {
            synchronized (JPushManager.class) {
                if (instance == null) {
                    instance = new JPushManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param context application context
     * @param isDebug debug mode of the push service
     */
    public void initJPush(Context context, boolean isDebug) {
        this.mContext = context.getApplicationContext();
        this.isDebug = isDebug;
        MLog.d("JPushManager  初始化 debug=" + isDebug);
    }
}
