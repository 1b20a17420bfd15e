/*
 * Callbacks for the three targets of a share dialog; each gets the tapped view.
 */
package fkg.client.side.interfac;

import android.view.View;

/**
 * 分享弹窗的点击回调
 */
public interface ShareClickCallBack {

    void onWechatClickCallBack(View view);   //微信

    void onWechatFriendCallBack(View view);  //朋友圈

    void onQqClickCallBack(View view);       //QQ
}
