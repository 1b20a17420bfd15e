/*
 * Binds OrderAllFrgment's order list, its go-top image and its refresh layout from a root view the
 * caller supplies, and clears them in unbind. Unlike the activity bindings, it has no decor-view
 * constructor, so the caller must pass the fragment's inflated root.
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

public class OrderAllFrgment_ViewBinding implements Unbinder {
  private OrderAllFrgment target;

  @UiThread
  public OrderAllFrgment_ViewBinding(OrderAllFrgment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mList'", GoTopRecylerView.class);
    // The goTopBtn field is filled from the view with id R.id.order_loading.
    target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.order_loading, "field 'goTopBtn'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFrgment target = this.target;
    // unbind works only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.goTopBtn = null;
    target.mRefresh = null;
  }
}
