/*
 * Wires PayActivity's views for ButterKnife. It looks up the pay button and the payment list,
 * stores them in the activity's fields and routes button clicks to onViewClicked; unbind releases
 * all of these.
 */
package fkg.client.side.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View payMoneyBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // This one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_money_btn, "field 'payMoneyBtn' and method 'onViewClicked'");
    target.payMoneyBtn = Utils.castView(view, R.id.pay_money_btn, "field 'payMoneyBtn'", SuperTextView.class);
    payMoneyBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that follow each other too closely, before
    // onViewClicked applies its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoneyBtn = null;
    target.mList = null;

    // The click listener is removed before the view reference is dropped, so the view no longer
    // holds a path back to the activity.
    payMoneyBtnView.setOnClickListener(null);
    payMoneyBtnView = null;
  }
}
