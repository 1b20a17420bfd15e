/*
 * Connects a MainActivity to its pager and its tab bar. The one-argument constructor binds against
 * the window's decor view, and the two-argument one finds both views by id in the given root and
 * assigns them to the activity's fields. unbind clears the fields, and a second unbind throws
 * IllegalStateException.
 */
package fkg.client.side.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lp.libcomm.view.NoScrollViewPager;
import com.lp.libcomm.view.TabLayoutView;

import fkg.client.side.activity.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tabLayoutView'", TabLayoutView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayoutView = null;
  }
}
