/*
 * Binds the activity's content frame and routes clicks on the root layout to onViewClicked.
 * unbind() removes both.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
    private OrderInvoiceActivity target;

    private View orderInvoiceContentRootView;

    /**
     * The click listener is a debouncing one, so rapid repeated taps on the root trigger at most
     * one onViewClicked call.
     */
    @UiThread
    public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target, View view) {
        this.target = target;

        target.mContentFl = Utils.findRequiredViewAsType(view, R.id.order_invoice_content_fl, "field 'mContentFl'", FrameLayout.class);
        // The root view is kept in a field so that unbind() can detach its listener later.
        View rootView = Utils.findRequiredView(view, R.id.order_invoice_content_root, "method 'onViewClicked'");
        orderInvoiceContentRootView = rootView;
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @UiThread
    public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity activity) {
        // Searches the window's decor view, so the layout must already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentFl = null;

        // The listener is cleared because it captures target. Leaving it attached would keep the
        // activity alive through the view.
        orderInvoiceContentRootView.setOnClickListener(null);
        orderInvoiceContentRootView = null;
    }
}
