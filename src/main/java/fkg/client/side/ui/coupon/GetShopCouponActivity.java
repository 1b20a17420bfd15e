/*
 * Shows one shop's coupon templates in a list and lets the user claim one. onCreate binds the
 * views, initView reads the shop id and attaches CouponAdapter, and shopCouponNet posts that id
 * and hands the returned rows to the adapter. Tapping an unclaimed row opens a RedPacketDialog
 * whose confirm button calls getCouponNet. On success it shows the server's message and reloads
 * the list so the row's claimed state updates. dataBeans is shared: the load callback replaces it
 * and the click handler reads rows from it by position.
 */
package fkg.client.side.ui.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ShopCouponBean;
import fkg.client.side.utils.MDateUtils;
import fkg.client.side.widget.RedPacketDialog;

import java.util.HashMap;
import java.util.List;

public class GetShopCouponActivity extends BaseHeadActivity {
    @BindView(R.id.shop_coupon_list)
    RecyclerView mList;
    @BindView(R.id.shop_coupon_cancel_btn)
    SuperTextView cancelBtn;
    /**
     * Read from the launching intent's "shopId" extra; if the extra is absent it stays null and is
     * put into the request as is.
     */
    String shopId;
    private CouponAdapter couponAdapter;
    /**
     * Replaced on each successful load and passed to setNewData, so the position that onItemClick
     * receives indexes the same rows the adapter shows.
     */
    private List<ShopCouponBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_coupon);
        ButterKnife.bind(this);
        setTitle("优惠券");
        // initView must run first, because the request needs shopId and its callback writes into
        // couponAdapter.
        initView();
        shopCouponNet();
    }

    private void initView() {
        shopId = getIntent().getStringExtra("shopId");
        mList.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);
    }

    /**
     * 获取当前店铺的优惠券
     */
    public void shopCouponNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        // On success the whole list is replaced, not appended, so repeated loads never duplicate
        // rows.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectvctempbyshopid"), map, new HttpCallback<ShopCouponBean>() {
            @Override
            public void onSuccess(ShopCouponBean data) {
                dataBeans = data.getData();
                couponAdapter.setNewData(dataBeans);
                if (dataBeans.isEmpty())
                    couponAdapter.setEmptyView(R.layout.empty_content);
            }

            @Override
            public boolean onFilure(int code, String error) {
                // A failed load shows the empty layout instead of rows.
                couponAdapter.setEmptyView(R.layout.empty_content);
                return true;
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void getCouponNet(int voucherTId) {
        HashMap<String, Object> map = new HashMap<>();
        // A claim sends the user's token together with the template id of the tapped row.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("voucherTId", voucherTId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/insertvcbase"), map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                toast(data.getDesc());
                // Reloading brings back receiveOrNot from the server, so the row's label changes
                // from 立即 to 已经 and later taps show the toast instead of the dialog.
                shopCouponNet();
            }
        });
    }

    /**
     * 优惠券适配器
     */
    private class CouponAdapter extends BaseQuickAdapter<ShopCouponBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        CouponAdapter() {
            // dataBeans is still null when this runs, so rows only appear after shopCouponNet
            // calls setNewData; the adapter handles its own item clicks.
            super(R.layout.item_coupon, dataBeans);
            this.setOnItemClickListener(this);
        }

        /**
         * Fills one row. A limit of 0 shows 无门槛红包, and a limit of 50 shows 满50元使用. Note that the
         * limit text goes into item_coupon_time_tv and the date range into item_coupon_type_tv.
         * Both dates are formatted as yyyy.MM.dd.
         */
        @Override
        protected void convert(BaseViewHolder helper, ShopCouponBean.DataBean item) {
            //金额
            helper.setText(R.id.item_coupon_money_tv, item.getVoucherTPrice() + "");
            //描述
            helper.setText(R.id.item_coupon_desc_money_tv, item.getVoucherTTitle());
            //满足金额才能用
            if (item.getVoucherTLimit() != 0)
                helper.setText(R.id.item_coupon_time_tv, "满" + item.getVoucherTLimit() + "元使用");
            else
                helper.setText(R.id.item_coupon_time_tv, "无门槛红包");
            //优惠券时间
            helper.setText(R.id.item_coupon_type_tv, MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherTStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherTEndDate()));
            //设置背景
            helper.setBackgroundRes(R.id.item_coupon_left, R.mipmap.coupon_left);
            helper.setBackgroundRes(R.id.item_coupon_right, R.mipmap.coupon_right);
            // A receiveOrNot of 0 means unclaimed and gives the 立即 prefix; any other value gives
            // 已经.
            helper.setText(R.id.item_coupon_righ_tv1, item.getReceiveOrNot() == 0 ? "立即" : "已经");
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //获取优惠券
            ShopCouponBean.DataBean mDataBean = dataBeans.get(position);
            // The same 0 check gates claiming, so a row already claimed never reopens the dialog.
            if (mDataBean.getReceiveOrNot() == 0) {
                new RedPacketDialog(GetShopCouponActivity.this).setRedPacketPrice(mDataBean.getVoucherTPrice() + "")
                        .setDesc("店铺优惠券")
                        .setUnit("元")
                        .setmDialogRedPacketOkBtn(new RedPacketDialog.okClickListener() {
                            @Override
                            public void okBtn(Dialog dialog) {
                                dialog.dismiss();
                                // The dialog is dismissed before the request, and the template id
                                // comes from the row captured at tap time.
                                getCouponNet(mDataBean.getVoucherTId());
                            }
                        }).show();
            } else
                toast("已经领取了，去购买商品吧！");
        }
    }
}
