/*
 * Looks up the five footer TextViews of a ViewBottomHolder inside the given view by id and stores
 * them in its fields. unbind clears them again. findRequiredViewAsType fails if a view is missing
 * or is not a TextView, and its message names the field, so ids renamed in the footer layout show
 * up when the holder is built.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ConfirmOrderActivity$ViewBottomHolder_ViewBinding implements Unbinder {
  private ConfirmOrderActivity.ViewBottomHolder target;

  @UiThread
  public ConfirmOrderActivity$ViewBottomHolder_ViewBinding(ConfirmOrderActivity.ViewBottomHolder target,
      View source) {
    this.target = target;

    target.itemConfirmOrderRedCouponSelect = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_red_coupon_select, "field 'itemConfirmOrderRedCouponSelect'", TextView.class);
    target.itemConfirmOrderOkMoney = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_ok_money, "field 'itemConfirmOrderOkMoney'", TextView.class);
    target.itemTotalShippingMoney = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_sum_freight_money, "field 'itemTotalShippingMoney'", TextView.class);
    target.itemConfirmOrderRedPacket = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_red_packet, "field 'itemConfirmOrderRedPacket'", TextView.class);
    target.itemConfirmOrderCoupon = Utils.findRequiredViewAsType(source, R.id.item_confirm_order_coupon, "field 'itemConfirmOrderCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity.ViewBottomHolder target = this.target;
    // unbind works once: target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemConfirmOrderRedCouponSelect = null;
    target.itemConfirmOrderOkMoney = null;
    target.itemTotalShippingMoney = null;
    target.itemConfirmOrderRedPacket = null;
    target.itemConfirmOrderCoupon = null;
  }
}
