/*
 * Connects AccountRechargeActivity's two tab images to its fields and to onViewClicked, and undoes
 * that in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor finds each required view, casts it to ImageView, stores it on the
 * target and keeps it here so unbind can detach its listener. unbind can run only once; a second
 * call throws because target is already cleared.
 */
package fkg.client.side.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class AccountRechargeActivity_ViewBinding implements Unbinder {
    private AccountRechargeActivity target;

    private View view2131296287;
    private View view2131296283;

    @UiThread
    public AccountRechargeActivity_ViewBinding(AccountRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so a missing view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.account_recharge_iv, "field 'accountRechargeLl' and method 'onViewClicked'");
        target.accountRechargeLl = Utils.castView(view, R.id.account_recharge_iv, "field 'accountRechargeLl'", ImageView.class);
        view2131296287 = view;
        // The debouncing listener filters rapid repeat clicks, then forwards the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_recharge_cart_iv, "field 'accountRechargeCartLl' and method 'onViewClicked'");
        target.accountRechargeCartLl = Utils.castView(view, R.id.account_recharge_cart_iv, "field 'accountRechargeCartLl'", ImageView.class);
        view2131296283 = view;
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
        AccountRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call fails the null check above.
        this.target = null;

        target.accountRechargeLl = null;
        target.accountRechargeCartLl = null;

        view2131296287.setOnClickListener(null);
        view2131296287 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
    }
}
