// Stand-in for RongCloud push (io.rong.push), not served by Maven Central: called members only.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives io.rong.push.intent.MESSAGE_ARRIVED and MESSAGE_CLICKED broadcasts (declare the subclass
 * in the manifest with both actions) and hands them to the two hooks.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, PushNotificationMessage.from(intent));
        } else if (ACTION_MESSAGE_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, PushNotificationMessage.from(intent));
        }
    }

    /** Return true when the notification was shown by the receiver itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** Return true when the click was handled by the receiver itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
