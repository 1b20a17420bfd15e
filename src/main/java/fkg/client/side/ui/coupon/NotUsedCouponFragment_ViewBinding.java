/*
 * Sets the fragment's list and refresh-layout fields to the views found by id in the inflated
 * layout, failing if either id is missing or of the wrong type, and clears both fields again in
 * unbind.
 */
package fkg.client.side.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class NotUsedCouponFragment_ViewBinding implements Unbinder {
  private NotUsedCouponFragment target;

  @UiThread
  public NotUsedCouponFragment_ViewBinding(NotUsedCouponFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotUsedCouponFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
