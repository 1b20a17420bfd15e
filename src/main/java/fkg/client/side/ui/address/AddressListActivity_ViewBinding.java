/*
 * Connects AddressListActivity's layout to its code. The constructor looks up the RecyclerView
 * into mList and routes clicks on the add button to onViewClicked, and unbind releases both again.
 */
package fkg.client.side.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class AddressListActivity_ViewBinding implements Unbinder {

    private AddressListActivity target;
    private View addBtnView;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Uses the window's decor view as the root for the lookups, so it only works after
        // setContentView has filled the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {

        this.target = target;
        target.mList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'mList'", RecyclerView.class);
        addBtnView = Utils.findRequiredView(source, R.id.address_add_btn, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the add
        // screen once.
        addBtnView.setOnClickListener(new DebouncingOnClickListener() {
                                          @Override
                                          public void doClick(View p0) {
                                              target.onViewClicked();
                                          }
                                      }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
