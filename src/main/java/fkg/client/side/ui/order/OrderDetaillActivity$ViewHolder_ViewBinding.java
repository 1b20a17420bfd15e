/*
 * Binds the header views of OrderDetaillActivity.ViewHolder and later releases them. The
 * constructor finds each view by id inside the inflated header and stores it in the holder. unbind
 * clears every field and marks the binding as spent.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OrderDetaillActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetaillActivity.ViewHolder target;

  @UiThread
  public OrderDetaillActivity$ViewHolder_ViewBinding(OrderDetaillActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw at construction, naming the
    // quoted field.
    target.itemOrderDetailSuccess = Utils.findRequiredViewAsType(source, R.id.item_order_detail_success, "field 'itemOrderDetailSuccess'", TextView.class);
    // Divider lines use findRequiredView, so they are kept as plain View with no type check; the
    // activity only changes their visibility.
    target.transparentLine = Utils.findRequiredView(source, R.id.item_order_detail_express_transparent_line, "field 'transparentLine'");
    target.expressIcon = Utils.findRequiredViewAsType(source, R.id.item_order_detail_express_icon, "field 'expressIcon'", ImageView.class);
    target.expressDesc = Utils.findRequiredViewAsType(source, R.id.item_order_detail_express_desc, "field 'expressDesc'", TextView.class);
    target.expressTime = Utils.findRequiredViewAsType(source, R.id.item_order_detail_express_time, "field 'expressTime'", TextView.class);
    target.itemOrderDetailRightArrow = Utils.findRequiredViewAsType(source, R.id.item_order_detail_right_arrow, "field 'itemOrderDetailRightArrow'", ImageView.class);
    target.centerLine = Utils.findRequiredView(source, R.id.item_order_detail_express_center_line, "field 'centerLine'");
    target.itemOrderDetailExpressTransparentLine1 = Utils.findRequiredView(source, R.id.item_order_detail_express_transparent_line1, "field 'itemOrderDetailExpressTransparentLine1'");
    target.itemOrderDetailAddressIcon = Utils.findRequiredViewAsType(source, R.id.item_order_detail_address_icon, "field 'itemOrderDetailAddressIcon'", ImageView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.item_order_detail_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.item_order_detail_address_phone, "field 'addressPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_order_detail_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaillActivity.ViewHolder target = this.target;
    // Calling unbind twice throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields in the same order as binding keeps the two lists easy to compare when a
    // view is added or removed.
    target.itemOrderDetailSuccess = null;
    target.transparentLine = null;
    target.expressIcon = null;
    target.expressDesc = null;
    target.expressTime = null;
    target.itemOrderDetailRightArrow = null;
    target.centerLine = null;
    target.itemOrderDetailExpressTransparentLine1 = null;
    target.itemOrderDetailAddressIcon = null;
    target.addressName = null;
    target.addressPhone = null;
    target.address = null;
  }
}
