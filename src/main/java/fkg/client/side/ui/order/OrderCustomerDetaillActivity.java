/*
 * Shows one after-sale record passed in as orderBean: a header with state, order id, type and
 * amount, a list row with the shop and its goods, and a footer with time, code, reason and
 * remarks. onCreate binds the views, initView builds the RecyclerView with header and footer
 * holders, and initData then fills those holders, so that order must stay. Every rendered part
 * reads orderBean directly, so it must hold the record before onCreate runs. Buttons route through
 * ARouter to the logistics entry, logistics view and goods detail pages, and the service button
 * opens a RongCloud chat.
 */
package fkg.client.side.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CustomerServiceBean;
import fkg.client.side.moldel.GetRongCloudUserIdBean;
import fkg.client.side.utils.OrderUtils;

import io.rong.imkit.utils.RongCloudUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后详情页面
 */
@Route(path = "/order/OrderCustomerDetaillActivity")
public class OrderCustomerDetaillActivity extends BaseActivity {

    @BindView(R.id.order_customer_detail_list)
    RecyclerView mList;
    @BindView(R.id.order_customer_detail_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.customer_service_btn)
    SuperTextView customerServiceBtn;
    /**
     * Read by every view-filling method and by the click handlers; nothing here checks it for
     * null.
     */
    @Autowired
    CustomerServiceBean.DataBean orderBean;
    /**
     * Created in initView and read in initData, which would fail if the two calls were swapped.
     */
    private HeadViewHolder headHolder;
    private BottomViewHolder bottomViewHolder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_customer_detaill);
        ButterKnife.bind(this);
        // initView has to come first because initData writes into the holders it creates.
        initView();
        initData();
    }

    /**
     * Header and footer views are inflated without a parent and handed to the adapter, which
     * places them above and below its rows. The holders bind their text views at creation, so they
     * are ready before the adapter is attached.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        View headView = View.inflate(this, R.layout.item_order_customer_detail_head, null);
        View footerView = View.inflate(this, R.layout.item_order_customer_detail_bottom, null);
        headHolder = new HeadViewHolder(headView);
        bottomViewHolder = new BottomViewHolder(footerView);
        OrderAdapter adapter = new OrderAdapter();
        adapter.addHeaderView(headView);
        adapter.addFooterView(footerView);
        // bindToRecyclerView sets the adapter on mList and lets the adapter keep mList as its
        // RecyclerView.
        adapter.bindToRecyclerView(mList);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        headHolder.detailSuccess.setText(OrderUtils.getInstance().getCustomerServiceStateName(orderBean.getReturn_state()));
        headHolder.detailOrderNumber.setText(orderBean.getOrder_id());
        // Return type 1 shows the refund label; every other value, including 2, shows the
        // return-goods label.
        headHolder.detailOrderType.setText(orderBean.getReturn_type() == 1 ? "退款" : "退货");
        // The text of R.string.Y is prepended to return_cash as it stands, with no number
        // formatting.
        headHolder.orderSumMoney.setText(getResources().getString(R.string.Y) + orderBean.getReturn_cash());
        bottomViewHolder.itemCustomerTime.setText(orderBean.getReturn_add_time());
        bottomViewHolder.itemCustomerNumber.setText(orderBean.getReturn_code());
        bottomViewHolder.itemCustomerReason.setText(orderBean.getReturn_reason());
        bottomViewHolder.itemCustomerRemarks.setText(orderBean.getReturn_message());
    }

    @OnClick({R.id.order_customer_detail_back, R.id.customer_service_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_customer_detail_back:
                finish();
                break;
            case R.id.customer_service_btn:
                getRongCloudNet();
                break;
        }
    }

    /**
     * Posts the shop id to the shop-user-id endpoint, then picks a chat from the reply. Shop
     * status 1 opens a private chat with the returned user id, titled with the shop name; any
     * other status stores conversationType 1 in preferences and opens the platform service chat.
     * Only onSuccess is overridden here.
     */
    private void getRongCloudNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", orderBean.getShop_id());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/rong/get/shop/user/id"), map, new HttpCallback<GetRongCloudUserIdBean>() {
            @Override
            public void onSuccess(GetRongCloudUserIdBean bean) {
                if (bean.getData().getShopStatus() == 1) {
                    RongCloudUtils.getInstance().startPrivateChat(OrderCustomerDetaillActivity.this, bean.getData().getUserId(), orderBean.getShop_name());
                } else {
                    // 店铺不可用时转到平台在线客服
                    SPUtils.put(OrderCustomerDetaillActivity.this, "conversationType", 1);
                    RongCloudUtils.getInstance().startCustomerServiceChat(OrderCustomerDetaillActivity.this, "YOUR_CUSTOMER_SERVICE_ID", "在线客服");
                }
            }
        });
    }

    /**
     * Holds the four header text views; its constructor binds them from the inflated header view.
     */
    static
    class HeadViewHolder {
        @BindView(R.id.item_order_customer_detail_success)
        TextView detailSuccess;
        @BindView(R.id.item_order_customer_detail_order_number)
        TextView detailOrderNumber;
        @BindView(R.id.item_order_customer_detail_order_type)
        TextView detailOrderType;
        @BindView(R.id.item_order_customer_detail_order_sum_money)
        TextView orderSumMoney;


        HeadViewHolder(View headView) {
            ButterKnife.bind(this, headView);
        }
    }

    /**
     * Holds the four footer text views; its constructor binds them from the inflated footer view.
     */
    static
    class BottomViewHolder {
        @BindView(R.id.item_customer_remarks)
        TextView itemCustomerRemarks;
        @BindView(R.id.item_customer_time)
        TextView itemCustomerTime;
        @BindView(R.id.item_customer_number)
        TextView itemCustomerNumber;
        @BindView(R.id.item_customer_reason)
        TextView itemCustomerReason;

        BottomViewHolder(View footerView) {
            ButterKnife.bind(this, footerView);
        }
    }

    /**
     * Outer row adapter. Its data items come from StringUtils.getData(1) and only set how many
     * rows appear, since convert never reads the item and draws each row from orderBean.
     */
    private class OrderAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        OrderAdapter() {
            super(R.layout.item_order_customer_detail_list, StringUtils.getData(1));
            // Only views passed to addOnClickListener in convert reach this listener, and convert
            // registers just the back button, so clicks arrive only from that button.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            helper.setImageResource(R.id.item_customer_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_customer_order_list_shop_name, orderBean.getShop_name());
            // Return type 2 with state 2 shows the logistics-entry button and wires its click; any
            // other pair hides it and shows the state name instead. For example, type 1 with state
            // 2 takes the else branch.
            if (orderBean.getReturn_type() == 2 && orderBean.getReturn_state() == 2) {
                helper.setVisible(R.id.item_customer_order_back_btn, true);
                helper.setText(R.id.item_customer_order_back_btn, "填写物流");
                helper.addOnClickListener(R.id.item_customer_order_back_btn);
            } else {
                helper.setVisible(R.id.item_customer_order_back_btn, false);
                helper.setText(R.id.item_customer_order_state, OrderUtils.getInstance().getCustomerServiceStateName(orderBean.getReturn_state()));
            }
            // Each convert makes a new layout manager and GoodsAdapter for the nested list, so
            // rebinding a row rebuilds its goods list from orderBean.
            RecyclerView mRecyclerView_Goods = helper.getView(R.id.item_customer_list);
            mRecyclerView_Goods.setLayoutManager(new LinearLayoutManager(OrderCustomerDetaillActivity.this));
            GoodsAdapter goodsAdapter = new GoodsAdapter(orderBean);
            goodsAdapter.bindToRecyclerView(mRecyclerView_Goods);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ARouter.getInstance().build("/order/InputLogisticsMessageActivity").withString("returnCode", orderBean.getReturn_code()).navigation();
            finish();
        }

        /**
         * Nested goods list. return_state is copied when the adapter is built, and the click
         * handler reads that copy, while convert reads the outer orderBean; both come from the
         * same object passed in.
         */
        private class GoodsAdapter extends BaseQuickAdapter<CustomerServiceBean.DataBean.GoodsDetailsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
            private int return_state;
            CustomerServiceBean.DataBean mOrderBean;

            GoodsAdapter(CustomerServiceBean.DataBean orderBean) {
                // Rows are the record's goods details, one per returned item.
                super(R.layout.item_order_customer_goods_list, orderBean.getGoodsDetails());
                return_state = orderBean.getReturn_state();
                mOrderBean = orderBean;
                setOnItemChildClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, CustomerServiceBean.DataBean.GoodsDetailsBean itemBean) {
                ImageView goodsImage = helper.getView(R.id.item_order_customer_goods_img);
                ImageUtils.ImgLoder(OrderCustomerDetaillActivity.this, itemBean.getGoods_image(), goodsImage);
                helper.setText(R.id.item_order_customer_goods_name, itemBean.getGoods_name());
                // Appending an empty string turns the price into text with no currency prefix.
                helper.setText(R.id.item_order_customer_goods_price, itemBean.getGoods_price() + "");
                helper.setText(R.id.item_order_customer_goods_spec, "规格：" + itemBean.getOrder_spec_chineseValue());
                helper.setText(R.id.item_order_customer_goods_number, "件数 x" + itemBean.getOrder_goods_num());
                // Refund status 1 shows the returned label; any other value shows the not-returned
                // label.
                helper.setText(R.id.item_order_customer_return_goods_state_tv, itemBean.getGoods_refund_status() == 1 ? "已经退货" : "未退货");
                // The button is hidden first on every bind, so a recycled row never keeps a
                // previous row's visibility. The image click is always registered.
                helper.setVisible(R.id.item_order_customer_goods_btn, false);
                helper.addOnClickListener(R.id.item_order_customer_goods_img);
                // Only return type 2 can show the logistics-view button: states 3 to 6 show it and
                // wire its click, while state 1 or any other state leaves it hidden. Other return
                // types always keep it hidden.
                if (orderBean.getReturn_type() == 2) {
                    switch (orderBean.getReturn_state()) {
                        case 1:
                            helper.setVisible(R.id.item_order_customer_goods_btn, false);
                            break;
                        case 3:
                            helper.setVisible(R.id.item_order_customer_goods_btn, true);
                            helper.setText(R.id.item_order_customer_goods_btn, "查看物流");
                            helper.addOnClickListener(R.id.item_order_customer_goods_btn);
                            break;
                        case 4:
                            helper.setVisible(R.id.item_order_customer_goods_btn, true);
                            helper.setText(R.id.item_order_customer_goods_btn, "查看物流");
                            helper.addOnClickListener(R.id.item_order_customer_goods_btn);
                            break;
                        case 5:
                            helper.setVisible(R.id.item_order_customer_goods_btn, true);
                            helper.setText(R.id.item_order_customer_goods_btn, "查看物流");
                            helper.addOnClickListener(R.id.item_order_customer_goods_btn);
                            break;
                        case 6:
                            helper.setVisible(R.id.item_order_customer_goods_btn, true);
                            helper.setText(R.id.item_order_customer_goods_btn, "查看物流");
                            helper.addOnClickListener(R.id.item_order_customer_goods_btn);
                            break;
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_order_customer_goods_btn) {
                    switch (return_state) {
                        case 3:
                            ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", mOrderBean.getReturn_shipping_code()).navigation();
                            break;
                        case 4:
                            ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", mOrderBean.getReturn_shipping_code()).navigation();
                            break;
                        case 5:
                            ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", mOrderBean.getReturn_shipping_code()).navigation();
                            break;
                        case 6:
                            ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", mOrderBean.getReturn_shipping_code()).navigation();
                            break;
                    }
                } else if (view.getId() == R.id.item_order_customer_goods_img) {
                    ARouter.getInstance().build("/goods/GoodsDetailActivity")
                            .withString("goodsId", mOrderBean.getGoodsDetails().get(position).getGoods_id() + "")
                            .withString("commonId", mOrderBean.getGoodsDetails().get(position).getCommon_id() + "").navigation();
                }

            }
        }


    }
}
