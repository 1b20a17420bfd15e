/*
 * Checks the chat screen opened by a goods page's customer-service button. The helper opens a
 * goods detail screen, taps the button, turns the launched Intent into the chat activity and waits
 * for the goods card. With chat signed in for user 1, sending the card posts the goods' name,
 * price and link and hides the card; a typed text is then sent, and a reply pushed through the
 * server appears under the shop's name. Without chat signed in, sending the card fails and the
 * card stays shown. A shop that does not chat by itself gives the customer-service title, and its
 * card is sent as a plain share link.
 */
package io.rong.imkit.conversation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.libcomm.http.BaseUrl;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.GoodsDetailActivity;
import fkg.client.side.ui.main.fragment.MessageFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /** A goods page's 客服, and the chat screen it opens. */
    private static Activity chatFromGoods(String goodsId, String commonId, String goodsName) {
        Activity goods = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goodsId", goodsId).putExtra("commonId", commonId));
        AppStart.awaitText(goods.getWindow().getDecorView(), goodsName);
        AppStart.tap(goods.findViewById(R.id.goods_detail_service_tv), "客服");
        // The Intent launched by the tap is handed to MessageFragmentTest.startResolved, which
        // returns the chat Activity that the tests drive.
        Activity chat = MessageFragmentTest.startResolved(AppStart.awaitStarted());
        AppStart.awaitText(chat.findViewById(R.id.conversation_goods_cl), goodsName);   // the goods card
        return chat;
    }

    @Test
    public void theShopsChatSendsTheGoodsCardATextAndGetsTheShopsReply() {
        AppStart.login(1);
        MessageFragmentTest.mainWithChat();
        Activity chat = chatFromGoods("1011", "101", "烟台红富士苹果");
        assertEquals("优选自营店", ((TextView) chat.findViewById(R.id.conversation_title)).getText().toString());
        View messages = chat.findViewById(R.id.conversation);

        AppStart.tapText(chat.findViewById(R.id.conversation_goods_cl), "发送链接");
        // The card message has three lines: the name, the price, and the H5 detail URL built from
        // commonId and goodsId in that order.
        AppStart.awaitText(messages, "烟台红富士苹果\n¥29.90\n" + BaseUrl.getGoodsDetailH5Url("101", "1011"));
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        // A sent card hides the card bar; the failing case below expects the bar to stay visible.
        assertEquals(View.GONE, chat.findViewById(R.id.conversation_goods_cl).getVisibility());

        // The input box is reached through its send button: the EditText is taken to be the first
        // child of the button's parent.
        View send = AppStart.findText(messages, "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("几天能到？");
        AppStart.tapText(messages, "发送");
        AppStart.awaitText(messages, "几天能到？");

        // Delivers a text from shop_1 to user 1 in a private conversation through the test
        // server's message service.
        AppStart.server().messages.sendText("shop_1", "private", "1", "明天发货，三天到");
        // Incoming text is expected with the shop's name on the line above it.
        AppStart.awaitText(messages, "优选自营店\n明天发货，三天到");
    }

    @Test
    public void sendingNeedsTheChatSignedInAndAShopWithoutChatFallsBackToCustomerService() {
        AppStart.login(1);
        // Here main() is used where the other test calls mainWithChat(), so the same goods opens a
        // chat that cannot send.
        AppStart.main();                                                          // the chat not signed in yet
        Activity offline = chatFromGoods("1011", "101", "烟台红富士苹果");
        AppStart.tapText(offline.findViewById(R.id.conversation_goods_cl), "发送链接");
        AppStart.waitFor("the failure", () -> "发送失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.conversation_goods_cl).getVisibility());

        MessageFragmentTest.mainWithChat();
        Activity service = chatFromGoods("1131", "113", "贵州糍粑辣椒酱");       // shop 3 does not chat itself
        assertEquals("在线客服", ((TextView) service.findViewById(R.id.conversation_title)).getText().toString());
        AppStart.tapText(service.findViewById(R.id.conversation_goods_cl), "发送链接");
        // The expected link is the test server's base URL plus the descshare page, with the
        // doubled && separators taken verbatim.
        String link = AppStart.server().baseUrl() + "/wap/pages/descshare.html?commonId=113&&goodsId=1131&&";
        AppStart.awaitText(service.findViewById(R.id.conversation), link);      // the share link, as text
    }
}
