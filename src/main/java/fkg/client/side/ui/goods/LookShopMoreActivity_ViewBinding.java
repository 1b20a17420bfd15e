/*
 * Looks up the RecyclerView for LookShopMoreActivity, stores it in mList, and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view, and unbind may run
 * once; a second call throws.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class LookShopMoreActivity_ViewBinding implements Unbinder {
  private LookShopMoreActivity target;

  @UiThread
  public LookShopMoreActivity_ViewBinding(LookShopMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookShopMoreActivity_ViewBinding(LookShopMoreActivity target, View source) {
    this.target = target;

    // Throws an exception naming field mList when the id is missing or the view is not a
    // RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.look_shop_more_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookShopMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
