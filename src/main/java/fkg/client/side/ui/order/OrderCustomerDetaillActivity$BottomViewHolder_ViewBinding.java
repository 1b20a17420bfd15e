/*
 * Connects a BottomViewHolder's four TextView fields to views found by id inside a given source
 * view, and later clears them again. The constructor must run before the holder's fields are read.
 * unbind nulls its own target reference first, so it may run once only.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OrderCustomerDetaillActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private OrderCustomerDetaillActivity.BottomViewHolder target;

  @UiThread
  public OrderCustomerDetaillActivity$BottomViewHolder_ViewBinding(
      OrderCustomerDetaillActivity.BottomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // found is not a TextView.
    target.itemCustomerRemarks = Utils.findRequiredViewAsType(source, R.id.item_customer_remarks, "field 'itemCustomerRemarks'", TextView.class);
    target.itemCustomerTime = Utils.findRequiredViewAsType(source, R.id.item_customer_time, "field 'itemCustomerTime'", TextView.class);
    target.itemCustomerNumber = Utils.findRequiredViewAsType(source, R.id.item_customer_number, "field 'itemCustomerNumber'", TextView.class);
    target.itemCustomerReason = Utils.findRequiredViewAsType(source, R.id.item_customer_reason, "field 'itemCustomerReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCustomerDetaillActivity.BottomViewHolder target = this.target;
    // A second unbind finds the reference already null and fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCustomerRemarks = null;
    target.itemCustomerTime = null;
    target.itemCustomerNumber = null;
    target.itemCustomerReason = null;
  }
}
