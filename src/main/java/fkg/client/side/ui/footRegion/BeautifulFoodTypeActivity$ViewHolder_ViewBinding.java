/*
 * Binds and clears the footBanner field of a BeautifulFoodTypeActivity.ViewHolder. The constructor
 * finds the required Banner by id inside the given view, and unbind nulls both that field and the
 * held target.
 */
package fkg.client.side.ui.footRegion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import fkg.client.side.activity.R;

public class BeautifulFoodTypeActivity$ViewHolder_ViewBinding implements Unbinder {
    private BeautifulFoodTypeActivity.ViewHolder target;

    @UiThread
    public BeautifulFoodTypeActivity$ViewHolder_ViewBinding(BeautifulFoodTypeActivity.ViewHolder target, View source) {
        this.target = target;

        target.footBanner = Utils.findRequiredViewAsType(source, R.id.item_foot_banner, "field 'footBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautifulFoodTypeActivity.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.footBanner = null;
    }
}
