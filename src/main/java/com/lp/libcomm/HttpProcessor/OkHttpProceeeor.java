/*
 * Sends the app's HTTP traffic through OkGo. POST bodies are the parameter map serialized to JSON
 * with fastjson, GET parameters are appended as a URL query, and each request carries platform,
 * version and locale headers. Each response body is parsed as a BaseBean, and only a business code
 * of 1 (200 for the RongCloud post) reaches ICallback.onSuccess; other codes, bodies that parse to
 * null and transport errors go to onFilure. POST failures also dismiss the shared LoadingNetUtils
 * dialog and, unless onFilure returns true, show a toast.
 */
package com.lp.libcomm.HttpProcessor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.R;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.AndroidBuildUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SHA1Utils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OkHttpProceeeor  implements IHttpProcessor{

     /**
      * Application context used for toasts, string resources, the version name and reading the
      * saved token.
      */
     Application mApp  ;

    public OkHttpProceeeor(Application app){
        this.mApp = app;
    }

    @Override
    public void HttpPost(String url, Map<String, Object> params, ICallback callback) {

        // A null map is replaced so the token can still be added; a non-null map is changed in
        // place, so the caller's map gains a token entry.
        if (params==null) params = new HashMap<>() ;

        // The token travels in the JSON body rather than in a header; it is "" when no login is
        // saved.
        params.put("token",haveToken(mApp));
        // lang and country both carry the locale's country code, e.g. "CN" for a zh_CN locale, not
        // the language code.
        OkGo.<String>post(url)
                .upJson(JSON.toJSONString(params))
                .headers("platform", "andriod_phone")
                .headers("v", "1.0")
                .headers("version", "android"+AndroidBuildUtils.getAppVersionName(mApp))
                .headers("lang", mApp.getResources().getConfiguration().locale.getCountry())
                .headers("country", mApp.getResources().getConfiguration().locale.getCountry())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that parses to null goes to this callback's onError, so the
                        // caller hears about it through onFilure with the HTTP status code.
                        BaseBean baseBean = JSON.parseObject(response.body(),BaseBean.class);
                        if (baseBean == null) {
                            onError(response);
                            return;
                        }
                        // Code 1 is the only success code; the raw body is passed on so the caller
                        // can parse its own bean type.
                        if (baseBean.getCode() == 1){
                            callback.onSuccess(response.body());
                        }else {
                            // The dialog is dismissed only on failure; on success this method
                            // leaves it open.
                            LoadingNetUtils.getInstance().dismissLoading();

                            // onFilure returning false means the caller did not handle the error,
                            // so a default toast follows; returning true suppresses it.
                            if (!callback.onFilure(baseBean.getCode(),baseBean.getDesc())){
                                // Code 10009 gets a fixed off-shelf message instead of the
                                // server's desc.
                                if (baseBean.getCode()==10009){
                                    Toast.makeText(mApp,"商品已经下架", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (!TextUtils.isEmpty(baseBean.getDesc())){
                                    Toast.makeText(mApp,baseBean.getDesc(), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                // The relogin check runs only when the caller's onFilure returned
                                // true and desc mentions token.
                                if (baseBean.getDesc()!=null && baseBean.getDesc().contains("token")){
                                    MLog.d("token 异常  重新登录刷新 token");
                                    // A stored token the server refused: LoginBroadcastReceiver logs in again with the saved account.
                                    if (!haveToken(mApp).isEmpty()) mApp.sendBroadcast(new Intent("fkg.client.side.activity.login.receiver"));
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingNetUtils.getInstance().dismissLoading();
                        // Transport and parse failures pass the HTTP status as the code with an
                        // empty desc; a 404 gets the address-not-found text, any other status the
                        // server-exception text.
                        if (!callback.onFilure(response.code(),"")){
                            Toast.makeText(mApp, response.code() == 404? mApp.getString(R.string.addr_no_found) :mApp.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void HttpRongCloudPost(String url, Map<String, Object> multivaluemap, ICallback callback) {
        // Unlike HttpPost, no token is added here; the map is only serialized as the body.
        if (multivaluemap==null) multivaluemap = new HashMap<>() ;

        // Nonce is a random integer from 0 to 9999 and Timestamp the current time in milliseconds,
        // both as decimal strings, and both go into the signature.
        String NONCE = String.valueOf(new Random().nextInt(10000));
        String TIMESTAMP = String.valueOf(System.currentTimeMillis());

        // Besides the common headers, this request carries an app key, host, nonce, timestamp and
        // signature for the RongCloud server API.
        OkGo.<String>post(url)
                .upJson(JSON.toJSONString(multivaluemap))
                .headers("platform", "andriod_phone")
                .headers("v", "1.0")
                .headers("version", "android"+AndroidBuildUtils.getAppVersionName(mApp))
                .headers("lang", mApp.getResources().getConfiguration().locale.getCountry())
                .headers("country", mApp.getResources().getConfiguration().locale.getCountry())
                .headers("App-Key", "YOUR_RONGCLOUD_APP_KEY")
                .headers("Host", "api-cn.ronghub.com")
                .headers("Nonce", NONCE)
                .headers("Timestamp", TIMESTAMP)
                .headers("Signature", getRongCloudSignature(NONCE,TIMESTAMP))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        BaseBean baseBean = JSON.parseObject(response.body(),BaseBean.class);
                        if (baseBean == null) {
                            onError(response);
                            return;
                        }
                        // This endpoint reports success with code 200 instead of 1, and has no
                        // 10009 or token handling.
                        if (baseBean.getCode() == 200){
                            callback.onSuccess(response.body());
                        }else {
                            LoadingNetUtils.getInstance().dismissLoading();
                            if (!callback.onFilure(baseBean.getCode(),baseBean.getDesc())) {
                                if (!TextUtils.isEmpty(baseBean.getDesc())) {
                                    Toast.makeText(mApp,baseBean.getDesc(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingNetUtils.getInstance().dismissLoading();
                        if (!callback.onFilure(response.code(),"")){
                            Toast.makeText(mApp, response.code() == 404? mApp.getString(R.string.addr_no_found) :mApp.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * 获取融云签名
     * @return signature
     */
    private String getRongCloudSignature(String nonce,String timestamp){
        // 格式化字符串数据
        StringBuffer buffer = new StringBuffer();
        String rongSecret = "YOUR_RONGCLOUD_APP_SECRET"; // 开发者的secret
        // The signed text is secret, nonce and timestamp joined with no separators, e.g. nonce "7"
        // and timestamp "123" give the secret followed by "7123", which SHA1Utils hashes.
        String str = buffer.append(rongSecret).append(nonce).append(timestamp).toString();

        // SHA1签名
        String signature = SHA1Utils.encryptToSHA(str);
        return signature;
    }

    @Override
    public void HttpGet(String url, Map<String, Object> params, ICallback callback) {
        // The query is appended to the URL, but the cache key is the bare url, so GETs that differ
        // only in parameters share one cache key; no token is sent.
        OkGo.<String>get( url+getUrlParams(params)  )
                .cacheKey(url)
                .headers("platform", "andriod_phone")
                .headers("appname", "com.example.shopapp")
                .headers("v", "1.0")
                .headers("version", "android"+AndroidBuildUtils.getAppVersionName(mApp))
                .headers("lang", mApp.getResources().getConfiguration().locale.getCountry())
                .headers("country", mApp.getResources().getConfiguration().locale.getCountry())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JSON.parseObject(response.body(),BaseBean.class);
                        if (baseBean == null) {
                            onError(response);
                            return;
                        }
                        if (baseBean.getCode() == 1){
                            callback.onSuccess(response.body());
                        }else {
                            // Unlike the POSTs, a business failure here neither dismisses the
                            // loading dialog nor toasts, whatever onFilure returns.
                            callback.onFilure(baseBean.getCode(),baseBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure or null parse toasts unless onFilure returns true;
                        // the loading dialog is left as it is.
                        if (!callback.onFilure(response.code(),"")){
                            Toast.makeText(mApp,response.code()==404 ? mApp.getString(R.string.addr_no_found):mApp.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void cancelNet() {
        MLog.d("取消网络请求");
        // Cancels every OkGo request in the process, including ones this class did not start.
        OkGo.getInstance().cancelAll();
    }

    /**
     * Builds the query in the map's iteration order, encoding values with Uri.encode but not keys,
     * e.g. {page=1, q="a b"} can give "?page=1&q=a%20b"; a null value becomes the text "null", and
     * a null or empty map gives "" so the url stays unchanged.
     */
    private String getUrlParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()){
            return "";
        }

        StringBuilder urlParam = new StringBuilder();
        urlParam.append("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            urlParam.append(entry.getKey());
            urlParam.append("=");
            urlParam.append(Uri.encode(String.valueOf(entry.getValue())));
            urlParam.append("&");
            MLog.d("Key: "+entry.getKey() + " Value: " + entry.getValue());
        }

        // Removes the trailing '&' left by the loop; the map is non-empty here, so an '&' is
        // always present.
        String url = urlParam.deleteCharAt(urlParam.toString().lastIndexOf("&")).toString();
        MLog.d("截取后的 url  >>>>    " + url);

        return url;
    }




    /**
     * Returns "" when nothing is saved or the saved login has no data; otherwise whatever token
     * the saved data holds.
     */
    public String haveToken(Context context){
        LoginBean beans = UserBeanPersistenceUtils.readGoLoad(context, false);
        if (beans == null)
            return "";
        if (beans.getData() == null)
            return "";
        return beans.getData().getToken();
    }
}
