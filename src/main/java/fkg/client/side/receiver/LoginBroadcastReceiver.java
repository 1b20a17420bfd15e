/*
 * Logs in again in the background on each broadcast it receives. It reads the saved mobile number
 * and password from preferences, posts them as JSON to the login endpoint, and writes a LoginBean
 * reply to persistent user storage. FKGApplication registers it at runtime for the login action.
 */
package fkg.client.side.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;

import java.util.HashMap;

public class LoginBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MLog.d("LoginBroadcastReceiver " + "收到了广播!");
        loginNet(context);
    }


    //用户登录
    private void loginNet(Context context) {
        HashMap<String, Object> mHashMap = new HashMap<>();
        // Missing preferences fall back to empty strings, so the request is still sent, with blank
        // credentials.
        mHashMap.put("userMobile", SPUtils.get(context, "loginName", "").toString());
        mHashMap.put("password", SPUtils.get(context, "loginPass", "").toString());
        HttpConnect client = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // A reply of any other type is ignored, leaving the stored user untouched.
                if (object instanceof LoginBean) {
                    LoginBean mLoginBean = (LoginBean) object;
                    UserBeanPersistenceUtils.write(mLoginBean);
                    MLog.d("LoginBroadcastReceiver " + " 登录");
                }
            }
        });
        client.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/loginpost"), context, JSON.toJSONString(mHashMap), LoginBean.class, false, 0);
    }
}
