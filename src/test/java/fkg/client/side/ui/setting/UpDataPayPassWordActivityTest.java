/*
 * Sets and then changes the payment password of the account at users.get(0), both reached from the
 * settings row "支付密码". With no payment password, the row opens SetPaymentPasswordActivity. That
 * screen sends a code only to the account's bound phone and stores the new password once the code
 * matches. With a password set, the same row opens UpDataPayPassWordActivity, which refuses a
 * wrong old password and then accepts the right one. The original value is captured per instance
 * and restored in tearDown.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.pay.SetPaymentPasswordActivity;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpDataPayPassWordActivityTest {

    private final ShopData data = AppStart.server().data;
    private final ShopData.User me = data.users.get(0);
    private final String payPassword = me.payPassword;

    @After
    public void tearDown() {
        me.payPassword = payPassword;
        AppStart.logout();
    }

    private static void awaitToast(String toast) {
        AppStart.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aFirstPaymentPasswordIsSetWithTheSmsCodeThenChanged() {
        // null means no payment password exists yet, which makes the row open the first-time set
        // screen.
        me.payPassword = null;
        AppStart.login(1);
        Activity setting = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppStart.tapText(setting.getWindow().getDecorView(), "支付密码");
        Intent started = AppStart.awaitStarted();
        assertEquals(SetPaymentPasswordActivity.class.getName(), started.getComponent().getClassName());
        Activity set = AppStart.start(started);
        type(set, R.id.set_pay_input_phone, "13800000009");
        AppStart.tap(set.findViewById(R.id.set_pay_get_code), "获取验证码");
        // A number other than the bound 13800000001 is refused before any code is sent.
        awaitToast("请输入绑定的手机号");
        type(set, R.id.set_pay_input_phone, "13800000001");
        AppStart.tap(set.findViewById(R.id.set_pay_get_code), "获取验证码");
        awaitToast("验证码已发送");
        // The code is read from the server map after the "sent" toast, when the entry for that
        // phone exists.
        type(set, R.id.set_pay_input_code, data.smsCodes.get("13800000001"));
        type(set, R.id.set_pay_input_pass, "135790");
        AppStart.tap(set.findViewById(R.id.set_pay_btn), "确定");
        awaitToast("设置成功!");
        assertEquals("135790", me.payPassword);

        // The settings screen is still open; now that a password exists, the same row leads to the
        // change screen.
        AppStart.tapText(setting.getWindow().getDecorView(), "支付密码");
        started = AppStart.awaitStarted();
        assertEquals(UpDataPayPassWordActivity.class.getName(), started.getComponent().getClassName());
        Activity change = AppStart.start(started);
        type(change, R.id.updata_password_input_old_pass, "000000");
        type(change, R.id.updata_password_new_pass, "246802");
        type(change, R.id.updata_password_again_new_pass, "246802");
        AppStart.tap(change.findViewById(R.id.updata_password_btn), "确定");
        // The two new-password fields keep "246802", so only the old password is retyped below.
        awaitToast("原支付密码错误");
        type(change, R.id.updata_password_input_old_pass, "135790");
        AppStart.tap(change.findViewById(R.id.updata_password_btn), "确定");
        awaitToast("修改成功");
        assertEquals("246802", me.payPassword);
    }
}
