/*
 * Sends feedback from OpinionActivity through its header submit button. The first test checks the
 * validation toasts in order: missing content, then missing contact, then success, which finishes
 * the screen. The second test drops the active network before logging in and checks that a network
 * warning appears while the feedback is still sent. Both tests end with the shared awaitSent
 * check, and tearDown logs out.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    /**
     * The application is used both to build the activity intent and to look up
     * ConnectivityManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /**
     * Call this only after the last submit tap: it waits for the success toast and then requires
     * that the screen is finishing.
     */
    private static void awaitSent(Activity opinion) {
        AppStart.waitFor("提交成功！", () -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void feedbackNeedsContentAndContactThenIsSent() {
        AppStart.login(1);
        Activity opinion = AppStart.start(new Intent(app, OpinionActivity.class));
        View submit = opinion.findViewById(R.id.libcomm_head_right);
        // With both fields empty, the content check fires first; the contact check is reached only
        // once content is filled.
        AppStart.tap(submit, "提交");
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.opinion_input_et)).setText("希望增加夜间模式");
        AppStart.tap(submit, "提交");
        assertEquals("请输入联系方式!", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.opinion_qq_input_et)).setText("10001");
        AppStart.tap(submit, "提交");
        awaitSent(opinion);
    }

    @Test
    public void withoutANetworkTheAppWarnsAndStillSends() {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        // A registered network callback shows the app already listens for connectivity changes, so
        // the change below is one the app can notice.
        assertTrue("the app watches the network from its start", !shadowOf(network).getNetworkCallbacks().isEmpty());
        // A null active NetworkInfo is how the shadow reports that no network is connected.
        shadowOf(network).setActiveNetworkInfo(null);
        AppStart.login(1);
        Activity opinion = AppStart.start(new Intent(app, OpinionActivity.class));
        ((EditText) opinion.findViewById(R.id.opinion_input_et)).setText("页面加载慢");
        ((EditText) opinion.findViewById(R.id.opinion_qq_input_et)).setText("10001");
        AppStart.tap(opinion.findViewById(R.id.libcomm_head_right), "提交");
        // showedToast searches every toast shown so far rather than only the latest, since the
        // success toast may already have replaced the warning.
        assertTrue(ShadowToast.showedToast("网络连接失败，请检查网络后重试"));
        awaitSent(opinion);
    }
}
