/*
 * Sets the ViewHolder's nine view fields from the footer layout and later clears them. The
 * constructor runs when the ViewHolder calls ButterKnife.bind(this, view). It looks up each view
 * by id under source and casts it to the field's type. If a view is missing or has the wrong type,
 * the lookup throws, so the footer layout must contain all nine ids. unbind() undoes the work and
 * may run only once.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ApplyRefundOrderActivity$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundOrderActivity.ViewHolder target;

  @UiThread
  public ApplyRefundOrderActivity$ViewHolder_ViewBinding(ApplyRefundOrderActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error message, so a failed lookup reports which binding
    // broke.
    target.applyRefundReason = Utils.findRequiredViewAsType(source, R.id.apply_refund_reason, "field 'applyRefundReason'", TextView.class);
    target.applyRefundReasonLl = Utils.findRequiredViewAsType(source, R.id.apply_refund_reason_ll, "field 'applyRefundReasonLl'", LinearLayout.class);
    target.applyRefundMoney = Utils.findRequiredViewAsType(source, R.id.apply_refund_money, "field 'applyRefundMoney'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_reason_tv, "field 'reasonTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_money_tv, "field 'moneyTv'", TextView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_remarks_tv, "field 'remarksTv'", TextView.class);
    target.applyRefundMoneyLl = Utils.findRequiredViewAsType(source, R.id.apply_refund_money_ll, "field 'applyRefundMoneyLl'", LinearLayout.class);
    target.applyRefundRemarks = Utils.findRequiredViewAsType(source, R.id.apply_refund_remarks, "field 'applyRefundRemarks'", EditText.class);
    target.applyRefundMoneyEd = Utils.findRequiredViewAsType(source, R.id.apply_refund_money_ed, "field 'applyRefundMoneyEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundOrderActivity.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, which is how a double release is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, so the check above catches any
    // later call.
    this.target = null;

    // Nulling the fields lets the inflated footer views be collected while the holder object
    // itself may live on.
    target.applyRefundReason = null;
    target.applyRefundReasonLl = null;
    target.applyRefundMoney = null;
    target.reasonTv = null;
    target.moneyTv = null;
    target.remarksTv = null;
    target.applyRefundMoneyLl = null;
    target.applyRefundRemarks = null;
    target.applyRefundMoneyEd = null;
  }
}
