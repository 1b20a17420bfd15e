/*
 * Routes a scanned code: a code containing the login marker opens the scan-login screen with the
 * code attached, but only when a token is held. It returns false for an empty code or a missing
 * token, and true in every other case, including codes without the marker.
 */
package com.lp.libcomm.update;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.view.DialogMessage;

public class SearchUtils {

    /**
     * onEnd decides whether the calling activity finishes right after it starts the next screen.
     */
    public static boolean scanHandle(Activity activity,String Code,boolean onEnd) {

        if (TextUtils.isEmpty(Code)) {
            return false;
        }
        // Any non-empty code without the marker falls through to true, and no screen is started.
        if (Code.contains("fkgoulogin")) {
            String token = HttpHelp.obtain().haveToken(activity);
            // With no token, a dialog offers the login screen and the scan screen is never
            // started; with onEnd the calling screen closes once the login screen is chosen.
            if (token.isEmpty()) {
                new DialogMessage(activity)
                        .setContext("你当前没有登录？\n去登录")
                        .setClickListener(new DialogMessage.DialogClickListener() {
                            @Override
                            public void yesClick(DialogMessage dialog) {
                                Intent intent = new Intent().setClassName(activity, "fkg.client.side.ui.main.login.LoginActivity");
                                activity.startActivity(intent);
                                if (onEnd){
                                    activity.finish();
                                }
                            }
                        }).show();
                return false;
            }
            // The whole scanned code is passed as the uuid extra, not just a part of it.
            Intent intent = new Intent().setClassName(activity, "fkg.client.side.ui.scan.ScanLoginActivity").putExtra("uuid",Code);
            activity.startActivity(intent);
            if (onEnd) {
                activity.finish();
            }
        }

        return true;
    }
}
