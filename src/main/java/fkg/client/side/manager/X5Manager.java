package fkg.client.side.manager;

import android.app.Application;

import com.lp.libcomm.utils.MLog;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 腾讯X5内核初始化
 */
public class X5Manager {

    public static void init(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false: the X5 core is not loaded and WebView falls back to the system WebView.
                MLog.d("X5Manager  onViewInitFinished  isX5=" + isX5);
            }
        });
    }
}
