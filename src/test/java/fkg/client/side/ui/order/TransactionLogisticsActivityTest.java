/*
 * Checks that the Messages tab's logistics entry lists user 1's shipped orders and that tapping
 * one opens its parcel. The card is found by its waybill text and then tapped on its order number.
 * The logisticsNumber extra of the started intent is read before that screen is built and its
 * header is checked.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionLogisticsActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    @Test
    public void theMessagesTabListsTheShippedOrdersAndTheirParcels() {
        AppStart.login(1);
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "消息");
        AppStart.tap(main.findViewById(R.id.message_logistics_iv), "物流");
        Activity shipped = AppStart.start(AppStart.awaitStarted());
        RecyclerView list = shipped.findViewById(R.id.transaction_logistics_list);
        AppStart.tap(OrderListActivityTest.card(list, "运单编号：SF1000000008"), "20240008");
        Intent parcel = AppStart.awaitStarted();
        // The waybill reaches the parcel screen only as an intent extra, so it is checked on the
        // intent itself.
        assertEquals("SF1000000008", parcel.getStringExtra("logisticsNumber"));
        AppStart.awaitText(AppStart.start(parcel).getWindow().getDecorView(), "顺丰速运:SF1000000008");
    }
}
