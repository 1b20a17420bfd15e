/*
 * Looks up the activity's three bound views by id, in its decor view or a given root, and assigns
 * them to its fields. unbind nulls those fields and forgets the activity, so a second call throws
 * IllegalStateException.
 */
package fkg.client.side.ui.redpackager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class RedCoreActivity_ViewBinding implements Unbinder {
  private RedCoreActivity target;

  @UiThread
  public RedCoreActivity_ViewBinding(RedCoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedCoreActivity_ViewBinding(RedCoreActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has the wrong type. The quoted text names the
    // field in the error message.
    target.redCoreTab = Utils.findRequiredViewAsType(source, R.id.red_core_tab, "field 'redCoreTab'", XTabLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.red_core_tab_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.red_core_tab_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedCoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.redCoreTab = null;
    target.mList = null;
    target.mRefresh = null;
  }
}
