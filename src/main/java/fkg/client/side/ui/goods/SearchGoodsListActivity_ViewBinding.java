/*
 * Binds SearchGoodsListActivity's view fields and click handlers to views found under a root view,
 * and undoes both in unbind. Each lookup is required, so a missing id or a wrong view type throws
 * during construction. Clicks pass through DebouncingOnClickListener into onViewClicked,
 * onSearchGoods or finishActivity. Each clickable view is kept in a field so unbind can detach its
 * listener.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.widget.GoTopRecylerView;

public class SearchGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, whose null check uses it to detect a second call.
   */
  private SearchGoodsListActivity target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131297644;

  private View view2131297645;

  private View view2131297637;

  private View view2131297642;

  private View view2131297636;

  private View view2131297639;

  @UiThread
  public SearchGoodsListActivity_ViewBinding(SearchGoodsListActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsListActivity_ViewBinding(final SearchGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.searchGoodsListInput = Utils.findRequiredViewAsType(source, R.id.search_goods_list_input, "field 'searchGoodsListInput'", EditText.class);
    target.searchGoodsListPriceIv = Utils.findRequiredViewAsType(source, R.id.search_goods_list_price_iv, "field 'searchGoodsListPriceIv'", ImageView.class);
    target.goTopBtn = Utils.findRequiredViewAsType(source, R.id.search_goods_loading, "field 'goTopBtn'", ImageView.class);
    // The price container is both a field and a click target, so it is found untyped, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.search_goods_list_price_ll, "field 'searchGoodsListPriceLl' and method 'onViewClicked'");
    target.searchGoodsListPriceLl = Utils.castView(view, R.id.search_goods_list_price_ll, "field 'searchGoodsListPriceLl'", LinearLayout.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.search_goods_list, "field 'mList'", GoTopRecylerView.class);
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
    // mPrice itself gets no listener; price clicks come from its container.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.search_goods_list_price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_goods_list_screen, "field 'mScreen' and method 'onSearchGoods'");
    target.mScreen = Utils.castView(view, R.id.search_goods_list_screen, "field 'mScreen'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchGoods();
      }
    });
    target.slidingFrame = Utils.findRequiredViewAsType(source, R.id.sliding_frame, "field 'slidingFrame'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The back and more views are click targets only and set no activity field.
    view = Utils.findRequiredView(source, R.id.search_goods_list_back, "method 'finishActivity'");
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // The more icon shares onViewClicked, whose switch sends it to MainActivity.
    view = Utils.findRequiredView(source, R.id.search_goods_list_more_iv, "method 'onViewClicked'");
    view2131297639 = view;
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
    SearchGoodsListActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbinding.
    target.searchGoodsListInput = null;
    target.searchGoodsListPriceIv = null;
    target.goTopBtn = null;
    target.searchGoodsListPriceLl = null;
    target.mList = null;
    target.mRefresh = null;
    target.mAverage = null;
    target.mVolume = null;
    target.mPrice = null;
    target.mScreen = null;
    target.slidingFrame = null;
    target.mDrawerLayout = null;

    // Removing each stored view's listener stops later clicks from calling into the activity.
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
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
  }
}
