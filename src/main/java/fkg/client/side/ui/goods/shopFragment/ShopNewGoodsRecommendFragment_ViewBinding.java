/*
 * Connects a ShopNewGoodsRecommendFragment to its list and its refresh layout. The constructor
 * finds both by id inside the fragment's root view and assigns them to the @BindView fields.
 * unbind nulls those fields when the fragment's view is destroyed, and calling it a second time
 * throws IllegalStateException.
 */
package fkg.client.side.ui.goods.shopFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class ShopNewGoodsRecommendFragment_ViewBinding implements Unbinder {
  private ShopNewGoodsRecommendFragment target;

  @UiThread
  public ShopNewGoodsRecommendFragment_ViewBinding(ShopNewGoodsRecommendFragment target,
      View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.shop_home_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewGoodsRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any repeat call.
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
