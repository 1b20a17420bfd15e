/*
 * Binds the five header views of the pay-success screen to a ViewHolder. The constructor looks
 * each view up in the given view by ID and casts it to the field's type, and unbind clears those
 * references again.
 */
package fkg.client.side.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class PaySuccessActivity$ViewHolder_ViewBinding implements Unbinder {
  private PaySuccessActivity.ViewHolder target;

  @UiThread
  public PaySuccessActivity$ViewHolder_ViewBinding(PaySuccessActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the source view or its view has another type, so
    // the inflated header layout must contain all five views.
    target.itemPaySuccessImg = Utils.findRequiredViewAsType(source, R.id.item_pay_success_img, "field 'itemPaySuccessImg'", ImageView.class);
    target.itemPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'itemPayType'", TextView.class);
    target.itemPayMoney = Utils.findRequiredViewAsType(source, R.id.item_pay_money, "field 'itemPayMoney'", TextView.class);
    target.itemPayLookOrderBtn = Utils.findRequiredViewAsType(source, R.id.item_pay_look_order_btn, "field 'itemPayLookOrderBtn'", SuperTextView.class);
    target.itemPayBackHomeBtn = Utils.findRequiredViewAsType(source, R.id.item_pay_back_home_btn, "field 'itemPayBackHomeBtn'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity.ViewHolder target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPaySuccessImg = null;
    target.itemPayType = null;
    target.itemPayMoney = null;
    target.itemPayLookOrderBtn = null;
    target.itemPayBackHomeBtn = null;
  }
}
