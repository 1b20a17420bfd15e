/*
 * For each incoming IM message, logs its content and posts an EventBusBean with code 1001 on the
 * default EventBus for any subscriber.
 */
package io.rong.imkit.listener;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.utils.MLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    @Override
    public boolean onReceived(Message message, int i) {
        MLog.d(this.getClass().getName() + "  " + message.getContent());

        EventBus.getDefault().post(new EventBusBean(1001));
        return false;
    }
}
