/*
 * Sends GET and POST requests through OkGo with a fixed set of device headers, then routes each
 * reply to this instance's listeners. Each request gets a fresh StringCallback. It shows a
 * progress dialog when asked and parses the body first as BaseBean to read its code. On code 1 it
 * parses the body again into the caller's class, stores it in the shared static obj and hands it
 * to the HttpListener. Other codes and transport errors go to HttpErrorConnnet when one is set,
 * otherwise to a toast, with HttpNetErrorConnet also told about transport errors. Replies read
 * from cache follow the same routing.
 */
package com.lp.libcomm.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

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

/*
 * 参数只支持 Map<String,Object> 或者 JSON String 格式传递
 * */
public class HttpConnect {
    /*
     * 分页数量
     * */
    public static final int PAGECOUNT = 10;
    /**
     * This instance's own: success results go to the listener given to its constructor.
     */
    private HttpListener mListener;//回调
    /**
     * When set, it receives both transport failures and non-1 result codes, and the toasts are
     * skipped.
     */
    private HttpErrorConnnet httpErrorConnnet;
    /**
     * Static, so every HttpConnect instance writes here. It holds the most recently parsed
     * successful result from any request, fresh or cached.
     */
    public static Object obj;

    /*
     * 设置接口
     * */
    public HttpConnect setNetErrorConnet(HttpNetErrorConnet netErrorConnet) {
        // Used only in onError, and only when no HttpErrorConnnet is set. Returns this so it can
        // be chained onto a constructor.
        this.netErrorConnet = netErrorConnet;
        return this;
    }

    private HttpNetErrorConnet netErrorConnet;//网络错误回调

    /*
     * 构造器
     * @params mListener 正常显示UI布局监听
     * */
    public HttpConnect(HttpListener mListener) {
        this.mListener = mListener;
    }

    /**
     * With only the error listener, successful replies are still parsed into obj, but no listener
     * is told.
     */
    public HttpConnect(HttpErrorConnnet httpErrorConnnet) {
        this.httpErrorConnnet = httpErrorConnnet;
    }

    /*
     * 构造器
     * @params mListener   正常显示UI布局监听
     * @params httpErrorConnnet  响应失败监听
     * */
    public HttpConnect(HttpListener mListener, HttpErrorConnnet httpErrorConnnet) {
        this.mListener = mListener;
        this.httpErrorConnnet = httpErrorConnnet;
    }

    /**
     * Without a success listener: for haveToken, not for requests.
     */
    public HttpConnect() {

    }

    /*
     * 获取缓存类型
     * */
    private CacheMode getCacheMode(int mode) {
        // Maps the int cache argument of jsonGet and jsonPost: 0 no cache, 1 default, 2 read the
        // cache if the request fails, 3 use the cache if present and request otherwise, 4 cache
        // then request. Any other value, such as 7, falls back to NO_CACHE.
        CacheMode cacheMode = CacheMode.NO_CACHE;
        switch (mode) {
            case 0:
                cacheMode = CacheMode.NO_CACHE;
                break;
            case 1:
                cacheMode = CacheMode.DEFAULT;
                break;
            case 2:
                cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
                break;
            case 3:
                cacheMode = CacheMode.IF_NONE_CACHE_REQUEST;
                break;
            case 4:
                cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;
                break;
        }
        return cacheMode;
    }

    /*
     * 清除缓存
     * */
    public void clearCache() {
        // Clears OkGo's whole cache store, not only entries written through this instance.
        CacheManager.getInstance().clear();
    }

