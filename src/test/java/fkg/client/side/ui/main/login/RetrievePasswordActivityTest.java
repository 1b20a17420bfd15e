/*
 * Covers the forgotten-password flow. The test adds its own account to the fake server's users,
 * opens the retrieve screen from login, and checks that an unregistered phone gets no code while a
 * registered one does. That code, entered with a new password, changes the stored password. The
 * final assertion reads the same User object that was added, so the server has to change that
 * instance rather than a copy.
 */
package fkg.client.side.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {

    @Test
    public void anSmsCodeSetsTheNewPasswordAndAnUnknownPhoneGetsNoCode() {
        ShopData.User user = new ShopData.User();    // an account of this test's own
        user.userId = 4901;
        user.userName = user.userMobile = "13900000149";
        user.password = "old049";
        AppStart.server().data.users.add(user);
        Activity login = LoginActivityTest.open();
        AppStart.tap(login.findViewById(R.id.login_get_pass), "忘记密码");
        Activity retrieve = AppStart.start(AppStart.awaitStarted());
        EditText phone = retrieve.findViewById(R.id.retrieve_input_phone);

        // This number is not among the server's users, so the request must be refused with a toast
        // instead of sending a code.
        phone.setText("13900000404");
        AppStart.tap(retrieve.findViewById(R.id.retrieve_get_code), "获取验证码");
        LoginActivityTest.awaitToast("该手机号未注册");

        phone.setText("13900000149");
        AppStart.tap(retrieve.findViewById(R.id.retrieve_get_code), "获取验证码");
        LoginActivityTest.awaitToast("验证码已发送");
        ((EditText) retrieve.findViewById(R.id.retrieve_input_code)).setText(AppStart.server().data.smsCodes.get("13900000149"));
        ((EditText) retrieve.findViewById(R.id.retrieve_input_pass)).setText("new049");
        AppStart.tap(retrieve.findViewById(R.id.retrieve_btn), "确定");
        LoginActivityTest.awaitToast("密码修改成功");
        assertTrue(retrieve.isFinishing());
        assertEquals("new049", user.password);
    }
}
