/*
 * Routes a path through ARouter with a string extra, then checks two things: the captured intent
 * names the settings screen, and that screen shows the extra once it is started. The route is
 * polled with awaitStarted because ARouter's interceptors may start the screen from their own
 * thread.
 */
package fkg.client.side.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.ui.setting.ChangeUserNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArouterIInterceptorTest {

    @Test
    public void aPathPassesTheInterceptorAndItsScreenGetsItsExtras() {
        ARouter.getInstance().build("/setting/ChangeUserNameActivity").withString("nickName", "小林").navigation();
        Intent intent = AppStart.awaitStarted();
        // Compares class names because the intent holds a component name, not a Class.
        assertEquals(ChangeUserNameActivity.class.getName(), intent.getComponent().getClassName());
        ChangeUserNameActivity screen = (ChangeUserNameActivity) AppStart.start(intent);
        assertNotNull(AppStart.findText(screen.getWindow().getDecorView(), "小林"));   // injected, then shown
    }
}
