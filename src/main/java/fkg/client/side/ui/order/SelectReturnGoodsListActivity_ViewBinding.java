/*
 * Connects SelectReturnGoodsListActivity's list, refresh layout and select-all checkbox to views
 * under the given root. It sends clicks on the select-all box and the confirm button to
 * onViewClicked(View). unbind() clears the fields and listeners. The select-all box is both a
 * field and a click source, so it is looked up once and used for both.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class SelectReturnGoodsListActivity_ViewBinding implements Unbinder {
  private SelectReturnGoodsListActivity target;

  private View view2131297676;

  private View view2131297678;

  @UiThread
  public SelectReturnGoodsListActivity_ViewBinding(SelectReturnGoodsListActivity target) {
    // The window decor view is used as the root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectReturnGoodsListActivity_ViewBinding(final SelectReturnGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.select_return_goods_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.select_return_goods_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_return_goods_all_cb, "field 'goodsCb' and method 'onViewClicked'");
    // The same view found above is cast to CheckBox, so a wrong view type in the layout fails here
    // with a message naming goodsCb.
    target.goodsCb = Utils.castView(view, R.id.select_return_goods_all_cb, "field 'goodsCb'", CheckBox.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_return_goods_ok_btn, "method 'onViewClicked'");
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReturnGoodsListActivity target = this.target;
    // A second unbind() throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mRefresh = null;
    target.goodsCb = null;

    // Removing the listeners drops their reference to the activity through the captured target.
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
  }
}
