/*
 * Connects GoodsDetailActivity's annotated view fields to views in its window and sends clicks on
 * eight views to onViewClicked. The constructor looks up each view by id and fails if a required
 * one is missing. It keeps each clickable view in a field so unbind can later remove its listener.
 * unbind clears the activity's view fields and all listeners, and works only once.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import fkg.client.side.activity.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can detach it without
   * searching again.
   */
  private View view2131296621;

  private View view2131296624;

  private View view2131296618;

  private View view2131296626;

  private View view2131296620;

  private View view2131296625;

  private View view2131296617;

  private View view2131296619;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The collection view is both a field and a click target, so one lookup fills loveGoodsIv and
    // attaches the listener.
    view = Utils.findRequiredView(source, R.id.goods_detail_collection_tv, "field 'loveGoodsIv' and method 'onViewClicked'");
    target.loveGoodsIv = Utils.castView(view, R.id.goods_detail_collection_tv, "field 'loveGoodsIv'", TextView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view, so onViewClicked must tell the buttons apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are only assigned, with no listener, so they have no field of their
    // own to clear in unbind.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.goods_detail_tab, "field 'mTab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_detail_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.goods_detail_more, "field 'detailMore' and method 'onViewClicked'");
    target.detailMore = view;
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_back, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_share, "method 'onViewClicked'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_cart_tv, "method 'onViewClicked'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_service_tv, "method 'onViewClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_add_cart_tv, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detail_buy_tv, "method 'onViewClicked'");
    view2131296619 = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind throws here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.loveGoodsIv = null;
    target.mTab = null;
    target.viewPager = null;
    target.detailMore = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
