/*
 * Checks that the interactive-message screen lists a conversation for a message that arrives after
 * it opened. The test logs in user 1 and takes the main screen MessageFragmentTest prepares. It
 * opens 互动 from the message tab, then has the fake server send a private text from shop_4 to user
 * 1 and waits for the shop's row with its count of 1.
 */
package fkg.client.side.ui.msg;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.ui.main.fragment.MessageFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractiveMsgActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    @Test
    public void theInteractiveListShowsTheConversationsAsMessagesComeIn() {
        AppStart.login(1);
        MainActivity main = MessageFragmentTest.mainWithChat();
        AppStart.tapText(main.findViewById(R.id.main_tab), "消息");
        AppStart.tap(main.findViewById(R.id.message_interact_iv), "互动");
        InteractiveMsgActivity interactive = (InteractiveMsgActivity) AppStart.next();
        AppStart.server().messages.sendText("shop_4", "private", "1", "阿克苏苹果今天特价");
        AppStart.awaitText(interactive.findViewById(R.id.interactive_msg_list), "天山果园 (1)");
    }
}
