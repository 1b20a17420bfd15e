/*
 * Bridges a web page to the app: the two @JavascriptInterface methods are meant to be exposed to
 * JavaScript in the given web view. webViewAction parses a JSON command and, by its actionType,
 * opens a goods page after a server lookup, opens a shop page, screenshots and shares the web
 * view, or routes to login; getToken returns the stored login token. The activity and web view are
 * held for the screenshot, share and login-data steps.
 */
package fkg.client.side.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.ICallback;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.bean.StringBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.listener.ScreenshotListener;
import com.lp.libcomm.utils.Screenshot;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lp.libcomm.utils.Utils;
import com.lp.libcomm.utils.jumpActivityBean;

import fkg.client.side.moldel.JSBean;
import fkg.client.side.widget.X5WebView;

import java.io.File;
import java.util.HashMap;

/**
 * @description: JS交互类
 */
public class JSInterface {

    //Webkit容器
    private X5WebView mWebView;
    //容器
    private Activity mActivity;

    public JSInterface(Activity mActivity, X5WebView mWebView) {
        this.mActivity = mActivity;
        this.mWebView = mWebView;
    }

    /**
     * 跳转页面
     */
    @JavascriptInterface
    public void webViewAction(String json) {
        // Methods called from JavaScript run on a WebView background thread, not the UI thread. An
        // actionType with no case below does nothing beyond this parse.
        JSBean jsBean = JSON.parseObject(json, JSBean.class);
        final jumpActivityBean activityBean = new jumpActivityBean();
        activityBean.setActionType(jsBean.getActionType());
        switch (jsBean.getActionType()) {
            case 1:
                //商品通用ID
                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId", jsBean.getData().getGoodsId());
                // Navigation waits for the server to map goodsId to a common id; the jump happens
                // only in onSuccess, so it is delayed by the request and skipped when no success
                // arrives.
                HttpHelp.obtain().HttpGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/get/commonId"), map, new HttpCallback<StringBean>() {
                    @Override
                    public void onSuccess(StringBean stringBean) {
                        activityBean.setGoodsId(jsBean.getData().getGoodsId());
                        activityBean.setCommonId(stringBean.getData());
                        Utils.jumpActivity(activityBean);
                    }
                });
                break;
            case 2:
                //商铺ID
                activityBean.setShopId(jsBean.getData().getShopId());
                Utils.jumpActivity(activityBean);
                break;
            //截图
            case 3:
                // Captures the web view into a fixed path in external storage; on success the
                // loading indicator is dismissed and the share sheet opens with that image.
                new Screenshot.Builder(mActivity)
                        .setTarget(mWebView)
                        .setScreenshotType(false)
                        .setFilePath(new File(Environment.getExternalStorageDirectory(), "fkg_code.jpg").getAbsolutePath())
                        .setScreenshotListener(new ScreenshotListener() {
                            @Override
                            public void onPreStart() {
                            }

                            @Override
                            public void onSuccess(Bitmap bitmap, boolean isLongshot) {
                                LoadingNetUtils.getInstance().dismissLoading();
                                ShareUtils.getInstance().showShareImg(mActivity, mWebView, new File(Environment.getExternalStorageDirectory(), "fkg_code.jpg"), new ICallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // The image is removed only after the share callback
                                        // reports success, since the share step reads it from this
                                        // path.
                                        File file = new File(Environment.getExternalStorageDirectory(), "fkg_code.jpg");
                                        //分享完成后删除之前的图
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                LoadingNetUtils.getInstance().dismissLoading();
                            }
                        }).build().start();
                break;

            //跳转登录
            case 4:
                ARouter.getInstance()
                        .build("/login/LoginActivity")
                        .navigation();
                break;
        }
    }

    @JavascriptInterface
    public String getToken(){
        // Returns an empty string when nothing is stored or the stored login has no data,
        // otherwise whatever token the stored data holds.
        LoginBean readGoLoad = UserBeanPersistenceUtils.readGoLoad(mActivity, false);
        if (readGoLoad == null) {
            return "";
        } else if (readGoLoad.getData()==null){
            return "";
        }
        return readGoLoad.getData().getToken();
    }

}
