/*
 * Connects SearchOrderListActivity's list, refresh layout and search input to views found in the
 * given root, and sends back-button clicks to its onViewClicked(). unbind() undoes this. The
 * constructor must run before the activity touches those fields.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class SearchOrderListActivity_ViewBinding implements Unbinder {
  private SearchOrderListActivity target;

  /**
   * Keeps the back view so unbind() can remove the click listener that was put on it.
   */
  private View view2131297657;

  @UiThread
  public SearchOrderListActivity_ViewBinding(SearchOrderListActivity target) {
    // With no root given, the activity's window decor view is used, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderListActivity_ViewBinding(final SearchOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_order_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_order_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.search_order_list_input, "field 'inputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_order_list_back, "method 'onViewClicked'");
    view2131297657 = view;
    // The debouncing listener drops extra clicks that land close together, so one tap gives one
    // call.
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
    SearchOrderListActivity target = this.target;
    // Calling unbind() twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.inputText = null;

    view2131297657.setOnClickListener(null);
    view2131297657 = null;
  }
}
