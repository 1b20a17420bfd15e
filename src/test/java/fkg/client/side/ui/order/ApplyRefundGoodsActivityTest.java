/*
 * Walks a return of goods from a finished order. The after-sales helper in
 * ApplyRefundOrderActivityTest opens the goods picker, one goods is ticked, and the apply form it
 * opens carries that goods, the order's state and the count ordered. The count is lowered by one
 * and a reason is picked from a dialog. The request the fake server recorded is then checked for
 * goods, cash and the order's new status.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.OrderApi;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyRefundGoodsActivityTest {

    @After
    public void logout() {
        // awaitQuiet runs before logout, so logout comes only after whatever it waits on.
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    @Test
    public void theTickedGoodsGoBackForWhatWasPaidForThem() {
        Activity select = ApplyRefundOrderActivityTest.afterSales("广式莲蓉月饼", "申请退货退款");   // order 20240005
        View goods = select.findViewById(R.id.select_return_goods_list);
        // card takes a RecyclerView, so the list found as a View is cast before the goods' row is
        // looked up.
        AppStart.tap(OrderListActivityTest.card((android.support.v7.widget.RecyclerView) goods, "老北京糕点礼盒")
                .findViewById(R.id.item_order_goods_cb), "tick");
        AppStart.tap(select.findViewById(R.id.select_return_goods_ok_btn), "确定");
        Activity apply = AppStart.start(AppStart.awaitStarted());
        View form = apply.findViewById(R.id.apply_refund_goods_list);
        AppStart.awaitText(form, "老北京糕点礼盒");
        AppStart.awaitText(form, "已完成");                                        // the order's state came along
        View stepper = form.findViewById(R.id.apply_refund_goods_number);
        AppStart.awaitText(stepper, "2");                                          // both pieces ordered
        AppStart.tap(stepper.findViewById(com.lp.libcomm.R.id.libcomm_amount_down), "-");
        AppStart.awaitText(stepper, "1");                                          // one goes back
        AppStart.tap(apply.findViewById(R.id.apply_refund_goods_reason), "退货原因");
        // The reasons dialog may show later, so the test waits for it before tapping a reason in
        // it.
        AppStart.waitFor("the reasons", () -> ShadowDialog.getLatestDialog().isShowing());
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收到商品破损");
        AppStart.tap(apply.findViewById(R.id.apply_refund_goods_submit), "提交");
        AppStart.waitFor("the screen to close", apply::isFinishing);

        OrderApi.Return request = ApplyRefundOrderActivityTest.lastRequest();
        // The map is goods id to count: one piece of goods 1101 goes back, not the two that were
        // ordered.
        assertEquals(Collections.singletonMap(1101, 1), request.goods);
        // 88 is the cash for that single piece, matching the test's name: what was paid for the
        // goods being returned.
        assertEquals(88, request.cash, 0.001);
        // The order reaches 8, the same status the other refund tests see right after applying.
        assertEquals(8, OrderListActivityTest.order("20240005").status);
    }
}
