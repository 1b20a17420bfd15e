/*
 * Shows a paged list of the user's orders from the queryOrderByEvaluation endpoint, with
 * pull-to-refresh, load-more and action buttons on each order. getNet posts the page number held
 * in cur. A page-1 reply rebuilds OrderAdapter through initView and replaces listBeans. A later
 * page is appended, and tagerSize records the reply size that onLoadMoreRequested compares with
 * page to decide whether more rows exist. Buttons on each card carry int tags set in convert, and
 * onItemChildClick switches on those tags to open the detail, evaluation, after-sales or delete
 * flows; refresh, a delete reply and several EventBus codes all restart at page 1 by resetting cur
 * before getNet.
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
 * Serves as its own refresh and load-more listener, so both callbacks drive getNet through the
 * shared cur counter.
 */
public class OrderEvaluateFrgment extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound views that the
     * network callbacks check.
     */
    Unbinder unbinder;
    @BindView(R.id.order_list)
    GoTopRecylerView mList;
    @BindView(R.id.order_loading)
    ImageView goTopBtn;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * One-based page number sent as currentPage; reset to 1 before any full reload, raised by
     * onLoadMoreRequested, and lowered again when a later-page request fails.
     */
    int cur = 1;
    /**
     * Page size sent as pageSize; a reply with exactly this many rows is taken to mean another
     * page may follow.
     */
    int page = 10;
    private OrderAdapter orderAdapter;
    /**
     * Replaced on each page-1 reply; the click handlers read orders from it by adapter position.
     */
    private List<OrderAllListBean.DataBean.ListBean> listBeans;
    /**
     * Row count of the latest reply; for example 10 with a page size of 10 lets load-more ask for
     * the next page, while 7 ends loading.
     */
    private int tagerSize;
    private Context mContext;
    /**
     * True once the view exists; cleared after the first page-1 reply, so lazyLoad stops fetching
     * after that.
     */
    private boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids a second registration when the view is recreated, because unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before lazyLoad so a visible fragment fetches at once; a fragment that is not
        // visible returns early inside lazyLoad.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Needs both a created view and visibility; isVisible is inherited from BaseFragment.
        if (!isPrepared || !isVisible) {
            return;
        }

        // Kept for the dialog in orderDeleteNet, so it is set only after this method has passed
        // its guard.
        mContext = getContext();
        getNet();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView; events still arrive while only the view is
        // destroyed, and getNet's callbacks then stop at their mList null check.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every page-1 reply, so each reload gets a new OrderAdapter bound to mList, with
     * fresh load-more state and listeners.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        orderAdapter.setOnLoadMoreListener(this, mList);
        mList.setGoTopBtn(goTopBtn,null);
        mList.setLastItemPosition(5);
    }

    /**
     * Requests page cur; a reply to page 1 replaces the list and rebuilds the adapter, a reply to a
     * later page is appended while that page is still the current one.
     */
    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        // Captured so the reply is judged by the page it asked for, even if cur changes while the
        // request is pending.
        final int reqPage = cur;
        map.put("currentPage", reqPage);
        map.put("pageSize", page);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object entry) {
                // Only a parsed OrderAllListBean reaches here; a failed request goes to the
                // network error callback below.
                if(!(entry instanceof OrderAllListBean)){
                    return;
                }
                OrderAllListBean result = (OrderAllListBean) entry;
                // The view is gone, so nothing is updated.
                if (mList == null) return;
                mRefresh.finishRefresh();
                // Stored for onLoadMoreRequested before either branch runs.
                tagerSize = result.getData().getList().size();
                if (reqPage == 1) {
                    // The adapter must exist before setNewData; its constructor receives the
                    // previous listBeans, which setNewData then replaces.
                    initView();
                    // Stops lazyLoad from requesting again.
                    isPrepared=false;
                    listBeans = result.getData().getList();
                    orderAdapter.setNewData(listBeans);
                    if (listBeans.isEmpty()) {
                        orderAdapter.setEmptyView(R.layout.empty_order);
                    }

                } else {
                    // A reply for a page other than the current one still ends the load-more
                    // spinner but adds no rows, for example a page-2 reply that arrives after a
                    // refresh has reset cur to 1.
                    if (cur == reqPage) orderAdapter.addData(result.getData().getList());
                    orderAdapter.loadMoreComplete();
                }

            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A failed request stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                if (mList == null) return;
                mRefresh.finishRefresh();
                // On page 1 there is no earlier page to step back to, so only the refresh
                // indicator stops.
                if (cur > 1) {
                    cur--;
                    orderAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/queryOrderByEvaluation"), getContext(), JSON.toJSONString(map), OrderAllListBean.class,
                false, 0);
    }

    /*** 事件总线**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBus) {
        // Codes 502, 505, 508, 509 and 510 all reload the list from page 1; a tab never shown has
        // no list yet and loads when shown.
        if (orderAdapter == null) return;
        // Each listed code resets to page 1 before fetching; any other code is ignored.
        switch (eventBus.getEventState()) {
            case 502:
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
            case 505:
                cur = 1;
                getNet();
                break;
        }
    }

    /**
     * Binds one order card per ListBean and handles taps on the card and on its buttons; each card
     * gets its own nested GoodsAdapter for its goods lines.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,
            BaseQuickAdapter.OnItemClickListener {

        OrderAdapter() {
            super(R.layout.item_order_list, listBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));
            helper.setText(R.id.item_good_goods_sum_price, "共" + item.getGoodsNum() + "件商品 合计: " + StringUtils.getPriceOrder(item.getOrderTotalPrice())
                    + (item.getOrder_shipping_fee() == 0 ? "" : "（含运费" + StringUtils.getPriceOrder02(item.getOrder_shipping_fee()) + ")"));

            helper.addOnClickListener(R.id.item_order_look_ll);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            helper.addOnClickListener(R.id.item_order_back_3_btn);
            //查看物流

            View orderLook = helper.getView(R.id.item_order_look_ll);
            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backBtn1 = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backBtn2 = helper.getView(R.id.item_order_back_2_btn);
            SuperTextView backBtn3 = helper.getView(R.id.item_order_back_3_btn);
            // Rows are recycled, so every button is hidden first; otherwise a card would keep the
            // buttons of the order it showed before.
            orderLook.setVisibility(View.GONE);
            redBtn.setVisibility(View.GONE);
            backBtn1.setVisibility(View.GONE);
            backBtn2.setVisibility(View.GONE);
            backBtn3.setVisibility(View.GONE);
            // 按订单状态显示按钮，标签决定点击动作
            switch (item.getOrder_status()) {
                // Statuses 5 and 6 show the same buttons; the evaluate button appears only when
                // the buyer evaluation status is 0.
                case 5:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn3.setVisibility(View.VISIBLE);
                    // Overrides the VISIBLE just set on backBtn2.
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() != 0 ? View.GONE : View.VISIBLE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backBtn3.setText("申请售后");
                    backBtn3.setTag(SystemCommons.BUTTON_APPLY_SERVICE);
                    break;
                case 6:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn3.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() != 0 ? View.GONE : View.VISIBLE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backBtn3.setText("申请售后");
                    backBtn3.setTag(SystemCommons.BUTTON_APPLY_SERVICE);
                    break;
                // Statuses 7 and 9 get delete and view-order, status 8 gets view-order only, and
                // any other status leaves every button hidden.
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
                case 9:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                default:
                    break;
            }
            helper.addOnClickListener(R.id.item_order_red_btn);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);

            RecyclerView recyclerView=helper.getView(R.id.order_list_goods);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new goods adapter is made on each bind; the card's layout position goes with it so
            // a tap on a goods line can find its order in listBeans.
            GoodsAdapter goodsAdapter=new GoodsAdapter(item.getGoodsDetailsList(),helper.getLayoutPosition());
            goodsAdapter.bindToRecyclerView(recyclerView);

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Handled before the double-click check, because onItemClick runs its own check.
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The look-logistics area opens the order above, as a tap on the card does; only the
            // action buttons go on to the tag switch, so tag 2 is never reached from that area.
            if(view.getId() != R.id.item_order_back_1_btn &&view.getId() != R.id.item_order_back_2_btn&&view.getId() != R.id.item_order_back_3_btn&&view.getId() != R.id.item_order_red_btn){
                return;
            }
            // The tag that convert set for the order's status picks the action.
            switch ((int) view.getTag()) {
                case SystemCommons.BUTTON_LOOK_LOGISTICS:
                    ARouter.getInstance().build("/order/LookLogisticsActivity")
                            .withString("logisticsNumber", listBeans.get(position).getOrder_shipping_code())
                            .navigation();
                    break;
                case SystemCommons.BUTTON_AT_EVALUATE:
                    // Copies the shop fields and, for each goods line, the ids, image and name
                    // into the parcelable for the evaluation screen.
                    OrderAllListBean.DataBean.ListBean beans=listBeans.get(position);
                    GoodsEvaluationBean bean=new GoodsEvaluationBean();
                    bean.setOrderId(beans.getOrder_id());
                    bean.setShopId(beans.getShop_id());
                    bean.setShopName(beans.getShop_name());
                    List<GoodsEvaluationBean.GoodsListBean> goodsListBeanList=new ArrayList<>();
                    for(OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean bo :beans.getGoodsDetailsList()){
                        GoodsEvaluationBean.GoodsListBean goodsListBean=new GoodsEvaluationBean.GoodsListBean();
                        goodsListBean.setCommonId(bo.getCommon_id());
                        goodsListBean.setGoodsId(bo.getGoods_id());
                        goodsListBean.setGoodsImg(bo.getGoods_image());
                        goodsListBean.setGoodsName(bo.getGoods_name());
                        goodsListBeanList.add(goodsListBean);
                    }
                    bean.setGoodsList(goodsListBeanList);
                    ARouter.getInstance().build("/goods/SendEvaluationActivity")
                            .withParcelable("mGoodsEva",bean)
                            .navigation();
                    break;
                case SystemCommons.BUTTON_APPLY_SERVICE:
                    ApplyService(listBeans.get(position));
                    break;
                case SystemCommons.BUTTON_DELETE_ORDER:
                    // Opens a confirmation dialog first; the deletion is posted only when the user
                    // confirms.
                    orderDeleteNet(listBeans.get(position).getOrder_id());

                    break;
                case SystemCommons.BUTTON_LOOK_ORDER:
                    ARouter.getInstance().build("/order/OrderDetaillActivity")
                            .withString("orderId", listBeans.get(position).getOrder_id())
                            .withInt("orderStatus", listBeans.get(position).getOrder_status())
                            .withDouble("orderMoney", listBeans.get(position).getRefundRealPrice())
                            .withInt("evaluationStatus", listBeans.get(position).getOrder_buyer_evaluation_status())
                            .navigation();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Same target and extras as the view-order button, plus eventState 505, which is one
            // of the codes onMainEventBus reloads on.
            ARouter.getInstance().build("/order/OrderDetaillActivity")
                    .withString("orderId", listBeans.get(position).getOrder_id())
                    .withInt("orderStatus", listBeans.get(position).getOrder_status()).withInt("eventState", 505)
                    .withDouble("orderMoney", listBeans.get(position).getRefundRealPrice())
                    .withInt("evaluationStatus", listBeans.get(position).getOrder_buyer_evaluation_status())
                    .navigation();

        }

        /**
         * Lists the goods lines of one order; tapping a line opens the detail of the parent order,
         * not of the goods.
         */
        private class GoodsAdapter extends  BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;
            private int layoutPosition;
            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> data, int layoutPosition) {
                super(R.layout.item_order_goods_list,data);
                goodsList=data;
                setOnItemClickListener(this);
                this.layoutPosition=layoutPosition;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView item_order_goods_img = helper.getView(R.id.item_order_goods_img);
                ImageUtils.ImgLoder(OrderEvaluateFrgment.this.getContext(), item.getGoods_image(), item_order_goods_img);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Uses the card position captured at bind time, not the position of the tapped
                // goods line.
                OrderAllListBean.DataBean.ListBean beanItem = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity")
                        .withString("orderId", beanItem.getOrder_id())
                        .withInt("orderStatus", beanItem.getOrder_status())
                        .withDouble("orderMoney", beanItem.getRefundRealPrice())
                        .withInt("evaluationStatus", beanItem.getOrder_buyer_evaluation_status())
                        .navigation();
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList, goTopBtn and mRefresh; the network callbacks check mList to skip replies
        // that arrive after this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, and the reply then rebuilds the adapter.
        cur = 1;
        getNet();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // No page-1 reply has been stored yet, so the current page is requested again without
        // advancing.
        if (listBeans == null) {
            getNet();
            return;
        }
        // A full page, for example 10 rows with a page size of 10, means more may follow; cur goes
        // from 2 to 3 and getNet appends the reply.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            // A short page, for example 4 rows, marks the end, so load-more stops.
            orderAdapter.loadMoreEnd();
        }
    }
    /**
     * 申请售后
     */
    private void ApplyService(OrderAllListBean.DataBean.ListBean orderGoods) {

        String menus[] = {"仅退款", "申请退货退款"};
        ActionSheet menuView = new ActionSheet(getContext());
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(menus);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Built fresh on each choice; the two options differ only in the return type they
                // set.
                ReturnGoodsPriceBean returnGoodsPriceBean = getReturnGoodsPriceBean(orderGoods);
                // Option 0 goes straight to the refund form and option 1 to choosing the goods to
                // return; cancel and taps outside the menu reach neither.
                switch (itemPosition) {
                    case 0:
                        returnGoodsPriceBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
                        ARouter.getInstance().build("/order/ApplyRefundOrderActivity")
                                .withParcelable("orderBean", returnGoodsPriceBean)
                                .navigation();
                        break;
                    case 1:
                        returnGoodsPriceBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_GOODS_TYPE);
                        ARouter.getInstance().build("/order/SelectReturnGoodsListActivity")

                                .withParcelable("orderBean", returnGoodsPriceBean)
                                .navigation();
                        break;

                }

            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Copies the order and each of its goods lines into the after-sales parcelable, one
     * ReturnGoodsPriceListBean per line.
     */
    private ReturnGoodsPriceBean getReturnGoodsPriceBean(OrderAllListBean.DataBean.ListBean orderGoods) {

        ReturnGoodsPriceBean mReturnGoodsPriceBean = new ReturnGoodsPriceBean();
        List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> returnGoodsPriceListBeanList = new ArrayList<>();
        for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean b : orderGoods.getGoodsDetailsList()) {
            ReturnGoodsPriceBean.ReturnGoodsPriceListBean beans = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();

            beans.setGoodsId(b.getGoods_id());
            beans.setGoodsName(b.getGoods_name());
            beans.setGoodsPrice(b.getGoods_price());
            beans.setGoodsNum(b.getOrder_goods_num());
            beans.setGoodsImgUrl(b.getGoods_image());
            // The amount arrives as a string; an empty one counts as 0, otherwise "12.5" becomes
            // 12.5.
            beans.setGoodsPaymentPrice(b.getOrder_goods_amount().isEmpty() ? 0 : Double.parseDouble(b.getOrder_goods_amount()));
            beans.setGoodsSpace(b.getOrder_spec_chineseValue());
            returnGoodsPriceListBeanList.add(beans);
        }
        // The order-level amounts come from the order itself, not summed from the goods lines.
        mReturnGoodsPriceBean.setRefundRealPrice(orderGoods.getRefundRealPrice());
        mReturnGoodsPriceBean.setGoodsPriceListBean(returnGoodsPriceListBeanList);
        mReturnGoodsPriceBean.setOrderState(orderGoods.getOrder_status());
        mReturnGoodsPriceBean.setShopName(orderGoods.getShop_name());
        mReturnGoodsPriceBean.setOrderId(orderGoods.getOrder_id());
        mReturnGoodsPriceBean.setOrderPaymentAmount(orderGoods.getOrderTotalPrice());
        return mReturnGoodsPriceBean;
    }
    /**
     * 删除订单
     */
    public void orderDeleteNet(final String orderId) {
        // Uses mContext, which lazyLoad sets, while the other calls here use getContext().
        DialogMessage dialogMessage = new DialogMessage(mContext);
        dialogMessage.setContext("你确认删除订单么?");
        dialogMessage.setClickListener(new DialogMessage.DialogClickListener() {
            @Override
            public void yesClick(DialogMessage dialog) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object entry) {
                        // Any BaseBean reply shows its desc and reloads from page 1; the list is
                        // not edited locally.
                        if (entry instanceof BaseBean) {
                            BaseBean bean = (BaseBean) entry;
                            toast((bean.getDesc()));
                            cur = 1;
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/judgeOrderStatus"), getContext(), JSON.toJSONString(map), BaseBean.class, true, 0);
            }
        }).show();
    }

}
