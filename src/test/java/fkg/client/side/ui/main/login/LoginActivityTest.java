/*
 * Tests the login screen opened through ARouter. It covers a good phone and password, and the
 * messages for an empty account, a five-character password, a wrong password and an unknown
 * account. It also covers the WeChat and QQ buttons when those apps are absent. open and
 * awaitToast are package visible for other login tests, and each test logs out afterwards.
 */
package fkg.client.side.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.service.LoginService;
import fkg.client.side.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    static Activity open() {
        AppStart.server();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        return AppStart.start(AppStart.awaitStarted());
    }

    private static void login(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_input_user)).setText(account);
        ((EditText) login.findViewById(R.id.login_input_pass)).setText(password);
        AppStart.tap(login.findViewById(R.id.login_btn), "登录");
    }

    static void awaitToast(String text) {
        // Only the latest toast is compared, so each case must wait for its own message before the
        // next login.
        AppStart.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneAndPasswordLogInAndOpenTheMainTabs() {
        Activity login = open();
        login(login, "13800000001", "123456");
        Intent main = AppStart.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The stored token maps to user 1 in the server's sessions, which ties the token to this
        // login.
        assertEquals(Integer.valueOf(1), AppStart.server().data.sessions.get(new HttpConnect().haveToken(login)));
        // The account name is also saved in shared preferences under loginName.
        assertEquals("13800000001", SPUtils.get(login, "loginName", ""));
        // A successful login also starts LoginService.
        assertEquals(LoginService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnknownAccountShowTheirMessages() {
        Activity login = open();
        login(login, "", "123456");
        awaitToast("请输入账号");
        login(login, "13800000001", "12345");
        awaitToast("请输入正确的密码");
        login(login, "13800000001", "654321");
        awaitToast("密码错误");
        login(login, "13899999999", "123456");
        awaitToast("该账号不存在");
        // Failed attempts keep the screen open and store an empty token.
        assertFalse(login.isFinishing());
        assertEquals("", new HttpConnect().haveToken(login));
    }

    @Test
    public void weChatAndQqSignInWithoutTheirAppsLeaveTheLoginScreen() {
        Activity login = open();
        int sessions = AppStart.server().data.sessions.size();
        AppStart.tap(login.findViewById(R.id.login_wechat_auth), "微信");
        AppStart.tap(login.findViewById(R.id.login_qq_auth), "QQ");
        AppStart.idle(500);
        // Without the apps installed, no screen is started and no session is added.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(sessions, AppStart.server().data.sessions.size());
    }
}
