/*
 * Binds the total-amount TextView of the payment list header into a PayActivity.ViewHolder, and
 * releases it on unbind.
 */
package fkg.client.side.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class PayActivity$ViewHolder_ViewBinding implements Unbinder {
  private PayActivity.ViewHolder target;

  @UiThread
  public PayActivity$ViewHolder_ViewBinding(PayActivity.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if source has no view with id pay_sum_money or that view is not a
    // TextView, so the header layout must contain one.
    target.paySumMoney = Utils.findRequiredViewAsType(source, R.id.pay_sum_money, "field 'paySumMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySumMoney = null;
  }
}
