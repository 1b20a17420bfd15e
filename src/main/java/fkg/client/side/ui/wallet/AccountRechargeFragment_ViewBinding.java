/*
 * Attaches AccountRechargeFragment's amount field, its three payment-method images and its
 * recharge button, and routes every click to onViewClicked. The amount field is only assigned. The
 * three images are assigned and given listeners. The button gets a listener but no field. Each
 * view with a listener is kept here so unbind can remove it; unbind also nulls the four fields and
 * can run only once.
 */
package fkg.client.side.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class AccountRechargeFragment_ViewBinding implements Unbinder {
    private AccountRechargeFragment target;

    private View view2131296288;
    private View view2131296279;
    private View view2131296280;
    private View view2131296281;

    @UiThread
    public AccountRechargeFragment_ViewBinding(final AccountRechargeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the view and casts it in one step; it fails with the
        // description if the view is missing or has another type.
        target.mMoneyEd = Utils.findRequiredViewAsType(source, R.id.accout_recharge_input_money_ed, "field 'mMoneyEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.account_recharge_wechat_iv, "field 'mWechatIv' and method 'onViewClicked'");
        target.mWechatIv = Utils.castView(view, R.id.account_recharge_wechat_iv, "field 'mWechatIv'", ImageView.class);
        view2131296288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_recharge_alipay_iv, "field 'mAlipayIv' and method 'onViewClicked'");
        target.mAlipayIv = Utils.castView(view, R.id.account_recharge_alipay_iv, "field 'mAlipayIv'", ImageView.class);
        view2131296279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_recharge_bank_pay_iv, "field 'mBankPayIv' and method 'onViewClicked'");
        target.mBankPayIv = Utils.castView(view, R.id.account_recharge_bank_pay_iv, "field 'mBankPayIv'", ImageView.class);
        view2131296280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The button has no field on the fragment, so only a listener is attached; onViewClicked
        // receives its id and starts the payment.
        view = Utils.findRequiredView(source, R.id.account_recharge_btn, "method 'onViewClicked'");
        view2131296281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountRechargeFragment target = this.target;
        // A second call throws, so the fragment must call unbind exactly once for each bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoneyEd = null;
        target.mWechatIv = null;
        target.mAlipayIv = null;
        target.mBankPayIv = null;

        // Removing the listeners stops clicks from reaching a fragment whose bound fields are now
        // null.
        view2131296288.setOnClickListener(null);
        view2131296288 = null;
        view2131296279.setOnClickListener(null);
        view2131296279 = null;
        view2131296280.setOnClickListener(null);
        view2131296280 = null;
        view2131296281.setOnClickListener(null);
        view2131296281 = null;
    }
}
