/*
 * Holds at most one progress dialog for the whole app. showLoading closes the current dialog
 * before showing a new one, and dismissLoading closes it, which OkHttpProceeeor does when a POST
 * fails.
 */
package com.lp.libcomm.HttpProcessor;

import android.app.Activity;
import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingNetUtils {


    private static LoadingNetUtils mInstance;

    private KProgressHUD netDialog;

    public static LoadingNetUtils getInstance() {
        if (mInstance == null) {
            synchronized (LoadingNetUtils.class) {
                if (mInstance == null) {
                    mInstance = new LoadingNetUtils();
                }
            }
        }
        return mInstance;
    }

    private LoadingNetUtils() {

    }

    public void showLoading(Context context) {
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            // Showing a dialog on a finishing or destroyed activity would attach it to a dead
            // window, so the call is ignored; non-Activity contexts skip this check.
            if (act.isDestroyed() || act.isFinishing())
                return;
        }
        dismissLoading();
        netDialog = new KProgressHUD(context);
        netDialog.show();
    }

    public void dismissLoading() {
        if (netDialog != null) {
            try {
                netDialog.dismiss();
                // The field is cleared only if dismiss succeeds; after an exception the old dialog
                // stays referenced and the next call tries again.
                netDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
