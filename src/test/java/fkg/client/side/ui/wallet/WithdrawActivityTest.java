/*
 * Tests withdrawing from user 1's cash balance. Before each test the setup gives user 1 a payment
 * password, opens the withdraw screen, checks the masked bound phone and the balance, fills in the
 * account name, bank and card number, and requests an SMS code. One test completes a withdrawal
 * with the code the server stored and the right password. The other tries a wrong password, an
 * amount over the balance and a wrong code; each is refused and the balance stays unchanged.
 */
package fkg.client.side.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /**
     * Initialised once per test instance, before open() runs; balances, users and SMS codes are
     * all read from this same object.
     */
    private final ShopData data = AppStart.server().data;
    private ShopData.Wallet wallet;
    private Activity withdraw;

    @Before
    public void open() {
        // Set before login and before the screen opens, so every later password check runs against
        // this value.
        data.users.get(0).payPassword = "123456";          // user 1's payment password
        AppStart.login(1);
        wallet = data.wallet(1);
        withdraw = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        // The bound number shown masked here is the same 13800000001 whose SMS code the tests read
        // from the server.
        AppStart.awaitText(withdraw.findViewById(R.id.withdraw_bind_phone_tv), "138****0001");
        AppStart.awaitText(withdraw.findViewById(R.id.withdraw_sum_money_tv), String.format("%.2f", wallet.money));
        type(R.id.withdraw_input_account_name_et, "小林");
        type(R.id.withdraw_bank_name_et, "招商银行");
        type(R.id.withdraw_bank_number_et, "6225880000000001");
        AppStart.tap(withdraw.findViewById(R.id.withdraw_get_code_btn), "获取验证码");
        awaitToast("验证码已发送");
    }

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void moneyGoesFromTheBalanceWithTheSmsCodeAndPaymentPassword() {
        double before = wallet.money;
        type(R.id.withdraw_input_money_et, "30");
        // Takes the code the server recorded for the bound number, so no real SMS is needed.
        type(R.id.withdraw_input_code_et, data.smsCodes.get("13800000001"));
        type(R.id.withdraw_input_pass_word_et, "123456");
        AppStart.tap(withdraw.findViewById(R.id.withdraw_btn), "确认提现");
        AppStart.waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops by exactly the 30 typed, and the newest record names the bank entered
        // during setup.
        assertEquals(before - 30, wallet.money, 0.001);
        assertEquals("提现到招商银行", wallet.records.get(wallet.records.size() - 1).what);
    }

    @Test
    public void aWrongPasswordMoreThanTheBalanceOrAWrongCodeIsRefused() {
        double before = wallet.money;
        String code = data.smsCodes.get("13800000001");
        type(R.id.withdraw_input_money_et, "30");
        type(R.id.withdraw_input_code_et, code);
        type(R.id.withdraw_input_pass_word_et, "654321");
        AppStart.tap(withdraw.findViewById(R.id.withdraw_btn), "确认提现");
        awaitToast("支付密码错误");
        type(R.id.withdraw_input_pass_word_et, "123456");
        // before + 1 always exceeds the balance; for example, a balance of 50.0 is typed as
        // "51.0".
        type(R.id.withdraw_input_money_et, String.valueOf(before + 1));
        AppStart.tap(withdraw.findViewById(R.id.withdraw_btn), "确认提现");
        awaitToast("余额不足");
        type(R.id.withdraw_input_money_et, "30");
        // Picks a code that is sure to differ from the real one: 000000, or 111111 when 000000 is
        // the real code.
        type(R.id.withdraw_input_code_et, code.equals("000000") ? "111111" : "000000");
        AppStart.tap(withdraw.findViewById(R.id.withdraw_btn), "确认提现");
        awaitToast("验证码错误");
        // None of the three refused attempts changed the balance.
        assertEquals(before, wallet.money, 0.001);
    }

    private void type(int id, String text) {
        ((EditText) withdraw.findViewById(id)).setText(text);
    }

    /**
     * Waits until the newest toast is exactly text, so a toast left by an earlier step with other
     * text does not satisfy the wait.
     */
    private static void awaitToast(String text) {
        AppStart.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
