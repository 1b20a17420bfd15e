/*
 * Connects TransactionLogisticsActivity's order list to the RecyclerView found under the given
 * root, and clears it again in unbind(). It has no click bindings, so there is no listener to
 * remove.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class TransactionLogisticsActivity_ViewBinding implements Unbinder {
  private TransactionLogisticsActivity target;

  @UiThread
  public TransactionLogisticsActivity_ViewBinding(TransactionLogisticsActivity target) {
    // Uses the activity's window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionLogisticsActivity_ViewBinding(TransactionLogisticsActivity target,
      View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.transaction_logistics_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionLogisticsActivity target = this.target;
    // A second unbind() throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
