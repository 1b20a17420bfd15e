/*
 * Drives the registration screen end to end under Robolectric. Each test opens login, taps its
 * register entry and asks for an SMS code through openAndGetCode, then submits the form through
 * fill and checks the toasts, whether the screen finished and the token the client stored. The
 * fake server behind AppStart.server() keeps the issued codes and the accounts, so the tests read
 * the right code from its smsCodes map rather than guessing it. tearDown logs out after every
 * test, so a token stored by a successful registration cannot carry into the next test.
 */
package fkg.client.side.ui.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.libcomm.http.HttpConnect;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.WebActivity;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /** The register screen as the login screen's 注册 opens it, with a phone that asked for its code. */
    private static Activity openAndGetCode(String phone) {
        // The tap records the Intent the login screen asked for, awaitStarted returns it, and
        // AppStart.start turns it into the running register activity, so these three steps must
        // stay in this order.
        Activity login = LoginActivityTest.open();
        AppStart.tap(login.findViewById(R.id.login_register), "注册");
        Activity register = AppStart.start(AppStart.awaitStarted());
        ((EditText) register.findViewById(R.id.register_input_phone)).setText(phone);
        AppStart.tap(register.findViewById(R.id.register_get_code), "获取验证码");
        LoginActivityTest.awaitToast("验证码已发送");
        // Idling one second after the send lets the countdown tick once, which is why the button
        // reads 59s; a different idle would change the expected text.
        AppStart.idle(1000);
        assertEquals("59s后重新获取", ((TextView) register.findViewById(R.id.register_get_code)).getText().toString());
        return register;
    }

    /**
     * Puts the same password in both password fields, so only the code, the agreement box and the
     * password rules decide the outcome; it submits at once, so callers read the result from the
     * toast that follows.
     */
    private static void fill(Activity register, String code, String password, boolean agree) {
        ((EditText) register.findViewById(R.id.register_input_code)).setText(code);
        ((EditText) register.findViewById(R.id.register_input_pass)).setText(password);
        ((EditText) register.findViewById(R.id.register_input_again_pass)).setText(password);
        ((CheckBox) register.findViewById(R.id.register_agreement_cb)).setChecked(agree);
        AppStart.tap(register.findViewById(R.id.register_btn), "注册");
    }

    @Test
    public void smsCodeRegistersTheAccountAndTheAgreementOpens() {
        Activity register = openAndGetCode("13900000048");
        // The agreement link is checked before submitting, while the register screen is still
        // open.
        AppStart.tap(register.findViewById(R.id.register_agreement), "《用户注册协议》");
        Intent web = AppStart.awaitStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppStart.server().baseUrl() + "/pages/protocol.html", web.getStringExtra("webUrl"));

        // The code comes from the server's own map, so it matches whatever code was issued for
        // this phone.
        fill(register, AppStart.server().data.smsCodes.get("13900000048"), "pass48", true);
        LoginActivityTest.awaitToast("注册成功");
        assertTrue(register.isFinishing());
        // haveToken reads back the token the client saved, and the server maps it to the new
        // account, which shows that registering also logged the user in with this phone and
        // password.
        ShopData.User user = AppStart.server().data.userByToken(new HttpConnect().haveToken(register));
        assertEquals("13900000048", user.userMobile);
        assertEquals("pass48", user.password);
    }

    @Test
    public void aWrongCodeOrNoAgreementIsRefused() {
        Activity register = openAndGetCode("13900000049");
        String code = AppStart.server().data.smsCodes.get("13900000049");
        fill(register, code, "pass49", false);
        LoginActivityTest.awaitToast("你还没有选择注册协议!");
        // The wrong code never equals the issued one: it is 000000 unless 000000 was issued, in
        // which case it is 111111.
        fill(register, code.equals("000000") ? "111111" : "000000", "pass49", true);
        LoginActivityTest.awaitToast("验证码错误");
        ((EditText) register.findViewById(R.id.register_input_again_pass)).setText("pass4x");
        AppStart.tap(register.findViewById(R.id.register_btn), "注册");
        LoginActivityTest.awaitToast("两次输入的密码不一致!");
        assertFalse(register.isFinishing());
        // An empty token shows that none of the three refused submits logged the user in.
        assertEquals("", new HttpConnect().haveToken(register));
    }
}
