/*
 * Binds the activity's four view fields and wires the back and clear buttons to onViewClicked
 * through DebouncingOnClickListener, which ignores a click that comes too soon after another. The
 * one-argument constructor binds against the window's decor view. unbind nulls the fields and
 * removes both click listeners.
 */
package fkg.client.side.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import fkg.client.side.activity.R;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

public class SearchContentOrderActivity_ViewBinding implements Unbinder {
  private SearchContentOrderActivity target;

  private View cleanBtnView;
  private View backBtnView;

  @UiThread
  public SearchContentOrderActivity_ViewBinding(SearchContentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContentOrderActivity_ViewBinding(final SearchContentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.searchOrderInput = Utils.findRequiredViewAsType(source, R.id.search_order_input, "field 'searchOrderInput'", EditText.class);
    target.searchOrderTv = Utils.findRequiredViewAsType(source, R.id.search_order_tv, "field 'searchOrderTv'", TextView.class);
    // The clear button is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.search_order_clean_btn, "field 'cleanBtn' and method 'onViewClicked'");
    target.cleanBtn = Utils.castView(view, R.id.search_order_clean_btn, "field 'cleanBtn'", SuperTextView.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLatelyList = Utils.findRequiredViewAsType(source, R.id.search_order_list, "field 'searchLatelyList'", TagFlowLayout.class);
    // The back button is bound only for its click, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.search_order_back, "method 'onViewClicked'");
    backBtnView = view;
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
    SearchContentOrderActivity target = this.target;
    // A second unbind throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOrderInput = null;
    target.searchOrderTv = null;
    target.cleanBtn = null;
    target.searchLatelyList = null;

    // Both listeners are removed so the views stop calling back into the activity after unbinding.
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
