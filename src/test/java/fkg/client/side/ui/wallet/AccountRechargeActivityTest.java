/*
 * Covers the three ways the recharge screen takes money for user 1 and checks the wallet held by
 * the test server. A shopping card with the right number and password adds 100 to the card balance
 * and finishes the screen. Using the same card again, or a wrong number and password, only gives a
 * refusal toast. WeChat and Alipay recharges leave the cash balance as it was: without WeChat
 * installed nothing comes back, and Alipay answers with a failure toast. With WeChat installed,
 * the test plays WeChat's pay result back into the app; a failure keeps the screen open and a
 * success finishes it.
 */
package fkg.client.side.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountRechargeActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void aShoppingCardRechargesTheCardBalanceOnce() {
        AppStart.login(1);
        ShopData.Wallet wallet = AppStart.server().data.wallet(1);
        // The same Wallet object is read again after the recharge and is expected to have changed,
        // so the baseline must be taken before any attempt.
        double before = wallet.card;
        Activity recharge = cardTab("FK0001", "888888");
        AppStart.waitFor("the recharge", recharge::isFinishing);
        assertEquals("充值成功，购物卡余额增加100元", ShadowToast.getTextOfLatestToast());
        // The card balance is exactly 100 higher; the 0.001 tolerance only absorbs double
        // rounding.
        assertEquals(before + 100, wallet.card, 0.001);

        // Each attempt opens a fresh recharge screen, because the first one is already finishing.
        recharge = cardTab("FK0001", "888888");
        AppStart.waitFor("the refusal", () -> "该购物卡已被使用".equals(ShadowToast.getTextOfLatestToast()));
        recharge = cardTab("FK0002", "000000");
        AppStart.waitFor("the refusal", () -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the last screen is checked for staying open. The card balance still shows a single
        // increase of 100, so neither refused attempt credited anything.
        assertFalse(recharge.isFinishing());
        assertEquals(before + 100, wallet.card, 0.001);
    }

    @Test
    public void weChatAndAlipayRechargesAreLeftUnpaid() {
        AppStart.login(1);
        ShopData.Wallet wallet = AppStart.server().data.wallet(1);
        double before = wallet.money;
        Activity recharge = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), AccountRechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.accout_recharge_input_money_ed)).setText(".");
        AppStart.tap(recharge.findViewById(R.id.account_recharge_btn), "立即充值");
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.accout_recharge_input_money_ed)).setText("100");
        AppStart.tap(recharge.findViewById(R.id.account_recharge_btn), "立即充值");    // WeChat is the default
        // After this second of idling the screen must still be open, because no payment result
        // arrived.
        AppStart.idle(1000);                                          // no WeChat app: nothing comes back
        assertFalse(recharge.isFinishing());
        AppStart.tap(recharge.findViewById(R.id.account_recharge_alipay_iv), "支付宝");
        AppStart.tap(recharge.findViewById(R.id.account_recharge_btn), "立即充值");
        AppStart.waitFor("Alipay's answer", () -> "充值失败 再次尝试下！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // Cash is compared with the value read before either attempt, so neither the WeChat path
        // nor the Alipay path may credit it.
        assertEquals(before, wallet.money, 0.001);
    }

    @Test
    public void weChatsAnswerKeepsTheRechargeOpenOnFailureAndClosesItOnSuccess() {
        AppStart.login(1);
        // Unlike the previous test, WeChat counts as installed here, so the tap launches an Intent
        // into the com.tencent.mm package.
        AppStart.installWeChat();
        Activity recharge = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), AccountRechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.accout_recharge_input_money_ed)).setText("100");
        AppStart.tap(recharge.findViewById(R.id.account_recharge_btn), "立即充值");
        assertEquals("com.tencent.mm", AppStart.awaitStarted().getComponent().getPackageName());
        // The test expects an answer code of -2 to produce the failure toast and leave the screen
        // open, and a code of 0 to finish it.
        AppStart.start(AppStart.weChatPayAnswer(-2));
        assertEquals("充值失败 再次尝试下！", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        AppStart.start(AppStart.weChatPayAnswer(0));
        assertTrue(recharge.isFinishing());
    }

    /**
     * Opens a fresh recharge screen, switches to the shopping-card tab, fills in the number and
     * password, and taps that tab's own button. The caller waits for the outcome and returns
     * nothing else.
     */
    private static Activity cardTab(String code, String password) {
        Activity recharge = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), AccountRechargeActivity.class));
        AppStart.tap(recharge.findViewById(R.id.account_recharge_cart_iv), "购物卡充值");
        ((EditText) recharge.findViewById(R.id.account_recharge_input_cart_number)).setText(code);
        ((EditText) recharge.findViewById(R.id.account_recharge_input_cart_password)).setText(password);
        AppStart.tap(recharge.findViewById(R.id.account_recharge_cart_btn), "立即充值");
        return recharge;
    }
}
