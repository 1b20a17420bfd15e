/*
 * Binds the filter fragment's two tag lists and two price boxes to its fields, and routes clicks
 * on the reset and OK buttons to onViewClicked. Each lookup fails if the id is missing or the view
 * has the wrong type. The constructor keeps both buttons in fields so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package fkg.client.side.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fkg.client.side.activity.R;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

public class FilterGoodsFragment_ViewBinding implements Unbinder {
  private FilterGoodsFragment target;

  /**
   * Reset button, held so that unbind can remove its listener.
   */
  private View view2131296585;

  /**
   * OK button, held for the same reason.
   */
  private View view2131296582;

  @UiThread
  public FilterGoodsFragment_ViewBinding(final FilterGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.filterGoodsList = Utils.findRequiredViewAsType(source, R.id.filter_goods_list, "field 'filterGoodsList'", TagFlowLayout.class);
    target.selectPriceList = Utils.findRequiredViewAsType(source, R.id.filter_goods_price_list, "field 'selectPriceList'", TagFlowLayout.class);
    target.filterGoodsMinPrice = Utils.findRequiredViewAsType(source, R.id.filter_goods_min_price, "field 'filterGoodsMinPrice'", EditText.class);
    target.filterGoodsMaxPrice = Utils.findRequiredViewAsType(source, R.id.filter_goods_max_price, "field 'filterGoodsMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.filter_goods_reset, "method 'onViewClicked'");
    view2131296585 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_goods_ok, "method 'onViewClicked'");
    view2131296582 = view;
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
    FilterGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterGoodsList = null;
    target.selectPriceList = null;
    target.filterGoodsMinPrice = null;
    target.filterGoodsMaxPrice = null;

    // Removing the listeners drops their hold on the fragment, which each listener reaches through
    // the final target parameter.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
