/*
 * Checks the user's coupon screen for user 1. Each tab of the coupon tab bar fills the shared view
 * pager with its own coupons, and tapping an unused coupon starts the detail screen of the shop it
 * belongs to. The logout after the test clears the login made at its start.
 */
package fkg.client.side.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.ShopDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theTabsSortTheCouponsAndAnUnusedOneLeadsToItsShop() {
        AppStart.login(1);
        Activity coupons = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        View pages = coupons.findViewById(R.id.coupon_viewpager);
        AppStart.awaitText(pages, "特产店满30减3");
        // The threshold line prints the amount with two decimals, so a threshold of 30 appears as
        // 30.00.
        assertNotNull(AppStart.findText(pages, "满30.00元使用"));
        AppStart.tapText(coupons.findViewById(R.id.coupon_list_tab), "已使用");
        AppStart.awaitText(pages, "山珍馆满200减20");
        AppStart.tapText(coupons.findViewById(R.id.coupon_list_tab), "已过期");
        AppStart.awaitText(pages, "果园满50减5");      // unused, but past its end date

        // The test switches back to the first tab before tapping, so the coupon tapped is the
        // unused one, and its shop id 3 is checked in the started intent.
        AppStart.tapText(coupons.findViewById(R.id.coupon_list_tab), "未使用");
        AppStart.tapText(pages, "特产店满30减3");
        Intent shop = AppStart.awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("shopId"));
    }
}
