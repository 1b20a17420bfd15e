/*
 * Binds the activity's tab strip and view pager fields from its window. unbind nulls them, and a
 * second unbind throws IllegalStateException.
 */
package fkg.client.side.ui.redpackager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import fkg.client.side.activity.R;

public class MyRedPackagerActivity_ViewBinding implements Unbinder {
  private MyRedPackagerActivity target;

  @UiThread
  public MyRedPackagerActivity_ViewBinding(MyRedPackagerActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPackagerActivity_ViewBinding(MyRedPackagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.red_packager_list_tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.red_packager_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPackagerActivity target = this.target;
    // Guards against a double unbind, because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
