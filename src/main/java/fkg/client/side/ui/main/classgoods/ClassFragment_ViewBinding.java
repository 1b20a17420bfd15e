/*
 * Connects ClassFragment to its inflated layout. The constructor finds each required view, assigns
 * it to the matching fragment field, and attaches debouncing click listeners for the search input,
 * scan icon and message icon. Each listener forwards to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package fkg.client.side.ui.main.classgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Holds the three clickable views so unbind can remove their listeners later.
   */
  private View view;
  private View view2;
  private View view3;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    // The search input is both a bound field and a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.home_class_search_input, "field 'homeClassSearchInput' and method 'onViewClicked'");
    target.homeClassSearchInput = Utils.castView(view, R.id.home_class_search_input, "field 'homeClassSearchInput'", EditText.class);
    this.view = view;
    // Debouncing listeners drop rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLeftList = Utils.findRequiredViewAsType(source, R.id.home_class_left_list, "field 'mLeftList'", RecyclerView.class);
    target.mRightList = Utils.findRequiredViewAsType(source, R.id.home_class_right_list, "field 'mRightList'", RecyclerView.class);
    target.mLeftRefresh = Utils.findRequiredViewAsType(source, R.id.home_class_left_refresh, "field 'mLeftRefresh'", SmartRefreshLayout.class);
    target.mRightRefresh = Utils.findRequiredViewAsType(source, R.id.home_class_right_refresh, "field 'mRightRefresh'", SmartRefreshLayout.class);
    target.homeClassRoot = Utils.findRequiredView(source, R.id.home_class_root, "field 'homeClassRoot'");
    view2 = Utils.findRequiredView(source, R.id.home_class_search_iv, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.home_class_search_message, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // A second call finds target already null and throws. The fragment guards its single call with
    // a null check on its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeClassSearchInput = null;
    target.mLeftList = null;
    target.mRightList = null;
    target.mLeftRefresh = null;
    target.mRightRefresh = null;
    target.homeClassRoot = null;

    // Removing listeners drops the views' references to the anonymous listeners, which hold the
    // fragment, after its view is destroyed.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
