/*
 * Covers SettingLookMoreActivity with no login. The first test checks the version label, clears
 * the cache and checks the shown size and the file, turns push on, gets an up-to-date answer from
 * the update check, and opens feedback. The second test makes the server offer a forced update. It
 * checks that the dialog cannot be dismissed, and that a download not signed like the app ends in
 * a failure notification, is deleted and never installed. The fields snapshot the server's version
 * record, and tearDown restores it.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lp.libcomm.base.Constants;
import com.lp.libcomm.update.UpDataDialog;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingLookMoreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShopData.Version version = AppStart.server().data.version;
    private final int versionCode = version.versionCode, isForce = version.isForce;
    private final String updateInfo = version.updateInfo;

    @After
    public void tearDown() {
        version.versionCode = versionCode;
        version.isForce = isForce;
        version.updateInfo = updateInfo;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void versionPushSwitchCacheUpToDateAndFeedbackEntry() throws Exception {
        // 2048 zero bytes in the cache dir make the shown cache size non-zero before clearing.
        File cached = new File(app.getCacheDir(), "picture.cache");
        Files.write(cached.toPath(), new byte[2048]);
        Activity more = AppStart.start(new Intent(app, SettingLookMoreActivity.class));
        View screen = more.getWindow().getDecorView();
        assertNotNull(AppStart.findText(screen, "v1.0"));

        TextView size = more.findViewById(R.id.user_look_clean_cache_tv);
        assertNotEquals("0.00KB", size.getText().toString());
        AppStart.tapText(screen, "清除缓存");
        AppStart.tapText(dialog(), "确定");
        // After confirming, the label reads exactly "0.00KB" and the file is gone.
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());

        AppStart.tapText(screen, "消息推送");
        assertEquals("开启推送", ShadowToast.getTextOfLatestToast());
        // The flag defaults to false when unset, so one tap turns push on and stores true.
        assertEquals(true, SPUtils.get(app, "isOpenPush", false));

        AppStart.tapText(screen, "检查更新");
        // The seed version record is left unchanged here, so the check reports that the app is up
        // to date.
        AppStart.waitFor("the up-to-date toast", () -> "你已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));

        AppStart.tapText(screen, "意见反馈");
        assertEquals(OpinionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateNotSignedLikeTheAppIsDeletedNotInstalled() {
        // Version code 2 with isForce 1 makes the check offer an update that cannot be skipped.
        version.versionCode = 2;
        version.isForce = 1;
        version.updateInfo = "1. 新增订单提醒";
        Activity more = AppStart.start(new Intent(app, SettingLookMoreActivity.class));
        AppStart.tapText(more.getWindow().getDecorView(), "检查更新");
        AppStart.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpDataDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(AppStart.findText(dialog(), "1. 新增订单提醒"));
        // A forced update hides the "not now" button and makes the dialog non-cancelable.
        assertEquals(View.GONE, update.findViewById(R.id.dialog_updata_infor_not_btn).getVisibility());
        assertFalse(shadowOf(update).isCancelable());

        AppStart.tapText(dialog(), "立即更新");
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        // The download's outcome is read from the title of notification id 2, which must become
        // the failure title.
        AppStart.waitFor("the download to fail the signature check", () -> "下载失败".equals(String.valueOf(
                shadowOf(notices).getNotification(2).extras.getCharSequence(Notification.EXTRA_TITLE))));
        // The APK name carries the offered version code 2; the file must not remain after the
        // failed check.
        assertFalse(new File(Constants.DownloadPath.getAppPath(), "fkg_2_.apk").exists());
        // No installer or other screen may be started for the rejected file.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
