/*
 * Links the activity's goods list and submit button to their views and later removes those links.
 * The one-argument constructor uses the window's decor view as the root, so it needs the content
 * view already set. The two-argument constructor finds the list and attaches a listener that
 * forwards clicks to onViewClicked. unbind() may run only once; it clears the list field and
 * detaches the click listener.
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

public class ApplyRefundOrderActivity_ViewBinding implements Unbinder {
  private ApplyRefundOrderActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View applyRefundSubmitView;

  @UiThread
  public ApplyRefundOrderActivity_ViewBinding(ApplyRefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundOrderActivity_ViewBinding(final ApplyRefundOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.apply_refund_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_submit, "method 'onViewClicked'");
    applyRefundSubmitView = view;
    // The debouncing listener ignores a click that follows too closely on one already handled, so
    // one tap does not submit twice.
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
    ApplyRefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    applyRefundSubmitView.setOnClickListener(null);
    applyRefundSubmitView = null;
  }
}
