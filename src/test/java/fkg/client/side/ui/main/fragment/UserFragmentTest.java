/*
 * Tests the Me tab before and after login. While logged out, the collection entry asks for login.
 * Once logged in, the tab shows the masked phone and the to-pay badge, and leads to the collection
 * screen and, from the avatar, settings. toPay is a per-test order added to the server for user 2
 * and removed in tearDown, so the seeded order list is the same for later tests.
 */
package fkg.client.side.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.view.NotificationButton;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.ui.main.login.LoginActivity;
import fkg.client.side.ui.setting.SettingActivity;
import fkg.client.side.ui.tools.collection.MyCollectionActivity;
import fkg.server.ShopData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private final ShopData.Order toPay = new ShopData.Order();

    @After
    public void tearDown() {
        AppStart.logout();
        AppStart.server().data.orders.remove(toPay);
    }

    @Test
    public void meTabAsksForLoginWhileLoggedOutAndShowsTheUserOnceLoggedIn() {
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "我的");
        View me = main.findViewById(R.id.my_pager_root_ll);
        AppStart.idle(500);
        AppStart.tapText(me, "我的收藏");
        // The tap shows the login prompt as the latest dialog instead of opening the collection.
        Dialog ask = ShadowDialog.getLatestDialog();
        AppStart.awaitText(ask.getWindow().getDecorView(), "你还没有登录？");
        AppStart.tapText(ask.getWindow().getDecorView(), "登录");
        assertEquals(LoginActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());

        toPay.userId = 2;
        // This one added order is what brings user 2's to-pay count to 1.
        AppStart.server().data.orders.add(toPay);
        AppStart.login(2);
        EventBus.getDefault().post(new EventBusBean(5071));    // as the login screen does
        AppStart.awaitText(me, "138****0002");                 // no nickname: the masked phone
        NotificationButton badge = main.findViewById(R.id.my_pager_order_pay_other);
        // The badge fills in asynchronously, so the test waits on the number rather than checking
        // it at once.
        AppStart.waitFor("the to-pay badge", () -> badge.getNotificationNumber() == 1);
        AppStart.tapText(me, "我的收藏");
        assertEquals(MyCollectionActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
        AppStart.tap(main.findViewById(R.id.my_pager_user_logo), "avatar");
        Intent setting = AppStart.awaitStarted();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
    }
}
