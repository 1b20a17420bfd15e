/*
 * Follows an agreed return from the after-sales list to the logistics form. It opens the list
 * directly by Intent, opens return R1001's detail and checks what it shows, then enters a phone
 * number, a courier from an alert dialog and a tracking number. The checks read the fake server's
 * second recorded return and its shipments, then look for the new state on a card in the list.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.OrderApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    @Test
    public void anAgreedReturnShowsItsDetailAndTakesTheParcelBack() {
        AppStart.login(1);
        Activity service = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class));
        RecyclerView list = service.findViewById(R.id.customer_service_list);
        // The card is found by the state it shows, and the tap goes to the view holding the return
        // code R1001.
        AppStart.tap(OrderListActivityTest.card(list, "商家同意，填写物流"), "R1001");                 // 长白山野生松茸 going back
        Activity detail = AppStart.start(AppStart.awaitStarted());
        RecyclerView shown = detail.findViewById(R.id.order_customer_detail_list);
        AppStart.awaitText(shown, "退货");
        AppStart.awaitText(shown, "¥128.00");
        // Scrolling lets the lower row bind, so the reason can be found by its text.
        shown.scrollToPosition(2);
        AppStart.awaitText(shown, "收到商品破损");
        AppStart.tapText(shown, "填写物流");

        Activity input = AppStart.start(AppStart.awaitStarted());
        ((EditText) input.findViewById(R.id.input_logistics_phone)).setText("1380000001");
        AppStart.tap(input.findViewById(R.id.logistics_btn), "提交");
        assertEquals("请输入正确手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.input_logistics_phone)).setText("13800000001");
        AppStart.tap(input.findViewById(R.id.input_logistics_logistics_reason), "物流公司");
        // The courier list may appear later, so the test waits until an alert dialog exists before
        // clicking an item.
        AppStart.waitFor("the couriers", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);      // 中通快递
        ((EditText) input.findViewById(R.id.input_logistics_logistics_order)).setText("ZT9000000001");
        AppStart.tap(input.findViewById(R.id.logistics_btn), "提交");
        AppStart.waitFor("the screen to close", input::isFinishing);

        // The test takes R1001 to be the server's second recorded return, at index 1.
        OrderApi.Return request = AppStart.server().orders.returns.get(1);
        assertEquals(6, request.state);                                  // 物流已填写
        // The tracking number typed in is the key of the server's shipments, and its courier name
        // is the one picked in the dialog.
        assertEquals("中通快递", AppStart.server().orders.shipments.get("ZT9000000001").expName);
        OrderListActivityTest.card(list, "物流已填写");                                          // the list reloaded
    }
}
