/*
 * Declares a broadcast receiver with one boolean field, initially false, and an onReceive
 * containing no statements.
 */
package fkg.client.side.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {


    private boolean isTagerNet = false;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
