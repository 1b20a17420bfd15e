/*
 * Drives the order detail screen against AppStart.server(). detail() logs user 1 in, opens the 待收货
 * tab and starts the activity that a tap on a goods name asks for. The tests check what the detail
 * list shows, that 立即支付 tapped before the detail's answer is handled throws nothing, and that
 * receipt can be extended once before confirming it closes the screen and updates the server's
 * order. The last test then compares the list tabs with the server's data, with listed() and
 * onServer() both giving order/state strings.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.moldel.OrderAllListBean;
import fkg.server.ShopData;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetaillActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    /** The 待收货 tab, and the detail of the order whose goods is tapped there. */
    private static Activity detail(String goods) {
        AppStart.login(1);
        // awaitText waits for the goods name to appear on page 3 before the tap, since the list
        // fills from a request.
        AppStart.tap(AppStart.awaitText(OrderListActivityTest.page(OrderListActivityTest.open(3), 3), goods), goods);
        return AppStart.start(AppStart.awaitStarted());
    }

    @Test
    public void theDetailShowsStateParcelReceiverAmountsAndPayment() {
        Activity detail = detail("湖南烟熏腊肉");                      // order 20240008, shipped
        RecyclerView list = detail.findViewById(R.id.order_detail_list);
        AppStart.awaitText(list, "快递员正在派件，电话13900001111");     // the parcel's latest event
        AppStart.awaitText(list, "待收货");
        AppStart.awaitText(list, "收货地址： 广东省深圳市南山区粤海街道科技园路1号");
        AppStart.awaitText(list, "实付款：¥59.00");
        // The order number, payment type and note sit in later rows, so the list is scrolled to
        // row 2 before they are awaited.
        list.scrollToPosition(2);
        AppStart.awaitText(list, "20240008");
        AppStart.awaitText(list, "支付宝支付");
        AppStart.awaitText(list, "请周末送货");
    }

    @Test
    public void payTappedBeforeTheDetailArrivesDoesNothing() {
        AppStart.login(1);
        ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", "20240012").withInt("orderStatus", 1).navigation();
        // shown, but the main looper has not run since the detail was asked for: its answer waits
        Activity detail = Robolectric.buildActivity(OrderDetaillActivity.class, AppStart.awaitStarted()).create().start().resume().get();
        // The tap comes before the looper has run, so the pay handler sees no detail yet; the test
        // passes as long as the tap throws nothing.
        AppStart.tapText(detail.getWindow().getDecorView(), "立即支付");
    }

    /** What a tab lists, as order/state. */
    private static List<String> listed(OrderListActivity orders, int tab) {
        List<?> data = ((BaseQuickAdapter<?, ?>) OrderListActivityTest.page(orders, tab).getAdapter()).getData();
        // Each adapter item is cast to the list bean, so an item of any other type fails here with
        // ClassCastException.
        return data.stream().map(o -> (OrderAllListBean.DataBean.ListBean) o)
                .map(o -> o.getOrder_id() + "/" + o.getOrder_status()).collect(Collectors.toList());
    }

    /** The server's first page (ten, newest first) of user 1's orders that pass, as order/state. */
    private static List<String> onServer(Predicate<ShopData.Order> passes) {
        List<String> mine = AppStart.server().data.orders.stream().filter(o -> o.userId == 1 && passes.test(o))
                .map(o -> o.orderId + "/" + o.status).collect(Collectors.toList());
        // Reversing the server's list gives newest first; subList keeps at most ten, so 13
        // matching orders give the last ten added and 3 give all three.
        Collections.reverse(mine);
        return mine.subList(0, Math.min(10, mine.size()));
    }

    @Test
    public void receiptIsExtendedOnceThenConfirmed() {
        AppStart.login(1);
        OrderListActivity orders = OrderListActivityTest.open(3);
        View tabs = orders.findViewById(R.id.order_list_tab);
        // 全部 and 待评价 are shown before 待收货, so their pages exist and have loaded when tabs 0 and 4
        // are compared at the end.
        AppStart.tapText(tabs, "全部");
        AppStart.tapText(tabs, "待评价");
        AppStart.tapText(tabs, "待收货");
        AppStart.tap(AppStart.awaitText(OrderListActivityTest.page(orders, 3), "五常稻花香大米"), "五常稻花香大米");
        Activity detail = AppStart.start(AppStart.awaitStarted());    // order 20240009, shipped
        View root = detail.getWindow().getDecorView();
        AppStart.awaitText(root, "快件已发往深圳转运中心");
        AppStart.tapText(root, "延迟收货");
        AppStart.waitFor("the extension", () -> "已延长收货时间".equals(ShadowToast.getTextOfLatestToast()));
        // A second extension of the same order must be refused, and the refusal arrives as a
        // toast.
        AppStart.tapText(root, "延迟收货");
        AppStart.waitFor("the refusal", () -> "每笔订单只能延长一次收货时间".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.tapText(root, "确认收货");
        AppStart.waitFor("the screen to close", detail::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Both values are read from the server's data: status 5 after the receipt and delayStatus
        // 1 after the single extension.
        assertEquals(5, OrderListActivityTest.order("20240009").status);
        assertEquals(1, OrderListActivityTest.order("20240009").delayStatus);

        OrderListActivityTest.awaitQuiet();                              // event 502 reloaded the tabs
        // Each tab is compared with the server filtered the way that tab lists: every order,
        // status 4, then status 5 or 6 with evaluationStatus 0.
        assertEquals(onServer(o -> true), listed(orders, 0));
        assertEquals(onServer(o -> o.status == 4), listed(orders, 3));
        assertEquals(onServer(o -> (o.status == 5 || o.status == 6) && o.evaluationStatus == 0), listed(orders, 4));
    }
}
