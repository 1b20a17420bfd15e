/*
 * Tests the chat side of the message tab. A shop's message sent through the test server shows as
 * an unread row and a tab badge, and opening the conversation clears both. The helpers are public
 * for other tests. mainWithChat runs the login service that the main screen only records as
 * started. tapRow climbs from a text to its list row. startResolved gives an implicit conversation
 * intent the class the package manager resolves, then starts it.
 */
package fkg.client.side.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.service.LoginService;
import fkg.client.side.ui.main.MainActivity;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /** The main tabs; the LoginService they start runs as Android would run it and signs the chat in. */
    public static MainActivity mainWithChat() {
        MainActivity main = AppStart.main();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records a started service without running it. Building the service from that
        // recorded intent and calling startCommand runs it, which signs the chat in.
        Robolectric.buildService(LoginService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        AppStart.waitFor("the chat to connect", () -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main;
    }

    /** Taps the row of a conversation list that shows the text. */
    public static void tapRow(View root, String text) {
        View row = AppStart.findText(root, text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** The screen an implicit intent of the app (a rong:// conversation) opens, started. */
    public static Activity startResolved(Intent intent) {
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return AppStart.start(new Intent(intent).setClassName(screen.packageName, screen.name));
    }

    @Test
    public void aShopsMessageShowsWithItsUnreadCountOnTheListAndTheTabUntilRead() {
        AppStart.login(1);
        // The message is sent before the main screen starts, so it is unread when the list first
        // loads.
        AppStart.server().messages.sendText("shop_2", "private", "1", "新到的椴木黑木耳");
        MainActivity main = mainWithChat();
        View tabs = main.findViewById(R.id.main_tab);
        AppStart.tapText(tabs, "消息");
        View list = main.findViewById(R.id.subconversationlist);
        AppStart.awaitText(list, "长白山珍馆 (1)");
        // The tab badge shows the same count of 1.
        assertEquals(View.VISIBLE, AppStart.awaitText(tabs, "1").getVisibility());

        tapRow(list, "长白山珍馆 (1)");
        Activity chat = startResolved(AppStart.awaitStarted());
        AppStart.awaitText(chat.findViewById(R.id.conversation), "长白山珍馆\n新到的椴木黑木耳");
        // The title without a count means the conversation is now read.
        AppStart.awaitText(list, "长白山珍馆");                       // read: no count left
        AppStart.waitFor("the badge to go", () -> AppStart.findText(tabs, "1").getVisibility() == View.GONE);
        assertNull(AppStart.findText(list, "长白山珍馆 (1)"));
    }
}
