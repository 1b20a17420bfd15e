/*
 * Sends the push SDK's opened and received broadcasts to the app and checks what follows. An
 * opened notification whose JSON has actionType 2 and a shop id starts the shop screen with that
 * id. A received one posts a notification titled with the app's name and carrying the pushed text
 * on the subscribe channel; tapping it opens the main tabs.
 */
package fkg.client.side.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import fkg.client.side.AppStart;
import fkg.client.side.ui.goods.ShopDetailActivity;
import fkg.client.side.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JpushBroadCastTest {

    /** A broadcast as the push SDK sends it to the app. */
    private static void push(String action, String extra, String text) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's package name goes in as the category, and the JSON and the message text travel
        // under the SDK's extra keys.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.MESSAGE", text));
        AppStart.idle(100);
    }

    @Test
    public void anOpenedNotificationOpensItsTargetAndAReceivedOneIsPostedToOpenTheApp() {
        // Starts the server replacement first so the base URL property is set before the app
        // builds any request.
        AppStart.server();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"actionType\":2,\"shopId\":\"4\"}", "天山果园上新了");
        // Polled, since the start may come after the broadcast handling returns.
        Intent shop = AppStart.awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shopId"));

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"actionType\":2,\"shopId\":\"4\"}", "您的订单已发货");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification is read back under id 2 and checked for title, text, channel and
        // the intent its tap sends.
        Notification shown = shadowOf(manager).getNotification(2);
        assertEquals("蜂狂购", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的订单已发货", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("subscribe", shown.getChannelId());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
