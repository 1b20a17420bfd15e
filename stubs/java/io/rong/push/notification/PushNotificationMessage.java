// Stand-in for RongCloud push (io.rong.push), not served by Maven Central: called members only.
package io.rong.push.notification;

import android.content.Intent;

/** A push notification, read from the broadcast's extras "pushTitle", "pushContent" and "extra". */
public class PushNotificationMessage {

    private String pushTitle;
    private String pushContent;
    private String extra;

    static PushNotificationMessage from(Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.pushTitle = intent.getStringExtra("pushTitle");
        message.pushContent = intent.getStringExtra("pushContent");
        message.extra = intent.getStringExtra("extra");
        return message;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    /** The sender's extra data (a JSON string in this app). */
    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{pushTitle=" + pushTitle + ", pushContent=" + pushContent + ", extra=" + extra + "}";
    }
}
