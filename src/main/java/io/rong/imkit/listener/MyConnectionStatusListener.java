/*
 * Logs changes in the IM connection status. Connected, disconnected, connecting,
 * network-unavailable and kicked-by-another-device each get their own debug line. Any other status
 * is ignored, and no case does more than log.
 */
package io.rong.imkit.listener;

import com.lp.libcomm.utils.MLog;

import io.rong.imlib.RongIMClient;

public class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {
            case CONNECTED://连接成功
                MLog.d("融云  连接成功");
                break;
            case DISCONNECTED://断开连接
                MLog.d("融云  断开连接");
                break;
            case CONNECTING://连接中
                MLog.d("融云  连接中");
                break;
            case NETWORK_UNAVAILABLE://网络不可用
                MLog.d("融云  网络不可用");
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT://在其他设备登录
                MLog.d("融云  用户账户在其他设备登录，本机会被踢掉线");
                break;
            default:
                break;
        }
    }
}
