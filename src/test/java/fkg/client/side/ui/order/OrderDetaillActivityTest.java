package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        list.scrollToPosition(2);
        AppStart.awaitText(list, "20240008");
        AppStart.awaitText(list, "支付宝支付");
        AppStart.awaitText(list, "请周末送货");
    }

    @Test
    public void receiptIsExtendedOnceThenConfirmed() {
        Activity detail = detail("五常稻花香大米");                    // order 20240009, shipped
        View root = detail.getWindow().getDecorView();
        AppStart.awaitText(root, "快件已发往深圳转运中心");
        AppStart.tapText(root, "延迟收货");
        AppStart.waitFor("the extension", () -> "已延长收货时间".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.tapText(root, "延迟收货");
        AppStart.waitFor("the refusal", () -> "每笔订单只能延长一次收货时间".equals(ShadowToast.getTextOfLatestToast()));
        AppStart.tapText(root, "确认收货");
        AppStart.waitFor("the screen to close", detail::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, OrderListActivityTest.order("20240009").status);
        assertEquals(1, OrderListActivityTest.order("20240009").delayStatus);
    }
}
