/*
 * Connects the four text views of the shop-qualifications screen to the activity's fields and
 * later clears them. Construction looks each view up by id under the source view and fails if one
 * is missing or is not a TextView. unbind must run once, after which the fields are null.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class ShopQualificationsActivity_ViewBinding implements Unbinder {
  private ShopQualificationsActivity target;

  @UiThread
  public ShopQualificationsActivity_ViewBinding(ShopQualificationsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQualificationsActivity_ViewBinding(ShopQualificationsActivity target, View source) {
    this.target = target;

    target.shopQualificationsName = Utils.findRequiredViewAsType(source, R.id.shop_qualifications_name, "field 'shopQualificationsName'", TextView.class);
    target.shopQualificationsLevel = Utils.findRequiredViewAsType(source, R.id.shop_qualifications_level, "field 'shopQualificationsLevel'", TextView.class);
    target.shopQualificationsStartTime = Utils.findRequiredViewAsType(source, R.id.shop_qualifications_start_time, "field 'shopQualificationsStartTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.shop_qualifications_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopQualificationsActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopQualificationsName = null;
    target.shopQualificationsLevel = null;
    target.shopQualificationsStartTime = null;
    target.address = null;
  }
}
