/*
 * Keeps the logged-in LoginBean in a static field backed by the LOGIN_DATA file through
 * DataFilePersistenceUtils. write and del update both the field and the file, and readGoLoad fills
 * the field from the file on first use, so later reads skip the file.
 */
package com.lp.libcomm.utils;

import android.content.Context;
import android.widget.Toast;

import com.lp.libcomm.R;
import com.lp.libcomm.http.LoginBean;

public class UserBeanPersistenceUtils {
    public static final String LOGIN_DATA = "login_fkg.txt";
    private static LoginBean userBean;

    public static void write(LoginBean _userBean) {
        if (_userBean != null)
            userBean = _userBean;
        else
            userBean = null;
        // A null argument clears the cached bean as well as the file, so readGoLoad does not
        // return the old bean.
        DataFilePersistenceUtils.write(LOGIN_DATA, _userBean);
    }

    /**
     * Only reads the file when the field is null. With isTip set, an empty read also shows the
     * login prompt toast before null is returned.
     */
    public static LoginBean readGoLoad(Context mContext, boolean isTip) {
        if (null == userBean) {
            Object obj = DataFilePersistenceUtils.readObj(LOGIN_DATA);
            if (obj == null) {
                if (isTip) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_complete_logo), Toast.LENGTH_SHORT).show();
                }
                return null;
            } else {
                // The stored object must be a LoginBean, or this cast throws ClassCastException.
                userBean = (LoginBean) obj;
            }
        }
        return userBean;
    }

    public static void del() {
        DataFilePersistenceUtils.delFile(LOGIN_DATA);
        userBean = null;
    }
}
