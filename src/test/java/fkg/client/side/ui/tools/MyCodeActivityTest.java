/*
 * Opens the "我的" tab of the main screen, then the my-code tool, and checks that its web page is
 * the server's mycode page for user 1. It then triggers the page's share action through the
 * registered "fkgapp" JavaScript interface. That share writes a screenshot to external storage and
 * shows a share popup. Tapping WeChat starts a chooser carrying the screenshot's file Uri, and the
 * file is deleted afterwards.
 */
package fkg.client.side.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.utils.JSInterface;
import fkg.client.side.widget.X5WebView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCodeActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    @Test
    public void myCodeShowsTheUsersPageAndItsShareSendsAScreenshotThenDeletesIt() {
        AppStart.login(1);
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "我的");
        // Waiting for the user's name ensures the tab has loaded before the tool is tapped.
        AppStart.awaitText(main.findViewById(R.id.main_viewpager), "小林");          // the page knows the user
        AppStart.tap(main.findViewById(R.id.my_pager_tools_my_code), "我的二维码");
        Activity code = AppStart.next();
        // The X5WebView's inner view is cast to a platform WebView so Robolectric's shadow can
        // report the loaded URL and JavaScript interfaces.
        WebView page = (WebView) ((X5WebView) code.findViewById(R.id.my_code_web_view)).getView();
        AppStart.waitFor("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // userId=1 matches the account signed in with login(1).
        assertEquals(AppStart.server().baseUrl() + "/pages/mycode.html?userId=1", shadowOf(page).getLastLoadedUrl());

        ((JSInterface) shadowOf(page).getJavascriptInterface("fkgapp")).webViewAction("{\"actionType\":3}");   // 分享给好友
        // A short idle lets the share action write the screenshot before the file is checked.
        AppStart.idle(100);
        File shot = new File(Environment.getExternalStorageDirectory(), "fkg_code.jpg");
        assertTrue(shot.exists());
        AppStart.tap(shadowOf(code.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_wechat_iv), "微信");
        Intent chooser = AppStart.awaitStarted();
        // The chooser wraps the real share intent in EXTRA_INTENT; that intent's EXTRA_STREAM must
        // be the screenshot's file Uri.
        assertEquals(Uri.fromFile(shot), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        // The screenshot is removed once it has been handed to the share.
        assertFalse(shot.exists());
    }
}
