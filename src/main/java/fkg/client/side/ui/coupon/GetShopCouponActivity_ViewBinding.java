/*
 * Binds GetShopCouponActivity's coupon list and cancel button by view id and clears them again.
 * The one-argument constructor searches the activity window's decor view, and unbind nulls both
 * fields.
 */
package fkg.client.side.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;

public class GetShopCouponActivity_ViewBinding implements Unbinder {
  private GetShopCouponActivity target;

  @UiThread
  public GetShopCouponActivity_ViewBinding(GetShopCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetShopCouponActivity_ViewBinding(GetShopCouponActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here, with the quoted field name in the
    // error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.shop_coupon_list, "field 'mList'", RecyclerView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.shop_coupon_cancel_btn, "field 'cancelBtn'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetShopCouponActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.cancelBtn = null;
  }
}
