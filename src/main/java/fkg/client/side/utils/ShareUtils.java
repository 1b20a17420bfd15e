/*
 * Shares images and goods links to social platforms through the UMeng share SDK, and wraps its
 * account authorization calls. A public entry point (showShareImg or shareGoods) shows a
 * RewritePopwindow. Each of its three buttons starts a ShareAction for WEIXIN, WEIXIN_CIRCLE or
 * QQ. The SDK's listener then reports the outcome, and short toasts are posted to the UI thread.
 * Image shares also report success or failure to an optional ICallback, while goods shares report
 * only through toasts. UMShareAuth, deleteOauth and isAuthorize pass straight through to
 * UMShareAPI, and completion is forwarded to a ShareAuthListener.
 */
package fkg.client.side.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lp.libcomm.HttpProcessor.ICallback;
import com.lp.libcomm.utils.MLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import fkg.client.side.interfac.ShareClickCallBack;
import fkg.client.side.manager.UMManager;
import fkg.client.side.moldel.ShareGoodsBean;
import fkg.client.side.widget.RewritePopwindow;

import java.io.File;
import java.util.Map;

public class ShareUtils {

    /**
     * The single shared instance is created lazily on the first getInstance call and is the only
     * state this class keeps.
     */
    private static ShareUtils ourInstance;

    /**
     * Callback used by UMShareAuth and deleteOauth to pass the SDK's completed platform, action
     * code and result map on to the caller.
     */
    public interface ShareAuthListener {

        void onComplete(SHARE_MEDIA platform_name, int action, Map<String, String> data);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static ShareUtils getInstance() {
        if (ourInstance == null) {
            synchronized (ShareUtils.class) {
                if (ourInstance == null) {
                    ourInstance = new ShareUtils();
                }
                return ourInstance;
            }
        }
        return ourInstance;
    }

    private ShareUtils() {
    }

    /**
     * A null img returns at once and no popup appears. Any other object is accepted, but only
     * File, Bitmap and String produce an image in getUMImage.
     */
    public void showShareImg(final Activity activity, View v, final Object img, final ICallback callback) {
        if (img == null) {
            return;
        }
        RewritePopwindow popwindow = new RewritePopwindow(activity);
        popwindow.setClickCallBack(new ShareClickCallBack() {
            @Override
            public void onWechatClickCallBack(View v) {
                // The UMImage is built at click time, not when the popup opens. An unsupported img
                // type therefore reaches share as a null image.
                share(activity, SHARE_MEDIA.WEIXIN, getUMImage(activity, img), callback);
            }

            @Override
            public void onWechatFriendCallBack(View v) {
                share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, getUMImage(activity, img), callback);
            }

            @Override
            public void onQqClickCallBack(View v) {
                share(activity, SHARE_MEDIA.QQ, getUMImage(activity, img), callback);
            }
        });
        // CENTER | BOTTOM places the popup at the bottom of the window that v belongs to, centred
        // horizontally, with no offset.
        popwindow.showAtLocation(v, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }

    /**
     * Picks the UMImage constructor that matches the runtime type of img. It returns null for any
     * type other than File, Bitmap or String.
     */
    private UMImage getUMImage(Context context, Object img) {
        UMImage image = null;
        if (img instanceof File) {
            image = new UMImage(context, (File) img);
            // The image is set as its own thumbnail, so the full image and its preview come from
            // the same source.
            image.setThumb(image);
        } else if (img instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) img;
            image = new UMImage(context, bitmap);
            image.setThumb(image);
        } else if (img instanceof String) {
            image = new UMImage(context, (String) img);
            image.setThumb(image);
        }
        return image;
    }

    /**
     * Builds a web link share with a title, a description and a thumbnail loaded from imgUrl, then
     * starts it at once. No caller callback exists here, so the user learns the outcome only
     * through the toasts below.
     */
    private void showShareGoods(final Activity context, SHARE_MEDIA shareMedia, String title, String content, String imgUrl, String contentUrl) {
        UMWeb web = new UMWeb(contentUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(context, imgUrl));  //缩略图
        web.setDescription(content);//描述
        new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                MLog.d("onStart   " + share_media.toSnsPlatform());

            }

