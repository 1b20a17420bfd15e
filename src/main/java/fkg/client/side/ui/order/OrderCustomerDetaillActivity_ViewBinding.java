/*
 * Binds the detail activity's list, toolbar and service button by id, and routes clicks on the
 * service button and the back view to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view. unbind clears the three fields and both listeners,
 * and it works once only.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class OrderCustomerDetaillActivity_ViewBinding implements Unbinder {
  private OrderCustomerDetaillActivity target;

  private View customerServiceBtnView;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can reach
   * its listener.
   */
  private View backBtnView;

  @UiThread
  public OrderCustomerDetaillActivity_ViewBinding(OrderCustomerDetaillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCustomerDetaillActivity_ViewBinding(final OrderCustomerDetaillActivity target,
      View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.order_customer_detail_list, "field 'mList'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.order_customer_detail_tool_bar, "field 'mToolBar'", Toolbar.class);
    View view;
    // A single lookup supplies both the field and the click target; castView then checks that the
    // view is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.customer_service_btn, "field 'customerServiceBtn' and method 'onViewClicked'");
    target.customerServiceBtn = Utils.castView(view, R.id.customer_service_btn, "field 'customerServiceBtn'", SuperTextView.class);
    customerServiceBtnView = view;
    // DebouncingOnClickListener drops a click that lands right after another one, so a fast double
    // tap does not start two chat lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_customer_detail_back, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCustomerDetaillActivity target = this.target;
    // Running unbind twice throws here, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mToolBar = null;
    target.customerServiceBtn = null;

    // Removing the listeners lets the views drop their hold on the activity after it is unbound.
    customerServiceBtnView.setOnClickListener(null);
    customerServiceBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
