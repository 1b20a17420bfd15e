/*
 * Shows the user's coupons, fetched from the server and filtered by the voucher state the caller
 * sets through setVoucherState. onCreateView binds the views and marks the fragment prepared, and
 * lazyLoad then builds the list and sends the request once, as soon as the views exist and the
 * fragment is visible. The response callback replaces the adapter's data and stores the same list
 * in dataBeans. The adapter picks each row's artwork and right-hand label from that coupon's own
 * state, and tapping an unused coupon opens the shop detail route for its shop.
 */
package fkg.client.side.ui.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.NotUsedCouponBean;
import fkg.client.side.utils.MDateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未使用优惠券
 **/
public class NotUsedCouponFragment extends BaseFragment {

    /**
     * Set true once views are bound and back to false after the first load, so setup and the
     * request run once per created view.
     */
    private boolean isPrepared = false;
    /**
     * Sent as the request's voucherState; if setVoucherState was never called, the int default 0
     * is sent.
     */
    private int voucherState; //优惠券状态 1：未使用 2：已使用

    @BindView(R.id.coupon_list)
    RecyclerView mList;
    @BindView(R.id.coupon_refresh)
    SmartRefreshLayout mRefresh;
    private CouponAdapter couponAdapter;
    /**
     * Shared by the response callback and onItemClick; a clicked position indexes straight into
     * this list.
     */
    private List<NotUsedCouponBean.DataBean> dataBeans;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_used_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The flag is set before lazyLoad so an already visible fragment loads at once; if it is
        // not visible yet, this call returns without loading.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both are needed: the bound fields must exist before initView touches them, and nothing
        // loads while the fragment is hidden.
        if (!isPrepared || !isVisible) {
            return;
        }

        initView();
        getNet();

        // Clearing the flag stops later calls from building a new adapter and sending the request
        // again.
        isPrepared = false;
    }

    private void initView() {
        // Pull-to-refresh is turned off, so the list is filled only by the one request.
        mRefresh.setEnableRefresh(false);

        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter();
        // Binding to the RecyclerView gives the adapter the view it needs to inflate an empty
        // layout by id later.
        couponAdapter.bindToRecyclerView(mList);
    }


    /**
     * Returns this so it can be chained on construction, e.g. new
     * NotUsedCouponFragment().setVoucherState(1).
     */
    public NotUsedCouponFragment setVoucherState(int state) {
        this.voucherState = state;
        return this;
    }


    /**
     * Posts a JSON body such as {"token": ..., "voucherState": 1}; the callback acts only on a
     * NotUsedCouponBean result and ignores anything else.
     */
    public void getNet() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("token", new HttpConnect().haveToken(getContext()));
        stringMap.put("voucherState", voucherState);  //优惠券状态 1：未使用 2：已使用
        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof NotUsedCouponBean) {
                    NotUsedCouponBean couponBean = (NotUsedCouponBean) bean;
                    dataBeans = couponBean.getData();
                    couponAdapter.setNewData(dataBeans);

                    // The empty layout is set only when the server returns no coupons; otherwise
                    // the rows are shown.
                    if (dataBeans.isEmpty()) {
                        couponAdapter.setEmptyView(R.layout.empty_content);
                    }
                }
            }
        };
        // The class argument tells HttpConnect which bean type to parse the response into, which
        // the callback's instanceof check depends on.
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectvcbase"), getContext(), JSON.toJSONString(stringMap), NotUsedCouponBean.class, false, 0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing that uses mList or mRefresh may
        // run once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Starts with the current dataBeans list and is its own item click listener; getNet swaps in
     * the server list through setNewData.
     */
    private class CouponAdapter extends BaseQuickAdapter<NotUsedCouponBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        CouponAdapter() {
            super(R.layout.item_coupon, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotUsedCouponBean.DataBean item) {
            helper.setText(R.id.item_coupon_money_tv, item.getVoucherPrice());
            helper.setText(R.id.item_coupon_desc_money_tv, item.getVoucherTitle());
            // The limit is formatted by StringUtils.getPriceOrder02 and wrapped as "满…元使用" (usable
            // when spending at least that many yuan).
            helper.setText(R.id.item_coupon_time_tv, "满" + StringUtils.getPriceOrder02(item.getVoucherLimit()) + "元使用");
            // Start and end dates are formatted as yyyy.MM.dd and joined with " - ".
            helper.setText(R.id.item_coupon_type_tv, MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getVoucherEndDate()));

            // Only state 1 gets the active artwork; every other state, including 2, 3 and 4, gets
            // the "done" artwork.
            if (item.getVoucherState() == 1) { //未使用
                helper.setBackgroundRes(R.id.item_coupon_left, R.mipmap.coupon_left);
                helper.setBackgroundRes(R.id.item_coupon_right, R.mipmap.coupon_right);
            } else {
                helper.setBackgroundRes(R.id.item_coupon_left, R.mipmap.coupon_done_left);
                helper.setBackgroundRes(R.id.item_coupon_right, R.mipmap.coupon_done_right);
            }

            // States 3 and 4 share the expired label; a state outside 1 to 4 sets no label text
            // here.
            switch (item.getVoucherState()) {
                case 1: //未使用
                    helper.setText(R.id.item_coupon_righ_tv1, "立即");
                    helper.setText(R.id.item_coupon_righ_tv2, "使用");
                    break;
                case 2: //已使用
                    helper.setText(R.id.item_coupon_righ_tv1, "已经");
                    helper.setText(R.id.item_coupon_righ_tv2, "使用");
                    break;
                case 3://已过期
                    helper.setText(R.id.item_coupon_righ_tv1, "已经");
                    helper.setText(R.id.item_coupon_righ_tv2, "过期");
                    break;
                case 4:
                    helper.setText(R.id.item_coupon_righ_tv1, "已经");
                    helper.setText(R.id.item_coupon_righ_tv2, "过期");
                    break;
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Only unused coupons (state 1) navigate, passing the shop id to the route as a
            // string; other taps do nothing.
            NotUsedCouponBean.DataBean dataBean = dataBeans.get(i);
            if (dataBean.getVoucherState() == 1) {
                ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", dataBean.getVoucherShopId() + "").navigation();
            }
        }
    }
}
