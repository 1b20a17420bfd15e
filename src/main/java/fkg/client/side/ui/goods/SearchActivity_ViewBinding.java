/*
 * Connects SearchActivity's fields and click handler to its layout. The constructor looks up each
 * view, stores six of them in the activity's fields and routes clicks on the type, clean and back
 * views to onViewClicked. The three clicked views are kept here so unbind can detach their
 * listeners. unbind nulls the activity fields and those references, and throws if called a second
 * time.
 */
package fkg.client.side.ui.goods;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchGoodsTypeView;
  private View cleanBtnView;
  private View searchGoodsBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the id is missing, so a layout without the view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.search_goods_type, "field 'searchGoodsType' and method 'onViewClicked'");
    target.searchGoodsType = Utils.castView(view, R.id.search_goods_type, "field 'searchGoodsType'", TextView.class);
    searchGoodsTypeView = view;
    // A debouncing listener is used, so a quick second tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchGoodsInput = Utils.findRequiredViewAsType(source, R.id.search_goods_input, "field 'searchGoodsInput'", EditText.class);
    target.searchHotContentList = Utils.findRequiredViewAsType(source, R.id.search_hot_content_list, "field 'searchHotContentList'", TagFlowLayout.class);
    target.searchHotLatelyTv = Utils.findRequiredViewAsType(source, R.id.search_hot_lately_tv, "field 'searchHotLatelyTv'", TextView.class);
    target.searchLatelyList = Utils.findRequiredViewAsType(source, R.id.search_hot_lately_list, "field 'searchLatelyList'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_goods_clean_btn, "field 'cleanBtn' and method 'onViewClicked'");
    target.cleanBtn = Utils.castView(view, R.id.search_goods_clean_btn, "field 'cleanBtn'", SuperTextView.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.search_goods_back, "method 'onViewClicked'");
    searchGoodsBackView = view;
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
    SearchActivity target = this.target;
    // target is set to null below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchGoodsType = null;
    target.searchGoodsInput = null;
    target.searchHotContentList = null;
    target.searchHotLatelyTv = null;
    target.searchLatelyList = null;
    target.cleanBtn = null;

    // Detaching the listeners drops the references to the activity that the views hold through
    // them.
    searchGoodsTypeView.setOnClickListener(null);
    searchGoodsTypeView = null;
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    searchGoodsBackView.setOnClickListener(null);
    searchGoodsBackView = null;
  }
}
