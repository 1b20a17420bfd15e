/*
 * Keeps the session and chat connection alive from a background service. onStartCommand logs in
 * with saved credentials, or else refreshes an existing token. A successful refresh fetches a chat
 * token, connects, and schedules the next refresh two hours later on the main-thread handler. A
 * failed chat token fetch, or a refresh failing with 404 or 500, reschedules with a delay that
 * grows by ten seconds each time; any other refresh error deletes the stored user. onDestroy
 * clears pending messages, which ends the cycle.
 */
package fkg.client.side.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.bean.RongCloudToken;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;

import io.rong.imkit.listener.RongCloudCallBack;
import io.rong.imkit.utils.RongCloudUtils;

import java.util.HashMap;

public class LoginService extends Service {
    /**
     * Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000.
     */
    long defaultTime = 2 * 60 * 60 * 1000;
    long errorTime = 10 * 1000;
    /**
     * Current retry delay, shared by every callback; it starts at 10,000 ms and is reset only by a
     * successful chat token fetch.
     */
    long targetTime = errorTime;
    Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes 0 and 1 both land here; the handler ignores msg.what and always
            // restarts the refresh.
            refreshTokenNet();
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void connetRongCloud() {
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/rong/token/get"), null, new HttpCallback<RongCloudToken>() {
            @Override
            public void onSuccess(RongCloudToken bean) {
                // Success puts the next refresh two hours out; a later failure adds to that, e.g.
                // 7,200,000 + 10,000 = 7,210,000 ms.
                targetTime = defaultTime;
                MLog.d("延长心跳成功 ！" + targetTime);
                timeHandler.sendEmptyMessageDelayed(0, targetTime);
                RongCloudToken.DataBean token = bean.getData();
                //设置
                RongCloudUtils.getInstance().setUserInfo(token.getUserId(), token.getUserNickname().isEmpty() ? token.getUserName() : token.getUserNickname(), token.getUserAvatar());

                //连接
                MLog.d("融云信息  " + bean.toString());
                RongCloudUtils.getInstance().connect(token.getToken(), new RongCloudCallBack() {
                    @Override
                    public void onSuccess(String userid) {
                        super.onSuccess(userid);
                        MLog.d("融云  onSuccess  userid " + userid);
                    }

                    @Override
                    public void onError(String errorCode) {
                        super.onError(errorCode);
                        MLog.d("融云  onError  userid " + errorCode);
                    }
                });
            }

            @Override
            public boolean onFilure(int responseCode, String result) {
                // Linear backoff: from the initial 10,000 ms, the first failure waits 20,000 ms,
                // the second 30,000 ms, and so on.
                targetTime = targetTime + errorTime;
                MLog.d("延长失败  " + responseCode + "时间延长  " + targetTime);
                timeHandler.sendEmptyMessageDelayed(1, targetTime);
                return true;
            }
        });
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //如果没有loginName 并且 没有token
        if (SPUtils.get(this, "loginName", "").toString().isEmpty() && HttpHelp.obtain().haveToken(getApplication()).isEmpty()) {
            MLog.d("find not loginName  and find not token");
            return super.onStartCommand(intent, flags, startId);
        }
        // A saved login name takes priority: a fresh login is stored before the refresh runs.
        if (!SPUtils.get(this, "loginName", "").toString().isEmpty()) {
            MLog.d("LoginService  loginName ");
            loginNet();
        } else {
            if (!HttpHelp.obtain().haveToken(getApplication()).isEmpty()) {
                //有token 刷新token
                refreshTokenNet();
            } else {
                targetTime = targetTime + errorTime;
                timeHandler.sendEmptyMessageDelayed(1, targetTime);
                MLog.d("延长 失败  没有 token");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //用户登录
    private void loginNet() {

        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("userMobile", SPUtils.get(this, "loginName", "").toString());
        mHashMap.put("password", SPUtils.get(this, "loginPass", "").toString());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/loginpost"), mHashMap, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                UserBeanPersistenceUtils.write(bean);
                MLog.d("LoginService " + " 登录");
                refreshTokenNet();
            }

            @Override
            public boolean onFilure(int responseCode, String result) {
                // A failed login schedules no retry, so the refresh cycle does not start from this
                // path.
                return true;
            }
        });
    }


    private void refreshTokenNet() {
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/refreshtoken"), null, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                MLog.d("刷讯 token成功!");
                connetRongCloud();
            }

            @Override
            public boolean onFilure(int responseCode, String result) {
                // Only 404 and 500 are treated as temporary and retried; any other failure code
                // removes the persisted user.
                if (responseCode == 404 || responseCode == 500) {
                    targetTime = targetTime + errorTime;
                    timeHandler.sendEmptyMessageDelayed(1, targetTime);
                } else {
                    UserBeanPersistenceUtils.del();
                }
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        this.stopSelf();
        // Removing all messages stops a pending refresh from firing after the service is gone.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LoginBinder, and its getService returns that binder itself rather
        // than the service.
        return new LoginBinder();
    }


    class LoginBinder extends Binder {
        public LoginBinder getService() {
            return LoginBinder.this;
        }
    }
}
