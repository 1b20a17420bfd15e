/*
 * Sends GET and POST requests through OkGo and parses JSON responses into a caller-chosen class,
 * reporting through whichever listeners the constructor received. jsonGet and jsonPost first check
 * the network, add fixed platform and locale headers, map an integer code to an OkGo cache mode,
 * and pass a callback built by stringCallBack to OkGo. That callback reads the body as BaseBean
 * and treats code 1 as success. On success it stores the parsed bean in the static obj field and
 * passes it to HttpListener.loadHttp; other codes and HTTP failures go to
 * HttpErrorConnnet.loadHttpError or, when there is none, to a toast. A progress HUD is created for
 * each request in onStart and dismissed in onFinish.
 */
package com.lp.libcomm.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lp.libcomm.R;
import com.lp.libcomm.utils.AndroidBuildUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OkHttpConnect {

    public static final int PAGECOUNT = 10;//每页加载条数  [ 加载数据 ]
    /**
     * mListener belongs to each instance. obj is static and holds the last parsed result.
     */
    private HttpListener mListener;
    /**
     * Each success sets this just before loadHttp runs, so a later response from any instance
     * overwrites it.
     */
    public static Object obj;

    /**
     * When set, this takes over error reporting for both server codes and HTTP failures, and no
     * toast is shown; when null, errors become toasts.
     */
    private HttpErrorConnnet httpErrorConnnet;
    //☞带有错误信息

    public OkHttpConnect(HttpListener mListener) {
        this.mListener = mListener;
    }

    public OkHttpConnect(HttpErrorConnnet httpErrorConnnet) {
        this.httpErrorConnnet = httpErrorConnnet;
    }

    public OkHttpConnect(HttpListener mListener, HttpErrorConnnet httpErrorConnnet) {
        this.mListener = mListener;
        this.httpErrorConnnet = httpErrorConnnet;
    }

    /**
     * With neither listener set, a successful result is left only in obj, and all errors are shown
     * as toasts.
     */
    public OkHttpConnect() {

    }


    /***
     * @name: getCacheMode
     * @parameters: code --> 缓存类型
     */
    private CacheMode getCacheMode(int code) {
        // Same mapping as in HttpNetUtils: codes 0 to 4 select a mode, and any other value, such
        // as 9, stays NO_CACHE.
        CacheMode cacheMode = CacheMode.NO_CACHE;
        switch (code) {
            case 0:
                cacheMode = CacheMode.NO_CACHE; //☞ 不使用缓存
                break;
            case 1:
                cacheMode = CacheMode.DEFAULT;
                break;
            case 2:
                cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;                //※※※※※※※请求失败 , 使用缓存
                break;
            case 3:
                cacheMode = CacheMode.IF_NONE_CACHE_REQUEST; //☞ 如果没有缓存，则请求网络数据
                break;
            case 4:
                cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;                 //※※※※※※※先使用缓存，同时请求网络
                break;
            default:
                break;
        }
        return cacheMode;
    }


    /***
     * @name: clearCache
     * @parameters: ※※※※※※※清理缓存
     */
    public void clearCache() {
        CacheManager.getInstance().clear();
    }


    /***
     * @name: getTime
     * @parameters: ※※※※※※※获取系统时间：格式 yyyyMMddHHmmss
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat simp = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(time);
        return simp.format(date);
    }


    /***
     * @name: isLogin
     * @parameters: ※※※※※※※跳转到登录界面，当前不是主界面时关闭当前页面
     */
    private void isLogin(Context context) {
        if (context instanceof Activity) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            if (!context.toString().contains("com.menghang.ipay.main.MainActivity"))
                ((Activity) context).finish();
        }
    }

    /***
     * @name: haveToken
     * @parameters: ※※※※※※※获取本地保存的token，没有登录信息则返回空字符串
     */
    public String haveToken(Context mContext) {
        LoginBean login = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        // The empty string is returned only when no bean is stored; otherwise the method returns
        // the token from the bean's data, where getToken turns a null token into an empty string.
        if (login != null) {
            String token = login.getData().getToken();
            return token;
        }
        return "";
    }


    /***
     * @name: stringCallBack
     * @parameters: ※※※※※※※统一的请求回调：解析结果、错误提示、加载框
     */
    private StringCallback stringCallBack(final Context context, final Class<?> mClazz, final boolean showDialog, final int mCode) {
        // A new anonymous callback is built for each request, so its kProgressHUD field is never
        // shared. It reads mListener and httpErrorConnnet from this instance when the response
        // arrives, not when the request is made.
        return new StringCallback() {
            private KProgressHUD kProgressHUD;

            @Override
            public void onSuccess(Response<String> response) {
                BaseBean base = JSON.parseObject(response.body(), BaseBean.class);
                // Code 1 marks success; code 0 with a desc, for example, goes to loadHttpError, or
                // to a toast when there is no error listener.
                if (base.getCode() == 1) {
                    // The bean is written to the static obj before the listener call, so it is
                    // stored even when mListener is null.
                    obj = JSON.parseObject(response.body(), mClazz);
                    if (mListener != null) mListener.loadHttp(obj);
                } else {
                    if (httpErrorConnnet != null) {
                        httpErrorConnnet.loadHttpError(base.getCode(), base.getDesc());
                    } else {
                        // An empty desc shows nothing, so a failure with no message passes
                        // silently when there is no error listener.
                        if (!base.getDesc().isEmpty()) {
                            Toast.makeText(context, base.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (httpErrorConnnet != null) {
                    // The message is the HTTP reason phrase, or an empty string when OkGo has no
                    // raw response.
                    httpErrorConnnet.loadHttpError(response.code(), response.getRawResponse() != null ? response.getRawResponse().message() : "");
                } else {
                    // A 404 shows the address-not-found string and every other code shows the
                    // generic server-error string, both from this library's resources.
                    Toast.makeText(context, response.code() == 404 ? context.getString(R.string.addr_no_found) : context.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                // Skips the dismiss when the context is an Activity that is already destroyed, so
                // the HUD is not touched after the screen is gone; any other context always
                // reaches the dismiss.
                if (context instanceof Activity) {
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                }
                kProgressHUD.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A HUD is created in onStart for every request, even when it is not shown, so
                // onFinish can always dismiss it. The field belongs to this callback, so each
                // request keeps its own HUD.
                kProgressHUD = new KProgressHUD(context);
                if (showDialog) {
                    kProgressHUD.show();
                }
            }
        };
    }


    /***
     * @name: jsonGet
     * @parameters: mUrl --> 请求地址 , mParams --> 参数内容 ， mClazz --> 目标对象 ， showDialog --> 是否显示加载框 ， mCode --> 缓存类型
     */
    public void jsonGet(String mUrl, final Context context, HashMap<String, Object> mParams, final Class<?> mClazz, final boolean showDialog, final int mCode) {
        // With no network the method toasts and returns, so neither listener hears about the call.
        if (!NetConnectUtil.getInstance().isNetworkConnected(context)) {
            Toast.makeText(context, context.getString(R.string.network_failed_please_check), Toast.LENGTH_SHORT).show();
            return;
        }
        // The query string from getUrlParams is appended to the URL, and tagging the request with
        // the context lets OkGo cancel it by that tag. No cache key is set here, unlike in
        // jsonPost.
        OkGo.<String>get(mUrl + getUrlParams(mParams))
                .tag(context)
                .cacheMode(getCacheMode(mCode))
                .headers("platform", "andriod_phone")
                .headers("appname", "com.fkgou.jeeqin")
                .headers("v", "1.0")
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())
                .headers("country", context.getResources().getConfiguration().locale.getCountry())
                .execute(stringCallBack(context, mClazz, showDialog, mCode));
    }


    /***
     * @name: jsonPost
     * @parameters: mUrl :Post_URL , mParams --> Json格式的数据 , mClazz --> Bean 对象 , showDialog --> 是否显示加载框 , mCode 缓存目标类型
     */
    public void jsonPost(String mUrl, final Context context, String mParams, final Class<?> mClazz, final boolean showDialog, final int mCode) {
        // A null context returns before any work is done, and no callback runs.
        if (context == null) {
            return;
        }
        //☞※※※※※※※检查网络
        if (!NetConnectUtil.getInstance().isNetworkConnected(context)) {
            Toast.makeText(context, "网络连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // All posts to one URL share the cache key URL plus cache_mode, whatever the body; mCode
        // picks how that entry is used, and a null body is sent as an empty string.
        OkGo.<String>post(mUrl)
                .cacheKey(mUrl + "cache_mode")
                .cacheMode(getCacheMode(mCode))
                .upJson(mParams == null ? "" : mParams)
                .headers("platform", "andriod_phone")
                .headers("v", "1.0")
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())
                .headers("country", context.getResources().getConfiguration().locale.getCountry())
                .execute(stringCallBack(context, mClazz, showDialog, mCode));
    }


    /***
     * @name: getUrlParams
     * @parameters: ※※※※※※※拼接url参数
     */
    private String getUrlParams(HashMap<String, Object> mParams) {
        // Same builder as in HttpNetUtils: {id=5} becomes ?id=5, and a null or empty map yields an
        // empty string, so jsonGet sends the bare URL.
        if (mParams == null || mParams.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append("&");
            MLog.d("Key: " + entry.getKey() + " Value: " + entry.getValue());
        }
        //☞去掉最后一个'&'
        sb.deleteCharAt(sb.toString().lastIndexOf("&"));
        String params = sb.toString();
        MLog.d("截取后的 url  >>>>    " + params);
        return params;
    }

}
