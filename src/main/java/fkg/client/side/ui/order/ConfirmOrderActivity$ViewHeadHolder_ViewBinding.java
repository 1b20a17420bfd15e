/*
 * Looks up the six address-header views of a ViewHeadHolder inside the given view by id and stores
 * them in its fields; unbind clears them again. Each lookup fails if the view is missing or has a
 * different type, naming the field, so the header layout must keep these ids and types, including
 * the ConstraintLayout root.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ConfirmOrderActivity$ViewHeadHolder_ViewBinding implements Unbinder {
  private ConfirmOrderActivity.ViewHeadHolder target;

  @UiThread
  public ConfirmOrderActivity$ViewHeadHolder_ViewBinding(ConfirmOrderActivity.ViewHeadHolder target,
      View source) {
    this.target = target;

    target.confirmOrderReceiverTv = Utils.findRequiredViewAsType(source, R.id.confirm_order_receiver_tv, "field 'confirmOrderReceiverTv'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.confirm_order_receiver, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.confirm_order_receiver_phone, "field 'addressPhone'", TextView.class);
    target.confirmOrderAddressIcon = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_icon, "field 'confirmOrderAddressIcon'", ImageView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_detail, "field 'addressDetail'", TextView.class);
    target.addressRoot = Utils.findRequiredViewAsType(source, R.id.confirm_order_address_root, "field 'addressRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity.ViewHeadHolder target = this.target;
    // Guards against a second unbind, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmOrderReceiverTv = null;
    target.addressName = null;
    target.addressPhone = null;
    target.confirmOrderAddressIcon = null;
    target.addressDetail = null;
    target.addressRoot = null;
  }
}
