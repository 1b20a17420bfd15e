/*
 * Binds ConfirmOrderActivity to its layout. The list, the total text and the pay button are stored
 * in its fields, and clicks on the pay button call onViewClicked through a debounced listener.
 * unbind clears the three fields and the listener, and a second call throws IllegalStateException.
 * The one-argument form searches the window's decor view, so the content view has to be set before
 * binding.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the pay button.
   */
  private View view2131296457;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.confirm_order_list, "field 'mList'", RecyclerView.class);
    target.mSumMoney = Utils.findRequiredViewAsType(source, R.id.confirm_order_sum_money, "field 'mSumMoney'", TextView.class);
    // The pay button is stored in orderPayBtn, after castView checks that it is a TextView, and is
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_pay_btn, "field 'orderPayBtn' and method 'onViewClicked'");
    target.orderPayBtn = Utils.castView(view, R.id.confirm_order_pay_btn, "field 'orderPayBtn'", TextView.class);
    view2131296457 = view;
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
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSumMoney = null;
    target.orderPayBtn = null;

    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
