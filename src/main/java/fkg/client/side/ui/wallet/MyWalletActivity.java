/*
 * Runs the wallet screen: onCreate binds the views and starts getMoneyNet, whose success fills
 * both balance texts and then calls getRecordNet to load the first ten recent transactions into
 * the list. onRestart repeats the same chain, so both parts are refreshed on return. The recharge
 * and withdraw texts open their activities, with rapid repeat taps ignored.
 */
package fkg.client.side.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.TransactionLogisticsBean;
import fkg.client.side.moldel.WalletBalanceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包: balance and shopping-card balance, the wallet's recent movements, and the
 * entries to recharge and withdraw. Both are reloaded when the user comes back to this screen.
 */
@Route(path = "/wallet/MyWalletActivity")
public class MyWalletActivity extends BaseHeadActivity implements View.OnClickListener {

    private TextView balanceTv;
    private TextView cardBalanceTv;
    private RecordAdapter recordAdapter;
    private List<TransactionLogisticsBean.DataBean.ListBean> recordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setTitle("我的钱包");
        initView();
        // Balances, then records, are loaded once here; onRestart reloads them.
        getMoneyNet();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from recharge or withdraw: the amounts may have changed.
        getMoneyNet();
    }

    private void initView() {
        balanceTv = findViewById(R.id.my_wallet_balance_tv);
        cardBalanceTv = findViewById(R.id.my_wallet_card_balance_tv);
        findViewById(R.id.my_wallet_recharge_tv).setOnClickListener(this);
        findViewById(R.id.my_wallet_withdraw_tv).setOnClickListener(this);
        RecyclerView mList = findViewById(R.id.my_wallet_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter();
        recordAdapter.bindToRecyclerView(mList);
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickUtils.isFastDoubleClick reports as too quick after the previous one is
        // dropped before any screen opens.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.my_wallet_recharge_tv:   //充值
                startActivity(new Intent(this, AccountRechargeActivity.class));
                break;
            case R.id.my_wallet_withdraw_tv:   //提现
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }

    /**
     * #01 查询余额和购物卡余额, then the recent orders (one request after the other).
     */
    public void getMoneyNet() {
        // Sends an empty body; no paging or filter is passed for the balances.
        Map<String, Object> map = new HashMap<>();
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Wallet/balanceDisplay"), map, new HttpCallback<WalletBalanceBean>() {
            @Override
            public void onSuccess(WalletBalanceBean bean) {
                // Amounts go through getPriceOrder02 for display; both texts are set before the
                // records are requested.
                balanceTv.setText(StringUtils.getPriceOrder02(bean.getData().getUser_money()));
                cardBalanceTv.setText(StringUtils.getPriceOrder02(bean.getData().getUser_recharge_card()));
                // The records request starts only after the balance succeeds, so a failed balance
                // call leaves the list as it was.
                getRecordNet();
            }
        });
    }

    /**
     * #02 最近交易 (first page)
     */
    public void getRecordNet() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 of size 10: the screen shows at most ten records and never pages further.
        map.put("currentPage", 1);
        map.put("pageSize", 10);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Wallet/recentTransactionOrder"), map, new HttpCallback<TransactionLogisticsBean>() {
            @Override
            public void onSuccess(TransactionLogisticsBean bean) {
                // Each load replaces the list; an empty result shows the empty_content layout.
                recordList = bean.getData().getList();
                recordAdapter.setNewData(recordList);
                if (recordList.isEmpty()) {
                    recordAdapter.setEmptyView(R.layout.empty_content);
                }
            }
        });
    }

    /**
     * One line per movement: what it was (the shop paid, a recharge, a withdrawal) and the signed
     * amount, then the time.
     */
    private class RecordAdapter extends BaseQuickAdapter<TransactionLogisticsBean.DataBean.ListBean, BaseViewHolder> {

        RecordAdapter() {
            // Uses the platform two-line layout, text1 for the description and amount and text2
            // for the time.
            super(android.R.layout.simple_list_item_2, recordList);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, TransactionLogisticsBean.DataBean.ListBean item) {
            // Only amounts above zero get an explicit '+'; e.g. 25.5 shows '+' followed by its
            // formatted value, while 0 gets no sign added.
            helper.setText(android.R.id.text1, item.getShop_name() + "    " + (item.getOrderTotalPrice() > 0 ? "+" : "")
                    + StringUtils.getPriceOrder02(item.getOrderTotalPrice()));
            helper.setText(android.R.id.text2, item.getOrder_create_time());
        }
    }
}