    /**
     * Returns the current device time as 14 digits: four for the year, then two each for month,
     * day, hour on a 24-hour clock, minute and second. A new formatter is created on each call.
     */
    @SuppressLint("SimpleDateFormat")
    public String getTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        String time = df.format(new Date());
        return time;
    }

    public String haveToken(Context mContext) {
        // Returns an empty string when no login is stored or it has no data; otherwise returns the
        // saved token as it is.
        LoginBean loginBean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (loginBean == null || loginBean.getData() == null) {
            return "";
        } else {
            return loginBean.getData().getToken();
        }
    }

    /*
     * 请求返回数据处理
     * @params clazz 回传数据实体类
     * @params showProp 请求是否显示loading
     * @params cache 缓存类型
     * */
    private StringCallback stringCallBack(Context mContext, Class clazz, boolean showProp, int cache) {
        // A new callback per request, so each request has its own progress dialog and captures
        // that call's context, class and showProp.
        return new StringCallback() {
            private KProgressHUD hud;

            /*
             * 请求开始
             * */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Built even when showProp is false, so onFinish can call dismiss without a null
                // check.
                hud = new KProgressHUD(mContext);
                if (showProp) {
                    hud.show();
                }
            }

            /*
             * 请求完成
             * */
            @Override
            public void onFinish() {
                // Skips dismissing when the context is an Activity that is already destroyed.
                if (mContext instanceof Activity) {
                    if (((Activity) mContext).isDestroyed()) {
                        return;
                    }
                }
                hud.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (httpErrorConnnet != null) {
                    // Falls back to an empty message when the response carries no raw OkHttp
                    // response.
                    String resultMsg = response.getRawResponse() != null ? response.getRawResponse().message() : "";
                    httpErrorConnnet.loadHttpError(response.code(), resultMsg);
                } else {
                    if (netErrorConnet != null) {
                        // Reports code 0 and an empty message whatever the failure was; the toast
                        // below still shows.
                        netErrorConnet.netWorkError(0, "");
                    }
                    // A 404 gets the address-not-found text; any other code gets the
                    // server-exception text.
                    if (response.code() == 404) {
                        Toast.makeText(mContext, mContext.getString(R.string.addr_no_found), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                    }

                }
            }


            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseBean to read code and desc, then, on code
                // 1, as the caller's class. A body that parses to null goes down the error path,
                // which reports the HTTP status rather than a server code.
                BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                if (baseBean == null) {
                    onError(response);
                    return;
                }
                // Code 1 is the only success value; any other code is treated as a server-reported
                // error with its desc.
                if (baseBean.getCode() == 1) {
                    obj = JSON.parseObject(response.body(), clazz);
                    if (mListener != null) {
                        mListener.loadHttp(obj);
                    }
                } else {
                    if (httpErrorConnnet != null) {
                        httpErrorConnnet.loadHttpError(baseBean.getCode(), baseBean.getDesc());
                    } else if (!baseBean.getDesc().isEmpty()) {
                        Toast.makeText(mContext, baseBean.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // Same routing as onSuccess for replies read from cache, but without the null
                // check on the parsed BaseBean. With cache mode 4, the listener can be called
                // twice: first from the cache, then from the network.
                BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                MLog.d("缓存读取成功! " + clazz.getName());
                if (baseBean.getCode() == 1) {
                    obj = JSON.parseObject(response.body(), clazz);
                    if (mListener != null) {
                        mListener.loadHttp(obj);
                    }
                } else {
                    if (httpErrorConnnet != null) {
                        httpErrorConnnet.loadHttpError(baseBean.getCode(), baseBean.getDesc());
                    } else if (!baseBean.getDesc().isEmpty()) {
                        Toast.makeText(mContext, baseBean.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    /*
     * get 请求
     * @params url 请求地址
     * @params mContext Tag
     * @params mMap 参数
     * @params clazz 解析实体类
     * */
    public void jsonGet(String url, Context mContext, Map<String, Object> mMap, Class clazz, boolean showProp, int cache) {
        // A null context ends the call quietly: no request is sent and no callback runs.
        if (mContext == null) {
            return;
        }
        // Being offline only shows a toast. The request is still sent, so a cache mode that reads
        // on failure can still deliver data.
        if (!NetConnectUtil.getInstance().isNetworkConnected(mContext)) {
            Toast.makeText(mContext, mContext.getString(R.string.network_failed_please_check), Toast.LENGTH_SHORT).show();
        }
        // Query parameters are appended to the URL and are part of the cache key.
        OkGo.<String>get(url + getUrlParams(mMap))
                .tag(mContext)
                .cacheKey(url + getUrlParams(mMap))
                .cacheMode(getCacheMode(cache))
                .headers("platform", "andriod_phone")
                .headers("appname", "com.example.shopapp")
                .headers("v", "1.0")
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(mContext))
                .headers("lang", mContext.getResources().getConfiguration().locale.getCountry())
                .headers("country", mContext.getResources().getConfiguration().locale.getCountry())
                .execute(stringCallBack(mContext, clazz, showProp, cache));
    }

    /*
     * post 请求
     * @params url 请求地址
     * @params mContext Tag
     * @params json 参数
     * @params clazz 解析实体类
     * */
    public synchronized void jsonPost(String url, Context mContext, String json, Class clazz, boolean showProp, int cache) {
        // synchronized only serializes building and queueing on this instance. OkGo's execute is
        // asynchronous, so replies are not ordered by it. A null context returns quietly, as in
        // jsonGet.
        if (mContext == null) {
            return;
        }
        if (!NetConnectUtil.getInstance().isNetworkConnected(mContext)) {
            Toast.makeText(mContext, "网络连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
        // Unlike jsonGet, no tag or appname header is set. The cache key joins url, the text
        // cache_mode and the raw json, so one url with different bodies caches separately; for
        // example, url U with json {} gives U + "cache_mode{}". A null json sends an empty body,
        // but its key contains the text null.
        OkGo.<String>post(url)
                .cacheKey(url +"cache_mode" + json)
                .cacheMode(getCacheMode(cache))
                .upJson(json == null ? "" : json)
                .headers("platform", "andriod_phone")
                .headers("v", "1.0")
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(mContext))
                .headers("lang", mContext.getResources().getConfiguration().locale.getCountry())
                .headers("country", mContext.getResources().getConfiguration().locale.getCountry())
                .execute(stringCallBack(mContext, clazz, showProp, cache));
    }

    //截取map中的值拼接成urlStr
    private String getUrlParams(Map<String, Object> map) {
        // A null or empty map adds nothing, leaving the URL as given.
        if (map == null || map.isEmpty()) return "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("?");
        // Values are URL-encoded as UTF-8; pairs follow HashMap iteration order. For
        // example, {a=1,b=2} can give "?a=1&b=2".
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Keys are appended as they are; only values pass through Uri.encode, so {q=a b}
            // becomes "?q=a%20b". A null value becomes the text null.
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(Uri.encode(String.valueOf(entry.getValue())));
            stringBuilder.append("&");
            MLog.d("Key: " + entry.getKey() + " Value: " + entry.getValue());
        }
        // Drops the trailing '&' left by the loop; the map is non-empty here, so one is always
        // present. Example: "?a=1&b=2&" becomes "?a=1&b=2".
        String url = stringBuilder.deleteCharAt(stringBuilder.toString().lastIndexOf("&")).toString();
        MLog.d("截取后的 url  >>>>    " + url);
        return url;
    }

}
