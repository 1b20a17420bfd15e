/*
 * Exercises the shop screen, which is opened through ARouter by shop id. It checks the header, the
 * three tabbed goods lists and the qualifications page behind the logo. It also checks following
 * and unfollowing against the server's counters, and destroying the screen while tab requests are
 * still outstanding. open makes sure the test server exists before navigating. tab reads a tab's
 * list from the fragment manager by index, so it depends on the three fragments being held in tab
 * order.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.order.OrderListActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theShopPageShowsItsHeaderTabsAndQualifications() {
        ShopDetailActivity shop = open("2");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_name), "长白山珍馆");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_volume), "356人关注");
        AppStart.awaitText(tab(shop, 0), "东北黑木耳");                      // 首页
        // Tapping the tab title switches the pager, so the second fragment's list loads.
        AppStart.tapText(shop.findViewById(R.id.shop_detail_tab), "全部宝贝");
        AppStart.awaitText(tab(shop, 1), "长白山野生松茸");
        AppStart.tapText(shop.findViewById(R.id.shop_detail_tab), "新品推荐");
        AppStart.awaitText(tab(shop, 2), "五常稻花香大米");                  // the newest first
        // The list must contain the newest goods and also show it in the first laid-out row, which
        // checks the sort order.
        assertEquals("五常稻花香大米", ((TextView) tab(shop, 2).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.item_goods_list_goods_name)).getText().toString());

        AppStart.tap(shop.findViewById(R.id.shop_detail_logo), "the logo");
        Intent intent = AppStart.awaitStarted();
        assertEquals(ShopQualificationsActivity.class.getName(), intent.getComponent().getClassName());
        ShopQualificationsActivity qualifications = (ShopQualificationsActivity) AppStart.start(intent);
        AppStart.awaitText(qualifications.findViewById(R.id.shop_qualifications_address), "吉林省白山市");
        AppStart.awaitText(qualifications.findViewById(R.id.shop_qualifications_level), "普通店铺");
    }

    @Test
    public void followingAndUnfollowingAShop() {
        ShopDetailActivity shop = open("1");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_volume), "1280人关注");
        // While logged out, the follow button shows the login prompt dialog instead of following.
        AppStart.tap(shop.findViewById(R.id.shop_detail_follow_btn), "关注");       // logged out: asks to log in
        AppStart.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还没有登录？");

        AppStart.login(2);
        // The screen is reopened after login so that it loads user 2's follow state.
        shop = open("1");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_follow_btn), "+ 关注");
        AppStart.tap(shop.findViewById(R.id.shop_detail_follow_btn), "+ 关注");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_follow_btn), "已关注");
        // Following adds shop 1 to user 2's set and raises the count from 1280 to 1281.
        assertTrue(AppStart.server().data.followedShops.get(2).contains(1));
        assertEquals(1281, AppStart.server().data.shop(1).collect);
        AppStart.tap(shop.findViewById(R.id.shop_detail_follow_btn), "已关注");
        AppStart.awaitText(shop.findViewById(R.id.shop_detail_follow_btn), "+ 关注");
        // isEmpty holds only if user 2 followed no other shop in the seeded data.
        assertTrue(AppStart.server().data.followedShops.get(2).isEmpty());
    }

    @Test
    public void leavingTheShopBeforeItsListsArriveIsQuiet() {
        AppStart.server();
        ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", "2").navigation();
        // The screen is built through a controller rather than AppStart.start so that it can be
        // pushed through pause, stop and destroy by hand.
        ActivityController<ShopDetailActivity> screen = Robolectric.buildActivity(ShopDetailActivity.class, AppStart.awaitStarted()).setup();
        // Pulling the refresh parent of the first tab's list starts a reload.
        GoodsDetailActivityTest.pull((View) tab(screen.get(), 0).getParent());                     // 首页 reloads
        ((ViewPager) screen.get().findViewById(R.id.shop_detail_viewpager)).setCurrentItem(2);   // 新品推荐 loads
        screen.pause().stop().destroy();          // left: the main looper has not run, so both answers come after
        // The test passes if the answers arriving after destroy raise nothing.
        OrderListActivityTest.awaitQuiet();
    }

    private static ShopDetailActivity open(String shopId) {
        AppStart.server();
        ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", shopId).navigation();
        return (ShopDetailActivity) AppStart.start(AppStart.awaitStarted());
    }

    /** The goods list of a tab: 0 首页, 1 全部宝贝, 2 新品推荐 (all three have the same layout). */
    private static RecyclerView tab(ShopDetailActivity shop, int position) {
        // This relies on the manager holding all three tab fragments, already created with views,
        // in tab order.
        Fragment f = shop.getSupportFragmentManager().getFragments().get(position);
        return f.getView().findViewById(R.id.shop_home_list);
    }
}
