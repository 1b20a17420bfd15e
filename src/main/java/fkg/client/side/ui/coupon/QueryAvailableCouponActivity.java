/*
 * Screen opened with a goodsInfo bean that lists the coupons usable for that shop and its goods,
 * then returns the user's pick to the caller through setResult. onCreate binds the views, builds
 * the adapter, shows a loading indicator and posts the query. The callback hides the indicator,
 * fills the list and reveals the cancel button only when at least one coupon came back. Tapping a
 * row returns that coupon's amount, id, voucherTId and title, while the cancel button returns an
 * empty choice; both return RESULT_OK and finish.
 */
package fkg.client.side.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.AvailableCouponGoodsListBean;
import fkg.client.side.moldel.QueryAvailableCouponBean;
import fkg.client.side.utils.MDateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限定条件下查询当前可使用的优惠券
 **/
@Route(path = "/coupon/QueryAvailableCouponActivity")
public class QueryAvailableCouponActivity extends BaseHeadActivity {

  /**
   * Filled by ARouter injection from the "goodsInfo" extra; queryUserNet reads it, so it must be
   * set before onCreate sends the request.
   */
  @Autowired
  AvailableCouponGoodsListBean goodsInfo;

  @BindView(R.id.shop_coupon_list)
  RecyclerView mList;
  @BindView(R.id.shop_coupon_cancel_btn)
  SuperTextView cancelBtn;
  private CouponAdapter couponAdapter;
  /**
   * Shared by the response callback and onItemClick; a clicked position indexes into this list.
   */
  List<QueryAvailableCouponBean.DataBean> dataBeans;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_coupon);
    ButterKnife.bind(this);
    ButterKnife.bind(this);
    setTitle("优惠券");

    initView();

    // The indicator is dismissed only in the callback, once a QueryAvailableCouponBean arrives.
    LoadingNetUtils.getInstance().showLoading(this);
    queryUserNet();
  }


  private void initView() {
    mList.setLayoutManager(new LinearLayoutManager(this));
    couponAdapter = new CouponAdapter();
    // The footer sits below the coupon rows.
    couponAdapter.addFooterView(View.inflate(this, R.layout.empty_footer_view, null));
    couponAdapter.bindToRecyclerView(mList);
  }

  /**
   * Posts token, shopId and goodsInfo taken from the injected bean.
   */
  public void queryUserNet() {
    Map<String, Object> stringMap = new HashMap<>();
    stringMap.put("token", new HttpConnect().haveToken(this));
    stringMap.put("shopId", goodsInfo.getShopId());
    stringMap.put("goodsInfo", goodsInfo.getGoodsInfo());
    HttpListener httpListener = new HttpListener() {
      @Override
      public void loadHttp(Object bean) {
        if (bean instanceof QueryAvailableCouponBean) {
          LoadingNetUtils.getInstance().dismissLoading();
          QueryAvailableCouponBean couponBean = (QueryAvailableCouponBean) bean;
          dataBeans = couponBean.getData();
          couponAdapter.setNewData(dataBeans);
          // With no coupons the empty layout is shown and the cancel button is left as the layout
          // sets it; otherwise the button is shown so the user can decline.
          if (dataBeans.isEmpty()) {
            couponAdapter.setEmptyView(R.layout.empty_content);
          } else {
            cancelBtn.setVisibility(View.VISIBLE);
          }
        }
      }
    };
    new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectavailablevcbase"), this, JSON.toJSONString(stringMap), QueryAvailableCouponBean.class, false, 0);
  }


  /**
   * An empty choice: couponId 0 with empty money and title, still under RESULT_OK, and no
   * voucherTId extra.
   */
  @OnClick(R.id.shop_coupon_cancel_btn)
  public void onViewClicked() {
    Intent intent = new Intent();
    intent.putExtra("couponMoney", "");
    intent.putExtra("couponId", 0);
    intent.putExtra("couponTitle", "");
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private class CouponAdapter extends BaseQuickAdapter<QueryAvailableCouponBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    CouponAdapter() {
      super(R.layout.item_coupon, dataBeans);
      setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAvailableCouponBean.DataBean item) {
      // The price is turned into a string by concatenation, and the limit is shown unformatted.
      helper.setText(R.id.item_coupon_money_tv, item.getVoucherPrice() + "");
      helper.setText(R.id.item_coupon_desc_money_tv, item.getVoucherTitle());
      helper.setText(R.id.item_coupon_time_tv, "满" + item.getVoucherLimit() + "元使用");
      helper.setText(R.id.item_coupon_type_tv, MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherEndDate()));

      // Each row gets the active artwork and the "立即/使用" (use now) label whatever the item's
      // state.
      helper.setBackgroundRes(R.id.item_coupon_left, R.mipmap.coupon_left);
      helper.setBackgroundRes(R.id.item_coupon_right, R.mipmap.coupon_right);
      helper.setText(R.id.item_coupon_righ_tv1, "立即");
      helper.setText(R.id.item_coupon_righ_tv2, "使用");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
      // couponMoney is sent as a string, while couponId and voucherTId keep the bean's types.
      QueryAvailableCouponBean.DataBean dataBean = dataBeans.get(i);
      Intent intent = new Intent();
      intent.putExtra("couponMoney", dataBean.getVoucherPrice() + "");
      intent.putExtra("couponId", dataBean.getVoucherId());
      intent.putExtra("voucherTId", dataBean.getVoucherTId());
      intent.putExtra("couponTitle", dataBean.getVoucherTitle());
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }
}
