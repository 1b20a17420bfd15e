/*
 * Fills the banner field of the food-detail header holder from the given header view, and nulls it
 * again on unbind.
 */
package fkg.client.side.ui.footRegion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import fkg.client.side.activity.R;

public class BeautifulFoodDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private BeautifulFoodDetailActivity.ViewHolder target;

  @UiThread
  public BeautifulFoodDetailActivity$ViewHolder_ViewBinding(BeautifulFoodDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout has no view with this id, or if that view is not a Banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.beautiful_foot_banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautifulFoodDetailActivity.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
