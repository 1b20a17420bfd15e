/*
 * Looks up the six views LookLogisticsActivity needs by id and stores them in its fields, and
 * unbind sets them all back to null. Every lookup is required, so a layout missing one of these
 * ids fails at bind time rather than later with a null field. The one-argument constructor binds
 * against the activity's decor view, so it must run after setContentView. There are no listeners,
 * so unbind only clears fields.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class LookLogisticsActivity_ViewBinding implements Unbinder {
  private LookLogisticsActivity target;

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.look_logistics_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.look_logistics_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.ookLogisticsState = Utils.findRequiredViewAsType(source, R.id.ook_logistics_state, "field 'ookLogisticsState'", TextView.class);
    target.ookLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.ook_logistics_number, "field 'ookLogisticsNumber'", TextView.class);
    // emptyOrderLL and stateLl are bound as plain Views because the activity only toggles their
    // visibility.
    target.emptyOrderLL = Utils.findRequiredView(source, R.id.look_logistics_empty_order, "field 'emptyOrderLL'");
    target.stateLl = Utils.findRequiredView(source, R.id.ook_logistics_state_ll, "field 'stateLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LookLogisticsActivity target = this.target;
    // This makes unbind single-use; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.ookLogisticsState = null;
    target.ookLogisticsNumber = null;
    target.emptyOrderLL = null;
    target.stateLl = null;
  }
}
