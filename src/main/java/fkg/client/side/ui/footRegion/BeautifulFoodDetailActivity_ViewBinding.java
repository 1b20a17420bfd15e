/*
 * Binds the food-detail screen's grid list and refresh layout from its layout, and nulls both on
 * unbind.
 */
package fkg.client.side.ui.footRegion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class BeautifulFoodDetailActivity_ViewBinding implements Unbinder {
  private BeautifulFoodDetailActivity target;

  @UiThread
  public BeautifulFoodDetailActivity_ViewBinding(BeautifulFoodDetailActivity target) {
    // The decor view is used as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautifulFoodDetailActivity_ViewBinding(BeautifulFoodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // provide both views.
    target.mList = Utils.findRequiredViewAsType(source, R.id.beautiful_foot_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.beautiful_foot_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautifulFoodDetailActivity target = this.target;
    // Guards against a second unbind call; after the first one the target reference is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
