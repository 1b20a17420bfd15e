// Stand-in for RongCloud IMLib 2.x (io.rong.imlib), not served by Maven Central: called members only.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Main thread: onAttached when the message is stored, then onSuccess or onError. */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
