/*
 * Binds the footer views of OrderDetaillActivity.BottomViewHolder and later releases them. The
 * constructor looks up each view by id in the inflated footer and stores it in the holder's
 * fields. unbind clears those fields once.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OrderDetaillActivity$BottomViewHolder_ViewBinding implements Unbinder {
  private OrderDetaillActivity.BottomViewHolder target;

  @UiThread
  public OrderDetaillActivity$BottomViewHolder_ViewBinding(OrderDetaillActivity.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested type;
    // the quoted field name is used in that error message.
    target.bottomOrderId = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_order_id, "field 'bottomOrderId'", TextView.class);
    target.bottomOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_order_time, "field 'bottomOrderTime'", TextView.class);
    target.bottomPayType = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_pay_type, "field 'bottomPayType'", TextView.class);
    target.bottomOrderMessage = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_order_message, "field 'bottomOrderMessage'", TextView.class);
    // The invoice container is bound as a plain View because the activity only toggles its
    // visibility.
    target.bottomInvoiceLl = Utils.findRequiredView(source, R.id.item_order_detail_bottom_invoice_ll, "field 'bottomInvoiceLl'");
    target.bottomInvoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_invoice_type_tv, "field 'bottomInvoiceTypeTv'", TextView.class);
    target.bottomInvoiceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_invoice_title_tv, "field 'bottomInvoiceTitleTv'", TextView.class);
    target.bottomInvoiceContentTv = Utils.findRequiredViewAsType(source, R.id.item_order_detail_bottom_invoice_content_tv, "field 'bottomInvoiceContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetaillActivity.BottomViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the footer views.
    target.bottomOrderId = null;
    target.bottomOrderTime = null;
    target.bottomPayType = null;
    target.bottomOrderMessage = null;
    target.bottomInvoiceLl = null;
    target.bottomInvoiceTypeTv = null;
    target.bottomInvoiceTitleTv = null;
    target.bottomInvoiceContentTv = null;
  }
}
