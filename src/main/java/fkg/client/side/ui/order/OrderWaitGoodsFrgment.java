/*
 * Shows the user's orders with orderStatus 3 as a paged, pull-to-refresh list, where each row
 * holds a nested list of that order's goods. onCreateView binds the views and registers for
 * EventBus, then lazyLoad builds the adapter and asks getNet for the page held in cur. The
 * callback either replaces the list for page 1 or appends a later page. onLoadMoreRequested,
 * onRefresh and the event handler move cur before calling getNet, and row and goods clicks read
 * listBeans by position to open the order detail or refund screens through ARouter.
 */
package fkg.client.side.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.OrderAllListBean;
import fkg.client.side.moldel.ReturnGoodsPriceBean;
import fkg.client.side.utils.OrderUtils;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.utils.SystemCommons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName OrderWaitGoodsFrgment
 * @Description 待收货
 */
public class OrderWaitGoodsFrgment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by initView and nulled in onDestroyView; the request callback calls initView again when
     * a response arrives and this is null.
     */
    private OrderAdapter orderAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbind in onDestroyView nulls the three bound
     * views, which is what the callbacks test through mList.
     */
    Unbinder unbinder;
    @BindView(R.id.order_list)
    GoTopRecylerView mList;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.order_loading)
    ImageView goTopBtn;
    private Context mContext;
    /**
     * Null until the first page-1 response, then the list handed to the adapter by setNewData;
     * every click handler indexes it by adapter position.
     */
    private  List<OrderAllListBean.DataBean.ListBean> listBeans;
    /**
     * cur is the 1-based page to request next; page is both the pageSize sent and the full-page
     * test in onLoadMoreRequested.
     */
    int cur = 1;
    int page = 10;
    /**
     * Size of the most recent successful response, whatever page it was; equal to page means
     * another page may exist.
     */
    private int tagerSize;
    /**
     * True once views are bound; set back to false after page 1 loads, so later lazyLoad calls
     * neither rebuild the adapter nor request again.
     */
    private  boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the pair must stay balanced across view recreation.
        EventBus.getDefault().register(this);
        isPrepared = true;
        // Requests data at once only when isVisible is already true; otherwise nothing is fetched
        // here.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            mContext = getContext();
            initView();
            getNet();
        }
    }


    private void initView() {
        // Each call builds a fresh adapter on the same list, dropping any earlier adapter's rows
        // and load-more state.
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        orderAdapter.setOnLoadMoreListener(this, mList);
        //滚动到了指定位置，显示"返回顶部"按钮
        mList.setGoTopBtn(goTopBtn,null);
        mList.setLastItemPosition(5);
    }


    public void getNet() {
        HashMap<String, Object> parames = new HashMap<>();
        String token = new HttpConnect().haveToken(getContext());
        parames.put("token", token);
        parames.put("orderStatus", 3);
        // The page is copied into a final local so the callback knows which page it answers even
        // if cur changes meanwhile. For example, a pull-to-refresh that sets cur to 1 while page 3
        // is in flight means page 3's rows are not appended.
        final int reqPage = cur;
        parames.put("currentPage", reqPage);
        parames.put("pageSize", page);
        HttpHelp.obtain()
                .HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/queryOrders"), parames, new HttpCallback<OrderAllListBean>() {
                    @Override
                    public void onSuccess(OrderAllListBean model) {
                        // The view is gone, so nothing is updated.
                        if (mList == null) return;
                        // Ends the pull-to-refresh animation on every response, including
                        // load-more responses.
                        mRefresh.finishRefresh();
                        // Recorded before branching so onLoadMoreRequested always sees the size of
                        // the page that arrived last.
                        tagerSize= model.getData().getList().size();
                        // Covers a response that arrives after onDestroyView cleared the adapter
                        // while a new view is bound.
                        if (orderAdapter == null) {
                            initView();
                        }
                        // Page 1 replaces the whole list; this covers the first load,
                        // pull-to-refresh and the event-driven reloads, which all reset cur to 1.
                        if (reqPage == 1) {
                            isPrepared = false;
                            listBeans = model.getData().getList();
                            orderAdapter.setNewData(listBeans);
                            // An empty first page shows the empty_order layout in place of rows.
                            if (listBeans.isEmpty()) {
                                orderAdapter.setEmptyView(R.layout.empty_order);
                            }
                        } else {
                            // A later page is appended while it is still the current one, and the
                            // load more spinner is ended.
                            if (cur == reqPage) orderAdapter.addData(model.getData().getList());
                            orderAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public boolean onFilure(int code, String desc) {
                        // A failed request stops the spinner and marks load-more as failed so the
                        // same page can be requested again; false keeps the default failure toast.
                        if (mList == null) return false;
                        mRefresh.finishRefresh();
                        // Only a later page steps cur back, so the next load-more asks for it
                        // again. With cur at 3, a failure leaves 2, and the next
                        // onLoadMoreRequested raises it to 3 if page 2 was full. A page-1 failure
                        // keeps cur at 1 and only ends the refresh.
                        if (cur > 1) {
                            cur--;
                            orderAdapter.loadMoreFail();
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the mList checks in both callbacks rely on
        // to skip updates.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Dropping the adapter makes the next successful response or lazyLoad build a new one for
        // the new view.
        orderAdapter = null;
    }

    /**
     * Binds each order row with shop, status and a price summary, and nests a GoodsAdapter for its
     * goods. It handles both child button clicks and whole-row clicks.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
        OrderAdapter() {
            // listBeans may still be null when this runs; setNewData later supplies the loaded
            // list.
            super(R.layout.item_order_list, listBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());//店名
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));//状态
            //共1件商品 合计：￥1800 (含运费￥600）
            helper.setText(R.id.item_good_goods_sum_price,
                    "共" + item.getGoodsNum() + "件商品 合计: " +
                            StringUtils.getPriceOrder(item.getOrderTotalPrice()) +
                            (item.getOrder_shipping_fee() == 0 ? "" : "（含运费" + StringUtils.getPriceOrder02(item.getOrder_shipping_fee()) + ")"));

            helper.addOnClickListener(R.id.item_order_look_ll);//查看订单
            helper.addOnClickListener(R.id.item_order_back_1_btn);//查看订单
            helper.addOnClickListener(R.id.item_order_back_2_btn);//申请退款

            // Row views are reused across orders, so every optional control is hidden first and
            // shown again only for statuses that need it.
            View lookLayout = helper.getView(R.id.item_order_look_ll);
            lookLayout.setVisibility(View.GONE);
            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backOneBtn = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backTwoBtn = helper.getView(R.id.item_order_back_2_btn);

            redBtn.setVisibility(View.GONE);
            backOneBtn.setVisibility(View.GONE);
            backTwoBtn.setVisibility(View.GONE);

            // Statuses 2 and 3 get the same pair: view order tagged BUTTON_LOOK_ORDER and apply
            // refund tagged BUTTON_APPLY_REFUND. Any other status leaves all controls hidden.
            switch (item.getOrder_status()) {
                case 2:
                    lookLayout.setVisibility(View.VISIBLE);//查看订单
                    backOneBtn.setVisibility(View.VISIBLE);
                    backTwoBtn.setVisibility(View.VISIBLE);
                    backOneBtn.setText("查看订单");
                    backOneBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backTwoBtn.setText("申请退款");

                    backTwoBtn.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                case 3:
                    lookLayout.setVisibility(View.VISIBLE);//查看订单
                    backOneBtn.setVisibility(View.VISIBLE);
                    backTwoBtn.setVisibility(View.VISIBLE);
                    backOneBtn.setText("查看订单");
                    backOneBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backTwoBtn.setText("申请退款");

                    backTwoBtn.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
            }


            helper.addOnClickListener(R.id.item_order_red_btn);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);

            // A fresh GoodsAdapter is made on each bind and given this row's layout position,
            // which its item click uses to find the parent order.
            RecyclerView goodsRecy = helper.getView(R.id.order_list_goods);
            goodsRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            GoodsAdapter goodsAdapter = new GoodsAdapter(item.getGoodsDetailsList(), helper.getLayoutPosition());
            goodsAdapter.bindToRecyclerView(goodsRecy);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // When isFastDoubleClick reports a tap too soon after the last one, the tap is
            // ignored.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Tapping the look area behaves exactly like tapping the row itself.
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            if (view.getId() == R.id.item_order_back_1_btn || view.getId() == R.id.item_order_back_2_btn||view.getId() == R.id.item_order_red_btn) {
                // The action comes from the tag convert set for the row's status, not from the
                // button id, so either back button can carry either action.
                switch ((Integer) view.getTag()) {
                    case SystemCommons.BUTTON_LOOK_ORDER://查看订单
                        OrderAllListBean.DataBean.ListBean listBean = listBeans.get(position);
                        ARouter.getInstance().build("/order/OrderDetaillActivity")
                                .withString("orderId", listBean.getOrder_id())
                                .withInt("orderStatus", listBean.getOrder_status())
                                .withDouble("orderMoney", listBean.getRefundRealPrice())
                                .withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
                        break;
                    case SystemCommons.BUTTON_APPLY_REFUND://申请退款
                        // The refund screen receives the order converted by
                        // getReturnGoodsPriceBean as a parcelable.
                        ARouter.getInstance().build("/order/ApplyRefundPriceActivity")
                                .withParcelable("orderBean", getReturnGoodsPriceBean(listBeans.get(position)))
                                .navigation();
                        break;
                }
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OrderAllListBean.DataBean.ListBean listBean = listBeans.get(position);
            ARouter.getInstance().build("/order/OrderDetaillActivity")
                    .withString("orderId", listBean.getOrder_id())
                    .withInt("orderStatus", listBean.getOrder_status())
                    .withDouble("orderMoney", listBean.getRefundRealPrice())
                    .withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
        }

        /**
         * Copies each goods entry of the order into a refund line and the order-level fields into
         * one ReturnGoodsPriceBean marked RETURN_ORDER_PRICE_TYPE.
         */
        private ReturnGoodsPriceBean getReturnGoodsPriceBean(OrderAllListBean.DataBean.ListBean bean) {
            ReturnGoodsPriceBean returnGoodsPriceBean = new ReturnGoodsPriceBean();
            List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> listBeans = new ArrayList<>();
            for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean goodsListBean : bean.getGoodsDetailsList()) {
                ReturnGoodsPriceBean.ReturnGoodsPriceListBean priceListBean = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();
                priceListBean.setGoodsId(goodsListBean.getGoods_id());//商品id
                priceListBean.setGoodsName(goodsListBean.getGoods_name());//商品名称
                priceListBean.setGoodsPrice(goodsListBean.getGoods_price());//商品单价
                priceListBean.setGoodsNum(goodsListBean.getOrder_goods_num());//购买数量
                priceListBean.setGoodsImgUrl(goodsListBean.getGoods_image());//商品图片
                // An empty paid-amount string becomes 0; any other value goes through
                // Double.parseDouble, which throws NumberFormatException on non-numeric text.
                priceListBean.setGoodsPaymentPrice(goodsListBean.getOrder_goods_amount().isEmpty() ? 0 : Double.parseDouble(goodsListBean.getOrder_goods_amount()));//支付金额
                priceListBean.setGoodsSpace(goodsListBean.getOrder_spec_chineseValue());//商品规格
                listBeans.add(priceListBean);
            }

            returnGoodsPriceBean.setRefundRealPrice(bean.getRefundRealPrice());//退款金额
            returnGoodsPriceBean.setGoodsPriceListBean(listBeans);
            returnGoodsPriceBean.setOrderState(bean.getOrder_status());
            returnGoodsPriceBean.setShopName(bean.getShop_name());
            returnGoodsPriceBean.setOrderId(bean.getOrder_id());
            returnGoodsPriceBean.setOrderPaymentAmount(bean.getOrderTotalPrice());
            returnGoodsPriceBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
            return returnGoodsPriceBean;
        }

        /**
         * Binds the goods of one order; tapping any goods row opens the parent order's details.
         */
        private class GoodsAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;
            /**
             * Captured when the parent row binds and used in place of the goods index to pick the
             * order from listBeans.
             */
            private int layoutPosition;

            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsDetailsList, int layoutPosition) {
                super(R.layout.item_order_goods_list, goodsDetailsList);
                this.goodsList = goodsDetailsList;
                setOnItemClickListener(this);
                this.layoutPosition = layoutPosition;
            }

            @Override
            protected void convert(final  BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView goodsImg = helper.getView(R.id.item_order_goods_img);
                // Loads the goods image from its URL into the row's image view via ImageUtils.
                ImageUtils.ImgLoder(getContext(), item.getGoods_image(), goodsImg);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());//商品名
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));//￥1008
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());//规格
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());//数量12

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // position here is the goods index and is ignored; layoutPosition selects the
                // order.
                OrderAllListBean.DataBean.ListBean listBean = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity")
                        .withString("orderId", listBean.getOrder_id())
                        .withInt("orderStatus", listBean.getOrder_status())
                        .withDouble("orderMoney", listBean.getRefundRealPrice())
                        .withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
            }
        }
    }
//-----------------------------------------------------------------------------------------------事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean bus) {
        // Event states 502, 508 and 509 each reload from page 1 the same way a pull-to-refresh
        // does; other states are ignored.
        switch (bus.getEventState()) {
            case 502:
                cur = 1;
                getNet();
                break;
            case 508:
                cur = 1;
                getNet();
                break;
            case 509:
                MLog.d("退款申请 待收货刷新");
                cur = 1;
                getNet();
                break;
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the callback replace the list instead of appending to it.
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {

        // No page has loaded yet, so this retries with the current cur instead of advancing.
        if (listBeans == null) {
            getNet();
            return;
        }
        // A full page means more may exist. With page 10, a 10-item response advances cur, while a
        // 7-item one ends load-more.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            orderAdapter.loadMoreEnd();
        }

    }
}
