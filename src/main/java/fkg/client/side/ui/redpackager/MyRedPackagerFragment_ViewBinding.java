/*
 * Binds the fragment's list and refresh layout from its inflated root. unbind nulls both fields,
 * and a second unbind throws IllegalStateException.
 */
package fkg.client.side.ui.redpackager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class MyRedPackagerFragment_ViewBinding implements Unbinder {
  private MyRedPackagerFragment target;

  /**
   * A fragment has no window to fall back on, so the source root must be passed in; here it is the
   * view from onCreateView.
   */
  @UiThread
  public MyRedPackagerFragment_ViewBinding(MyRedPackagerFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPackagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes the fragment's callbacks see a null mRefresh after the
    // view is destroyed.
    target.mList = null;
    target.mRefresh = null;
  }
}
