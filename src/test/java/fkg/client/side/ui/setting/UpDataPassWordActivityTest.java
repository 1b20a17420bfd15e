/*
 * Changes the login password of the account at users.get(0) on UpDataPassWordActivity. submit
 * fills the old, new and repeated fields, taps confirm and waits for the named toast. The test
 * moves from a mismatched repeat, to a wrong old password that leaves the server value unchanged,
 * to a success that finishes the screen and stores the new password. The old password is captured
 * per instance and restored in tearDown.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class UpDataPassWordActivityTest {

    private final ShopData.User me = AppStart.server().data.users.get(0);
    private final String password = me.password;

    @After
    public void tearDown() {
        me.password = password;
        AppStart.logout();
    }

    /**
     * The toast text is the expected outcome; the wait ends only when that exact text is the
     * latest toast.
     */
    private static void submit(Activity screen, String old, String first, String again, String toast) {
        ((EditText) screen.findViewById(R.id.updata_password_input_old_pass)).setText(old);
        ((EditText) screen.findViewById(R.id.updata_password_new_pass)).setText(first);
        ((EditText) screen.findViewById(R.id.updata_password_again_new_pass)).setText(again);
        AppStart.tap(screen.findViewById(R.id.updata_password_btn), "确定");
        AppStart.waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOldPasswordIsCheckedThenTheNewOneSignsIn() {
        AppStart.login(1);
        Activity screen = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), UpDataPassWordActivity.class));
        // The old password is right here, but the two new copies differ by one digit, so the
        // mismatch toast is expected.
        submit(screen, "123456", "654321", "654320", "两次密码不一致！");
        submit(screen, "111111", "654321", "654321", "原密码错误");
        assertEquals("123456", me.password);
        // The same screen is reused; the fields are overwritten on each submit, so earlier input
        // does not leak.
        submit(screen, "123456", "654321", "654321", "密码修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("654321", me.password);
    }
}
