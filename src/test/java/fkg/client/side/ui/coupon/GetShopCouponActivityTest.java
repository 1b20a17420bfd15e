/*
 * Runs the shop-coupon flow under Robolectric. Logged in as user 1, the test opens shop 1 through
 * ARouter and taps the shop's coupon entry. It checks that the coupon screen is the one started,
 * then claims the no-threshold coupon on it. The private label helper reads a row's status text,
 * which the assertions compare before and after the claim, and the @After method undoes the login
 * after each test.
 */
package fkg.client.side.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetShopCouponActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void aShopCouponIsClaimedOncePerUser() {
        AppStart.login(1);
        ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", "1").navigation();
        // The ARouter navigation is followed by awaitStarted and start, which turn the recorded
        // intent into a running shop activity that the taps below work on.
        Activity shop = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(shop.findViewById(R.id.shop_receive_coupon_tv), "领取优惠券");
        Intent intent = AppStart.awaitStarted();
        assertEquals(GetShopCouponActivity.class.getName(), intent.getComponent().getClassName());
        Activity coupons = AppStart.start(intent);
        RecyclerView list = coupons.findViewById(R.id.shop_coupon_list);
        AppStart.awaitText(list, "自营店无门槛5元");
        assertEquals("已经", label(list, 0));                    // 满100减10: claimed before
        assertEquals("立即", label(list, 1));

        // Tapping the unclaimed coupon shows a confirm dialog whose OK button sends the claim; the
        // second wait covers row 1's label being refreshed after the claim succeeds.
        AppStart.tapText(list, "自营店无门槛5元");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_red_packet_ok_btn), "领取");
        AppStart.waitFor("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.waitFor("the list again", () -> "已经".equals(label(list, 1)));
        // A second tap on the now-claimed coupon must not claim again; the screen answers with a
        // toast, read straight away without waiting.
        AppStart.tapText(list, "自营店无门槛5元");
        assertEquals("已经领取了，去购买商品吧！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the right-hand status text of the row at position; findViewByPosition returns null for
     * rows not laid out, so only rows currently on screen can be asked.
     */
    private static String label(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((android.widget.TextView) row.findViewById(R.id.item_coupon_righ_tv1)).getText().toString();
    }
}
