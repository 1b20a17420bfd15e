/*
 * Receives IM push messages and turns each into a local notification, unless the "isOpenPush"
 * preference is false. On API 26 and later it first creates the "subscribe" channel that the
 * notification is posted to. The tap action is a PendingIntent from doBackData. That method parses
 * the push extra JSON into a jumpActivityBean and chooses a target activity by action type,
 * falling back to the main screen. Clicks on the SDK's own notifications are only logged.
 */
package io.rong.imkit.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.jumpActivityBean;

import io.rong.imkit.R;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    // 接收融云推送
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message)
    {
        MLog.d("收到通知 =>  "+ message.getPushContent());
        // Push defaults to on; a stored false drops the message but still returns true, as every
        // path here does.
        boolean isOpenPush = (boolean)SPUtils.get(context,"isOpenPush",true);
        if (!isOpenPush){
            return true;
        }
        // Channels are required from API 26. Creating a channel with an id that already exists
        // does not add a second one, so calling this for every message keeps a single "subscribe"
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(context);
            sendSubscribeMsg(context,message);
        }else {
            sendSubscribeMsg(context,message);
        }
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked (Context context, PushNotificationMessage message)
    {
        // Only logs; the click is not routed anywhere.
        MLog.d("广播时间 点击 "+message.toString());
        return true;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context) {
        // The id "subscribe" must match the channel id given to the builder in sendSubscribeMsg.
        NotificationChannel channel = new NotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public void sendSubscribeMsg(Context context,PushNotificationMessage message){
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationCompat ignores the channel id below API 26, so the same builder works on
        // both branches.
        Notification notification = new NotificationCompat.Builder(context,"subscribe") // 订阅消息的id
                .setContentTitle(message.getPushTitle()) // 标题
                .setContentText(message.getPushContent()) // 内容
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round) // 小图标
                .setColor(Color.parseColor("#48DB7F"))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round)) // 大图标
                .setAutoCancel(true)
                .setContentIntent(doBackData(context,message))
                .build();
        // The fixed id 2 means each new push replaces the previous notification instead of adding
        // another.
        notificationManager.notify(2,notification);
    }

    /*            0:首页
                  1:商品详情
                  2:店铺详情
                  3:显示连接
                  4:商品列表*/
    public PendingIntent doBackData(Context context,PushNotificationMessage message){
        Intent intent = new Intent();
        // The main activity stays the target when parsing yields null or when the action type
        // matches none of the cases.
        intent.setClassName(context,"fkg.client.side.ui.main.MainActivity");
        String extraJsonData = message.getExtra();
        jumpActivityBean data = JSON.parseObject(extraJsonData, jumpActivityBean.class);
        if (data != null) {
            // Example: an extra of {"actionType":2,"shopId":...} selects ShopDetailActivity and
            // passes that shop id as "shopId".
            switch (data.getActionType()) {
                case 0:
                    intent.setClassName(context,"fkg.client.side.ui.main.MainActivity");
                    // Action 0 opens the main screen with currentPosition 2.
                    intent.putExtra("currentPosition",2);
                    break;
                case 1:
                    intent.setClassName(context,"fkg.client.side.ui.goods.GoodsDetailActivity");
                    intent.putExtra("goodsId", data.getGoodsId());
                    intent.putExtra("commonId", data.getCommonId());
                    break;
                case 2:
                    intent.setClassName(context,"fkg.client.side.ui.goods.ShopDetailActivity");
                    intent.putExtra("shopId", data.getShopId());
                    break;
                case 3:
                    intent.setClassName(context,"fkg.client.side.ui.WebActivity");
                    intent.putExtra("webUrl", data.getUrl());
                    break;
                case 4:
                    intent.setClassName(context,"fkg.client.side.ui.goods.SearchGoodsListActivity");
                    intent.putExtra("catId", data.getCatId());
                    break;
            }
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, intents for the same target class share one
        // PendingIntent. The newest push's extras overwrite those of an earlier notification that
        // is still showing.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
