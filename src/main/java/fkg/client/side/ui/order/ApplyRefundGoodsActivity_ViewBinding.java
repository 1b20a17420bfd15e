/*
 * Binds ApplyRefundGoodsActivity's mList and routes clicks on the submit button to onViewClicked,
 * undoing both on unbind.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ApplyRefundGoodsActivity_ViewBinding implements Unbinder {
  private ApplyRefundGoodsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View submitView;

  @UiThread
  public ApplyRefundGoodsActivity_ViewBinding(ApplyRefundGoodsActivity target) {
    // Without a source view, lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundGoodsActivity_ViewBinding(final ApplyRefundGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.apply_refund_goods_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_goods_submit, "method 'onViewClicked'");
    submitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
