/*
 * Binds the views of ShopDetailActivity and routes clicks on seven views to its single
 * onViewClicked(View), which switches on the clicked view's id. The logo, banner, follow button
 * and message icon are also stored in activity fields, each cast to its declared type. The back,
 * service and coupon views are kept only in this binding so their listeners can be removed. Views
 * that are never clicked are looked up and cast in one step. unbind clears the fields and
 * listeners exactly once, and a second call throws IllegalStateException.
 */
package fkg.client.side.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.view.RoundImageView;

import fkg.client.side.activity.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopDetailActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view2131297722;

  private View view2131297720;

  private View view2131297721;

  private View view2131297719;

  private View view2131297723;

  private View view2131297741;

  private View view2131297740;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.shop_detail_logo, "field 'shopLogo' and method 'onViewClicked'");
    // castView checks the found view against RoundImageView, the declared type of shopLogo, and
    // fails with the same description if it does not match.
    target.shopLogo = Utils.castView(view, R.id.shop_detail_logo, "field 'shopLogo'", RoundImageView.class);
    view2131297722 = view;
    // The debounced listener suppresses rapid repeat clicks. It passes the clicked view on so
    // onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_bg, "field 'shopBg' and method 'onViewClicked'");
    target.shopBg = Utils.castView(view, R.id.shop_detail_bg, "field 'shopBg'", ImageView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, volume, tab and pager views have no click handler, so a single lookup-and-cast
    // call binds them.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'shopName'", TextView.class);
    target.shopVolume = Utils.findRequiredViewAsType(source, R.id.shop_detail_volume, "field 'shopVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_detail_follow_btn, "field 'shopLoveBtn' and method 'onViewClicked'");
    target.shopLoveBtn = Utils.castView(view, R.id.shop_detail_follow_btn, "field 'shopLoveBtn'", SuperTextView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.shop_detail_tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_detail_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_detail_msg_iv, "field 'msgIv' and method 'onViewClicked'");
    target.msgIv = Utils.castView(view, R.id.shop_detail_msg_iv, "field 'msgIv'", ImageView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, service and coupon views have no field in the activity. Only their listener and
    // the reference kept for unbinding are set up.
    view = Utils.findRequiredView(source, R.id.shop_detail_back, "method 'onViewClicked'");
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_service_tv, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_receive_coupon_tv, "method 'onViewClicked'");
    view2131297740 = view;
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
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's views.
    target.shopLogo = null;
    target.shopBg = null;
    target.shopName = null;
    target.shopVolume = null;
    target.shopLoveBtn = null;
    target.tab = null;
    target.viewPager = null;
    target.msgIv = null;

    // Each listener captures the activity, so clearing it breaks the link from the view back to
    // the activity.
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
  }
}
