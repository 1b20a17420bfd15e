/*
 * Binds CollectionShopFragment's list, refresh layout and empty-content view from its inflated
 * layout, then clears them on unbind. The constructor looks each view up by id, and a view that is
 * missing or of the wrong type raises an error that names the field.
 */
package fkg.client.side.ui.tools.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import fkg.client.side.activity.R;

public class CollectionShopFragment_ViewBinding implements Unbinder {
  private CollectionShopFragment target;

  @UiThread
  public CollectionShopFragment_ViewBinding(CollectionShopFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.collection_list, "field 'mList'", SwipeMenuRecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.emptyContent = Utils.findRequiredView(source, R.id.collection_empty_content, "field 'emptyContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionShopFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's network callbacks skip any update to the views.
    target.mList = null;
    target.mRefresh = null;
    target.emptyContent = null;
  }
}
