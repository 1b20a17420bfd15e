/*
 * Binds the pay-success activity's list and top button by ID. When only the activity is given, it
 * binds from the window's decor view. It clears both fields on unbind, which throws if called
 * twice.
 */
package fkg.client.side.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Both views are required: a missing ID or a view of another type throws during binding.
    target.mList = Utils.findRequiredViewAsType(source, R.id.pay_success_list, "field 'mList'", GoTopRecylerView.class);
    target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.pay_success_loading, "field 'goTopBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.goTopBtn = null;
  }
}
