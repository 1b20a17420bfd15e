/*
 * Connects SelecAddressActivity's layout to its code. The constructor finds the FrameLayout that
 * hosts the selector and sends clicks on the image, select_Re and back views to the same
 * onViewClicked(View). It passes the clicked view so the switch there can tell the three apart.
 * unbind clears the field and removes all three listeners, and it may only be called once.
 */
package fkg.client.side.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;

public class SelecAddressActivity_ViewBinding implements Unbinder {

    private SelecAddressActivity target;
    private View addrImgView;
    private View selectReView;
    private View addrBackView;

    @UiThread
    public SelecAddressActivity_ViewBinding(SelecAddressActivity target) {
        // Looks views up from the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelecAddressActivity_ViewBinding(final SelecAddressActivity target, View source) {

        this.target = target;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        addrImgView = Utils.findRequiredView(source, R.id.addr_img, "method 'onViewClicked'");
        // Each listener passes its own clicked view p0 through, and onViewClicked switches on that
        // view's id. DebouncingOnClickListener ignores rapid repeat clicks.
        addrImgView.setOnClickListener(new DebouncingOnClickListener() {
                                           @Override
                                           public void doClick(View p0) {
                                               target.onViewClicked(p0);
                                           }
                                       }
        );
        selectReView = Utils.findRequiredView(source, R.id.select_Re, "method 'onViewClicked'");
        selectReView.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View p0) {
                                                target.onViewClicked(p0);
                                            }
                                        }
        );
        addrBackView = Utils.findRequiredView(source, R.id.addr_back, "method 'onViewClicked'");
        addrBackView.setOnClickListener(new DebouncingOnClickListener() {
                                            @Override
                                            public void doClick(View p0) {
                                                target.onViewClicked(p0);
                                            }
                                        }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        SelecAddressActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;

        // Listeners are removed before the view references are dropped, so these views stop
        // calling into the released activity.
        addrImgView.setOnClickListener(null);
        addrImgView = null;
        selectReView.setOnClickListener(null);
        selectReView = null;
        addrBackView.setOnClickListener(null);
        addrBackView = null;
    }
}
