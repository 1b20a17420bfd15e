/*
 * Binds ApplyRefundPriceActivity to its layout. The goods RecyclerView is stored in mList, and
 * clicks on the submit button are routed to onViewClicked. unbind reverses both and may run only
 * once. The one-argument constructor searches the window's decor view, so the content view must be
 * set first, as onCreate does before ButterKnife.bind.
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

public class ApplyRefundPriceActivity_ViewBinding implements Unbinder {
  private ApplyRefundPriceActivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view2131296335;

  @UiThread
  public ApplyRefundPriceActivity_ViewBinding(ApplyRefundPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundPriceActivity_ViewBinding(final ApplyRefundPriceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.apply_refund_goods_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_goods_submit, "method 'onViewClicked'");
    view2131296335 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on,
    // which limits duplicate submits.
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
    ApplyRefundPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
