/*
 * Binds the footer ViewHolder's reason TextView and note EditText by id within the given footer
 * view, and clears them on unbind.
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

public class ApplyRefundGoodsActivity$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundGoodsActivity.ViewHolder target;

  @UiThread
  public ApplyRefundGoodsActivity$ViewHolder_ViewBinding(ApplyRefundGoodsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType requires each view to be present and of the stated type; the quoted
    // field name only labels its error message.
    target.applyRefundGoodsReason = Utils.findRequiredViewAsType(source, R.id.apply_refund_goods_reason, "field 'applyRefundGoodsReason'", TextView.class);
    target.applyRefundGoodsDesc = Utils.findRequiredViewAsType(source, R.id.apply_refund_goods_desc, "field 'applyRefundGoodsDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundGoodsActivity.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRefundGoodsReason = null;
    target.applyRefundGoodsDesc = null;
  }
}
