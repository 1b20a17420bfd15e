/*
 * Applies for a refund of part of a received order and checks the order's status before and after
 * the seller answers. Its two static helpers are shared with the other refund tests in this
 * package. afterSales logs in user 1, finds a goods' card on order list page 4 and opens the
 * screen for the chosen after-sales option. lastRequest returns the newest return the fake server
 * recorded.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.OrderApi;
import fkg.server.ShopData;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyRefundOrderActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    /** 申请售后 on the card of a received order in 待评价, and the choice made in its sheet: the screen it opens. */
    static Activity afterSales(String goods, String choice) {
        AppStart.login(1);
        // The same page index 4 goes to open and to page, so the card is looked up on the page
        // that was opened.
        AppStart.tapText(OrderListActivityTest.card(OrderListActivityTest.page(OrderListActivityTest.open(4), 4), goods), "申请售后");
        // The choice tapped in the sheet decides which screen opens, for example 仅退款 or 申请退货退款.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
        return AppStart.start(AppStart.awaitStarted());
    }

    static OrderApi.Return lastRequest() {
        List<OrderApi.Return> returns = AppStart.server().orders.returns;
        // Fails when no return was recorded yet, so callers use it only after a submit has closed
        // the screen.
        return returns.get(returns.size() - 1);
    }

    @Test
    public void partOfAReceivedOrderIsRefundedAndTheOrderIsDoneAgain() {
        Activity apply = afterSales("和田大枣", "仅退款");                  // order 20240006: 79.80 + 12 freight
        // 91.80 is the 79.80 of goods plus 12 freight, the whole amount the form shows for this
        // order.
        AppStart.awaitText(apply.findViewById(R.id.apply_refund_list), "¥91.80");
        AppStart.awaitText(apply.findViewById(R.id.apply_refund_list), "已完成");
        ((EditText) apply.findViewById(R.id.apply_refund_money_ed)).setText("30");
        AppStart.tap(apply.findViewById(R.id.apply_refund_submit), "提交");
        // Submitting without a reason is stopped by the toast before anything reaches the server.
        assertEquals("请选择退款原因!", ShadowToast.getTextOfLatestToast());
        AppStart.tap(apply.findViewById(R.id.apply_refund_reason), "退款原因");
        AppStart.waitFor("the reasons", () -> ShadowDialog.getLatestDialog().isShowing());
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品质量问题");
        AppStart.tap(apply.findViewById(R.id.apply_refund_submit), "提交");
        AppStart.waitFor("the screen to close", apply::isFinishing);

        ShopData.Order order = OrderListActivityTest.order("20240006");
        OrderApi.Return request = lastRequest();
        assertEquals(8, order.status);
        assertEquals(30, request.cash, 0.001);
        // answerRefund with true acts as the seller agreeing; with 30 of 91.80 refunded the order
        // goes to 5, not to the 9 that a full refund reaches in ApplyRefundPriceActivityTest.
        AppStart.server().orders.answerRefund(request.returnCode, true);
        assertEquals(5, order.status);                                   // 61.80 is left to refund
    }
}
