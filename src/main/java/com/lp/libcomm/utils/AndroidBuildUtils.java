package com.lp.libcomm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Build facts of the installed app.
 */
public class AndroidBuildUtils {

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
