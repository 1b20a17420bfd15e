/*
 * Sends JSON POST requests through OkGo from one shared instance and turns each response into a
 * parsed bean or an error report. jsonPost attaches fixed platform and locale headers, shows and
 * hides the shared LoadingNetUtils dialog around the call, and reads the body first as BaseBean to
 * check its code before parsing it into the caller's class. Results and errors go to the supplied
 * HttpCallBack, and a toast is shown when there is no callback or when the callback's onError
 * returns false. The other public methods are small helpers for the OkGo cache, request
 * cancelling, a timestamp and the stored login token.
 */
package com.lp.libcomm.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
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

public class HttpNetUtils {

    /**
     * Created on the first getInstance call and then returned to every later caller; the class
     * keeps no other per-instance state.
     */
    private static HttpNetUtils mInstance;

    public static final int PAGECOUNT = 10;//每页加载条数  [ 加载数据 ]


    /***
     * @name: getInstance
     * @parameters: ※※※※※※※单例模式，懒汉式
     */
    public static HttpNetUtils getInstance() {
        if (mInstance == null) {
            mInstance = new HttpNetUtils();
        }
        return mInstance;
    }


    /***
     * @name: getCacheMode
     * @parameters: code --> 缓存类型
     */
    private CacheMode getCacheMode(int code) {
        // Starts at NO_CACHE, so any code outside 0 to 4, such as 7 or -1, falls through the
        // default branch and still returns NO_CACHE; code 2, for example, maps to
        // REQUEST_FAILED_READ_CACHE.
        CacheMode cacheMode = CacheMode.NO_CACHE;
        switch (code) {
            case 0:
                cacheMode = CacheMode.NO_CACHE; //☞ 不使用缓存
                break;
            case 1:
                cacheMode = CacheMode.DEFAULT;
                break;
            case 2:
                cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;//※※※※※※※请求失败 , 使用缓存
                break;
            case 3:
                cacheMode = CacheMode.IF_NONE_CACHE_REQUEST; //☞ 如果没有缓存，则请求网络数据
                break;
            case 4:
                cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;//※※※※※※※先使用缓存，同时请求网络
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
        // Clears OkGo's whole cache store, not only the entries written through this class.
        CacheManager.getInstance().clear();
    }


    /***
     * @name: getTime
     * @parameters: ※※※※※※※获取系统时间：格式 yyyyMMddHHmmss
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime() {
        long time = System.currentTimeMillis();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; the
        // result is 14 digits from year to second with no separators, in the device's default time
        // zone.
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
     * @parameters: ※※※※※※※获取本地保存的token，没有则返回空字符串
     */
    public String haveToken(Context mContext) {
        // Returns an empty string when nothing is stored or the stored bean has no data; otherwise
        // it returns getToken's value, which is itself never null.
        LoginBean login = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (login == null) {
            return "";
        }
        if (login.getData() == null) {
            return "";
        }
        String token = login.getData().getToken();
        return token;
    }


    /***
     * @name: jsonPost
     * @parameters: mUrl :Post_URL , mParams --> Json格式的数据 , mClazz --> Bean 对象 , showDialog --> 是否显示加载框 , mListener --> 监听事件 并返回BEAN对象
     */
    public void jsonPost(String mUrl, final Context context, String mParams,
                         final Class<?> mClazz, boolean showDialog,
                         final HttpCallBack mListener) {

        // A null context ends the call silently: no request is sent and no callback method runs.
        if(context ==null){
            return;
        }

        //☞※※※※※※※检查网络
        if (!NetConnectUtil.getInstance().isNetworkConnected(context)) {
            // This only warns: the method does not return here, so the request below is still
            // sent, and any failure then arrives through onError.
            Toast.makeText(context, "网络连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
        // The cache key is the URL plus a fixed suffix, so every POST to the same URL shares one
        // key whatever the body is; a null mParams is sent as an empty string.
        OkGo.<String>post(mUrl)
                .cacheKey(mUrl + "cache_mode")
                .upJson(mParams == null ? "" : mParams)
                .headers("platform", "andriod_phone")
                .headers("v", "1.0")
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())
                .headers("country", context.getResources().getConfiguration().locale.getCountry())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first as BaseBean to read code and desc, then,
                        // on code 1, into mClazz. A body that parses to null is routed to this
                        // callback's own onError.
                        BaseBean base = JSON.parseObject(response.body(), BaseBean.class);
                        if (base == null) {
                            onError(response);
                            return;
                        }
                        // Code 1 marks success; any other code, such as 0, goes to the listener's
                        // onError, or to a toast of desc when there is no listener.
                        if (base.getCode() == 1) {
                            Object obj = JSON.parseObject(response.body(), mClazz);
                            if (mListener != null) {
                                mListener.onSuccess(obj);
                            }
                        } else {
                            if (mListener != null) {
                                // The boolean returned by the listener is ignored here, unlike in
                                // onError below.
                                mListener.onError(base.getCode(), base.getDesc());
                            } else {
                                Toast.makeText(context, base.getDesc(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismisses the loading dialog whether or not showDialog was set; onFinish
                        // dismisses it as well when showDialog is true.
                        LoadingNetUtils.getInstance().dismissLoading();
                        // A toast appears when there is no listener or when its onError returns
                        // false; returning true means the listener handled the error. The message
                        // passed is the HTTP reason phrase, or an empty string when there is no
                        // raw response.
                        if (mListener == null || !mListener.onError(response.code(), response.getRawResponse() != null ? response.getRawResponse().message() : "")) {
                            // Only 404 gets the address-not-found text; every other code gets the
                            // generic server-error text.
                            Toast.makeText(context, response.code() == 404 ? "请求地址不存在" : "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // This is paired with onStart: the dialog shown there is hidden here under
                        // the same showDialog flag.
                        if (showDialog) {
                            LoadingNetUtils.getInstance().dismissLoading();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (showDialog) {
                            LoadingNetUtils.getInstance().showLoading(context);
                        }
                    }
                });
    }


    /***
     * @name: cancelAll
     * @parameters: ※※※※※※※取消网络连接 ,
     */
    public void cancelAll() {
        // Cancels every request on OkGo's shared client, including those started by OkHttpConnect.
        OkGo.getInstance().cancelAll();
    }


    /***
     * @name: getUrlParams
     * @parameters: ※※※※※※※拼接url参数
     */
    private String getUrlParams(HashMap<String, Object> mParams) {
        // A null or empty map gives an empty string, so the URL is used unchanged.
        if (mParams == null || mParams.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        // For {a=1, b=x} this builds ?a=1&b=x&, and the trailing & is then removed to give
        // ?a=1&b=x. Pair order follows HashMap iteration, and a null value is written as the text
        // null.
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
