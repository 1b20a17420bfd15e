/*
 * Wraps the RongIM calls the app makes behind a lazily created single instance that holds no other
 * state. Sign-in, chat screens, logout and the conversation list pass straight through to RongIM.
 * send builds a message with the conversation type mapped from the app's int and bridges RongIM's
 * send callback to RongCloudCallBack. Error codes reach the caller as their numeric value in
 * string form. The unread observer forwards each count change to EventBus.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.utils.MLog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.listener.RongCloudCallBack;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 融云工具类
 * <p>
 * The app's single entry to RongCloud: sign-in, opening chats, the conversation list, sending
 * texts and goods cards, and the unread badge. conversationType is the app's own value (the one
 * kept under SPUtils "conversationType"): 0 a private chat, 1 customer service.
 */
public class RongCloudUtils {

    private static RongCloudUtils instance;

    private RongCloudUtils() {
    }

    public static RongCloudUtils getInstance() {
        if (instance == null) {
            synchronized (RongCloudUtils.class) {
                // The second check inside the lock stops racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new RongCloudUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前用户信息 (before connect): sent messages carry it.
     */
    public void setUserInfo(String userId, String name, String portraitUri) {
        // A null or empty portrait string gives a null Uri, so the UserInfo carries no portrait.
        Uri portrait = TextUtils.isEmpty(portraitUri) ? null : Uri.parse(portraitUri);
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, name, portrait));
    }

    /**
     * 连接融云服务器
     */
    public void connect(String token, final RongCloudCallBack callBack) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                // callBack must not be null. Each outcome is forwarded as it comes, except the
                // error code, which becomes its numeric value as a string.
                callBack.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String userId) {
                callBack.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callBack.onError(String.valueOf(errorCode.getValue()));
            }
        });
    }

    /**
     * 私聊
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        RongIM.getInstance().startPrivateChat(context, targetUserId, title);
    }

    /**
     * 客服聊天
     */
    public void startCustomerServiceChat(Context context, String kefuId, String title) {
        RongIM.getInstance().startCustomerServiceChat(context, kefuId, title);
    }

    /**
     * 会话列表 (private chats and customer service)
     */
    public Fragment getConversationListFragment(Context context) {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }

    /**
     * 融云退出登录
     */
    public void rongCloudLogout() {
        RongIM.getInstance().logout();
    }

    /**
     * 发送文本消息
     */
    public void sendText(String targetId, int conversationType, String text, RongCloudCallBack callBack) {
        send(targetId, conversationType, TextMessage.obtain(text), callBack);
    }

    /**
     * 发送商品图文消息: name as title, price as text, the goods image and its detail page.
     */
    public void sendTextImg(String targetId, int conversationType, String goodsName, String price, String imageUrl,
                            String url, RongCloudCallBack callBack) {
        send(targetId, conversationType, RichContentMessage.obtain(goodsName, price, imageUrl, url), callBack);
    }

    private void send(final String targetId, final int conversationType, MessageContent content, final RongCloudCallBack callBack) {
        // Any value other than 0 maps to customer service, so both 1 and 2 give CUSTOMER_SERVICE.
        Message message = Message.obtain(targetId, getConversationType(conversationType), content);
        // Push content and push data are both passed as null.
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            // The attach step is ignored; only the final success or failure reaches callBack.
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The caller gets back the original int conversationType, not the RongIM enum.
                callBack.onSuccess(targetId, conversationType);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                MLog.d("融云  发送失败  " + errorCode.getValue());
                // The failure is logged before the numeric code, as a string, and the app's
                // conversationType are handed to the caller.
                callBack.onError(String.valueOf(errorCode.getValue()), conversationType);
            }
        });
    }

    /**
     * 0 私聊, otherwise 客服
     */
    private Conversation.ConversationType getConversationType(int conversationType) {
        return conversationType == 0 ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.CUSTOMER_SERVICE;
    }

    /**
     * 未读消息数监听: every change is posted as event 1002 with the count, which MainActivity
     * shows on the message tab.
     */
    public void onUnReadMessageCountListener() {
        // Only private and customer-service conversations are counted.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                EventBus.getDefault().post(new EventBusBean(1002).setPositon(count));
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.CUSTOMER_SERVICE);
    }
}
