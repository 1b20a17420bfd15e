/*
 * Opens the wallet through its ARouter path as user 1. It checks that the screen shows the server
 * wallet's cash and card balances to two decimals, and also its newest record. The recharge and
 * withdraw buttons are then tapped, and each is expected to launch its own activity.
 */
package fkg.client.side.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.server.ShopData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theWalletShowsBothBalancesTheLatestMovementAndLeadsToRechargeAndWithdraw() {
        AppStart.login(1);
        ShopData.Wallet wallet = AppStart.server().data.wallet(1);
        ARouter.getInstance().build("/wallet/MyWalletActivity").navigation();
        // The Intent produced by the route is read back and started, so the screen under test
        // comes from the route and not from a hand-built Intent.
        Activity mine = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(mine.findViewById(R.id.my_wallet_balance_tv), String.format("%.2f", wallet.money));
        AppStart.awaitText(mine.findViewById(R.id.my_wallet_card_balance_tv), String.format("%.2f", wallet.card));
        ShopData.WalletRecord latest = wallet.records.get(wallet.records.size() - 1);
        View list = mine.findViewById(R.id.my_wallet_list);
        // The record line is the description, four spaces and the signed amount. An amount of 100
        // ends in "+100.00"; an amount of -30 ends in "-30.00", where the minus sign comes from
        // the format and the plus sign is added only above zero.
        AppStart.awaitText(list, latest.what + "    " + (latest.amount > 0 ? "+" : "") + String.format("%.2f", latest.amount));
        AppStart.awaitText(list, latest.time);

        AppStart.tap(mine.findViewById(R.id.my_wallet_recharge_tv), "充值");
        assertEquals(AccountRechargeActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
        AppStart.tap(mine.findViewById(R.id.my_wallet_withdraw_tv), "提现");
        assertEquals(WithdrawActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
    }
}
