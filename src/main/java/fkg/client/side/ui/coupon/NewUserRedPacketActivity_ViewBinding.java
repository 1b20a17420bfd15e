/*
 * Binds NewUserRedPacketActivity's list, refresh layout and claim button by view id. It routes the
 * button's clicks to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears the three fields and detaches that listener.
 */
package fkg.client.side.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class NewUserRedPacketActivity_ViewBinding implements Unbinder {
  private NewUserRedPacketActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View receiveBtnView;

  @UiThread
  public NewUserRedPacketActivity_ViewBinding(NewUserRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserRedPacketActivity_ViewBinding(final NewUserRedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.new_red_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.new_red_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // The error message names both the field and the click method, since this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.new_red_receive_btn, "field 'newRedReceiveBtn' and method 'onViewClicked'");
    target.newRedReceiveBtn = Utils.castView(view, R.id.new_red_receive_btn, "field 'newRedReceiveBtn'", SuperTextView.class);
    receiveBtnView = view;
    // Each accepted click calls onViewClicked, which starts one claim request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.newRedReceiveBtn = null;

    // Removing the listener stops the button from calling back into a detached activity.
    receiveBtnView.setOnClickListener(null);
    receiveBtnView = null;
  }
}
