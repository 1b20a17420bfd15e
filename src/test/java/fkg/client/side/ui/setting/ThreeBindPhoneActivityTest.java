/*
 * Binds a phone to a WeChat sign-in that has no account yet. The sign-in result map is sent to
 * ThreeBindPhoneActivity as a JSON string through ARouter. The phone is confirmed with a code read
 * from the server's smsCodes map. The test checks that the screen finishes with bindType in its
 * result, and that the server's bind entry points at a user holding the phone and the WeChat
 * nickname. There is no tearDown, so the new bind and user stay in the server data.
 */
package fkg.client.side.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThreeBindPhoneActivityTest {

    @Test
    public void aWeChatAccountNotYetBoundGetsAPhoneWithItsSmsCode() {
        Map<String, String> auth = new HashMap<>();    // what the sign-in hands the login screen
        auth.put("openid", "wx-open-50");
        auth.put("unionid", "wx-union-50");
        auth.put("screen_name", "微信用户");
        auth.put("iconurl", "http://wx.example/head50.png");
        auth.put("bindType", "3");
        // The returned server is not used here; only the call itself is needed before navigating.
        AppStart.server();
        // fastjson turns the map into the "threeResult" string extra the screen reads.
        ARouter.getInstance().build("/setting/ThreeBindPhoneActivity").withString("threeResult", JSON.toJSONString(auth)).navigation();
        Activity bind = AppStart.start(AppStart.awaitStarted());
        ((EditText) bind.findViewById(R.id.bind_threee_phone_input_phone)).setText("13900000050");
        AppStart.tap(bind.findViewById(R.id.bind_three_phone_get_code), "获取验证码");
        AppStart.waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.bind_three_phone_input_code)).setText(AppStart.server().data.smsCodes.get("13900000050"));
        AppStart.tap(bind.findViewById(R.id.bind_three_phone_bind), "绑定");

        AppStart.waitFor("the bind", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        // The result intent echoes the bind type "3" it was given.
        assertEquals("3", shadowOf(bind).getResultIntent().getStringExtra("bindType"));
        ShopData.User user = null;
        // thirdBinds.get returns an Integer that is unboxed against userId; if no "3:wx-open-50"
        // bind was stored, unboxing null throws NullPointerException, and if no user matches, user
        // stays null and the next line throws.
        for (ShopData.User u : AppStart.server().data.users) if (u.userId == AppStart.server().data.thirdBinds.get("3:wx-open-50")) user = u;
        assertEquals("13900000050", user.userMobile);
        assertEquals("微信用户", user.nickname);
    }
}
