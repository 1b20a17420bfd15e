/*
 * Connects a HomePageFragment.ViewHolder to the views of a header layout, and later releases them.
 * The constructor looks up each view by its resource id inside the given root and assigns it to
 * the matching holder field. unbind then clears every field and drops the holder. The two calls
 * are meant to pair: construct once per root view, then unbind once.
 */
package fkg.client.side.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import fkg.client.side.activity.R;

public class HomePageFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
   */
  private HomePageFragment.ViewHolder target;

  /**
   * Each required lookup fails with an exception naming the field if the id is missing from source
   * or the view has the wrong type. A layout edit that removes or retypes one of these views
   * therefore breaks construction instead of leaving a null field.
   */
  @UiThread
  public HomePageFragment$ViewHolder_ViewBinding(HomePageFragment.ViewHolder target, View source) {
    this.target = target;

    target.homepageBanner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'homepageBanner'", Banner.class);
    target.itemHomePagerGridClass = Utils.findRequiredViewAsType(source, R.id.item_home_pager_grid_class, "field 'itemHomePagerGridClass'", RecyclerView.class);
    target.itemHomePagerDayMoreIv = Utils.findRequiredViewAsType(source, R.id.item_home_pager_day_more_iv, "field 'itemHomePagerDayMoreIv'", ImageView.class);
    target.itemPagerDayList = Utils.findRequiredViewAsType(source, R.id.item_pager_day_list, "field 'itemPagerDayList'", RecyclerView.class);
    target.itemPagerFindGoodStoreList = Utils.findRequiredViewAsType(source, R.id.item_pager_find_good_store_list, "field 'itemPagerFindGoodStoreList'", RecyclerView.class);
    target.itemPagerGoodGoods = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods, "field 'itemPagerGoodGoods'", RecyclerView.class);
    target.goodsActivityBanner = Utils.findRequiredViewAsType(source, R.id.home_good_goods_activity_banner, "field 'goodsActivityBanner'", Banner.class);
    target.goodsTypeList = Utils.findRequiredViewAsType(source, R.id.home_pager_head_goods_type_list, "field 'goodsTypeList'", RecyclerView.class);
    target.dayMoreLl = Utils.findRequiredViewAsType(source, R.id.item_home_pager_day_more_ll, "field 'dayMoreLl'", LinearLayout.class);
    target.goodStoreLl = Utils.findRequiredViewAsType(source, R.id.item_pager_find_good_store_ll, "field 'goodStoreLl'", LinearLayout.class);
    target.goodGoodsll = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_ll, "field 'goodGoodsll'", LinearLayout.class);
    target.loveGoodsLl = Utils.findRequiredViewAsType(source, R.id.home_pager_head_love_goods_ll, "field 'loveGoodsLl'", LinearLayout.class);
    // goodsCl and newRedpacketCl are fetched as plain View with no type check, so their layout
    // element may be any view type.
    target.goodsCl = Utils.findRequiredView(source, R.id.item_pager_good_goods_cl, "field 'goodsCl'");
    target.goodGoodsIv1 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv1, "field 'goodGoodsIv1'", ImageView.class);
    target.goodGoodsIv2 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv2, "field 'goodGoodsIv2'", ImageView.class);
    target.goodGoodsIv3 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv3, "field 'goodGoodsIv3'", ImageView.class);
    target.goodGoodsIv4 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv4, "field 'goodGoodsIv4'", ImageView.class);
    target.goodGoodsIv5 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv5, "field 'goodGoodsIv5'", ImageView.class);
    target.goodGoodsIv6 = Utils.findRequiredViewAsType(source, R.id.item_pager_good_goods_iv6, "field 'goodGoodsIv6'", ImageView.class);
    target.newRedpacketCl = Utils.findRequiredView(source, R.id.new_redpacket_cl, "field 'newRedpacketCl'");
    target.newRedpacketIv = Utils.findRequiredViewAsType(source, R.id.new_redpacket_iv, "field 'newRedpacketIv'", ImageView.class);
  }

  /**
   * Clears the holder reference first and then each view field, so the holder no longer holds
   * these views. Calling it a second time throws IllegalStateException instead of passing
   * silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homepageBanner = null;
    target.itemHomePagerGridClass = null;
    target.itemHomePagerDayMoreIv = null;
    target.itemPagerDayList = null;
    target.itemPagerFindGoodStoreList = null;
    target.itemPagerGoodGoods = null;
    target.goodsActivityBanner = null;
    target.goodsTypeList = null;
    target.dayMoreLl = null;
    target.goodStoreLl = null;
    target.goodGoodsll = null;
    target.loveGoodsLl = null;
    target.goodsCl = null;
    target.goodGoodsIv1 = null;
    target.goodGoodsIv2 = null;
    target.goodGoodsIv3 = null;
    target.goodGoodsIv4 = null;
    target.goodGoodsIv5 = null;
    target.goodGoodsIv6 = null;
    target.newRedpacketCl = null;
    target.newRedpacketIv = null;
  }
}
