/*
 * Binds the footer ViewHolder of SendEvaluationActivity to views inside the inflated footer
 * layout: the shop-name label and the three rating bars that getNet reads as delivery, service and
 * description scores. Each lookup is required, so a layout lacking one of these ids fails when the
 * holder is built rather than later. unbind nulls the four fields and clears target, so calling it
 * a second time throws IllegalStateException.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;

import fkg.client.side.activity.R;

public class SendEvaluationActivity$ViewHolder_ViewBinding implements Unbinder {
  private SendEvaluationActivity.ViewHolder target;

  @UiThread
  public SendEvaluationActivity$ViewHolder_ViewBinding(SendEvaluationActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.sendEvaButtomShopName = Utils.findRequiredViewAsType(source, R.id.send_eva_buttom_shop_name, "field 'sendEvaButtomShopName'", TextView.class);
    target.sendEvaButtomExpressScore = Utils.findRequiredViewAsType(source, R.id.send_eva_buttom_express_score, "field 'sendEvaButtomExpressScore'", XLHRatingBar.class);
    target.sendEvaButtomServiceScore = Utils.findRequiredViewAsType(source, R.id.send_eva_buttom_service_score, "field 'sendEvaButtomServiceScore'", XLHRatingBar.class);
    target.sendEvaButtomDescScore = Utils.findRequiredViewAsType(source, R.id.send_eva_buttom_desc_score, "field 'sendEvaButtomDescScore'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendEvaluationActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendEvaButtomShopName = null;
    target.sendEvaButtomExpressScore = null;
    target.sendEvaButtomServiceScore = null;
    target.sendEvaButtomDescScore = null;
  }
}
