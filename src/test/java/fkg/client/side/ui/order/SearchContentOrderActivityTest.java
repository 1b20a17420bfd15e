/*
 * Tests searching orders by number. search() logs user 1 in, opens 我的订单, taps its search icon,
 * types the text, fires the keyboard's search action and returns the list on the result screen.
 * One test follows a paid order's 申请退款 to the refund screen and its paid amount. The other opens a
 * finished order's detail and picks 仅退款 under 申请售后 to reach the refundable amount.
 */
package fkg.client.side.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchContentOrderActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    /** From 我的订单's search icon: the text typed, searched; the result list. */
    private static View search(String text) {
        AppStart.login(1);
        // No tagPosition extra is given here, unlike in open().
        ARouter.getInstance().build("/order/OrderListActivity").navigation();
        Activity orders = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(orders.findViewById(R.id.libcomm_head_right), "search");
        Activity search = AppStart.start(AppStart.awaitStarted());
        EditText input = search.findViewById(R.id.search_order_input);
        input.setText(text);
        // The input is made the focused view first, as it would be while the user types into it.
        shadowOf(search).setCurrentFocus(input);
        // onEditorAction hands IME_ACTION_SEARCH to the listener the screen set on the input, and
        // the result screen it starts is awaited next.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppStart.start(AppStart.awaitStarted()).findViewById(R.id.search_order_list);
    }

    @Test
    public void aFoundPaidOrderOffersTheRefundScreen() {
        View found = search("20240011");
        AppStart.awaitText(found, "云南普洱熟茶");
        AppStart.tapText(found, "申请退款");
        Activity refund = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(refund.findViewById(R.id.apply_refund_goods_list), "实付168.00元");
    }

    @Test
    public void aFoundOrderOpensItsDetailWithTheAmountAfterSalesMayRefund() {
        View found = search("20240001");
        AppStart.awaitText(found, "烟台红富士苹果");
        // The order is opened by tapping its state text on the found card.
        AppStart.tapText(found, "已完成");
        Activity detail = AppStart.start(AppStart.awaitStarted());
        AppStart.tap(AppStart.awaitText(detail.getWindow().getDecorView(), "申请售后"), "申请售后");
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppStart.tapText(sheet.getWindow().getDecorView(), "仅退款");
        Activity apply = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(apply.findViewById(R.id.apply_refund_list), "¥29.90");
    }
}
