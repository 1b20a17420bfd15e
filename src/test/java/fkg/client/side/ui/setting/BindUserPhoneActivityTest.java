/*
 * Logs in as the seeded account at users.get(2), which has no phone, and checks that the app goes
 * from the main screen to the phone-binding screen. It then binds a phone by SMS code against the
 * test server's data. A number already bound elsewhere is refused by toast first. A free number
 * then gets a code that is read straight from the server's smsCodes map. tearDown logs out and
 * clears the mobile again so the next run sees an unbound account.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindUserPhoneActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
        AppStart.server().data.users.get(2).userMobile = "";    // seed user 3 stays without a phone
    }

    @Test
    public void anAccountWithoutPhoneIsAskedToBindOneAfterLogin() {
        AppStart.main();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        Activity login = AppStart.start(AppStart.awaitStarted());
        ((EditText) login.findViewById(R.id.login_input_user)).setText("shopper3");
        ((EditText) login.findViewById(R.id.login_input_pass)).setText("abc123");
        AppStart.tap(login.findViewById(R.id.login_btn), "登录");
        // awaitStarted hands back started intents in order: MainActivity comes first and the bind
        // screen second, so these two calls cannot swap.
        assertEquals(MainActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
        Intent asked = AppStart.awaitStarted();    // the main tabs opened the bind screen on the way
        assertEquals(BindUserPhoneActivity.class.getName(), asked.getComponent().getClassName());

        Activity bind = AppStart.start(asked);
        EditText phone = bind.findViewById(R.id.bind_phone_input_phone);
        phone.setText("13800000001");
        // 13800000001 is the phone that account 1 is bound to (see the payment-password tests), so
        // the server refuses it.
        AppStart.tap(bind.findViewById(R.id.bind_phone_get_code), "获取验证码");
        AppStart.waitFor("taken", () -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13900000051");
        AppStart.tap(bind.findViewById(R.id.bind_phone_get_code), "获取验证码");
        AppStart.waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.bind_phone_input_code)).setText(AppStart.server().data.smsCodes.get("13900000051"));
        AppStart.tap(bind.findViewById(R.id.bind_phone_bind), "绑定");
        AppStart.waitFor("the bind", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        // Binding finishes the screen and writes the number onto the account at index 2, the one
        // just logged in.
        assertEquals("13900000051", AppStart.server().data.users.get(2).userMobile);
    }
}
