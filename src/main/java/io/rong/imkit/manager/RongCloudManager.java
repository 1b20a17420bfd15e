/*
 * init sets up the IM SDK with the app key and makes sent messages carry user info. It then
 * registers the connection-status and receive-message listeners and starts the unread-count
 * listener. RongIM.init has to come first because the next call goes through RongIM.getInstance().
 */
package io.rong.imkit.manager;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imkit.listener.MyConnectionStatusListener;
import io.rong.imkit.listener.MyReceiveMessageListener;
import io.rong.imkit.utils.RongCloudUtils;

public class RongCloudManager {

    public static final String RONG_CLOUD_KEY = "YOUR_RONG_CLOUD_APP_KEY";

    public static void init(Context context) {
        RongIM.init(context, RONG_CLOUD_KEY);
        RongIM.getInstance().setMessageAttachedUserInfo(true); //设置融云发送消息带倒UserInfo数据
        //链接状态改变
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        //消息监听
        Log.d("okgo","RongCloudManager  " + "初始化成功!");
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        RongCloudUtils.getInstance().onUnReadMessageCountListener();
    }
}
