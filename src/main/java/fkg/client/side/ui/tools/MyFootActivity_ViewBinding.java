/*
 * Fills MyFootActivity's annotated view fields from a root view and routes clicks on the
 * select-all checkbox and the delete button to onViewClicked; unbind undoes all of it. The
 * one-argument constructor uses the activity window's decor view as the root. Lookups throw when a
 * required id is missing or has the wrong view type. The two clickable views are kept so unbind
 * can detach their listeners.
 */
package fkg.client.side.ui.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class MyFootActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private MyFootActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View mAllCbView;
  private View mDeleteBtnView;

  @UiThread
  public MyFootActivity_ViewBinding(MyFootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootActivity_ViewBinding(final MyFootActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.my_foot_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_foot_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_foot_select_all_cb, "field 'mAllCb' and method 'onViewClicked'");
    target.mAllCb = Utils.castView(view, R.id.my_foot_select_all_cb, "field 'mAllCb'", CheckBox.class);
    mAllCbView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_foot_select_all_deleteBtn, "field 'mDeleteBtn' and method 'onViewClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.my_foot_select_all_deleteBtn, "field 'mDeleteBtn'", SuperTextView.class);
    mDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllLl = Utils.findRequiredViewAsType(source, R.id.my_foot_select_all_ll, "field 'mAllLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.mAllCb = null;
    target.mDeleteBtn = null;
    target.mAllLl = null;

    mAllCbView.setOnClickListener(null);
    mAllCbView = null;
    mDeleteBtnView.setOnClickListener(null);
    mDeleteBtnView = null;
  }
}
