/*
 * Binds the activity's two RecyclerView fields. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. unbind releases both fields and
 * the target, and may run only once.
 */
package fkg.client.side.ui.footRegion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class BeautifulFoodTypeActivity_ViewBinding implements Unbinder {
    private BeautifulFoodTypeActivity target;

    @UiThread
    public BeautifulFoodTypeActivity_ViewBinding(BeautifulFoodTypeActivity target) {
        // Searches the whole window hierarchy, so the layout must already be set, as onCreate does
        // with setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautifulFoodTypeActivity_ViewBinding(BeautifulFoodTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if either id is missing from the searched views or belongs
        // to a view of another type.
        target.mLeftList = Utils.findRequiredViewAsType(source, R.id.beautiful_food_left_list, "field 'mLeftList'", RecyclerView.class);
        target.mRightList = Utils.findRequiredViewAsType(source, R.id.beautiful_food_right_list, "field 'mRightList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautifulFoodTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftList = null;
        target.mRightList = null;
    }
}
