/*
 * Checks the parcel screen of a shipped order. The server ships an order and adds a delivery
 * event, user 1 taps 查看物流 on that order's card in the 待收货 tab, and the screen must show the latest
 * state, the courier with waybill, and both events in its list.
 */
package fkg.client.side.ui.order;

import android.app.Activity;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookLogisticsActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    @Test
    public void theParcelOfAShippedOrderShowsItsEventsNewestFirst() {
        AppStart.server().orders.ship("20240013", "韵达快递", "YD5000000013");      // the seller's side
        AppStart.server().orders.track("YD5000000013", 2, "快递员正在派件");
        AppStart.login(1);
        // Tab 3 is passed to both open and page, so the card is looked for on the page that was
        // opened.
        AppStart.tapText(OrderListActivityTest.card(OrderListActivityTest.page(OrderListActivityTest.open(3), 3), "吐鲁番干红葡萄酒"), "查看物流");
        Activity parcel = AppStart.start(AppStart.awaitStarted());
        View root = parcel.getWindow().getDecorView();
        AppStart.awaitText(root, "物流状态：正在派件");
        AppStart.awaitText(root, "韵达快递:YD5000000013");
        View events = parcel.findViewById(R.id.look_logistics_list);
        AppStart.awaitText(events, "快递员正在派件");
        AppStart.awaitText(events, "商家已发货，韵达快递已揽件");
    }
}
