/*
 * Connects SearchShopListActivity to its views. The constructor finds the list and the search box
 * by id, requiring both to exist, and sends back-button clicks to onViewClicked through a
 * debouncing listener. unbind nulls those fields, detaches the click listener and clears target,
 * so it can run only once; a second call throws IllegalStateException.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class SearchShopListActivity_ViewBinding implements Unbinder {
  private SearchShopListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131297668;

  @UiThread
  public SearchShopListActivity_ViewBinding(SearchShopListActivity target) {
    // With no explicit root, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopListActivity_ViewBinding(final SearchShopListActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_shop_list, "field 'mList'", RecyclerView.class);
    target.searchShopListInput = Utils.findRequiredViewAsType(source, R.id.search_shop_list_input, "field 'searchShopListInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_shop_list_back, "method 'onViewClicked'");
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.searchShopListInput = null;

    view2131297668.setOnClickListener(null);
    view2131297668 = null;
  }
}
