/*
 * Exercises SettingActivity for the account at users.get(0). Gender is chosen from a menu dialog,
 * the nickname is edited on a result screen, and the avatar goes through a gallery pick and a
 * crop, each checked on the server record. Other tests unbind QQ, try WeChat with no app present,
 * and check that logging out survives a later start of LoginService. Results of
 * startActivityForResult are relayed by hand with ShadowActivity.receiveResult, because the
 * started screens are launched separately. The fields snapshot the profile, and tearDown restores
 * it, removes the QQ bind and logs out.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.service.LoginService;
import fkg.server.ShopData;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final ShopData data = AppStart.server().data;
    private final ShopData.User me = data.users.get(0);
    private final String nickname = me.nickname, avatar = me.avatar;
    private final int gender = me.gender;

    @After
    public void tearDown() {
        me.nickname = nickname;
        me.avatar = avatar;
        me.gender = gender;
        // Removing the key is harmless when it was never added, so this runs after every test.
        data.thirdBinds.remove("2:qq-openid-1");
        AppStart.logout();
    }

    /**
     * Waits until the user's name shows, so the profile request has answered before any row is
     * tapped.
     */
    private Activity openSetting() {
        AppStart.login(1);
        Activity setting = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        AppStart.awaitText(setting.findViewById(R.id.seting_user_name), "小林");
        return setting;
    }

    /** The menu or confirmation the screen shows last. */
    private static View dialog() {
        // Only the most recently shown dialog is returned, so call this right after the tap that
        // opens the wanted dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void genderNicknameAndAvatarAreChangedOnTheServer() throws Exception {
        Activity setting = openSetting();
        View screen = setting.getWindow().getDecorView();
        ShadowActivity shadow = shadowOf(setting);

        AppStart.tapText(screen, "性别");
        AppStart.tapText(dialog(), "女");
        AppStart.awaitText(setting.findViewById(R.id.seting_user_sex), "女");
        // The server stores the chosen "女" option as gender 2.
        assertEquals(2, me.gender);

        AppStart.tapText(screen, "昵称");
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the nickname screen", () -> (asked[0] = shadow.getNextStartedActivityForResult()) != null);
        Activity change = AppStart.start(asked[0].intent);
        EditText input = change.findViewById(R.id.change_user_name_input);
        assertEquals("小林", input.getText().toString());
        input.setText("林小林");
        AppStart.tap(change.findViewById(R.id.libcomm_head_right), "保存");
        AppStart.waitFor("the nickname saved", change::isFinishing);
        // The nickname screen's result code and intent are passed back to the settings screen,
        // which then refreshes the name.
        shadow.receiveResult(asked[0].intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        AppStart.awaitText(setting.findViewById(R.id.seting_user_name), "林小林");
        assertEquals("林小林", me.nickname);

        // the gallery answers with a picture, then the crop app writes its 480x480 output
        AppStart.tapText(screen, "头像");
        AppStart.tapText(dialog(), "相册选择");
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image is answered as RESULT_OK with a content Uri, and the activity reacts by
        // requesting a crop.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop request names the file it wants written in EXTRA_OUTPUT; the test writes a JPEG
        // there as the crop app would.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The crop answers with no data, so the activity has to read the picture from the output
        // file it named.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        AppStart.waitFor("the avatar uploaded", () -> me.avatar.endsWith(".jpg"));
        byte[] jpeg = data.files.get(Uri.parse(me.avatar).getPath());
        // Reads the first two bytes little-endian: byte 0 = 0xFF and byte 1 = 0xD8 give (0xD8 <<
        // 8) | 0xFF = 0xD8FF, the JPEG start marker, so the stored upload is a JPEG.
        assertEquals(0xd8ff, (jpeg[1] & 0xff) << 8 | (jpeg[0] & 0xff));
    }

    @Test
    public void aBoundQqIsUnboundAndWeChatCannotBindWithoutTheApp() {
        // thirdBinds keys look like "<bindType>:<openid>" and map to a user id; this links QQ to
        // user 1.
        data.thirdBinds.put("2:qq-openid-1", 1);
        Activity setting = openSetting();
        AppStart.awaitText(setting.findViewById(R.id.seting_bind_qq), "已绑定");
        assertEquals("未绑定", ((TextView) setting.findViewById(R.id.seting_bind_WeChat)).getText().toString());

        AppStart.tapText(setting.getWindow().getDecorView(), "QQ");
        AppStart.tapText(dialog(), "确定");
        AppStart.awaitText(setting.findViewById(R.id.seting_bind_qq), "未绑定");
        // containsValue(1) checks that no bind of any type still points at user 1.
        assertFalse(data.thirdBinds.containsValue(1));

        // this phone has no WeChat app: the sign-in SDK fails, nothing is bound
        AppStart.tapText(setting.getWindow().getDecorView(), "微信");
        // Gives the failed WeChat sign-in time to settle; the asserts then show no screen was
        // opened and no bind was added.
        AppStart.idle(500);
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertFalse(data.thirdBinds.containsValue(1));
    }

    @Test
    public void logOutLastsAcrossTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "loginName", "13800000001");    // as the login screen leaves them
        SPUtils.put(app, "loginPass", "123456");
        Activity setting = openSetting();
        AppStart.tapText(setting.getWindow().getDecorView(), "退出登录");
        AppStart.tapText(dialog(), "确定");
        assertTrue(setting.isFinishing());
        // An empty token is what haveToken returns once the session is cleared.
        assertEquals("", new HttpConnect().haveToken(app));

        // the next start: the main tabs start the login service
        Robolectric.buildService(LoginService.class, new Intent(app, LoginService.class)).create().startCommand(0, 1);
        // Idling the main looper between short real sleeps lets background work from the service
        // run and post back, about one second of sleep in total.
        for (int i = 0; i < 20; i++) {
            AppStart.idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // The login service must not sign back in with the saved loginName and loginPass after an
        // explicit logout.
        assertEquals("", new HttpConnect().haveToken(app));
    }
}
