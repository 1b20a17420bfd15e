/*
 * Process-wide facade that forwards every request and cancelNet to one IHttpProcessor installed
 * through the static init. init must run before any forwarding call, because the delegate starts
 * out null. It also reads the saved login token for callers.
 */
package com.lp.libcomm.HttpProcessor;

import android.content.Context;

import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpHelp implements IHttpProcessor {

    private static IHttpProcessor iHttpProcessor;
    private Map<String, Object> mParams;



    private static HttpHelp instance;

    private HttpHelp() {
        mParams = new HashMap<>();

    }

    /**
     * Lazily creates the single instance with double-checked locking; every call after the first
     * returns the same object.
     */
    public static HttpHelp obtain() {
        if (null == instance) {
            synchronized (HttpHelp.class) {
                if (null == instance) {
                    instance = new HttpHelp();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化网络代理
     */
    public static void init(IHttpProcessor iHttpProcessor) {
        // Replaces the delegate for all callers, including the shared instance, because the field
        // is static.
        HttpHelp.iHttpProcessor = iHttpProcessor;
    }

    @Override
    public void HttpPost(String url, Map<String, Object> params, ICallback callback) {
        iHttpProcessor.HttpPost(url, params, callback);
    }

    @Override
    public void HttpRongCloudPost(String url, Map<String, Object> params, ICallback callback) {
        iHttpProcessor.HttpRongCloudPost(url,params,callback);
    }


    @Override
    public void HttpGet(String url, Map<String, Object> params, ICallback callback) {
        iHttpProcessor.HttpGet(url, params, callback);
    }

    @Override
    public void cancelNet() {
        iHttpProcessor.cancelNet();
    }


    /**
     * Returns the token from the saved login, or "" when nothing is saved or the saved login has
     * no data, the same rule OkHttpProceeeor uses.
     */
    public String haveToken(Context context) {
        LoginBean beans = UserBeanPersistenceUtils.readGoLoad(context, false);
        if (beans != null&&beans.getData()!=null)
            return beans.getData().getToken();
        else
            return "";
    }

}
