/*
 * Runs LoginService the way the main tabs start it and checks two outcomes. With a saved login,
 * the service signs in as user 1 and connects the chat client under that id. With a stored token
 * the server no longer knows, it clears the stored session. startAsTheMainTabsDo builds the
 * service from the intent MainActivity queued, then runs its create and start command.
 */
package fkg.client.side.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginServiceTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /** The main tabs start the service at every start; it runs as Android would run it. */
    private static void startAsTheMainTabsDo() {
        AppStart.main();
        // The service intent is taken from the queue of started services, so it carries whatever
        // extras the main tabs put on it; startCommand gets flags 0 and start id 1.
        Robolectric.buildService(LoginService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void theSavedLoginSignsInAgainRefreshesAndConnectsTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "loginName", "13800000001");    // as the login screen leaves them
        SPUtils.put(app, "loginPass", "123456");
        startAsTheMainTabsDo();
        AppStart.waitFor("the chat to connect", () -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        assertEquals("1", RongIMClient.getInstance().getCurrentUserInfo().getUserId());
        assertEquals(Integer.valueOf(1), AppStart.server().data.sessions.get(new HttpConnect().haveToken(app)));
    }

    @Test
    public void aSessionTheServerNoLongerHoldsIsForgottenOnRefresh() {
        String token = AppStart.login(2);
        AppStart.server().data.sessions.remove(token);    // expired on the server
        startAsTheMainTabsDo();
        // An empty token from haveToken shows the stored LoginBean was removed.
        AppStart.waitFor("the stored session to go", () -> new HttpConnect().haveToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
