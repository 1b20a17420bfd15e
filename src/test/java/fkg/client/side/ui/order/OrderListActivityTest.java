/*
 * Tests the 我的订单 screen and holds the helpers the other order tests share. open() routes to the
 * screen at a tab and starts it, fragment() and page() reach a tab's list through the pager's
 * adapter, card() scrolls a list until a text shows and returns that row, and order() reads one
 * order from the server's data. Each test's @After calls awaitQuiet() before logging out, so no
 * pending reply lands on the next test's screens. The tests cover paging on 全部 and its reloads
 * after 确认收货 or an event, an event reaching a tab not yet shown, and cancelling and then deleting
 * an unpaid order.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lzy.okgo.OkGo;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @After
    public void logout() {
        awaitQuiet();
        AppStart.logout();
    }

    /** Lets the app's requests be answered here, so that no answer reaches the next test's screens. */
    public static void awaitQuiet() {
        // Polls OkGo's OkHttp dispatcher until no call is running; the idle that follows gives
        // replies already received time to be handled.
        AppStart.waitFor("the app's requests", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppStart.idle(100);
    }

    /** 我的订单 opened at a tab, as the Me tab's order entries open it. */
    public static OrderListActivity open(int tab) {
        ARouter.getInstance().build("/order/OrderListActivity").withInt("tagPosition", tab).navigation();
        return (OrderListActivity) AppStart.start(AppStart.awaitStarted());
    }

    private static Fragment fragment(OrderListActivity orders, int tab) {
        // Goes through the pager's adapter, so the cast fails if the pager uses any other adapter
        // type.
        return ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.order_viewpager)).getAdapter()).getItem(tab);
    }

    /** The list of a tab. */
    public static RecyclerView page(OrderListActivity orders, int tab) {
        // A fragment's getView() is null until its view has been created, so this works only for a
        // tab whose page has been built.
        return fragment(orders, tab).getView().findViewById(R.id.order_list);
    }

    /** The card (row) of the list that shows the text, scrolled to. */
    public static View card(RecyclerView list, String text) {
        // Waits until the adapter holds more than one item before any search starts.
        AppStart.waitFor("the list", () -> list.getAdapter().getItemCount() > 1);
        // Scrolls position by position until the text is found or every position has been tried;
        // the loop itself never fails, and awaitText below fails if the text never appeared.
        for (int i = 0; AppStart.findText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.idle(100);
        }
        View v = AppStart.awaitText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    public static ShopData.Order order(String orderId) {
        // get() throws NoSuchElementException when no order has that id.
        return AppStart.server().data.orders.stream().filter(o -> o.orderId.equals(orderId)).findFirst().get();
    }

    @Test
    public void theTabsListTheOrdersByStatusAndTheAllTabPagesOn() {
        AppStart.login(1);
        OrderListActivity orders = open(3);
        RecyclerView toReceive = page(orders, 3);
        AppStart.awaitText(toReceive, "湖南烟熏腊肉");
        AppStart.awaitText(toReceive, "待收货");

        // 全部 shown, left and tapped again before its page 1 arrives (the main looper does not run between)
        ViewPager pager = orders.findViewById(R.id.order_viewpager);
        // Leaving 全部 and coming back without running the looper leaves its first page request
        // pending when the tab is tapped below.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(3, false);
        // 全部: user 1's orders, ten a page; 确认收货, and an event as after it on another screen, reload from page 1
        AppStart.tapText(orders.findViewById(R.id.order_list_tab), "全部");
        RecyclerView all = page(orders, 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) all.getAdapter();
        // Counted from the server, so the test holds for any number of user 1's orders as long as
        // it exceeds ten, which forces more than one page.
        long count = AppStart.server().data.orders.stream().filter(o -> o.userId == 1).count();
        assertTrue(count > 10);
        // Each poll scrolls to the last loaded row so that a further page can be asked for, and is
        // true only once every order of the user is in the adapter.
        BooleanSupplier everyPage = () -> {
            all.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == count;
        };
        AppStart.waitFor("every order, page by page", everyPage);
        AppStart.tapText(card(all, "湖南烟熏腊肉"), "确认收货");               // order 20240008, shipped
        AppStart.waitFor("the receipt", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reload from page 1 shows as the adapter's data shrinking back to ten orders.
        AppStart.waitFor("page 1 again", () -> adapter.getData().size() == 10);
        // The receipt changed the server's order, so it is put back to status 4 directly in the
        // data.
        order("20240008").status = 4;                                        // shipped again for the other tests
        AppStart.waitFor("every order, page by page", everyPage);
        all.scrollToPosition(0);
        AppStart.idle(100);
        ((OrderAllFrgment) fragment(orders, 0)).onMainEventBus(new EventBusBean(502));     // as EventBus hands it on
        AppStart.waitFor("page 1 again", () -> adapter.getData().size() == 10);
    }

    @Test
    public void aTabNotShownYetSkipsTheReloadAndLoadsWhenShown() {
        AppStart.login(1);
        OrderListActivity orders = open(0);
        awaitQuiet();
        ((OrderReceivedGoodsFrgment) fragment(orders, 3)).onMainEventBus(new EventBusBean(502));   // as after 确认收货
        awaitQuiet();
        AppStart.tapText(orders.findViewById(R.id.order_list_tab), "待收货");
        // The page must still fill once it is shown, even though the event did not reload it.
        AppStart.awaitText(page(orders, 3), "湖南烟熏腊肉");
    }

    @Test
    public void anUnpaidOrderIsCancelledWithAReasonThenDeleted() {
        AppStart.login(1);
        // The 取消订单 tap opens a dialog, and the cancel goes through only once a reason is picked in
        // it.
        AppStart.tapText(card(page(open(1), 1), "明前绿茶"), "取消订单");           // order 20240012
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不想买了");
        AppStart.waitFor("the cancel", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        ShopData.Order order = order("20240012");
        // Status 7 is the value the cancelled order must hold on the server.
        assertEquals(7, order.status);

        ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", "20240012").withInt("orderStatus", 7).navigation();
        Activity detail = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(detail.findViewById(R.id.order_detail_list), "已取消");
        AppStart.tapText(detail.getWindow().getDecorView(), "删除订单");
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppStart.waitFor("the delete", detail::isFinishing);
        // The same object read before the delete must no longer be in the server's list.
        assertFalse(AppStart.server().data.orders.contains(order));
    }
}
