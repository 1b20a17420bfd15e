/*
 * Binds the fragment's views and click handlers from its inflated layout, and releases them again.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the fragment. Five of the views also get a debouncing click listener that forwards to
 * onViewClicked. Those clickable views are kept in this object's own fields, so unbind can detach
 * their listeners after clearing the fragment's references.
 */
package fkg.client.side.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;

public class SearchGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws instead of running twice.
   */
  private SearchGoodsListFragment target;

  /**
   * Each of these five fields holds one clickable view so its listener can be removed in unbind:
   * the price row, average, volume, screen and back views, in the order the constructor assigns
   * them.
   */
  private View view2131297642;

  private View view2131297636;

  private View view2131297645;

  private View view2131297644;

  private View view2131297637;

  @UiThread
  public SearchGoodsListFragment_ViewBinding(final SearchGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.searchGoodsListInput = Utils.findRequiredViewAsType(source, R.id.search_goods_list_input, "field 'searchGoodsListInput'", EditText.class);
    target.searchGoodsListPriceIv = Utils.findRequiredViewAsType(source, R.id.search_goods_list_price_iv, "field 'searchGoodsListPriceIv'", ImageView.class);
    // A view that is both a field and a click target is first found as a plain View and then cast,
    // so the same reference can take the listener.
    view = Utils.findRequiredView(source, R.id.search_goods_list_price_ll, "field 'searchGoodsListPriceLl' and method 'onViewClicked'");
    target.searchGoodsListPriceLl = Utils.castView(view, R.id.search_goods_list_price_ll, "field 'searchGoodsListPriceLl'", LinearLayout.class);
    view2131297642 = view;
    // The debouncing listener can ignore a tap that follows another too closely; otherwise it
    // passes the tapped view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_goods_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.search_goods_list_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_goods_list_average, "field 'mAverage' and method 'onViewClicked'");
    target.mAverage = Utils.castView(view, R.id.search_goods_list_average, "field 'mAverage'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_goods_list_volume, "field 'mVolume' and method 'onViewClicked'");
    target.mVolume = Utils.castView(view, R.id.search_goods_list_volume, "field 'mVolume'", TextView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPrice is bound but has no listener; taps on the price go through searchGoodsListPriceLl.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.search_goods_list_price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_goods_list_screen, "field 'mScreen' and method 'onViewClicked'");
    target.mScreen = Utils.castView(view, R.id.search_goods_list_screen, "field 'mScreen'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no fragment field; it is kept here only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.search_goods_list_back, "method 'onViewClicked'");
    view2131297637 = view;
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
    SearchGoodsListFragment target = this.target;
    // Reading target into a local and clearing this.target first makes a repeated unbind fail
    // straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy.
    target.searchGoodsListInput = null;
    target.searchGoodsListPriceIv = null;
    target.searchGoodsListPriceLl = null;
    target.mList = null;
    target.mRefresh = null;
    target.mAverage = null;
    target.mVolume = null;
    target.mPrice = null;
    target.mScreen = null;

    // Removing each listener stops the views from holding the anonymous classes that refer to the
    // fragment.
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
  }
}
