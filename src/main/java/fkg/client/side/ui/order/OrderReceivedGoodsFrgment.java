/*
 * Shows a paged list of shopping orders queried with order status 4, and lets the user refresh it,
 * load more pages and act on each order from buttons in its row. getNet posts the page held in cur
 * with page as the page size. A reply to page 1 replaces the list and a later page is appended.
 * Pull-to-refresh, the 502 event and a reply to a confirm, cancel or delete request reset cur to 1
 * and call getNet again. OrderAdapter picks the visible buttons from each order's status and
 * stores an action code in each button's tag, which onItemChildClick reads to choose the action. A
 * nested GoodsAdapter lists one order's goods and opens that order's detail page when tapped.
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
 * Loads lazily: nothing is fetched until the view has been built and the base class reports the
 * fragment visible. After that it handles refresh and load-more requests itself.
 */
public class OrderReceivedGoodsFrgment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.order_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.order_list)
    GoTopRecylerView mList;
    /**
     * Bound view handed to mList in initView as its go-to-top button.
     */
    @BindView(R.id.order_loading)
    ImageView goTopBtn;
    Unbinder unbinder;
    /**
     * Set in lazyLoad right after the first request is sent. The delete confirmation dialog is
     * built on it.
     */
    private Context mContext;
    private OrderAdapter orderAdapter;
    /**
     * 游标及设置初始页面
     */
    int cur = 1;
    /**
     * Page size sent with every query. onLoadMoreRequested compares it with tagerSize to decide
     * whether another page may exist.
     */
    int page = 10;
    /**
     * Stays null until the first reply to page 1 arrives, and onLoadMoreRequested reads null as
     * nothing loaded yet. Click handlers look up the tapped order in it by adapter position.
     */
    private List<OrderAllListBean.DataBean.ListBean> listBeans;
    /**
     * Number of orders in the most recent successful reply, whatever page it answered.
     */
    private int tagerSize;
    /**
     * Set once the view is inflated and cleared by the first page-1 reply, so later visibility
     * changes don't rebuild the adapter or fetch again through lazyLoad.
     */
    private boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        isPrepared = true;
        // Loads at once if the fragment is already visible; if not, lazyLoad returns early and the
        // load waits for a later call.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: the views must be bound before initView touches them, and hidden
        // tabs must not fetch.
        if (!isPrepared || !isVisible) {
            return;
        }
        initView();
        getNet();
        mContext = getContext();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over listBeans, which is still null on the first load until the
        // page-1 reply calls setNewData.
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        // Load-more is tied to mList, and its requests arrive in onLoadMoreRequested.
        orderAdapter.setOnLoadMoreListener(this, mList);
        mList.setGoTopBtn(goTopBtn,null);
        mList.setLastItemPosition(5);
    }

    /**
     * 购物订单查询
     * /ShoppingOrder/Order/queryOrders
     *
     * token; Y；用户唯一认证标识
     * orderStatus; Y；订单状态
     * currentPage;  Y；当前页
     * pageSize; Y；显示多少条数据
     *
     */
    public void getNet() {
        HashMap hashMap = new HashMap();
        hashMap.put("token", new HttpConnect().haveToken(getContext()));
        hashMap.put("orderStatus", 4);
        // The page number is captured so the reply knows which page it answers even if cur changes
        // meanwhile. For example, a refresh that sets cur to 1 while page 2 is in flight makes
        // reqPage 2 differ from cur 1, so those stale rows are not appended.
        final int reqPage = cur;
        hashMap.put("currentPage", reqPage);
        hashMap.put("pageSize", page);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof OrderAllListBean) {
                    OrderAllListBean bean = (OrderAllListBean) result;
                    // The view is gone, so nothing is updated.
                    if (mList == null) return;
                    mRefresh.finishRefresh();
                    // Recorded for every reply, so the next load-more decision rests on the size
                    // of the last page received.
                    tagerSize = bean.getData().getList().size();
                    // A reply to page 1 replaces the whole list, from a first load, a refresh or an
                    // action that set cur back to 1. A later page appends while it is still the
                    // current page, and closes the load-more spinner instead.
                    if (reqPage == 1) {
                        // Clearing the flag after the first page-1 reply stops lazyLoad from
                        // running initView and getNet again when the tab is shown later.
                        isPrepared = false;
                        listBeans = bean.getData().getList();
                        orderAdapter.setNewData(listBeans);
                        // With no orders, the adapter shows the empty_order layout in place of
                        // rows.
                        if (listBeans.isEmpty()) {
                            orderAdapter.setEmptyView(R.layout.empty_order);
                        }
                    } else {
                        if (cur == reqPage) orderAdapter.addData(bean.getData().getList());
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
                // Only a failed load-more rolls the page back. For example, a failed request for
                // page 3 sets cur to 2, and the next load-more request raises it to 3 again. A
                // failed page-1 request only stops the refresh indicator.
                if (cur > 1) {
                    cur--;
                    orderAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/queryOrders"),
                getContext(),
                JSON.toJSONString(hashMap),
                OrderAllListBean.class,
                true,
                0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here keeps the bus from delivering 502 events to a fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean bean) {
        // Event state 502 reloads the list from page 1; a tab never shown has no list yet and
        // loads when shown.
        if (bean.getEventState() == 502) {
            if (orderAdapter == null) return;
            cur = 1;
            getNet();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the reply replace the list instead of appending to it.
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page 1 has been received yet, so the current page is requested again without moving
        // cur.
        if (listBeans == null) {
            getNet();
            return;
        }
        // A full last page hints that more may follow. A reply of 10 orders moves cur to 2 and
        // fetches it; a reply of 7 ends load-more.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            orderAdapter.loadMoreEnd();
        }
    }


    /**
     * 购物订单确认商品判断
     * /ShoppingOrder/Order/ConfirmTheGoods
     *
     * token; Y；用户唯一认证标识
     * orderId; Y；订单编号
     *
     */
    public void confirmOrderNet(String orderId) {
        // Any reply that parses as BaseBean is toasted and triggers the reload, because only its
        // type is checked and not its result.
        HashMap map = new HashMap();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof BaseBean) {
                    BaseBean bean = (BaseBean) result;
                    toast(bean.getDesc());
                    // A confirmed order leaves this list's status, so paging restarts from
                    // page 1.
                    cur = 1;
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/ConfirmTheGoods"),
                getContext(),
                JSON.toJSONString(map),
                BaseBean.class,
                true,
                0);
    }

    /**
     * 订单删除
     * ShoppingOrder/Order/judgeOrderStatus
     *
     * token; Y；用户唯一认证标识
     * orderId; Y；订单编号
     *
     */
    public void orderDeleteNet(String orderId) {
        // Nothing is sent until the user confirms in the dialog. The dialog uses mContext, which
        // lazyLoad sets, while the request itself uses getContext.
        new DialogMessage(mContext).setContext("你确认删除订单么?").setClickListener(new DialogMessage.DialogClickListener() {
            @Override
            public void yesClick(DialogMessage dialog) {
                HashMap map = new HashMap();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object result) {
                        if (result instanceof BaseBean) {
                            BaseBean bean = (BaseBean) result;
                            toast(bean.getDesc());
                            // As after confirming, a reply sends paging back to page 1 so the list
                            // is reloaded from the top.
                            cur = 1;
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/judgeOrderStatus"),
                        getContext(),
                        JSON.toJSONString(map),
                        BaseBean.class,
                        true,
                        0);
            }
        }).show();
    }


    /**
     * Row adapter for orders. It handles taps on a whole row and on the row's action views, using
     * listBeans to find the tapped order.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
        OrderAdapter() {
            // Starts over whatever listBeans holds at construction, which may be null; rows arrive
            // later through setNewData and addData.
            super(R.layout.item_order_list, listBeans);
            this.setOnItemChildClickListener(this);
            this.setOnItemClickListener(this);
        }

        /**
         * Fills one order row. The total reads 共N件商品 合计: followed by the price, and a shipping-fee
         * suffix is added only when the fee is not 0. For example, a fee of 0 shows just the
         * price.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            /*店铺图片*/
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            /*店铺名称 */
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());
            /*订单状态*/
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));
            /*合计金额*/
            helper.setText(R.id.item_good_goods_sum_price, "共"
                    + item.getGoodsNum() + "件商品 合计: "
                    + StringUtils.getPriceOrder(
                    item.getOrderTotalPrice())+
                    (item.getOrder_shipping_fee()==0? "":"（含运费"+ StringUtils.getPriceOrder02(item.getOrder_shipping_fee())+")"));

            helper.addOnClickListener(R.id.item_order_look_ll);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);

            View orderLook = helper.getView(R.id.item_order_look_ll);
            // Rows are recycled, so the look area and all three buttons are hidden first and the
            // status switch below shows only what this order needs. Without the reset, a row could
            // keep buttons from the order it showed before.
            orderLook.setVisibility(View.GONE);

            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backBtn1 = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backBtn2 = helper.getView(R.id.item_order_back_2_btn);

            redBtn.setVisibility(View.GONE);
            backBtn1.setVisibility(View.GONE);
            backBtn2.setVisibility(View.GONE);

            // Each case sets a text and an action tag on every button it makes visible. A status
            // outside 1 to 9 leaves the row with no buttons.
            switch (item.getOrder_status()) {
                //未付款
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
                case 3:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backBtn2.setText("申请退款");
                    backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                //待收货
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
                //待评价
                case 5:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    // The evaluate button shows only while the buyer evaluation status is 0. This
                    // line overrides the one above it.
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    break;
                case 6:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn1.setVisibility(View.VISIBLE);
                    // Same rule as status 5: evaluation status 0 shows the evaluate button, and
                    // any other value hides it.
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn1.setText("查看订单");
                    backBtn1.setTag(SystemCommons.BUTTON_LOOK_ORDER);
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
            /*商品信息列表*/
            helper.addOnClickListener(R.id.item_order_red_btn);//红色
            helper.addOnClickListener(R.id.item_order_back_1_btn);//白边
            helper.addOnClickListener(R.id.item_order_back_2_btn);//白边

            // A new GoodsAdapter is created on each bind and given this row's layout position, so
            // a tap on a goods item can find its parent order.
            RecyclerView recycler = helper.getView(R.id.order_list_goods);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            new GoodsAdapter(item.getGoodsDetailsList(),helper.getLayoutPosition()).bindToRecyclerView(recycler);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A tap on the look area is handled like a tap on the whole row. It returns before the
            // double-click check here because onItemClick applies its own.
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_order_back_1_btn:
                case R.id.item_order_back_2_btn:
                case R.id.item_order_red_btn:
                    // The action comes from the tag that convert stored, not from which button was
                    // tapped, so one button id can carry different actions on rows with different
                    // statuses.
                    switch ((int) view.getTag()) {
                        //立即支付
                        case SystemCommons.BUTTON_AT_PAY:
                            payOrder(listBeans.get(position));
                            break;
                        //取消订单
                        case SystemCommons.BUTTON_CANCEL_ORDER:
                            orderCancelNet(listBeans.get(position).getOrder_id());
                            break;
                        //查看物流
                        case SystemCommons.BUTTON_LOOK_LOGISTICS:
                            ARouter.getInstance().build("/order/LookLogisticsActivity")
                                    .withString("logisticsNumber", listBeans.get(position).getOrder_shipping_code())
                                    .navigation();
                            break;
                        //确认收货
                        case SystemCommons.BUTTON_OK_GET_GOODS:
                            confirmOrderNet(listBeans.get(position).getOrder_id());
                            break;
                        //立即评价
                        case SystemCommons.BUTTON_AT_EVALUATE:
                            // The evaluation screen receives the order and shop ids, the shop name
                            // and one entry per goods item, each with its common id, goods id,
                            // image and name, passed as the parcelable mGoodsEva.
                            OrderAllListBean.DataBean.ListBean evaBean = listBeans.get(position);
                            GoodsEvaluationBean bean = new GoodsEvaluationBean();
                            bean.setOrderId(evaBean.getOrder_id());
                            bean.setShopId(evaBean.getShop_id());
                            bean.setShopName(evaBean.getShop_name());
                            List<GoodsEvaluationBean.GoodsListBean> beanList = new ArrayList<>();
                            for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean info : evaBean.getGoodsDetailsList()) {
                                GoodsEvaluationBean.GoodsListBean bean1 = new GoodsEvaluationBean.GoodsListBean();
                                bean1.setCommonId(info.getCommon_id());
                                bean1.setGoodsId(info.getGoods_id());
                                bean1.setGoodsImg(info.getGoods_image());
                                bean1.setGoodsName(info.getGoods_name());
                                beanList.add(bean1);
                            }
                            bean.setGoodsList(beanList);
                            ARouter.getInstance().build("/goods/SendEvaluationActivity")
                                    .withParcelable("mGoodsEva", bean).navigation();
                            break;
                        //删除订单
                        case SystemCommons.BUTTON_DELETE_ORDER:
                            orderDeleteNet(listBeans.get(position).getOrder_id());
                            break;
                        //查看订单
                        case SystemCommons.BUTTON_LOOK_ORDER:
                            OrderAllListBean.DataBean.ListBean evaBean02 = listBeans.get(position);
                            ARouter.getInstance().build("/order/OrderDetaillActivity")
                                    .withString("orderId", evaBean02.getOrder_id())
                                    .withInt("orderStatus", evaBean02.getOrder_status())
                                    .withInt("evaluationStatus", evaBean02.getOrder_buyer_evaluation_status())
                                    .navigation();
                            break;
                        //延迟收货
                        case SystemCommons.BUTTON_DELAY_GOODS:
                            // Asks for confirmation before requesting the delay. The order is
                            // looked up again when yes is pressed, using the position captured at
                            // the tap.
                            new DialogMessage(getContext())
                                    .setContext("确认延长收货时间?\n每一笔订单只能延长一次哦")
                                    .setClickListener(new DialogMessage.DialogClickListener() {
                                        @Override
                                        public void yesClick(DialogMessage dialog) {
                                            receiveGoods(listBeans.get(position).getOrder_id());
                                        }
                                    }).show();
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the detail page with the order id, its status and its buyer evaluation status,
            // the same extras the look-order button sends.
            OrderAllListBean.DataBean.ListBean bean = listBeans.get(position);
            ARouter.getInstance().build("/order/OrderDetaillActivity")
                    .withString("orderId", bean.getOrder_id())
                    .withInt("orderStatus", bean.getOrder_status())
                    .withInt("evaluationStatus", bean.getOrder_buyer_evaluation_status())
                    .navigation();
        }

        /**
         * 商品的数据适配器
         */
        private class GoodsAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
            /**
             * Goods of one order. It is the same list handed to the superclass as this adapter's
             * data.
             */
            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;

            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList,int position) {
                super(R.layout.item_order_goods_list, goodsList);
                this.goodsList = goodsList;
                setOnItemClickListener(this);
                this.layoutPosition=position;
            }
            /**
             * Layout position of the parent order row, set when the row was bound. Taps use it to
             * index listBeans.
             */
            private int layoutPosition;
            @Override
            protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView view=helper.getView(R.id.item_order_goods_img);
                // The image is loaded through ImageUtils from the goods image value, and the other
                // fields are set as plain text, with the quantity prefixed by x.
                ImageUtils.ImgLoder(getContext(),item.getGoods_image(),view);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());//名称
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));//价格
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());//规格
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());//数量
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Every goods item in a row opens the detail page of the parent order, not of the
                // goods item.
                OrderAllListBean.DataBean.ListBean bean = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity")
                        .withString("orderId", bean.getOrder_id())
                        .withInt("orderStatus", bean.getOrder_status())
                        .withInt("evaluationStatus", bean.getOrder_buyer_evaluation_status())
                        .navigation();
            }
        }
    }


    /*立即支付*/
    private void payOrder(OrderAllListBean.DataBean.ListBean bean) {
    }

    /**
     * 取消订单
     * /ShoppingOrder/Order/CancelTheOrder
     *
     * token; Y；用户唯一认证标识
     * orderId; Y；订单编号
     *
     */
    public void orderCancelNet(String orderId) {
        // The cancel reasons offered to the user. The chosen text itself, not its index, is sent
        // as orderCancelReason.
        final String[] items = new String[]{"改买其它商品", "买家主动要求", "地址写错了", "不想买了"};
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems(items);
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(final int itemPosition) {
                HashMap map = new HashMap();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                map.put("orderCancelIdentity", 1);
                // itemPosition indexes the items array, so the menu entries must stay in the same
                // order as the array.
                map.put("orderCancelReason", items[itemPosition]);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object result) {
                        if (result instanceof BaseBean) {
                            BaseBean bean = (BaseBean) result;
                            toast(bean.getDesc());
                            // A cancelled order leads to a reload from page 1, as after confirm
                            // and delete.
                            cur = 1;
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/CancelTheOrder"),
                        getContext(),
                        JSON.toJSONString(map),
                        BaseBean.class,
                        true,
                        0);
            }
        });
        // Touching outside the menu dismisses it, and then no cancel request is sent.
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }


    /**
     * 延迟收货
     * /ShoppingOrder/Order/DelayToReceiveGoods
     *
     * token; Y；用户唯一认证标识
     * orderId; Y；订单编号
     *
     */
    public void receiveGoods(String orderId){
        // Only the reply's description is toasted; unlike confirm, cancel and delete, the list is
        // not reloaded after a delay.
        HashMap map = new HashMap();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof BaseBean) {
                    BaseBean bean = (BaseBean) result;
                    toast(bean.getDesc());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/DelayToReceiveGoods"),
                getContext(),
                JSON.toJSONString(map),
                BaseBean.class,
                true,
                0);
    }

}
