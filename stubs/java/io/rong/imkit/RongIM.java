// Stand-in for RongCloud IMKit 2.x (io.rong.imkit), not served by Maven Central: called members only.
// The kit over RongIMClient (the chat relay's client): user info, sending with attached user info, unread
// count observers, and opening conversations through the implicit VIEW intent
// rong://<package>/conversation/<type>?targetId=..&title=.. (answered by the app's ConversationActivity).
package io.rong.imkit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static boolean changeReceiverRegistered;

    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> unreadObservers = new LinkedHashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private boolean messageAttachedUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Call once from the Application; the kit starts afresh, as in a new process. */
    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        synchronized (INSTANCE.unreadObservers) {
            INSTANCE.unreadObservers.clear();
        }
        if (changeReceiverRegistered) {
            // LocalBroadcastManager lives as long as the process: one receiver is enough
            return;
        }
        changeReceiverRegistered = true;
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                RongIMClient.OnReceiveMessageListener listener = receiveMessageListener;
                return listener != null && listener.onReceived(message, left);
            }
        });
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                INSTANCE.notifyUnreadObservers();
            }
        }, new IntentFilter(RongIMClient.ACTION_DATA_CHANGED));
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** When true, sent messages carry the current user's info. */
    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    /** The signed-in user; connect() signs in as this user. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        RongIMClient.getInstance().setCurrentUserInfo(userInfo);
        refreshUserInfoCache(userInfo);
    }

    /** Remembers a user's name and portrait (conversation titles). */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    /** The cached info of a user, or null. */
    public UserInfo getUserInfo(String userId) {
        synchronized (userInfoCache) {
            return userInfoCache.get(userId);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (messageAttachedUserInfo && message != null && message.getContent() != null) {
            message.getContent().setUserInfo(RongIMClient.getInstance().getCurrentUserInfo());
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** Opens the conversation screen; the title also becomes the target's cached name. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (type == null || TextUtils.isEmpty(targetId)) {
            Log.w("RongIM", "startConversation: conversation type and targetId are required");
            return;
        }
        if (!TextUtils.isEmpty(title) && getUserInfo(targetId) == null) {
            refreshUserInfoCache(new UserInfo(targetId, title, null));
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * The observer is told the unread count of the given types (all types when none are given) now
     * and after every change.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) {
            return;
        }
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types == null ? new ArrayList<Conversation.ConversationType>()
                    : new ArrayList<>(Arrays.asList(types)));
        }
        notifyUnreadObservers();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
        }
    }

    private void notifyUnreadObservers() {
        final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> observers;
        synchronized (unreadObservers) {
            if (unreadObservers.isEmpty()) {
                return;
            }
            observers = new LinkedHashMap<>(unreadObservers);
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> entry : observers.entrySet()) {
                    int count = 0;
                    for (Conversation conversation : conversations) {
                        if (entry.getValue().isEmpty() || entry.getValue().contains(conversation.getConversationType())) {
                            count += conversation.getUnreadMessageCount();
                        }
                    }
                    entry.getKey().onCountChanged(count);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Not connected: nothing is unread.
                for (IUnReadMessageObserver observer : observers.keySet()) {
                    observer.onCountChanged(0);
                }
            }
        });
    }
}
