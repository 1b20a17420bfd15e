/*
 * Connects a HeadViewHolder's four TextView fields, the state, order number, order type and sum
 * text, to views found by id inside the header view, and clears them on unbind. The fields hold
 * null until the constructor runs. unbind works once only, because it drops its target reference
 * before clearing.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OrderCustomerDetaillActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private OrderCustomerDetaillActivity.HeadViewHolder target;

  @UiThread
  public OrderCustomerDetaillActivity$HeadViewHolder_ViewBinding(
      OrderCustomerDetaillActivity.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view found
    // is not a TextView.
    target.detailSuccess = Utils.findRequiredViewAsType(source, R.id.item_order_customer_detail_success, "field 'detailSuccess'", TextView.class);
    target.detailOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_customer_detail_order_number, "field 'detailOrderNumber'", TextView.class);
    target.detailOrderType = Utils.findRequiredViewAsType(source, R.id.item_order_customer_detail_order_type, "field 'detailOrderType'", TextView.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.item_order_customer_detail_order_sum_money, "field 'orderSumMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCustomerDetaillActivity.HeadViewHolder target = this.target;
    // The target reference is nulled before the fields, so a repeated call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailSuccess = null;
    target.detailOrderNumber = null;
    target.detailOrderType = null;
    target.orderSumMoney = null;
  }
}