            @Override
            public void onResult(final SHARE_MEDIA platform) {
                MLog.d("onResult   " + platform.toSnsPlatform());
                // Toasts are posted through runOnUiThread so they run on the main thread whichever
                // thread the SDK calls the listener on.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            Toast.makeText(context, " 收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (throwable != null) {
                    Log.d("throw", "throw:" + throwable.getMessage());
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                MLog.d("onCancel   " + share_media.toSnsPlatform());
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();

                    }
                });
            }

        }).share();
    }


    /**
     * Starts an image share for one platform. On success, the optional callback gets onSuccess
     * with an empty string; on error, it gets onFilure with code 0 and an empty message. On
     * cancel, only a toast is shown and the callback is not called.
     */
    private void share(final Activity context, SHARE_MEDIA shareMedia, UMImage umImage, final ICallback callback) {
        new ShareAction(context)
                .setPlatform(shareMedia)
                .withMedia(umImage)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(final SHARE_MEDIA platform) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (platform.name().equals("WEIXIN_FAVORITE")) {
                                    Toast.makeText(context, " 收藏成功", Toast.LENGTH_SHORT).show();
                                }
                                // The callback runs inside the UI-thread runnable, after any
                                // toast, so callers may update views from it.
                                if (callback != null) {
                                    callback.onSuccess("");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
                                if (callback != null) {
                                    callback.onFilure(0, "");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // Cancelling never reaches the callback, so a caller that waits for either
                        // success or failure gets neither after a cancel.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                })
                .share();
    }

    /**
     * Creates an IWXAPI bound to UMManager.WX_APP_ID and returns only whether the app is
     * installed.
     */
    private boolean isWXAppInstalledAndSupported(Context mContext) {
        // 检查微信有无安装
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, UMManager.WX_APP_ID, true);
        boolean installed = api.isWXAppInstalled();
        return installed;
    }


    /**
     * Asks the SDK for the user's profile on the given platform. Only completion reaches
     * shareAuth, which is called without a null check and so must not be null. Errors and cancels
     * are only logged, and the caller gets no signal for them.
     */
    public void UMShareAuth(final Activity context, SHARE_MEDIA shareMedia, final ShareAuthListener shareAuth) {
        UMShareAPI.get(context).getPlatformInfo(context, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                MLog.d(platform.toSnsPlatform());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                shareAuth.onComplete(platform, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // t is dereferenced directly here, so this relies on the SDK always passing a
                // non-null throwable.
                MLog.d("onError   " + t.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                MLog.d("onCancel   " + action);
            }
        });
    }

    /**
     * Turns an SDK error message into a user toast, but only when the message contains the
     * not-installed text. Platforms are compared by getName. Only WEIXIN and QQ get a toast; any
     * other platform or message shows nothing.
     */
    private void installedCheck(Context context, SHARE_MEDIA platform, String message) {
        if (message.contains("没有安装应用")) {
            if (platform.getName().equals(SHARE_MEDIA.WEIXIN.getName())) {
                toast(context, "你还没有安装微信!");
            } else if (platform.getName().equals(SHARE_MEDIA.QQ.getName())) {
                toast(context, "你还没有安装QQ!");
            }
        }
    }

    /**
     * Removes the stored authorization for a platform. A null listener is allowed; on error, the
     * message is passed to installedCheck so a missing app is reported to the user.
     */
    public void deleteOauth(final Activity context, SHARE_MEDIA shareMedia, final ShareAuthListener shareAuthListener) {
        UMShareAPI.get(context).deleteOauth(context, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (shareAuthListener != null) {
                    shareAuthListener.onComplete(platform, action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                installedCheck(context, platform, t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Asks the SDK whether the platform is already authorized; no state is cached here.
     */
    public boolean isAuthorize(Activity context, SHARE_MEDIA shareMedia) {
        return UMShareAPI.get(context).isAuthorize(context, shareMedia);
    }

    private void toast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like showShareImg, but each button shares a web link built from the bean. The name
     * becomes the title, the description the text, the image URL the thumbnail and the goods URL
     * the link. The bean is read at click time and is not null-checked.
     */
    public void shareGoods(final Activity activity, View v, final ShareGoodsBean goodsBean) {
        RewritePopwindow popwindow = new RewritePopwindow(activity);
        popwindow.setClickCallBack(new ShareClickCallBack() {
            @Override
            public void onWechatClickCallBack(View v) {
                showShareGoods(activity, SHARE_MEDIA.WEIXIN, goodsBean.getGoodsName(), goodsBean.getGoodsDesc(), goodsBean.getGoodsImg(), goodsBean.getGoodsUrl());
            }

            @Override
            public void onWechatFriendCallBack(View v) {
                showShareGoods(activity, SHARE_MEDIA.WEIXIN_CIRCLE, goodsBean.getGoodsName(), goodsBean.getGoodsDesc(), goodsBean.getGoodsImg(), goodsBean.getGoodsUrl());
            }

            @Override
            public void onQqClickCallBack(View v) {
                showShareGoods(activity, SHARE_MEDIA.QQ, goodsBean.getGoodsName(), goodsBean.getGoodsDesc(), goodsBean.getGoodsImg(), goodsBean.getGoodsUrl());
            }
        });
        popwindow.showAtLocation(v, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
    }
}
