/*
 * Provides status bar helpers through a lazily created single instance that holds no other state.
 * One method lets the content run under a transparent status bar, changing the window flags by API
 * level. Two others read the status bar height and the display height in pixels.
 */
package fkg.client.side.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    private static StatusBarUtils instance;

    private StatusBarUtils() {
    }

    public static StatusBarUtils getInstance() {
        // The second check inside the lock stops two threads that both passed the first check from
        // each creating an instance.
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 透明状态栏: the content is laid out under a transparent status bar (call before
     * setContentView).
     */
    public void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the translucent flag is cleared, the layout extends behind the bar,
        // the window draws the bar background and that colour is set transparent. KitKat only has
        // the translucent flag. Earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏高度 (px), 0 when the system does not say.
     */
    public int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, which gives a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 屏幕高度 (px) of the activity's display.
     */
    public int getActivityHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
