/*
 * Binds the tab bar and the pager of OrderListActivity, and clears them on unbind.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import fkg.client.side.activity.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * Both lookups throw if their ids are missing or of the wrong type, so onCreate can use tab
     * and viewPager without null checks.
     */
    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target, View view) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(view, R.id.order_list_tab, "field 'tab'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.order_viewpager, "field 'viewPager'", ViewPager.class);
    }

    /**
     * Looks up views from the decor view, so setContentView must have run before this.
     */
    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() throws, because the first call nulls the target before clearing the
        // fields.
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.viewPager = null;
    }
}
