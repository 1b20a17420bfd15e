/*
 * Tests the main tab screen: the launcher path to it, tab taps and EventBus events moving the
 * pager, and the unread badge. It also covers a cold start at a requested tab, and the goods and
 * search screens routing back to the running instance. The pager index is the state checked
 * throughout, with indices 0 to 4 matching the five tab titles in order.
 */
package fkg.client.side.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.view.NoScrollViewPager;
import com.yanzhenjie.permission.PermissionActivity;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherReachesTheFiveTabsAndATapSwitchesThePage() {
        Activity main = AppStart.launchToMain();
        assertTrue(main instanceof MainActivity);
        View tabs = main.findViewById(R.id.main_tab);
        for (String title : new String[]{"首页", "分类", "消息", "购物车", "我的"})
            assertNotNull(title, AppStart.findText(tabs, title));
        NoScrollViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(0, pager.getCurrentItem());
        AppStart.tapText(tabs, "分类");
        assertEquals(1, pager.getCurrentItem());
        AppStart.tapText(tabs, "我的");
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void aUserWhoDeniesThePermissionsAndSaysNoThanksStillReachesTheTabs() {
        AppStart.server();
        Robolectric.buildActivity(StartActivity.class).setup();
        // StartActivity asks for permissions through the permission library's activity, and the
        // captured intent carries the list it asked for.
        Intent ask = AppStart.awaitStarted();
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Denying every permission drives the denial path, which leads to the dialog answered
        // below.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get().onRequestPermissionsResult(101, asked, denied);
        AppStart.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The long idle lets any delayed start of the main screen happen before the check.
        AppStart.idle(10_000);
        assertEquals(MainActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void eventsSwitchTabsAndSetTheMessageBadge() {
        MainActivity main = AppStart.main();
        View tabs = main.findViewById(R.id.main_tab);
        NoScrollViewPager pager = main.findViewById(R.id.main_viewpager);
        // Code 1000 with position 2 moves the pager to the message tab.
        EventBus.getDefault().post(new EventBusBean(1000).setPositon(2));
        assertEquals(2, pager.getCurrentItem());
        // Position 7 is past the last tab (4), so the pager stays on 2.
        EventBus.getDefault().post(new EventBusBean(1000).setPositon(7));
        assertEquals(2, pager.getCurrentItem());
        // Code 1002 carries the count 3, which shows as a visible badge in the tab bar.
        EventBus.getDefault().post(new EventBusBean(1002).setPositon(3));
        TextView badge = AppStart.findText(tabs, "3");
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Code 1001 without a position hides that same badge view.
        EventBus.getDefault().post(new EventBusBean(1001));
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aColdStartShowsTheTabAskedForAndLightsIt() {
        AppStart.server();
        // The currentPosition extra picks the starting tab, here 3, the cart.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("currentPosition", 3)).setup().get();
        assertEquals(3, main.<NoScrollViewPager>findViewById(R.id.main_viewpager).getCurrentItem());
        // The selected tab's text takes the yellow colour from the chat library's resources.
        assertEquals(main.getResources().getColor(io.rong.imkit.R.color.colorYellow),
                AppStart.findText(main.findViewById(R.id.main_tab), "购物车").getCurrentTextColor());
    }

    @Test
    public void theGoodsPagesCartAndTheSearchResultsMoreGoBackToTheRunningTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // singleTask in the manifest is what delivers later routes to the main screen as new
        // intents on the running instance. The test imitates that with newIntent on the
        // controller.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        AppStart.server();
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        NoScrollViewPager pager = running.get().findViewById(R.id.main_viewpager);

        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "1011").withString("commonId", "101").navigation();
        Activity goods = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(goods.findViewById(R.id.goods_detail_cart_tv), "购物车");
        // The cart tap's intent goes to the running controller, which selects tab 3.
        running.newIntent(AppStart.awaitStarted());
        assertEquals(3, pager.getCurrentItem());

        // An empty search name still opens the results screen.
        ARouter.getInstance().build("/goods/SearchGoodsListActivity").withString("commonName", "").navigation();
        Activity results = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(results.findViewById(R.id.search_goods_list_more_iv), "more");
        running.newIntent(AppStart.awaitStarted());
        // The results screen's more button leads to tab 2, the messages.
        assertEquals(2, pager.getCurrentItem());
    }
}
