/*
 * Shows the user's orders in a paged, pull-to-refresh list, draws action buttons for each order
 * according to its status, and carries out those actions through server requests or routed
 * screens. onCreateView binds the views and calls lazyLoad; once the fragment is visible, lazyLoad
 * wires the adapter in initView and fetches page 1 through getNet. Refresh, load-more, the
 * EventBus events and the cancel, confirm and delete actions all act through the shared page
 * counter cur and getNet. The fetch callbacks keep listBeans and tagerSize up to date, and the
 * click handlers look up orders in listBeans by adapter position.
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
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.GoodsEvaluationBean;
import fkg.client.side.moldel.OrderAllListBean;
import fkg.client.side.moldel.PayBean;
import fkg.client.side.moldel.ReturnGoodsPriceBean;
import fkg.client.side.utils.OrderUtils;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.utils.SystemCommons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */

public class OrderAllFrgment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The order list; initView gives it the go-to-top button and the adapter that drives paging.
     */
    @BindView(R.id.order_list)
    GoTopRecylerView mList;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Despite its id, this view is handed to mList in initView as its go-to-top button.
     */
    @BindView(R.id.order_loading)
    ImageView goTopBtn;

    /**
     * Released in onDestroyView; after that the bound view fields are null, which the network
     * callbacks check for.
     */
    Unbinder unbinder;
    private OrderAdapter orderAdapter;

    /**
     * Set only in lazyLoad once its guard passes, so it is null before then; orderDeleteNet builds
     * its confirmation dialog with it.
     */
    private Context mContext;

    /**
     * Holds page 1 plus any appended pages, and stays null until the first page-1 reply.
     * onLoadMoreRequested treats null as "nothing loaded yet". The click handlers index this list
     * with adapter positions, so they rely on the adapter holding this same list, which setNewData
     * is given.
     */
    private List<OrderAllListBean.DataBean.ListBean> listBeans;

    /**
     * Page number sent as currentPage, starting at 1. onRefresh, delete, cancel, confirm receipt,
     * a new view and the reload events reset it to 1.
     */
    int cur = 1;
    /**
     * Sent as pageSize. A reply with exactly this many rows is what lets load-more ask for the
     * next page.
     */
    int page = 10;
    /**
     * Row count of the most recent successful reply, whether for page 1 or a later page; a failed
     * request leaves it unchanged.
     */
    private int tagerSize;
    /**
     * Set in onCreateView and cleared when a page-1 reply arrives, so later lazyLoad calls return
     * before wiring the view a second time.
     */
    private boolean isPrepared = false;

    /**
     * Wires the list, adapter, refresh and load-more listeners and registers for EventBus. It
     * registers only when not yet registered, because onDestroyView unregisters exactly once.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        // Binding to mList makes this adapter the list's adapter, so load-more and the empty view
        // both act on mList.
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        // Passing mList ties load-more detection to scrolling this list.
        orderAdapter.setOnLoadMoreListener(this, mList);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mList.setGoTopBtn(goTopBtn, null);
        mList.setLastItemPosition(5);
    }

    /**
     * Requests page cur of orders with orderStatus 1. A reply to page 1 replaces the list; a reply
     * to a later page is appended while that page is still the current one.
     */
    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderStatus", 1);
        // Captures the page this request is for, because cur can change before the reply arrives
        // (refresh, an event, or another load-more).
        final int reqPage = cur;
        map.put("currentPage", reqPage);
        map.put("pageSize", page);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof OrderAllListBean) {
                    OrderAllListBean orderAllListBean = (OrderAllListBean) o;
                    // The view is gone, so nothing is updated.
                    if (mList == null) return;
                    // Called on every reply, so a page-1 reload triggered by an event or an action
                    // also stops the refresh indicator if it is showing.
                    mRefresh.finishRefresh();
                    // For example, a reply of 10 rows sets this to 10, and the next load-more then
                    // asks for the following page; a reply of 4 sets it to 4, which ends paging.
                    tagerSize = orderAllListBean.getData().getList().size();
                    if (reqPage == 1) {
                        // Clearing this makes any later lazyLoad on this view return early, so
                        // initView and the page-1 fetch are not repeated.
                        isPrepared = false;
                        listBeans = orderAllListBean.getData().getList();
                        orderAdapter.setNewData(listBeans);
                        // The empty layout is set only when page 1 is empty; it then shows in
                        // place of the rows.
                        if (listBeans.isEmpty())
                            orderAdapter.setEmptyView(R.layout.empty_order);
                    } else {
                        // Drops a stale page. For example, if page 3 is in flight and a refresh
                        // sets cur to 1, the page-3 reply is not appended, but loadMoreComplete
                        // still clears the loading footer.
                        if (cur == reqPage) orderAdapter.addData(orderAllListBean.getData().getList());
                        orderAdapter.loadMoreComplete();
                    }
                }

            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A failed request stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                if (mList == null) return;
                mRefresh.finishRefresh();
                // Rolls back the increment made by onLoadMoreRequested. For example, if page 3
                // fails, cur drops to 2; tagerSize still holds 10 from page 2, so the next
                // load-more raises cur back to 3 and asks for it again. A failed page 1 changes
                // nothing here.
                if (cur > 1) {
                    cur--;
                    orderAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/queryOrders"), getContext(), JSON.toJSONString(map), OrderAllListBean.class, true, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Binding must come before lazyLoad, because initView and the callbacks use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // A new view always starts from the first page, even if an earlier view had paged further.
        cur = 1;
        // If the fragment is not yet visible, lazyLoad returns here and nothing is wired or
        // fetched.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; both flags must hold before the list is wired and
        // loaded.
        if(!isPrepared || !isVisible) {
            return;
        }
        // The adapter and listeners must exist before getNet, because its reply callback uses
        // orderAdapter and mRefresh.
        initView();
        getNet();
        mContext=getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; replies that arrive after this return early on the mList null
        // check.
        unbinder.unbind();
        // Stops event delivery to a fragment that no longer has a view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of these event codes reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean myEventBean) {
        // Any other event code is ignored.
        switch (myEventBean.getEventState()) {
            case 502:
                cur = 1;
                getNet();
                break;
            case 508:
                cur = 1;
                getNet();
                break;
            case 509:
                cur = 1;
                getNet();
                break;
            case 510:
                cur = 1;
                getNet();
                break;
        }

    }

    //**接口为刷新***/
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starting over at page 1 makes the reply replace the whole list instead of appending to
        // it.
        cur = 1;
        getNet();
    }

    //***接口为加载更多***//
    @Override
    public void onLoadMoreRequested() {
        // No page has loaded yet, so the same page is requested again without advancing cur.
        if (listBeans == null) {
            getNet();
            return;
        }
        // Only a full page suggests more rows: with page 10, a last reply of 10 advances cur; a
        // last reply of 0 to 9 ends load-more.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else
            orderAdapter.loadMoreEnd();
    }

    /**
     * Renders one row per order, with a nested goods list, and handles both taps on a row and taps
     * on its buttons; the click handlers read orders from the fragment's listBeans.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
        OrderAdapter() {
            // Starts from listBeans as it stands. On a recreated view that is the previous list,
            // until the page-1 reply replaces it.
            super(R.layout.item_order_list, listBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));

            // Builds the row summary from goods count and total price, adding the shipping-fee
            // part in parentheses only when the fee is non-zero; a fee of 0 gives no suffix.
            helper.setText(R.id.item_good_goods_sum_price, "共" + item.getGoodsNum() + "件商品 合计: "
                    + StringUtils.getPriceOrder(item.getOrderTotalPrice())
                    + (item.getOrder_shipping_fee() == 0 ? "" : "（含运费" + StringUtils.getPriceOrder02(item.getOrder_shipping_fee()) + ")"));

            helper.addOnClickListener(R.id.item_order_look_ll);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            helper.addOnClickListener(R.id.item_order_back_3_btn);

            View orderLook = helper.getView(R.id.item_order_look_ll);
            // Rows are recycled, so the look area and all buttons are hidden first and each status
            // case shows only its own.
            orderLook.setVisibility(View.GONE);

            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backBtn1 = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backBtn2 = helper.getView(R.id.item_order_back_2_btn);
            SuperTextView backBtn3 = helper.getView(R.id.item_order_back_3_btn);

            redBtn.setVisibility(View.GONE);
            backBtn1.setVisibility(View.GONE);
            backBtn2.setVisibility(View.GONE);
            backBtn3.setVisibility(View.GONE);

            // Each visible button gets a SystemCommons code as its tag, which onItemChildClick
            // switches on. A status outside 1 to 9 leaves the row with no look area and no
            // buttons.
            switch (item.getOrder_status()) {
                case 1:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);

                    redBtn.setText("立即支付");
                    redBtn.setTag(SystemCommons.BUTTON_AT_PAY);

                    backBtn1.setText("取消订单");
                    backBtn1.setTag(SystemCommons.BUTTON_CANCEL_ORDER);
                    break;
                case 2:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);

                    backBtn2.setText("申请退款");
                    backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                // Status 3 shows the same buttons as status 2.
                case 3:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);

                    backBtn2.setText("申请退款");
                    backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                case 4:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);

                    backBtn1.setText("查看物流");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_LOGISTICS);

                    redBtn.setText("确认收货");
                    redBtn.setTag(SystemCommons.BUTTON_OK_GET_GOODS);

                    backBtn2.setText("延迟收货");
                    backBtn2.setTag(SystemCommons.BUTTON_DELAY_GOODS);
                    break;
                case 5:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn3.setVisibility(View.VISIBLE);
                    // The evaluate button shows only while the evaluation status is 0; its tag is
                    // still set when it is hidden, but a GONE view receives no clicks.
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);

                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);

                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);

                    backBtn3.setText("申请售后");
                    backBtn3.setTag(SystemCommons.BUTTON_APPLY_SERVICE);
                    break;
                // Status 6 shows the same buttons as status 5.
                case 6:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn3.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);

                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);

                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);

                    backBtn3.setText("申请售后");
                    backBtn3.setTag(SystemCommons.BUTTON_APPLY_SERVICE);

                    break;
                case 7:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);

                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                case 8:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                // Status 9 shows the same buttons as status 7.
                case 9:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);

                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);

                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
            }

            helper.addOnClickListener(R.id.item_order_red_btn);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);

            RecyclerView goodsReCyclerView = helper.getView(R.id.order_list_goods);
            // A fresh layout manager and goods adapter are made on every bind, with the row's
            // layout position captured so a tap on a goods line opens its parent order.
            goodsReCyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            new GoodsAdapter(item.getGoodsDetailsList(), helper.getLayoutPosition()).bindToRecyclerView(goodsReCyclerView);
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The look area acts like tapping the row. It skips the double-click check here
            // because onItemClick makes its own.
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            if (ClickUtils.isFastDoubleClick())
                return;
            if (view.getId() == R.id.item_order_back_1_btn || view.getId() == R.id.item_order_back_2_btn
                    || view.getId() == R.id.item_order_back_3_btn
                    || view.getId() == R.id.item_order_red_btn) {
                // The tag is unboxed to int; it must be one of the Integer codes that convert set
                // on this button.
                switch ((int) view.getTag()) {
                    case SystemCommons.BUTTON_AT_PAY://立即支付
                        // Opens payment for this order and closes the hosting activity (see
                        // payOrder).
                        payOrder(listBeans.get(position));
                        break;
                    case SystemCommons.BUTTON_CANCEL_ORDER://取消订单
                        // Shows the cancel-reason sheet; the request is sent only after a reason
                        // is picked.
                        orderCancelNet(listBeans.get(position).getOrder_id());
                        break;
                    case SystemCommons.BUTTON_LOOK_LOGISTICS://查看物流
                        ARouter.getInstance().build("/order/LookLogisticsActivity")
                                .withString("logisticsNumber", listBeans.get(position).getOrder_shipping_code())
                                .navigation();
                        break;
                    case SystemCommons.BUTTON_OK_GET_GOODS://确认收货
                        confirmOrderNet(listBeans.get(position).getOrder_id());
                        break;
                    case SystemCommons.BUTTON_APPLY_SERVICE://申请售后
                        ApplyService(listBeans.get(position));
                        break;
                    case SystemCommons.BUTTON_AT_EVALUATE://立即评价
                        // Copies the order's id and shop fields and makes one evaluation entry per
                        // goods line, in list order.
                        OrderAllListBean.DataBean.ListBean runBean = listBeans.get(position);
                        GoodsEvaluationBean goodsEvaluationBean = new GoodsEvaluationBean();
                        goodsEvaluationBean.setOrderId(runBean.getOrder_id());
                        goodsEvaluationBean.setShopId(runBean.getShop_id());
                        goodsEvaluationBean.setShopName(runBean.getShop_name());
                        List<GoodsEvaluationBean.GoodsListBean> list = new ArrayList<>();
                        for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean ru : runBean.getGoodsDetailsList()) {
                            GoodsEvaluationBean.GoodsListBean gl = new GoodsEvaluationBean.GoodsListBean();
                            gl.setCommonId(ru.getCommon_id());
                            gl.setGoodsId(ru.getGoods_id());
                            gl.setGoodsImg(ru.getGoods_image());
                            gl.setGoodsName(ru.getGoods_name());
                            list.add(gl);
                        }

                        goodsEvaluationBean.setGoodsList(list);

                        ARouter.getInstance().build("/goods/SendEvaluationActivity")
                                .withParcelable("mGoodsEva", goodsEvaluationBean)
                                .navigation();
                        break;
                    case SystemCommons.BUTTON_DELETE_ORDER://删除订单
                        orderDeleteNet(listBeans.get(position).getOrder_id());
                        break;
                    case SystemCommons.BUTTON_LOOK_ORDER://查看订单详情
                        // Opens the order detail with the same extras as a tap on the row.
                        OrderAllListBean.DataBean.ListBean orderR = listBeans.get(position);
                        ARouter.getInstance().build("/order/OrderDetaillActivity")
                                .withString("orderId", orderR.getOrder_id())//订单id
                                .withInt("orderStatus", orderR.getOrder_status())//状态
                                .withDouble("orderMoney", orderR.getRefundRealPrice())// 实付金额
                                .withInt("evaluationStatus", orderR.getOrder_buyer_evaluation_status())//評價狀態：0未評價 1已評價
                                .navigation();
                        break;
                    case SystemCommons.BUTTON_APPLY_REFUND:
                        ARouter.getInstance().build("/order/ApplyRefundPriceActivity")
                                .withParcelable("orderBean", getReturnGoodsPriceBean(listBeans.get(position)))
                                .navigation();
                        break;
                    case SystemCommons.BUTTON_DELAY_GOODS://延迟收货
                        // The order is looked up by position when Yes is tapped, not when the
                        // dialog opens.
                        new DialogMessage(getContext()).setContext("确认延长收货时间?\n每一笔订单只能延长一次哦")
                                .setClickListener(new DialogMessage.DialogClickListener() {
                                    @Override
                                    public void yesClick(DialogMessage dialogMessage) {
                                        receiveGoods(listBeans.get(position).getOrder_id());
                                    }
                                }).show();

                        break;
                }
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick())
                return;
            OrderAllListBean.DataBean.ListBean order = listBeans.get(position);
            ARouter.getInstance().build("/order/OrderDetaillActivity")
                    .withString("orderId", order.getOrder_id())//订单id
                    .withInt("orderStatus", order.getOrder_status())//状态
                    .withDouble("orderMoney", order.getRefundRealPrice())// 实付金额
                    .withInt("evaluationStatus", order.getOrder_buyer_evaluation_status())//評價狀態：0未評價 1已評價
                    .navigation();
        }

        /**
         * Copies each goods line and the order fields into a refund bean. Unlike the fragment's
         * method of the same name, it also sets the return type; calls made inside OrderAdapter
         * reach this one.
         */
        private ReturnGoodsPriceBean getReturnGoodsPriceBean(OrderAllListBean.DataBean.ListBean orderBean) {
            ReturnGoodsPriceBean returnBean = new ReturnGoodsPriceBean();
            List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> sGoodsList = new ArrayList<>();
            for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean order_goods : orderBean.getGoodsDetailsList()) {
                ReturnGoodsPriceBean.ReturnGoodsPriceListBean sGoodsSingle = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();
                sGoodsSingle.setGoodsId(order_goods.getGoods_id());
                sGoodsSingle.setGoodsName(order_goods.getGoods_name());
                sGoodsSingle.setGoodsPrice(order_goods.getGoods_price());
                sGoodsSingle.setGoodsNum(order_goods.getOrder_goods_num());
                sGoodsSingle.setGoodsImgUrl(order_goods.getGoods_image());
                // An empty amount becomes 0.00; any other value is parsed, and a non-numeric
                // string throws NumberFormatException.
                sGoodsSingle.setGoodsPaymentPrice(order_goods.getOrder_goods_amount().isEmpty() ? 0.00 : Double.parseDouble(order_goods.getOrder_goods_amount()));
                sGoodsSingle.setGoodsSpace(order_goods.getOrder_spec_chineseValue());
                sGoodsList.add(sGoodsSingle);
            }
            returnBean.setRefundRealPrice(orderBean.getRefundRealPrice());//实付金额
            returnBean.setGoodsPriceListBean(sGoodsList);//商品信息
            returnBean.setOrderState(orderBean.getOrder_status());//订单状态
            returnBean.setShopName(orderBean.getShop_name());//店铺名称
            returnBean.setOrderId(orderBean.getOrder_id());//订单id
            returnBean.setOrderPaymentAmount(orderBean.getOrderTotalPrice());//订单支付金额
            returnBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
            return returnBean;
        }

        /**
         * Lists the goods of one order; any tap on a goods line opens that parent order's detail.
         */
        private class GoodsAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;
            private int layoutPosition;

            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> data, int layoutPosition) {
                super(R.layout.item_order_goods_list, data);
                goodsList = data;
                setOnItemClickListener(this);
                // The parent row's position at bind time. The lookup in onItemClick uses this
                // value, not the position of the tapped goods line.
                this.layoutPosition = layoutPosition;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView mImg = helper.getView(R.id.item_order_goods_img);
                // ImageUtils loads the goods image into the row's image view.
                ImageUtils.ImgLoder(getContext(), item.getGoods_image(), mImg);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick())
                    return;
                // Reads the parent order from listBeans by the captured row position.
                OrderAllListBean.DataBean.ListBean order = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity")
                        .withString("orderId", order.getOrder_id())//订单id
                        .withInt("orderStatus", order.getOrder_status())//状态
                        .withDouble("orderMoney", order.getRefundRealPrice())// 实付金额
                        .withInt("evaluationStatus", order.getOrder_buyer_evaluation_status())//評價狀態：0未評價 1已評價
                        .navigation();
            }
        }
    }

    /**
     * Offers two after-sales choices, each opening its own screen with a refund bean built from
     * this order.
     */
    private void ApplyService(OrderAllListBean.DataBean.ListBean orderGoods) {
        String[] Menuitems = new String[]{"仅退款", "申请退货退款"};

        ActionSheet mActionSheet = new ActionSheet(getContext());
        mActionSheet.setCancelButtonTitle("取消");
        mActionSheet.addItems(Menuitems);

        mActionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                /**
                 * itemPosition
                 * 0-->仅退款
                 * 1-->退货退款
                 */
                ReturnGoodsPriceBean returnBean = getReturnGoodsPriceBean(orderGoods);
                // The bean comes from the fragment's builder, which sets no return type, so each
                // branch sets the type its screen expects. Any other index does nothing.
                switch (itemPosition) {
                    case 0:
                        //仅退款
                        returnBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
                        ARouter.getInstance().build("/order/ApplyRefundOrderActivity")
                                .withParcelable("orderBean", returnBean)
                                .navigation();
                        break;
                    case 1:
                        //跳转退货退款
                        returnBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_GOODS_TYPE);
                        ARouter.getInstance().build("/order/SelectReturnGoodsListActivity")
                                .withParcelable("orderBean", returnBean)
                                .navigation();
                        break;
                }
            }
        });
        mActionSheet.setCancelableOnTouchMenuOutside(true);
        mActionSheet.showMenu();
    }

    /**
     * Same copy as OrderAdapter's builder but without a return type; ApplyService sets it
     * afterwards.
     */
    private ReturnGoodsPriceBean getReturnGoodsPriceBean(OrderAllListBean.DataBean.ListBean orderBean) {
        ReturnGoodsPriceBean returnBean = new ReturnGoodsPriceBean();

        List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> sGoodsList = new ArrayList<>();
        for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean order_goods : orderBean.getGoodsDetailsList()) {
            ReturnGoodsPriceBean.ReturnGoodsPriceListBean sGoodsSingle = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();
            sGoodsSingle.setGoodsId(order_goods.getGoods_id());
            sGoodsSingle.setGoodsName(order_goods.getGoods_name());
            sGoodsSingle.setGoodsPrice(order_goods.getGoods_price());
            sGoodsSingle.setGoodsNum(order_goods.getOrder_goods_num());
            sGoodsSingle.setGoodsImgUrl(order_goods.getGoods_image());
            sGoodsSingle.setGoodsPaymentPrice(order_goods.getOrder_goods_amount().isEmpty() ? 0.00 : Double.parseDouble(order_goods.getOrder_goods_amount()));
            sGoodsSingle.setGoodsSpace(order_goods.getOrder_spec_chineseValue());
            sGoodsList.add(sGoodsSingle);
        }
        returnBean.setRefundRealPrice(orderBean.getRefundRealPrice());//实付金额
        returnBean.setGoodsPriceListBean(sGoodsList);//商品信息
        returnBean.setOrderState(orderBean.getOrder_status());//订单状态
        returnBean.setShopName(orderBean.getShop_name());//店铺名称
        returnBean.setOrderId(orderBean.getOrder_id());//订单id
        returnBean.setOrderPaymentAmount(orderBean.getOrderTotalPrice());//订单支付金额
        return returnBean;
    }

    /**
     * Confirms receipt, shows the server message, then reloads the list from page 1.
     */
    public void confirmOrderNet(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Only a BaseBean reply shows its message and reloads; a reply of any other type
                // changes nothing.
                if (o instanceof BaseBean) {
                    BaseBean bean = (BaseBean) o;
                    toast(bean.getDesc());
                    cur = 1;
                    getNet();//刷新
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/ConfirmTheGoods"), getContext(), JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * Passes the order id as PayBean data and the order total as totalPrice, then finishes the
     * hosting activity, so leaving the payment screen does not come back to this list.
     */
    private void payOrder(OrderAllListBean.DataBean.ListBean item) {
        PayBean mgoodsBean = new PayBean();
        mgoodsBean.setData(item.getOrder_id());
        ARouter.getInstance().build("/pay/PayActivity")
                .withParcelable("orderList", mgoodsBean)
                .withDouble("totalPrice", item.getOrderTotalPrice())
                .navigation();
        getActivity().finish();
    }

    public void orderDeleteNet(final String orderId) {
        // Uses mContext from lazyLoad; the request is sent only after Yes is tapped.
        new DialogMessage(mContext).setContext("你确认删除订单么?").setClickListener(new DialogMessage.DialogClickListener() {
            @Override
            public void yesClick(DialogMessage dialogMessage) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof BaseBean) {
                            BaseBean bean = (BaseBean) o;
                            toast(bean.getDesc());
                            // A successful reply reloads from page 1, so the list reflects the
                            // server after deletion.
                            cur = 1;
                            getNet();//刷新
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/judgeOrderStatus"), getContext(), JSON.toJSONString(map), BaseBean.class, true, 0);
            }
        }).show();

    }

    public void receiveGoods(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Shows the server message only; the list is not reloaded after this request.
                if (o instanceof BaseBean) {
                    BaseBean bean = (BaseBean) o;
                    toast(bean.getDesc());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/DelayToReceiveGoods"), getContext(), JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    public void orderCancelNet(String orderId) {
        // The text of the chosen reason is sent as orderCancelReason, so its index must match this
        // array.
        final String[] items = new String[]{"改买其它商品", "买家主动要求", "地址写错了", "不想买了"};
        ActionSheet mActionSheet = new ActionSheet(getContext());
        mActionSheet.setCancelButtonTitle("取消");
        mActionSheet.addItems(items);

        mActionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                // Sent as 1 on every cancel from this list.
                map.put("orderCancelIdentity", 1);
                map.put("orderCancelReason", items[itemPosition]);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof BaseBean) {
                            BaseBean bean = (BaseBean) o;
                            toast(bean.getDesc());
                            // Reloads from page 1 so the cancelled order shows its new status.
                            cur = 1;
                            getNet();//刷新
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/CancelTheOrder"), getContext(), JSON.toJSONString(map), BaseBean.class, true, 0);
            }
        });
        mActionSheet.setCancelableOnTouchMenuOutside(true);
        mActionSheet.showMenu();
    }

}
