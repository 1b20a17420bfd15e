// Stand-in for RongCloud IMLib 2.x (io.rong.imlib), not served by Maven Central: called members only.
// A client of the chat relay that the shop server replacement keeps at the app's base URL (system
// property fkg.base.url, as BaseUrl reads it): POST <base>/relay/<call> with a JSON body, answered in
// the server's {code, desc, data} envelope. connect() signs in with the token the server issued;
// messages, conversations and unread counts live on the relay; a poll every second while connected
// hands new incoming messages to the OnReceiveMessageListener. Network calls run on one background
// thread, callbacks on the main looper. Every change is announced with a local broadcast
// ACTION_DATA_CHANGED (support LocalBroadcastManager).
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Takes the same calls and callbacks as IMLib, but every operation here is an HTTP round trip, and
 * incoming messages arrive only by polling. The real client keeps its own long-lived connection to
 * the RongCloud servers, which push messages to it, and it keeps conversations and history in a
 * local database on the device.
 */
public class RongIMClient {

    /** Local broadcast sent after messages, unread counts or the connection change. */
    public static final String ACTION_DATA_CHANGED = "io.rong.imlib.intent.DATA_CHANGED";

    private static final long POLL_MILLIS = 1000;

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener onReceiveMessageListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService network = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "rong-relay");
            t.setDaemon(true);
            return t;
        }
    });
    private final Object lock = new Object();
    private Context context;
    private UserInfo currentUserInfo;
    private String currentUserId;
    private String token;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            network.execute(new Runnable() {
                @Override
                public void run() {
                    pollOnce();
                }
            });
        }
    };

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client afresh, as a new process would: nobody signed in. */
    public static void init(Context context, String appKey) {
        // The appKey argument is never read. The real IMLib uses it to pick the app on the
        // RongCloud servers, so any key is accepted here.
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.mainHandler.removeCallbacks(INSTANCE.poll);
        synchronized (INSTANCE.lock) {
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            INSTANCE.token = null;
            INSTANCE.currentUserId = null;
            INSTANCE.currentUserInfo = null;
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        onReceiveMessageListener = listener;
    }

    /**
     * Signs in on the relay with the token: onSuccess(userId) with the chat user the token belongs
     * to; a token the relay refuses (or an empty one) ends in onTokenIncorrect, no network in onError.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        JSONObject body = new JSONObject();
        body.put("token", token);
        client.network.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject reply = client.call("connect", body);
                if (reply == null || reply.getIntValue("code") != 1) {
                    client.setStatus(reply == null ? ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
                            : ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    client.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (reply == null) {
                                callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                            } else {
                                callback.onTokenIncorrect();
                            }
                        }
                    });
                    return;
                }
                final String userId = reply.getJSONObject("data").getString("userId");
                synchronized (client.lock) {
                    client.token = token;
                    client.currentUserId = userId;
                }
                client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(userId);
                        }
                    }
                });
                client.schedulePoll(0);
            }
        });
        return client;
    }

    /** The user's info that sent messages carry (RongIM attaches it). */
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

    /** The signed-in chat user's id, or null before the first connect. */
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

    /** Disconnects; the messages stay on the relay for the next connect. */
    public void disconnect() {
        mainHandler.removeCallbacks(poll);
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Disconnects and forgets the signed-in user. */
    public void logout() {
        disconnect();
        synchronized (lock) {
            token = null;
            currentUserId = null;
            currentUserInfo = null;
        }
    }

    /** Sends the message through the relay; fails with RC_NET_CHANNEL_INVALID when not connected. */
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
        // onAttached is posted before the relay has stored anything, so the message still has no
        // message id or sent time. The real client calls onAttached after saving the message to
        // its local database, with the id already set.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }
        });
        // pushContent and pushData are never sent to the relay. In the real IMLib they set the
        // notification text and payload pushed to an offline receiver, so no push notification
        // results from a send here.
        JSONObject body = new JSONObject();
        body.put("type", message.getConversationType().getName());
        body.put("targetId", message.getTargetId());
        body.put("content", toJson(message.getContent()));
        request("send", body, new ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                message.setMessageId(sent.getMessageId());
                message.setSenderUserId(sent.getSenderUserId());
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(sent.getSentTime());
                changed();
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        }, new Parser<Message>() {
            @Override
            public Message parse(Object data) {
                return message((JSONObject) data);
            }
        });
    }

    /** The current user's conversations with their unread counts, latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        request("conversations", new JSONObject(), callback, new Parser<List<Conversation>>() {
            @Override
            public List<Conversation> parse(Object data) {
                List<Conversation> list = new ArrayList<>();
                for (Object o : (JSONArray) data) {
                    JSONObject c = (JSONObject) o;
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(type(c.getString("type")));
                    conversation.setTargetId(c.getString("targetId"));
                    conversation.setUnreadMessageCount(c.getIntValue("unread"));
                    conversation.setLatestMessage(content(c.getJSONObject("latest")));
                    conversation.setSenderUserId(c.getString("senderUserId"));
                    conversation.setSentTime(c.getLongValue("sentTime"));
                    list.add(conversation);
                }
                return list;
            }
        });
    }

    /** Up to count of the newest messages of a conversation, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        JSONObject body = new JSONObject();
        body.put("type", type.getName());
        body.put("targetId", targetId);
        body.put("count", count);
        request("messages", body, callback, new Parser<List<Message>>() {
            @Override
            public List<Message> parse(Object data) {
                List<Message> list = new ArrayList<>();
                for (Object o : (JSONArray) data) {
                    list.add(message((JSONObject) o));
                }
                return list;
            }
        });
    }

    /** Marks a conversation read; true when something was unread. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final ResultCallback<Boolean> callback) {
        JSONObject body = new JSONObject();
        body.put("type", type.getName());
        body.put("targetId", targetId);
        request("read", body, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                if (cleared) {
                    changed();
                }
                if (callback != null) {
                    callback.onSuccess(cleared);
                }
            }

            @Override
            public void onError(ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        }, new Parser<Boolean>() {
            @Override
            public Boolean parse(Object data) {
                return Boolean.TRUE.equals(data);
            }
        });
    }

    // ---- the relay ----

    private interface Parser<T> {
        T parse(Object data);
    }

    /**
     * Calls the relay as the connected user; the parsed data of a code-1 answer goes to
     * onSuccess, anything else to onError, both on the main looper.
     */
    private <T> void request(final String call, final JSONObject body, final ResultCallback<T> callback,
                             final Parser<T> parser) {
        // Every call fails with RC_NET_CHANNEL_INVALID unless connected, reads included. The real
        // IMLib serves conversation lists and message history from its local database even without
        // a connection.
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            body.put("token", token);
        }
        network.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = call(call, body);
                if (reply == null) {
                    fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
                } else if (reply.getIntValue("code") != 1) {
                    fail(callback, reply.getIntValue("code") == ErrorCode.PARAMETER_ERROR.getValue()
                            ? ErrorCode.PARAMETER_ERROR : ErrorCode.UNKNOWN);
                } else {
                    succeed(callback, parser.parse(reply.get("data")));
                }
            }
        });
    }

    /** Network thread: hands the messages that came in since the last poll to the listener. */
    private void pollOnce() {
        JSONObject body = new JSONObject();
        synchronized (lock) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                return;
            }
            body.put("token", token);
        }
        JSONObject reply = call("poll", body);
        // A failed or unreachable poll is skipped, and the status stays CONNECTED. The real client
        // reports a status change to the ConnectionStatusListener when its connection drops.
        if (reply != null && reply.getIntValue("code") == 1) {
            JSONArray list = reply.getJSONArray("data");
            for (int i = 0; i < list.size(); i++) {
                final Message message = message(list.getJSONObject(i));
                final int left = list.size() - 1 - i;
                post(new Runnable() {
                    @Override
                    public void run() {
                        OnReceiveMessageListener listener = onReceiveMessageListener;
                        if (listener != null) {
                            listener.onReceived(message, left);
                        }
                    }
                });
            }
            if (!list.isEmpty()) {
                changed();
            }
        }
        schedulePoll(POLL_MILLIS);
    }

    private void schedulePoll(long delay) {
        mainHandler.removeCallbacks(poll);
        if (getCurrentConnectionStatus() == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            mainHandler.postDelayed(poll, delay);
        }
    }

    /** One POST to the relay; null when it can't be reached or answers other than HTTP 200. */
    private JSONObject call(String call, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(System.getProperty("fkg.base.url", "https://www.shop.example") + "/relay/" + call);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    text.write(buf, 0, n);
                }
            }
            return JSON.parseObject(new String(text.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Message message(JSONObject o) {
        Message message = Message.obtain(o.getString("targetId"), type(o.getString("type")), content(o.getJSONObject("content")));
        message.setMessageId(o.getIntValue("messageId"));
        message.setSenderUserId(o.getString("senderUserId"));
        message.setMessageDirection(Message.MessageDirection.valueOf(o.getString("direction")));
        message.setSentTime(o.getLongValue("sentTime"));
        return message;
    }

    private static Conversation.ConversationType type(String name) {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return Conversation.ConversationType.NONE;
    }

    /** A message body on the relay: kind "text" or "rich" (a card), with the sender's info as "user". */
    private static MessageContent content(JSONObject o) {
        MessageContent content = "rich".equals(o.getString("kind"))
                ? RichContentMessage.obtain(o.getString("title"), o.getString("content"), o.getString("imgUrl"), o.getString("url"))
                : TextMessage.obtain(o.getString("content"));
        JSONObject user = o.getJSONObject("user");
        if (user != null) {
            String portrait = user.getString("portraitUri");
            content.setUserInfo(new UserInfo(user.getString("userId"), user.getString("name"),
                    TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait)));
        }
        return content;
    }

    private static JSONObject toJson(MessageContent content) {
        JSONObject o = new JSONObject();
        if (content instanceof RichContentMessage) {
            RichContentMessage rich = (RichContentMessage) content;
            o.put("kind", "rich");
            o.put("title", rich.getTitle());
            o.put("content", rich.getContent());
            o.put("imgUrl", rich.getImgUrl());
            o.put("url", rich.getUrl());
        } else {
            o.put("kind", "text");
            o.put("content", ((TextMessage) content).getContent());
        }
        UserInfo user = content.getUserInfo();
        if (user != null) {
            JSONObject u = new JSONObject();
            u.put("userId", user.getUserId());
            u.put("name", user.getName());
            u.put("portraitUri", user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
            o.put("user", u);
        }
        return o;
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
        post(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_DATA_CHANGED));
                }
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
            /**
             * Nothing in this stub ever sets KICKED_OFFLINE_BY_OTHER_CLIENT. The real client
             * reports it when the same user signs in on another device.
             */
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }
}
