/*
 * Looks up each annotated view of the goods-detail header holder inside an inflated layout and
 * stores it in the holder's fields, then clears those same fields on request. The constructor does
 * all lookups at once. A layout that lacks any listed id, or holds a view of another class under
 * it, fails when the holder is built rather than at first use. The binder keeps the holder only
 * through its target field, and unbind gives that up once, nulls each field it set, and refuses a
 * second call.
 */
package fkg.client.side.ui.goods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.youth.banner.Banner;

import fkg.client.side.activity.R;
import fkg.client.side.widget.X5WebView;

/**
 * Implements ButterKnife's Unbinder, so the header views can be released through the same
 * interface as the fragment's own bindings.
 */
public class GoodsFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private GoodsFragment.ViewHolder target;

  /**
   * Must run on the UI thread, with source being the inflated header layout. Each lookup searches
   * source's subtree by id, and the quoted field description is used only in the error message
   * when the id is absent or the view has another class.
   */
  @UiThread
  public GoodsFragment$ViewHolder_ViewBinding(GoodsFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts. The view under this id must therefore be a
    // Banner, or the constructor throws with the field description instead of failing later inside
    // the fragment.
    target.mGoodsBanner = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_banner, "field 'mGoodsBanner'", Banner.class);
    target.mGoodsBigPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_big_price, "field 'mGoodsBigPrice'", TextView.class);
    target.mGoodsSmallPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_small_price, "field 'mGoodsSmallPrice'", TextView.class);
    target.mGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_old_price, "field 'mGoodsOldPrice'", TextView.class);
    target.mGoodsVolumeNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_volume_number, "field 'mGoodsVolumeNumber'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_coupon, "field 'mGoodsCoupon'", TextView.class);
    target.mGoodsCouponMore = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_coupon_more, "field 'mGoodsCouponMore'", ImageView.class);
    target.mGoodsSales = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_sales, "field 'mGoodsSales'", TextView.class);
    target.mGoodsSalesMore = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_sales_more, "field 'mGoodsSalesMore'", ImageView.class);
    target.mGoodsSend = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_send, "field 'mGoodsSend'", TextView.class);
    target.detailSendLl = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_send_ll, "field 'detailSendLl'", LinearLayout.class);
    target.mGoodsSendMore = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_send_more, "field 'mGoodsSendMore'", ImageView.class);
    // Plain findRequiredView is used where the holder field is declared as View. Any view class is
    // accepted here, and only the presence of the id is checked.
    target.mSpecLl = Utils.findRequiredView(source, R.id.item_goods_detail_spec_ll, "field 'mSpecLl'");
    target.mGoodsSpec = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_spec, "field 'mGoodsSpec'", TextView.class);
    target.mGoodsSpecMore = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_spec_more, "field 'mGoodsSpecMore'", ImageView.class);
    target.mGoodsEvaNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_eva_number, "field 'mGoodsEvaNumber'", TextView.class);
    target.mGoodsGoodEvaNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_good_eva_number, "field 'mGoodsGoodEvaNumber'", TextView.class);
    target.mEvaNumberCl = Utils.findRequiredView(source, R.id.item_goods_detail_eva_number_cl, "field 'mEvaNumberCl'");
    // The nested review list lives inside this header. The fragment attaches its own layout
    // manager and adapter to it after binding.
    target.mGoodsGoodsList = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_goods_list, "field 'mGoodsGoodsList'", RecyclerView.class);
    target.mGoodsShopLogo = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_logo, "field 'mGoodsShopLogo'", ImageView.class);
    target.mGoodsShopName = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_name, "field 'mGoodsShopName'", TextView.class);
    target.mGoodsShopScoreTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_score_tv, "field 'mGoodsShopScoreTv'", TextView.class);
    target.mGoodsShopScore = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_score, "field 'mGoodsShopScore'", TextView.class);
    target.mGoodsShopNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_number, "field 'mGoodsShopNumber'", TextView.class);
    target.mGoodsShopNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_number_tv, "field 'mGoodsShopNumberTv'", TextView.class);
    target.mGoodsShopLine1 = Utils.findRequiredView(source, R.id.item_goods_detail_shop_line_1, "field 'mGoodsShopLine1'");
    target.mGoodsShopFollowNumber = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_follow_number, "field 'mGoodsShopFollowNumber'", TextView.class);
    target.mGoodsShopFollowNumberTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_follow_number_tv, "field 'mGoodsShopFollowNumberTv'", TextView.class);
    target.mGoodsShopContactPhone = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_contact_phone, "field 'mGoodsShopContactPhone'", TextView.class);
    target.mGoodsShopLook = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_look, "field 'mGoodsShopLook'", TextView.class);
    target.shopQualifications = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_shop_qualifications, "field 'shopQualifications'", TextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.shopNumberBg = Utils.findRequiredView(source, R.id.item_goods_detail_shop_number_bg, "field 'shopNumberBg'");
    target.followNumberBg = Utils.findRequiredView(source, R.id.item_goods_detail_shop_follow_number_bg, "field 'followNumberBg'");
    target.killBigPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_big_price, "field 'killBigPriceTv'", TextView.class);
    target.killSmallPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_small_price, "field 'killSmallPriceTv'", TextView.class);
    target.killOldPriceTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_old_price_tv, "field 'killOldPriceTv'", TextView.class);
    target.killBuyNumTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_buy_num_tv, "field 'killBuyNumTv'", TextView.class);
    // The hour, minute and second countdown cells are SuperTextView, which the fragment's discount
    // branch recolors with setSolid. The day cell is a plain TextView.
    target.killHourTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_hour_tv, "field 'killHourTv'", SuperTextView.class);
    target.killDayTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_day_tv, "field 'killDayTv'", TextView.class);
    target.killMinuteTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_minute_tv, "field 'killMinuteTv'", SuperTextView.class);
    target.killSecondTv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_second_tv, "field 'killSecondTv'", SuperTextView.class);
    target.killRightBg = Utils.findRequiredView(source, R.id.item_goods_detail_second_kill_right_bg, "field 'killRightBg'");
    target.killAlarmBgIv = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_second_kill_alarm_bg, "field 'killAlarmBgIv'", ImageView.class);
    target.killLeftBg = Utils.findRequiredView(source, R.id.item_goods_detail_second_kill_left_bg, "field 'killLeftBg'");
    target.killCl = Utils.findRequiredView(source, R.id.item_goods_detail_kill_cl, "field 'killCl'");
    target.defaultLl = Utils.findRequiredView(source, R.id.item_goods_detail_default_ll, "field 'defaultLl'");
    // Last lookup. The fragment's initView gives this web view the H5 detail page URL.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.item_goods_detail_h5, "field 'x5WebView'", X5WebView.class);
  }

  /**
   * Drops each view reference the constructor assigned, so the holder no longer points into the
   * inflated layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binder lets go of the holder whatever follows.
    this.target = null;

    // Fields are reset in the same order they were assigned, and the list covers each field the
    // constructor set. A field added to the constructor needs a matching reset here.
    target.mGoodsBanner = null;
    target.mGoodsBigPrice = null;
    target.mGoodsSmallPrice = null;
    target.mGoodsOldPrice = null;
    target.mGoodsVolumeNumber = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsCoupon = null;
    target.mGoodsCouponMore = null;
    target.mGoodsSales = null;
    target.mGoodsSalesMore = null;
    target.mGoodsSend = null;
    target.detailSendLl = null;
    target.mGoodsSendMore = null;
    target.mSpecLl = null;
    target.mGoodsSpec = null;
    target.mGoodsSpecMore = null;
    target.mGoodsEvaNumber = null;
    target.mGoodsGoodEvaNumber = null;
    target.mEvaNumberCl = null;
    target.mGoodsGoodsList = null;
    target.mGoodsShopLogo = null;
    target.mGoodsShopName = null;
    target.mGoodsShopScoreTv = null;
    target.mGoodsShopScore = null;
    target.mGoodsShopNumber = null;
    target.mGoodsShopNumberTv = null;
    target.mGoodsShopLine1 = null;
    target.mGoodsShopFollowNumber = null;
    target.mGoodsShopFollowNumberTv = null;
    target.mGoodsShopContactPhone = null;
    target.mGoodsShopLook = null;
    target.shopQualifications = null;
    target.couponLl = null;
    target.shopNumberBg = null;
    target.followNumberBg = null;
    target.killBigPriceTv = null;
    target.killSmallPriceTv = null;
    target.killOldPriceTv = null;
    target.killBuyNumTv = null;
    target.killHourTv = null;
    target.killDayTv = null;
    target.killMinuteTv = null;
    target.killSecondTv = null;
    target.killRightBg = null;
    target.killAlarmBgIv = null;
    target.killLeftBg = null;
    target.killCl = null;
    target.defaultLl = null;
    target.x5WebView = null;
  }
}
