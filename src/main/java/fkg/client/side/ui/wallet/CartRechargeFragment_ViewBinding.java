/*
 * Binds CartRechargeFragment's card number and password fields, and gives the submit button a
 * click listener that calls onViewClicked. The button view is kept only so unbind can remove its
 * listener. unbind nulls both fields, can run only once and throws on a second call.
 */
package fkg.client.side.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class CartRechargeFragment_ViewBinding implements Unbinder {
    private CartRechargeFragment target;

    private View view2131296282;

    @UiThread
    public CartRechargeFragment_ViewBinding(final CartRechargeFragment target, View source) {
        this.target = target;

        View view;
        target.inputCartNumber = Utils.findRequiredViewAsType(source, R.id.account_recharge_input_cart_number, "field 'inputCartNumber'", EditText.class);
        target.inputCartPassword = Utils.findRequiredViewAsType(source, R.id.account_recharge_input_cart_password, "field 'inputCartPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.account_recharge_cart_btn, "method 'onViewClicked'");
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is not passed on because the target method takes no argument; with a
                // single button there is no id to switch on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputCartNumber = null;
        target.inputCartPassword = null;

        // Clearing the listener keeps a late click from calling getNet after the input fields were
        // set to null.
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
    }
}
