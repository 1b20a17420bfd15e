/*
 * Sets the activity's list and cancel-button fields to the views found by id, routes cancel-button
 * clicks to onViewClicked, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so setContentView must already have run.
 */
package fkg.client.side.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class QueryAvailableCouponActivity_ViewBinding implements Unbinder {
  private QueryAvailableCouponActivity target;

  private View cancelBtnClickView;

  @UiThread
  public QueryAvailableCouponActivity_ViewBinding(QueryAvailableCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryAvailableCouponActivity_ViewBinding(final QueryAvailableCouponActivity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.shop_coupon_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_coupon_cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.shop_coupon_cancel_btn, "field 'cancelBtn'", SuperTextView.class);
    // Kept so unbind can remove the click listener after the cancelBtn field has been cleared.
    cancelBtnClickView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once rather than setting the result twice.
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
    QueryAvailableCouponActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.cancelBtn = null;

    // Removing the listener drops the listener's reference to the activity.
    cancelBtnClickView.setOnClickListener(null);
    cancelBtnClickView = null;
  }
}
