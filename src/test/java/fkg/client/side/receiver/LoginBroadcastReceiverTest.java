/*
 * Checks how the app signs in again. With a saved phone and password, the login broadcast makes
 * the app sign in and store a token that the server maps to user 2. In the second test, a guest
 * opening the 我的 tab gets 未登录 and sends no login broadcast. A stored token the server has dropped
 * leads to a fresh session. tearDown clears the stored session, which the app otherwise keeps in a
 * static across tests.
 */
package fkg.client.side.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.utils.SystemCommons;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginBroadcastReceiverTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    @Test
    public void theLoginBroadcastSignsInAgainWithTheSavedLogin() {
        AppStart.server();
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "loginName", "13800000002");
        SPUtils.put(app, "loginPass", "123456");
        app.sendBroadcast(new Intent(SystemCommons.RECEIVER_LOGIN));
        AppStart.idle(100);
        // The broadcast must not raise the debug toast.
        assertFalse(ShadowToast.showedToast("收到了广播!"));
        // Polls because the sign-in request goes through the server and its answer comes back
        // later; an empty token means none is stored yet.
        AppStart.waitFor("a new session", () -> !new HttpConnect().haveToken(app).isEmpty());
        assertEquals(Integer.valueOf(2), AppStart.server().data.sessions.get(new HttpConnect().haveToken(app)));
    }

    @Test
    public void aStoredTokenTheServerRefusesSignsInAgainALoggedOutUserSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "loginName", "13800000002");
        SPUtils.put(app, "loginPass", "123456");
        MainActivity guest = AppStart.main();
        AppStart.tapText(guest.findViewById(R.id.main_tab), "我的");               // refused: no token
        AppStart.awaitText(guest.findViewById(R.id.my_pager_user_money), "未登录");
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> SystemCommons.RECEIVER_LOGIN.equals(i.getAction())));

        String expired = AppStart.login(2);
        // Dropping the session on the server while the app keeps the token makes the home page's
        // next request come back refused.
        AppStart.server().data.sessions.remove(expired);
        AppStart.main();                                          // the home page asks with the expired token
        AppStart.waitFor("a new session", () -> !expired.equals(new HttpConnect().haveToken(app)));
        assertEquals(Integer.valueOf(2), AppStart.server().data.sessions.get(new HttpConnect().haveToken(app)));
    }
}
