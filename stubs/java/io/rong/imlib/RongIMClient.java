// Stand-in for RongCloud IMLib 2.x (io.rong.imlib), not served by Maven Central: called members only.
// An in-process replacement: connect() accepts any non-empty token, messages are kept in memory per
// user and conversation, unread counts are computed from them, and callbacks run on the main looper.
// Every change is announced with a local broadcast ACTION_DATA_CHANGED (support LocalBroadcastManager).
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    /** Local broadcast sent after messages, unread counts or the connection change. */
    public static final String ACTION_DATA_CHANGED = "io.rong.imlib.intent.DATA_CHANGED";

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    /** userId -> (conversation key -> conversation) */
    private final Map<String, Map<String, Store>> stores = new HashMap<>();
    private Context context;
    private UserInfo currentUserInfo;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private int nextMessageId = 1;

    private static final class Store {
        final Conversation conversation = new Conversation();
        final List<Message> messages = new ArrayList<>();
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * Connects as the current user (see setCurrentUserInfo; without one the token names the user).
     * An empty token ends in onTokenIncorrect.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            client.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        final String userId;
        boolean reconnect;
        synchronized (client.lock) {
            userId = client.currentUserInfo != null && !TextUtils.isEmpty(client.currentUserInfo.getUserId())
                    ? client.currentUserInfo.getUserId() : token;
            // Already connected as this user: nothing changes.
            reconnect = client.status != ConnectionStatusListener.ConnectionStatus.CONNECTED
                    || !userId.equals(client.currentUserId);
        }
        if (reconnect) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            synchronized (client.lock) {
                client.currentUserId = userId;
            }
            client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        client.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return client;
    }

    /** The user that connect() signs in as. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        synchronized (lock) {
            currentUserInfo = userInfo;
        }
    }

    public UserInfo getCurrentUserInfo() {
        synchronized (lock) {
            return currentUserInfo;
        }
    }

    /** The connected user's id, or null before the first connect. */
    public String getCurrentUserId() {
        synchronized (lock) {
            return currentUserId;
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        synchronized (lock) {
            return status;
        }
    }

    /** Disconnects; the messages stay for the next connect of the same user. */
    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and forgets the signed-in user. */
    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        synchronized (lock) {
            currentUserId = null;
            currentUserInfo = null;
        }
    }

    /** Stores the message as sent by the current user; fails with RC_NET_CHANNEL_INVALID when offline. */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())
                || message.getConversationType() == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    }
                }
            });
            return;
        }
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                        }
                    }
                });
                return;
            }
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            store(message, false);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
        changed();
    }

    /**
     * Delivers a message from senderUserId into the conversation (type, targetId) of the current
     * user: it is stored unread and handed to the OnReceiveMessageListener.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      MessageContent content, final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (lock) {
            if (currentUserId == null || TextUtils.isEmpty(targetId) || type == null || content == null) {
                fail(callback, currentUserId == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
                return;
            }
            message.setSenderUserId(senderUserId);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            store(message, true);
        }
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener listener = onReceiveMessageListener;
                if (listener != null) {
                    listener.onReceived(message, 0);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
        changed();
    }

    /** The current user's conversations, latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            for (Store store : userStores().values()) {
                list.add(store.conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        succeed(callback, list);
    }

    /** Unread messages over all conversations of the current user. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            for (Store store : userStores().values()) {
                total += store.conversation.getUnreadMessageCount();
            }
        }
        succeed(callback, total);
    }

    /** Up to count of the newest messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            Store store = userStores().get(key(type, targetId));
            if (store != null) {
                for (int i = store.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    list.add(store.messages.get(i));
                }
            }
        }
        succeed(callback, list);
    }

    /** Marks a conversation read; true when something was unread. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean cleared = false;
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            Store store = userStores().get(key(type, targetId));
            if (store != null && store.conversation.getUnreadMessageCount() > 0) {
                store.conversation.setUnreadMessageCount(0);
                cleared = true;
            }
        }
        succeed(callback, cleared);
        if (cleared) {
            changed();
        }
    }

    // ---- internals (call with lock held where noted) ----

    /** Lock held. */
    private Map<String, Store> userStores() {
        Map<String, Store> map = stores.get(currentUserId);
        if (map == null) {
            map = new LinkedHashMap<>();
            stores.put(currentUserId, map);
        }
        return map;
    }

    /** Lock held. */
    private void store(Message message, boolean unread) {
        message.setMessageId(nextMessageId++);
        message.setSentTime(System.currentTimeMillis());
        String key = key(message.getConversationType(), message.getTargetId());
        Map<String, Store> map = userStores();
        Store store = map.get(key);
        if (store == null) {
            store = new Store();
            store.conversation.setConversationType(message.getConversationType());
            store.conversation.setTargetId(message.getTargetId());
            map.put(key, store);
        }
        store.messages.add(message);
        store.conversation.setLatestMessage(message.getContent());
        store.conversation.setSenderUserId(message.getSenderUserId());
        store.conversation.setSentTime(message.getSentTime());
        if (unread) {
            store.conversation.setUnreadMessageCount(store.conversation.getUnreadMessageCount() + 1);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + ":" + targetId;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (lock) {
            if (status == newStatus) {
                return;
            }
            status = newStatus;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener listener = connectionStatusListener;
                if (listener != null) {
                    listener.onChanged(newStatus);
                }
            }
        });
        changed();
    }

    private void changed() {
        if (context == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_DATA_CHANGED));
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private void fail(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    // ---- nested types ----

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user's id. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }
}
