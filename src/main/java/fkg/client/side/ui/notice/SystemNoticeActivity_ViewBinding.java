/*
 * Binds SystemNoticeActivity's mList and mRefresh fields to their views by id, and clears them
 * again on unbind.
 */
package fkg.client.side.ui.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.system_notice_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.system_notice_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
  }
}
