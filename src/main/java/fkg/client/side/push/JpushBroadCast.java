/*
 * Turns push broadcasts into app behavior: an opened notification's extra JSON becomes a jump
 * target, while a received notification or custom message is reposted as a local notification that
 * opens MainActivity. On Android 8.0 and later, each reposted notification first ensures the
 * "subscribe" channel exists and then goes through sendSubscribeMsg. Before 8.0, the message path
 * uses NotificationUtils instead. Local notifications take their PendingIntent from doBackData.
 */
package fkg.client.side.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.NotificationUtils;
import com.lp.libcomm.utils.Utils;
import com.lp.libcomm.utils.jumpActivityBean;

import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

public class JpushBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Only these three actions are acted on; any other action passes through every branch and
        // does nothing.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String title = bundle.getString("cn.jpush.android.EXTRA");
            // An empty or absent extra is skipped, so JSON parsing runs only on text that exists.
            if (!TextUtils.isEmpty(title)) {
                handlepushData(title);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            String title = bundle.getString("cn.jpush.android.EXTRA");
            // On API 26+ the channel must exist before notify, otherwise the system does not show
            // the notification.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel(context);
            }
            // This branch calls sendSubscribeMsg on every API level; before 8.0,
            // NotificationCompat ignores the channel id.
            sendSubscribeMsg(context, bundle);
            MLog.d(title);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            MLog.d(bundle.getString("cn.jpush.android.EXTRA"));
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                createNotificationChannel(context);
                sendSubscribeMsg(context, bundle);
            } else {
                NotificationUtils notificationUtils = new NotificationUtils(context);
                notificationUtils.sendNotification(context, "蜂狂购", bundle.getString("cn.jpush.android.MESSAGE"), doBackData(context, bundle));
            }
        }
    }

    private void handlepushData(String title) {
        // fastjson maps the extra's JSON fields onto jumpActivityBean, and malformed JSON makes
        // parseObject throw inside onReceive.
        jumpActivityBean object = JSON.parseObject(title, jumpActivityBean.class);
        Utils.jumpActivity(object);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context) {
        // Creating a channel whose id already exists leaves that channel in place, so calling this
        // on every push adds nothing new. The id "subscribe" must match the one sendSubscribeMsg
        // builds with.
        NotificationChannel mChannel = new NotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    public void sendSubscribeMsg(Context context, Bundle bundle1) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        System.out.println("极光" + bundle1.getString("cn.jpush.android.MSG_ID"));
        Notification notification = new NotificationCompat
                .Builder(context, "subscribe")
                .setContentTitle("蜂狂购")                             //标题
                .setContentText(bundle1.getString("cn.jpush.android.MESSAGE"))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.launch_logo)              //小图标设置
                .setContentIntent(doBackData(context, bundle1))
                .setAutoCancel(true)
                .build();
        // The fixed id 2 means each new push replaces the previous notification rather than
        // stacking beside it.
        notificationManager.notify(2, notification);
    }

    public PendingIntent doBackData(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call resolve to the same
        // PendingIntent for MainActivity; the bundle argument does not change where a tap leads.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
