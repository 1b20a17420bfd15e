/*
 * Fills the fragment's three bound view fields from its inflated layout and clears them again on
 * unbind. The fragment keeps the Unbinder that ButterKnife.bind returns and calls unbind in
 * onDestroyView. After that, its null checks on mList make late network callbacks return early.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;

public class OrderWaitPayFrgment_ViewBinding implements Unbinder {
  private OrderWaitPayFrgment target;

  @UiThread
  public OrderWaitPayFrgment_ViewBinding(OrderWaitPayFrgment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted text names the field in the
    // error it raises.
    target.mList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mList'", GoTopRecylerView.class);
    target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.order_loading, "field 'goTopBtn'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitPayFrgment target = this.target;
    // A second unbind throws, so unbind must run exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.goTopBtn = null;
    target.mRefresh = null;
  }
}
