// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: called members only.
// Answers as a phone without the WeChat and QQ apps: nothing is authorised, and profile and
// de-authorisation requests fail on the main thread with a "not installed" error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Result of a platform app's authorisation screen. No platform app is ever started here (none is
     * installed), so no request is waiting for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Fetches the user's profile through the platform app: fails, the app is not installed. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failNotInstalled(platform, listener);
    }

    /** Removes the platform authorisation: fails, the app is not installed. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failNotInstalled(platform, listener);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    private void failNotInstalled(final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, new Throwable("没有安装应用: " + platform.getName()
                        + " (" + platform.getPackageName() + ") is not installed"));
            }
        });
    }
}
