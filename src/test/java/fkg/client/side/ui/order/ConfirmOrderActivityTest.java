/*
 * Drives the confirm-order screen the way the spec dialog's 立即购买 would. open builds a
 * CreateOrderBean with one shop and one goods, starts the screen through ARouter and waits for
 * user 1's default address. The tests check the sums shown against the fake server's prices,
 * freight, coupons, red packets and invoices, and read the order the server creates on 提交订单.
 * choose covers the start-for-result screens: it feeds the chooser's result back to the confirm
 * screen with receiveResult.
 */
package fkg.client.side.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.PayBean;
import fkg.client.side.ui.pay.PayActivity;
import fkg.server.ShopData;

import java.util.Collections;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    /** Confirm order for num of one goods, as the spec dialog's 立即购买 builds it, with user 1's default address in. */
    private ConfirmOrderActivity open(int shopId, int goodsId, int num) {
        // Logging in comes first, so the confirm screen loads user 1's address and vouchers.
        AppStart.login(1);
        CreateOrderBean.StoreInformationListBean shop = new CreateOrderBean.StoreInformationListBean();
        CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goods = new CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
        goods.setGoodsId(goodsId);
        goods.setGoodsNum(num);
        goods.setGoodsPrice(0.01);                      // the client's price is not trusted
        shop.setShopId(shopId);
        shop.setShopInvoices(AppStart.server().data.shop(shopId).invoices);   // the shop's shopInvoices
        shop.setGoodsBaseList(Collections.singletonList(goods));
        CreateOrderBean order = new CreateOrderBean();
        order.setStoreInformationList(Collections.singletonList(shop));
        // The route path and the orderBean extra are what the confirm screen reads its order from;
        // the Intent ARouter fires is then taken by awaitStarted.
        ARouter.getInstance().build("/order/ConfirmOrderActivity").withParcelable("orderBean", order).navigation();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(confirm.findViewById(R.id.confirm_order_list), "小林");      // the default address
        return confirm;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps an entry that opens a screen for a result, lets the user act there, and hands the result back. */
    private static void choose(ConfirmOrderActivity confirm, View entry, String what, Consumer<Activity> act) {
        // The tap makes the confirm screen start the chooser for a result. After act runs, the
        // Intent the confirm screen started is paired with the chooser's result code and Intent
        // and passed to receiveResult, which calls the confirm screen's onActivityResult. act must
        // leave a result set, as tapping a row or finishing the form does.
        AppStart.tap(entry, what);
        Activity chooser = AppStart.start(AppStart.awaitStarted());
        act.accept(chooser);
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static void awaitSum(ConfirmOrderActivity confirm, String sum) {
        // Reads the sum from the decor view and waits rather than asserting once, since the sum
        // changes only after the server answers.
        AppStart.waitFor(sum, () -> sum.equals(text(confirm.getWindow().getDecorView(), R.id.confirm_order_sum_money)));
    }

    @Test
    public void placesTheOrderAtTheServersPricesWithTheMessageAndOpensTheCashier() {
        ConfirmOrderActivity confirm = open(2, 1051, 3);          // 28 × 3 = 84, under 99: freight 10
        // 94.00 is the 84 of goods plus the 10 freight.
        awaitSum(confirm, "94.00");
        View list = confirm.findViewById(R.id.confirm_order_list);
        assertEquals("+¥10.00", text(list, R.id.confirm_order_goods_shipping));
        ((EditText) list.findViewById(R.id.confirm_order_shop_message)).setText("请下午送");
        AppStart.tap(confirm.findViewById(R.id.confirm_order_pay_btn), "提交订单");

        Intent pay = AppStart.awaitStarted();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The cashier gets the same total the screen showed, and the PayBean's data must be the
        // payment number of the newest server order, tying the cashier to the order just placed.
        assertEquals(94.0, pay.getDoubleExtra("totalPrice", 0), 0);
        ShopData.Order order = AppStart.server().data.orders.get(AppStart.server().data.orders.size() - 1);
        assertEquals(((PayBean) pay.getParcelableExtra("orderList")).getData(), order.paymentNumber);
        assertEquals("请下午送", order.message);
        assertEquals(1, order.status);
    }

    @Test
    public void aGoodsThatCannotBeSentThereBlocksTheOrder() {
        ConfirmOrderActivity confirm = open(4, 1032, 1);          // sold out
        // For this goods the test waits only until some sum is shown, because its value is not
        // checked.
        AppStart.waitFor("the prices", () -> !text(confirm.getWindow().getDecorView(), R.id.confirm_order_sum_money).isEmpty());
        // Counting orders before the tap shows that the refusal leaves no new order on the server.
        int orders = AppStart.server().data.orders.size();
        AppStart.tap(confirm.findViewById(R.id.confirm_order_pay_btn), "提交订单");
        assertEquals("当前订单有商品不在发货区域！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, AppStart.server().data.orders.size());
    }

    @Test
    public void aShopCouponOfItsShopTakesItsAmountOff() {
        ConfirmOrderActivity confirm = open(1, 1012, 2);          // 52 × 2 = 104, no freight
        awaitSum(confirm, "104.00");
        View list = confirm.findViewById(R.id.confirm_order_list);
        choose(confirm, list.findViewById(R.id.confirm_order_coupon_ll), "店铺优惠",
                coupons -> AppStart.tapText(AppStart.awaitText(coupons.findViewById(R.id.shop_coupon_list), "自营店满100减10"), "自营店满100减10"));
        // 104 minus the 10 of the coupon gives 94.00.
        awaitSum(confirm, "94.00");
        assertEquals("优惠10元", text(list, R.id.confirm_order_coupon));
    }

    @Test
    public void aRedPacketNeedsItsLimitAfterTheCouponsAndIsDroppedWhenACouponTakesTheOrderUnder() {
        ShopData.Voucher claimed = new ShopData.Voucher();         // 自营店无门槛5元, claimed: its id is not its template's
        claimed.voucherId = 1000;
        claimed.voucherTId = 2;
        claimed.userId = 1;
        AppStart.server().data.vouchers.add(claimed);
        try {
            ConfirmOrderActivity confirm = open(1, 1181, 2);      // 49.9 × 2 = 99.80
            awaitSum(confirm, "99.80");
            RecyclerView list = confirm.findViewById(R.id.confirm_order_list);
            list.scrollToPosition(2);                              // the footer
            // The idle lets the footer bind before findViewById looks for its red-packet entry.
            AppStart.idle(100);
            choose(confirm, list.findViewById(R.id.item_confirm_order_red_coupon_select), "红包 选择", packets -> {
                View rows = packets.findViewById(R.id.use_red_package_list);
                AppStart.awaitText(rows, "满99减15红包");
                assertEquals(null, AppStart.findText(rows, "年货节红包"));    // expired
                AppStart.tapText(rows, "满99减15红包");
            });
            // 99.80 meets the packet's 99 limit, so its 15 comes off: 99.80 - 15 = 84.80.
            awaitSum(confirm, "84.80");
            assertEquals("优惠15.00元", text(list, R.id.item_confirm_order_red_coupon_select));
            choose(confirm, list.findViewById(R.id.confirm_order_coupon_ll), "店铺优惠", coupons ->
                    AppStart.tapText(AppStart.awaitText(coupons.findViewById(R.id.shop_coupon_list), "自营店无门槛5元"), "自营店无门槛5元"));
            awaitSum(confirm, "94.80");                            // 99.80 - 5 is under 99: the red packet goes
            // The entry falls back to its plain 选择 text, so no red packet is applied any more.
            assertEquals("选择", text(list, R.id.item_confirm_order_red_coupon_select));
        } finally {
            // Removed even when an assertion fails, because the vouchers list is shared with the
            // other tests.
            AppStart.server().data.vouchers.remove(claimed);
        }
    }

    @Test
    public void anInvoiceForAShopThatIssuesThemGoesWithItsOrder() {
        ConfirmOrderActivity confirm = open(1, 1121, 1);
        // One piece of goods 1121 from shop 1 comes to 12.80.
        awaitSum(confirm, "12.80");
        View list = confirm.findViewById(R.id.confirm_order_list);
        // The invoice entry shows because shop 1's invoices value was passed into the order bean
        // by open.
        assertEquals(View.VISIBLE, list.findViewById(R.id.item_confirm_order_invoice_select_ll).getVisibility());
        choose(confirm, list.findViewById(R.id.item_confirm_order_invoice_select_ll), "发票", invoice -> {
            AppStart.tap(invoice.findViewById(R.id.invoice_unit_ok_btn), "确定");
            // Confirming the empty form stops at the phone check, and the screen stays open.
            assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
            ((EditText) invoice.findViewById(R.id.invoice_unit_user_name_et)).setText("林小");
            ((EditText) invoice.findViewById(R.id.invoice_unit_user_contact_phone_et)).setText("13800000001");
            AppStart.tap(invoice.findViewById(R.id.invoice_unit_ok_btn), "确定");
            AppStart.waitFor("the invoice", invoice::isFinishing);
        });
        // The text appears only once choose has handed the invoice result back to the confirm
        // screen.
        AppStart.awaitText(list, "已开发票");
        AppStart.tap(confirm.findViewById(R.id.confirm_order_pay_btn), "提交订单");
        AppStart.awaitStarted();
        ShopData.Order order = AppStart.server().data.orders.get(AppStart.server().data.orders.size() - 1);
        // The title is the name typed in, and the content is 商品明细 although the test never sets it.
        assertEquals("林小", order.invoiceTitle);
        assertEquals("商品明细", order.invoiceContent);
    }
}
