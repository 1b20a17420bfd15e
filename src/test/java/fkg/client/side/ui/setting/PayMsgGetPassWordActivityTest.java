/*
 * Resets a forgotten payment password for the account at users.get(2), using the code sent to its
 * bound phone. The path starts at UpDataPayPassWordActivity, whose header button opens the reset
 * screen. A wrong code is refused first, then the sent code sets the new password on the server
 * record. The fields snapshot the original payment password when the test instance is built, and
 * tearDown restores it, clears the mobile and logs out.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayMsgGetPassWordActivityTest {

    private final ShopData data = AppStart.server().data;
    private final ShopData.User shopper3 = data.users.get(2);
    /**
     * JUnit builds a new instance for each test method, so this holds the value from before the
     * test changed anything.
     */
    private final String payPassword = shopper3.payPassword;

    @After
    public void tearDown() {
        shopper3.userMobile = "";
        shopper3.payPassword = payPassword;
        AppStart.logout();
    }

    private static void awaitToast(String toast) {
        AppStart.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aForgottenPaymentPasswordIsResetWithTheCodeSentToTheBoundPhone() {
        shopper3.userMobile = "13800000003";    // an account named "shopper3" that bound a phone later
        shopper3.payPassword = "111111";
        // login(3) must sign in the record at index 2, because the final assert reads the new
        // password from that record.
        AppStart.login(3);
        Activity change = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), UpDataPayPassWordActivity.class));
        AppStart.tap(change.findViewById(R.id.libcomm_head_right), "忘记密码");
        // The forgot-password tap starts the reset screen, which is picked up from the
        // started-intent queue and launched.
        Activity reset = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(reset.findViewById(R.id.pay_msg_get_code_btn), "获取验证码");
        awaitToast("验证码已发送");
        String sent = data.smsCodes.get("13800000003");
        EditText code = reset.findViewById(R.id.pay_msg_input_code_et);
        // Adding 1 always gives a different code: for example "4821" becomes "4822", and "0123"
        // becomes "124", since parseInt drops leading zeros.
        code.setText(String.valueOf(Integer.parseInt(sent) + 1));
        ((EditText) reset.findViewById(R.id.pay_msg_input_pass_et)).setText("222222");
        ((EditText) reset.findViewById(R.id.pay_msg_again_input_pass_et)).setText("222222");
        AppStart.tap(reset.findViewById(R.id.pay_msg_ok_btn), "确定");
        awaitToast("验证码错误");
        // Both password fields still hold "222222", so only the code needs correcting before
        // resubmitting.
        code.setText(sent);
        AppStart.tap(reset.findViewById(R.id.pay_msg_ok_btn), "确定");
        awaitToast("设置成功!");
        assertEquals("222222", shopper3.payPassword);
    }
}
