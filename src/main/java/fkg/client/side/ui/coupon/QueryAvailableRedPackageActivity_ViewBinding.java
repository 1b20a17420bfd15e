/*
 * Connects the red-packet screen's list, refresh layout and use button to the views found in its
 * layout. It also routes button taps to onViewClicked, and unbind releases all of these references
 * again.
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

public class QueryAvailableRedPackageActivity_ViewBinding implements Unbinder {
  private QueryAvailableRedPackageActivity target;

  private View useRedPackageBtnView;

  @UiThread
  public QueryAvailableRedPackageActivity_ViewBinding(QueryAvailableRedPackageActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryAvailableRedPackageActivity_ViewBinding(final QueryAvailableRedPackageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.use_red_package_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.use_red_package_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent. The view is looked up once and then used for
    // both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.use_red_package_btn, "field 'useRedPackageBtn' and method 'onViewClicked'");
    target.useRedPackageBtn = Utils.castView(view, R.id.use_red_package_btn, "field 'useRedPackageBtn'", SuperTextView.class);
    useRedPackageBtnView = view;
    // The debouncing listener drops taps that arrive too quickly after one another, so a double
    // tap does not finish the activity twice.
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
    QueryAvailableRedPackageActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.useRedPackageBtn = null;

    // The stored button reference lets the click listener be removed even after the target's field
    // has been nulled.
    useRedPackageBtnView.setOnClickListener(null);
    useRedPackageBtnView = null;
  }
}
