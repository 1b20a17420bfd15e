package fkg.client.side.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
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
        assertEquals("收到了广播!", ShadowToast.getTextOfLatestToast());
        AppStart.waitFor("a new session", () -> !new HttpConnect().haveToken(app).isEmpty());
        assertEquals(Integer.valueOf(2), AppStart.server().data.sessions.get(new HttpConnect().haveToken(app)));
    }
}
