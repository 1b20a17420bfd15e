/*
 * Tests the cashier that submitting an order opens. cashier() builds an order bean with one shop
 * and one goods, submits it from the confirm screen and stores the newest server order in the
 * order field for later status checks. typePassword() types on the keypad screen and hands its
 * result back to the cashier by hand, since Robolectric does not pass activity results between
 * activities itself. The tests cover balance payment with the right password, refusals for a wrong
 * password, too little card money, a missing WeChat and a failed Alipay, setting a missing payment
 * password with an SMS code, and both of WeChat's answers.
 */
package fkg.client.side.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.server.ShopData;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Set by cashier() to the order the submit created, so each test can assert its status
     * afterwards.
     */
    private ShopData.Order order;
    private final ShopData.User me = AppStart.server().data.users.get(0);
    /**
     * The password is kept when the test object is made, so a test that clears or changes it can
     * have it put back.
     */
    private final String payPassword = me.payPassword;

    @After
    public void logout() {
        // Restored before logout, so a password changed by one test does not carry over into the
        // next.
        me.payPassword = payPassword;
        AppStart.logout();
    }

    /** User 1 orders num × 山西老陈醋 (12.80, shop 1, no freight) on confirm order: the cashier it opens. */
    private PayActivity cashier(int num) {
        AppStart.login(1);
        CreateOrderBean.StoreInformationListBean shop = new CreateOrderBean.StoreInformationListBean();
        CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goods = new CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
        goods.setGoodsId(1121);
        goods.setGoodsNum(num);
        shop.setShopId(1);
        shop.setGoodsBaseList(Collections.singletonList(goods));
        CreateOrderBean bean = new CreateOrderBean();
        bean.setStoreInformationList(Collections.singletonList(shop));
        ARouter.getInstance().build("/order/ConfirmOrderActivity").withParcelable("orderBean", bean).navigation();
        Activity confirm = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(confirm.findViewById(R.id.confirm_order_list), "小林");
        // The submit is tapped only once the sum field has text, meaning the prices have come
        // back.
        AppStart.waitFor("the prices", () -> confirm.<TextView>findViewById(R.id.confirm_order_sum_money).length() > 0);
        AppStart.tap(confirm.findViewById(R.id.confirm_order_pay_btn), "提交订单");
        PayActivity pay = (PayActivity) AppStart.start(AppStart.awaitStarted());
        // The last order in the server's list is taken as the one just submitted, which holds only
        // while nothing else adds orders in between.
        order = AppStart.server().data.orders.get(AppStart.server().data.orders.size() - 1);
        AppStart.awaitText(pay.findViewById(R.id.pay_list), "购物卡支付");
        return pay;
    }

    /** The six-digit keypad a pay tap opens: the password typed on its number keyboard, its result handed back. */
    private static void typePassword(PayActivity pay, String password) {
        Activity keypad = AppStart.start(AppStart.awaitStarted());
        View box = keypad.findViewById(R.id.mEdt_num);
        // A touch-up on the box opens the popup number keyboard that the next line fetches.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        View keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each digit is tapped by its label; a character with no key makes findText return null,
        // and performClick then throws NullPointerException.
        for (char c : password.toCharArray()) AppStart.findText(keys, c + "").performClick();
        // The keypad's result goes back under the intent the cashier started it with, as if the
        // system had delivered it.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent,
                shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
    }

    @Test
    public void theBalanceWithThePaymentPasswordPaysAndShowsTheSuccessPage() {
        // 2 × 12.80 = 25.60, the amount in the button label and in the balance check.
        PayActivity pay = cashier(2);                              // 25.60
        ShopData.Wallet wallet = AppStart.server().data.wallet(1);
        double before = wallet.money;
        AppStart.tapText(pay.getWindow().getDecorView(), "余额支付25.60元");
        typePassword(pay, me.payPassword);
        Intent success = AppStart.awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        View done = AppStart.start(success).getWindow().getDecorView();
        AppStart.awaitText(done, "余额支付");
        AppStart.awaitText(done, "¥25.60");
        // The wallet object read before paying must have dropped by 25.60, within 0.001 to absorb
        // double rounding.
        assertEquals(before - 25.6, wallet.money, 0.001);
        assertEquals(2, order.status);
    }

    @Test
    public void aWrongPasswordTooLittleOnTheCardNoWeChatAndAnUnpaidAlipayLeaveTheOrderUnpaid() {
        // 5 × 12.80 = 64.00, which is also the amount in every button label below.
        PayActivity pay = cashier(5);                              // 64.00, more than the card's 50
        AppStart.tapText(pay.getWindow().getDecorView(), "余额支付64.00元");
        typePassword(pay, "654321");
        AppStart.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Picking a method in the list changes the pay button's label to that method and amount,
        // which the next tap looks for.
        AppStart.tapText(pay.findViewById(R.id.pay_list), "购物卡支付");
        AppStart.tapText(pay.getWindow().getDecorView(), "购物卡支付64.00元");
        assertEquals("你的购物卡金额不足请充值!", ShadowToast.getTextOfLatestToast());

        AppStart.tapText(pay.findViewById(R.id.pay_list), "微信支付");
        AppStart.tapText(pay.getWindow().getDecorView(), "微信支付64.00元");
        assertEquals("你还没有安装微信！", ShadowToast.getTextOfLatestToast());

        // The Alipay row is scrolled into view and left time to lay out before it is picked.
        pay.<RecyclerView>findViewById(R.id.pay_list).scrollToPosition(6);
        AppStart.idle(100);
        AppStart.tapText(pay.findViewById(R.id.pay_list), "支付宝支付");
        AppStart.tapText(pay.getWindow().getDecorView(), "支付宝支付64.00元");
        AppStart.waitFor("Alipay's answer", () -> ShadowDialog.getLatestDialog() != null
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付失败") != null);
        // After all four attempts the order is still unpaid, at status 1.
        assertEquals(1, order.status);
    }

    @Test
    public void withoutAPaymentPasswordTheCashierSendsToSetOne() {
        me.payPassword = null;
        // The phone's SMS code is removed first, so the wait below can only be satisfied by the
        // code this test requests.
        AppStart.server().data.smsCodes.remove("13800000001");
        PayActivity pay = cashier(1);
        AppStart.tapText(pay.getWindow().getDecorView(), "余额支付12.80元");
        AppStart.waitFor("the question", () -> ShadowDialog.getLatestDialog() != null
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还没有设置交易密码？") != null);
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
        Activity set = AppStart.start(AppStart.awaitStarted());
        ((EditText) set.findViewById(R.id.set_pay_input_phone)).setText("13800000001");
        AppStart.tap(set.findViewById(R.id.set_pay_get_code), "获取验证码");
        AppStart.waitFor("the SMS code", () -> AppStart.server().data.smsCodes.containsKey("13800000001"));
        ((EditText) set.findViewById(R.id.set_pay_input_code)).setText(AppStart.server().data.smsCodes.get("13800000001"));
        ((EditText) set.findViewById(R.id.set_pay_input_pass)).setText("135246");
        AppStart.tap(set.findViewById(R.id.set_pay_btn), "确定");
        AppStart.waitFor("设置成功!", () -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The new password is checked on the server's user object; logout() then puts back the
        // original.
        assertEquals("135246", me.payPassword);
    }

    @Test
    public void weChatsAnswerShowsTheFailureOrTheSuccessPage() {
        // With WeChat installed, the pay button starts an activity in WeChat's package instead of
        // showing the not-installed toast.
        AppStart.installWeChat();
        PayActivity pay = cashier(1);
        AppStart.tapText(pay.findViewById(R.id.pay_list), "微信支付");
        AppStart.tapText(pay.getWindow().getDecorView(), "微信支付12.80元");
        assertEquals("com.tencent.mm", AppStart.awaitStarted().getComponent().getPackageName());

        AppStart.start(AppStart.weChatPayAnswer(-2));                  // cancelled in WeChat
        AppStart.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付失败");
        // The failure dialog for answer -2 must show before the success answer 0 is sent.
        AppStart.start(AppStart.weChatPayAnswer(0));
        Intent success = AppStart.awaitStarted();          // a cashier an earlier test left open answers too
        while (!"微信支付".equals(success.getStringExtra("payTypeName"))) success = AppStart.awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        AppStart.awaitText(AppStart.start(success).getWindow().getDecorView(), "微信支付");
        assertEquals(1, order.status);                                 // no WeChat server here
    }
}
