/*
 * Connects the waiting-goods fragment's three view fields to views in its inflated layout, then
 * clears them again. The constructor looks up the list, go-top button and refresh layout by id and
 * casts each to its field type. unbind nulls all three fields.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;

public class OrderWaitGoodsFrgment_ViewBinding implements Unbinder {
    private OrderWaitGoodsFrgment target;

    @UiThread
    public OrderWaitGoodsFrgment_ViewBinding(OrderWaitGoodsFrgment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
        // field name is used in that error message.
        target.mList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'mList'", GoTopRecylerView.class);
        target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.order_loading, "field 'goTopBtn'", ImageView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderWaitGoodsFrgment target = this.target;
        // A second unbind finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.goTopBtn = null;
        target.mRefresh = null;
    }
}
