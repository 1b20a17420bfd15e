/*
 * Refunds a paid order that has not shipped, reached from order list page 2. It checks the form's
 * refusals in their order: the reason first, then the ceiling of the amount paid, then malformed
 * or zero amounts. A valid amount then closes the screen, and the server's recorded request and
 * the order's status are checked before and after the seller agrees.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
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
public class ApplyRefundPriceActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    @Test
    public void aPaidOrderNotShippedIsRefundedOnceTheSellerAgrees() {
        AppStart.login(1);
        AppStart.tapText(OrderListActivityTest.card(OrderListActivityTest.page(OrderListActivityTest.open(2), 2), "百色芒果"), "申请退款");   // 20240010
        Activity refund = AppStart.start(AppStart.awaitStarted());
        View form = refund.findViewById(R.id.apply_refund_goods_list);
        AppStart.awaitText(form, "实付49.90元");
        EditText amount = refund.findViewById(R.id.apply_refund_price_input);
        // 50 is over the 49.90 paid, but the reason check comes first, so the first toast is about
        // the missing reason.
        amount.setText("50");
        AppStart.tap(refund.findViewById(R.id.apply_refund_goods_submit), "提交");
        assertEquals("请选择退单原因!", ShadowToast.getTextOfLatestToast());
        AppStart.tap(refund.findViewById(R.id.apply_refund_price_reason), "退款原因");
        // No dialog may exist yet, so the null check keeps the wait from failing before one
        // appears.
        AppStart.waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍错了/多拍了");
        AppStart.tap(refund.findViewById(R.id.apply_refund_goods_submit), "提交");
        assertEquals("不能大于商品实付金额!", ShadowToast.getTextOfLatestToast());
        // Each value gets a reset so a toast from the last attempt cannot pass the check, and the
        // assertion message names the value that failed: a lone point and zero.
        for (String wrong : new String[]{".", "0"}) {
            ShadowToast.reset();
            amount.setText(wrong);
            AppStart.tap(refund.findViewById(R.id.apply_refund_goods_submit), "提交");
            assertEquals(wrong, "请输入正确的退款金额!", ShadowToast.getTextOfLatestToast());
        }
        // 49.9 equals the amount paid, so an amount equal to the ceiling is accepted.
        amount.setText("49.9");
        AppStart.tap(refund.findViewById(R.id.apply_refund_goods_submit), "提交");
        AppStart.waitFor("the screen to close", refund::isFinishing);

        ShopData.Order order = OrderListActivityTest.order("20240010");
        List<OrderApi.Return> returns = AppStart.server().orders.returns;
        OrderApi.Return request = returns.get(returns.size() - 1);
        assertEquals(8, order.status);
        assertEquals("拍错了/多拍了", request.reason);
        assertEquals(49.9, request.cash, 0.001);
        // The seller agreeing to a refund of the full paid amount moves the order from 8 to 9.
        AppStart.server().orders.answerRefund(request.returnCode, true);
        assertEquals(9, order.status);
    }
}
