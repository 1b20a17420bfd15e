/*
 * Connects ApplyRefundPriceActivity.ViewHolder to the views of its row layout. The constructor
 * looks up four views under source by id and stores them in the holder's fields, and unbind clears
 * them again. The holder must be given the inflated view that contains these ids, which
 * ApplyRefundPriceActivity does with its footer layout.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ApplyRefundPriceActivity$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundPriceActivity.ViewHolder target;

  @UiThread
  public ApplyRefundPriceActivity$ViewHolder_ViewBinding(ApplyRefundPriceActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent under source
    // or the view has a different type.
    target.applyRefundPriceReason = Utils.findRequiredViewAsType(source, R.id.apply_refund_price_reason, "field 'applyRefundPriceReason'", TextView.class);
    target.applyRefundPriceInput = Utils.findRequiredViewAsType(source, R.id.apply_refund_price_input, "field 'applyRefundPriceInput'", EditText.class);
    target.applyRefundPriceTv = Utils.findRequiredViewAsType(source, R.id.apply_refund_price_tv, "field 'applyRefundPriceTv'", TextView.class);
    target.applyRefundPriceDesc = Utils.findRequiredViewAsType(source, R.id.apply_refund_price_desc, "field 'applyRefundPriceDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundPriceActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.applyRefundPriceReason = null;
    target.applyRefundPriceInput = null;
    target.applyRefundPriceTv = null;
    target.applyRefundPriceDesc = null;
  }
}
