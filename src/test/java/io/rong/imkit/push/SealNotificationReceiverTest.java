/*
 * Feeds the app a broadcast shaped like an arriving chat push and inspects the notification posted
 * with id 2. With push enabled, that notification carries the push's title and text, and its
 * content intent opens the goods detail named in the JSON extra. Once the isOpenPush preference is
 * false, a new push leaves no notification.
 */
package io.rong.imkit.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
import fkg.client.side.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SealNotificationReceiverTest {

    /** A chat push as the push service hands it to the app; the notification it leaves, if any. */
    private static Notification push(String title, String text, String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED")
                .putExtra("pushTitle", title).putExtra("pushContent", text).putExtra("extra", extra));
        // Gives the receiver 100 ms to handle the broadcast before the notification is looked up.
        AppStart.idle(100);
        // Only notification id 2 is read, so null means nothing was posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
    }

    @Test
    public void aChatPushIsShownToOpenItsTargetUnlessPushIsTurnedOff() {
        // An actionType of 1 with a goodsId and a commonId is expected to target the goods detail
        // screen.
        Notification shown = push("长白山珍馆", "新到的椴木黑木耳", "{\"actionType\":1,\"goodsId\":\"1041\",\"commonId\":\"104\"}");
        assertEquals("长白山珍馆", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新到的椴木黑木耳", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1041", open.getStringExtra("goodsId"));

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        SPUtils.put(RuntimeEnvironment.getApplication(), "isOpenPush", false);     // 设置: push off
        assertNull(push("长白山珍馆", "再来一条", "{\"actionType\":0}"));
    }
}
