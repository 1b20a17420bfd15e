/*
 * Hosts two recharge screens in one frame and switches between them with two tab images. onCreate
 * binds the views, sets the title and adds both fragments once under the tags "accountFragment"
 * and "cartFragment", with the account one shown and the card one hidden. Each tab click swaps the
 * two images between their selected and plain drawables, then shows one fragment and hides the
 * other. The tags used for lookups in onViewClicked must match the ones used when adding.
 */
package fkg.client.side.ui.wallet;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lp.libcomm.base.BaseHeadActivity;

import fkg.client.side.activity.R;

/**
 * 账户充值activity
 */
public class AccountRechargeActivity extends BaseHeadActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; the click handler changes its drawable to mark which
     * tab is selected.
     */
    @BindView(R.id.account_recharge_iv)
    ImageView accountRechargeLl;
    @BindView(R.id.account_recharge_cart_iv)
    ImageView accountRechargeCartLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge);
        ButterKnife.bind(this);
        setTitle("账户充值");
        initView();
    }

    private void initView() {
        // After the activity is recreated, the fragment manager restores the fragments it already
        // had, so adding them again would stack duplicates in the frame; returning early avoids
        // that.
        if (getSupportFragmentManager().findFragmentByTag("accountFragment") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AccountRechargeFragment accountRechargeFragment = new AccountRechargeFragment();
        CartRechargeFragment cartRechargeFragment = new CartRechargeFragment();
        fragmentTransaction.add(R.id.account_recharge_framelayout, accountRechargeFragment, "accountFragment");
        fragmentTransaction.add(R.id.account_recharge_framelayout, cartRechargeFragment, "cartFragment");
        // Both fragments share one container, so hiding the card fragment here leaves the account
        // fragment as the one on screen at start.
        fragmentTransaction.hide(cartRechargeFragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.account_recharge_iv, R.id.account_recharge_cart_iv})
    public void onViewClicked(View view) {
        FragmentTransaction fragmentTransaction;
        switch (view.getId()) {
            case R.id.account_recharge_iv:
                //账户充值
                accountRechargeLl.setImageResource(R.mipmap.recharge_account_click);
                accountRechargeCartLl.setImageResource(R.mipmap.recharge_shopcard);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // These lookups depend on initView having added both tagged fragments; if the
                // account lookup had no match, show and hide would get a null fragment.
                fragmentTransaction.show(getSupportFragmentManager().findFragmentByTag("accountFragment"));
                fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("cartFragment"));
                fragmentTransaction.commit();
                break;
            case R.id.account_recharge_cart_iv:
                //购物卡充值
                accountRechargeLl.setImageResource(R.mipmap.recharge_account);
                accountRechargeCartLl.setImageResource(R.mipmap.recharge_shopcard_click);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(getSupportFragmentManager().findFragmentByTag("cartFragment"));
                fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("accountFragment"));
                fragmentTransaction.commit();
                break;
            default:
                break;
        }


    }
}
