/*
 * Shows the buyer's orders that match a search text, and lets each order be paid, cancelled,
 * confirmed, deleted, rated, refunded or opened. onCreate puts searchContent into the input box
 * and calls getNet. getNet posts the token and the box's text to the fuzzy-query endpoint and
 * hands the returned list to OrderAdapter through the shared listBeans field. OrderAdapter draws
 * one row per order, picks which buttons appear from the order status, and stores an action number
 * in each button's tag; onItemChildClick reads that tag and calls the matching method or opens
 * another screen through ARouter. Pull-to-refresh, three EventBus event states and every server
 * action except receiveGoods end by calling getNet again, so the rows are rebuilt from a fresh
 * query.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseActivity;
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
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.GoodsEvaluationBean;
import fkg.client.side.moldel.OrderAllListBean;
import fkg.client.side.moldel.ReturnGoodsPriceBean;
import fkg.client.side.utils.OrderUtils;
import fkg.client.side.utils.SystemCommons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by building the path.
 */
@Route(path = "/order/SearchOrderListActivity")
public class SearchOrderListActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Search box; every query sends its current text, not the searchContent field.
     */
    @BindView(R.id.search_order_list_input)
    EditText inputText;
    /**
     * Pull-to-refresh container; onRefresh reloads, and getNet stops the spinner with
     * finishRefresh when a result arrives.
     */
    @BindView(R.id.search_order_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.search_order_list)
    RecyclerView mList;
    /**
     * Current result list, replaced on each successful getNet and handed to the adapter with
     * setNewData. Every click handler looks orders up here by adapter position, so this field and
     * the adapter must describe the same rows.
     */
    private List<OrderAllListBean.DataBean.ListBean> listBeans;

    private OrderAdapter orderAdapter;
    private List<OrderAllListBean.DataBean.ListBean> dataList;
    /**
     * Starting search text; initView copies it into inputText, and that is the only place it is
     * read.
     */
    @Autowired
    String searchContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: views are bound before anything touches them, and initView runs
        // before getNet because getNet reads the text initView puts in the box and its response
        // handler uses the adapter that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_list);
        ButterKnife.bind(this);
        // Registering before the first load means reload events sent while that load is running
        // are also received.
        EventBus.getDefault().register(this);
        initView();
        getNet();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the live text of the box, so a refresh or event-driven reload after the user edits the
     * box searches for the edited text.
     */
    public String getSearchContent() {
        return inputText.getText().toString();
    }

    /**
     * Sets up the list, adapter and refresh listener only; the rows themselves arrive later
     * through getNet.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter();
        // bindToRecyclerView attaches the adapter to mList, so its empty view and rows are shown
        // there.
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        inputText.setText(searchContent);
    }

    /**
     * Sends the token and search text as a JSON body. The handler acts only on an OrderAllListBean
     * reply; a failed request only stops the refresh spinner.
     */
    public void getNet() {
        Map map = new HashMap();
        map.put("token", new HttpConnect().haveToken(this));
        // The search text travels under the key ReceiveParameters.
        map.put("ReceiveParameters", getSearchContent());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof OrderAllListBean) {
                    OrderAllListBean allListBean = (OrderAllListBean) object;
                    // finishRefresh is reached only when the reply parsed as an OrderAllListBean.
                    mRefresh.finishRefresh();
                    // listBeans is replaced before setNewData, so the click handlers index the
                    // same list the adapter is now drawing.
                    listBeans = allListBean.getData().getList();
                    orderAdapter.setNewData(listBeans);
                    // When the query matches nothing, the adapter shows the empty_order layout in
                    // place of rows.
                    if (listBeans.isEmpty()) {
                        orderAdapter.setEmptyView(R.layout.empty_order);
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                mRefresh.finishRefresh();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/FuzzyQuery"), this, JSON.toJSONString(map),
                OrderAllListBean.class, false, 0);
    }

    /**
     * A pull-down reruns the query with whatever text the box holds at that moment.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getNet();
    }

    /**
     * The cross button closes the screen without sending any request.
     */
    @OnClick(R.id.shop_cart_list_cross)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs on the main thread, so the reload and its adapter update start from the UI thread.
     * States 508, 509 and 510 all trigger the same reload; any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBean) {
        switch (eventBean.getEventState()) {
            case 508:
                getNet();
                break;
            case 509:
                getNet();
                break;
            case 510:
                getNet();
                break;
        }
    }

    /**
     * Used for button tag 3. Posts the token and order id to the confirm-goods endpoint. On a
     * BaseBean reply it shows the server's desc text and reloads, so the row is redrawn with
     * whatever status the server now reports.
     */
    public void confirmOrderNet(String successOrderId) {
        Map map = new HashMap();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("orderId", successOrderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
                    toast(baseBean.getDesc());
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/ConfirmTheGoods"), this, JSON.toJSONString(map),
                BaseBean.class, true, 0);
    }

    /**
     * Used for tag 0. Builds a CreateOrderBean locally, with no request: one store entry holding
     * the order's shop id, shop name and a fixed shop icon, and inside it one goods entry per
     * goods detail. For example, an order with two goods details gives one store containing two
     * goods entries. The bean goes to ConfirmOrderActivity as the parcelable extra orderBean.
     */
    private void payOrder(OrderAllListBean.DataBean.ListBean listBean) {
        CreateOrderBean orderBean = new CreateOrderBean();
        List<CreateOrderBean.StoreInformationListBean> storeInformationList = new ArrayList<>();
        List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = new ArrayList<>();
        CreateOrderBean.StoreInformationListBean storeInformationListBean = new CreateOrderBean.StoreInformationListBean();
        storeInformationListBean.setShopId(listBean.getShop_id());
        storeInformationListBean.setShopName(listBean.getShop_name());
        storeInformationListBean.setShopImgResId(R.mipmap.shopcart_icon_shop);
        storeInformationList.add(storeInformationListBean);
        // Each goods detail is copied field by field (id, count, name, image, price, spec text),
        // with counts and prices exactly as the order recorded them.
        for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean goodsListBean : listBean.getGoodsDetailsList()) {
            CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean = new CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
            goodsBaseListBean.setGoodsId(goodsListBean.getGoods_id());
            goodsBaseListBean.setGoodsNum(goodsListBean.getOrder_goods_num());
            goodsBaseListBean.setGoodsName(goodsListBean.getGoods_name());
            goodsBaseListBean.setGoodsImg(goodsListBean.getGoods_image());
            goodsBaseListBean.setGoodsPrice(goodsListBean.getGoods_price());
            goodsBaseListBean.setCommonSpecName(goodsListBean.getOrder_spec_chineseValue());
            goodsBaseList.add(goodsBaseListBean);
        }
        storeInformationListBean.setGoodsBaseList(goodsBaseList);
        orderBean.setStoreInformationList(storeInformationList);
        // Navigation is the only effect; this screen is not reloaded when payment starts.
        ARouter.getInstance().build("/order/ConfirmOrderActivity").withParcelable("orderBean", orderBean).navigation();

    }

    /**
     * Used for tag 8. Shows a confirmation dialog first, and only its yes callback posts the token
     * and orderId to the judgeOrderStatus path, then shows desc and reloads. If the dialog is
     * dismissed, nothing is sent.
     */
    public void orderDeleteNet(final String orderId) {
        new DialogMessage(this).setContext("你确认删除订单么?").setClickListener(new DialogMessage.DialogClickListener() {
            @Override
            public void yesClick(DialogMessage dialog) {
                Map map = new HashMap();
                // Inside the anonymous listener, this is the listener, so the activity has to be
                // named explicitly for the token lookup and the request context.
                map.put("token", new HttpConnect().haveToken(SearchOrderListActivity.this));
                map.put("orderId", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof BaseBean) {
                            BaseBean baseBean = (BaseBean) object;
                            toast(baseBean.getDesc());
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/judgeOrderStatus"), SearchOrderListActivity.this, JSON.toJSONString(map), BaseBean.class, true, 0);
            }
        }).show();
    }

    /**
     * Used for tag 11. Posts to the delay-receive endpoint and only shows the server's desc. The
     * list is not reloaded, so the row keeps its buttons until the next reload.
     */
    public void receiveGoods(String orderId) {
        Map map = new HashMap();
        map.put("token", new HttpConnect().haveToken(SearchOrderListActivity.this));
        map.put("orderId", orderId);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) response;
                    toast(baseBean.getDesc());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/DelayToReceiveGoods"), SearchOrderListActivity.this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * Used for tag 1. Shows an action sheet of four reasons. Choosing one posts the order id, a
     * fixed orderCancelIdentity of 1 and the chosen reason text, then shows desc and reloads. The
     * cancel button or a touch outside closes the sheet without any request.
     */
    public void orderCancelNet(final String orderId) {
        // The reason sent is looked up by position in this array. For example, tapping the third
        // entry gives itemPosition 2, so items[2] becomes orderCancelReason; reordering the array
        // changes which text each entry sends.
        final String[] items = new String[]{"改买其它商品", "买家主动要求", "地址写错了", "不想买了"};
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(items);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                Map map = new HashMap();
                map.put("token", new HttpConnect().haveToken(SearchOrderListActivity.this));
                map.put("orderId", orderId);
                map.put("orderCancelIdentity", 1);
                map.put("orderCancelReason", items[itemPosition]);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof BaseBean) {
                            BaseBean baseBean = (BaseBean) object;
                            toast(baseBean.getDesc());
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/CancelTheOrder"), SearchOrderListActivity.this,
                        JSON.toJSONString(map), BaseBean.class, true, 0);
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Row adapter for orders. It is also its own listener for whole-row and button clicks, so both
     * click paths resolve positions against listBeans.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,
            BaseQuickAdapter.OnItemClickListener {
        OrderAdapter() {
            // Starts with whatever listBeans holds when initView creates it; real rows arrive
            // later through setNewData in getNet.
            super(R.layout.item_order_list, listBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));
            // The summary gives the goods count and the formatted total, and adds a shipping
            // suffix only when the fee is not exactly 0.0. For example, 3 goods, total 99 and fee
            // 0.0 give no suffix, while a fee of 10 appends the suffix with getPriceOrder(10).
            helper.setText(R.id.item_good_goods_sum_price,
                    "共" + item.getGoodsNum() + "件商品 合计:" + StringUtils.getPriceOrder(item.getOrderTotalPrice()) + (item.getOrder_shipping_fee() == 0.0 ? "" : "（含运费" + StringUtils.getPriceOrder(item.getOrder_shipping_fee()) + ")"));
            helper.addOnClickListener(R.id.item_order_look_ll);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            // The strip and all three buttons are hidden first because row views are reused
            // between orders. The switch then shows only what this status needs, and a status
            // outside 1 to 9 leaves the row with no buttons at all.
            View orderLook = helper.getView(R.id.item_order_look_ll);
            orderLook.setVisibility(View.GONE);
            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backBtn = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backBtn2 = helper.getView(R.id.item_order_back_2_btn);
            redBtn.setVisibility(View.GONE);
            backBtn.setVisibility(View.GONE);
            backBtn2.setVisibility(View.GONE);
            // Button tags select the action taken in onItemChildClick
            switch (item.getOrder_status()) {
                case 1:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    redBtn.setText("立即支付");
                    redBtn.setTag(SystemCommons.BUTTON_AT_PAY);
                    backBtn.setText("取消订单");
                    backBtn.setTag(SystemCommons.BUTTON_CANCEL_ORDER);
                    break;
                case 2:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backBtn2.setText("申请退款");
                    backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                case 3:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    backBtn2.setText("申请退款");
                    backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                    break;
                case 4:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn.setText("查看物流");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_LOGISTICS);
                    redBtn.setText("确认收货");
                    redBtn.setTag(SystemCommons.BUTTON_OK_GET_GOODS);
                    backBtn2.setText("延迟收货");
                    backBtn2.setTag(SystemCommons.BUTTON_DELAY_GOODS);
                    break;
                case 5:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(View.VISIBLE);
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    break;
                case 6:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    // The rate button appears only while the buyer evaluation status is 0.
                    backBtn2.setVisibility(item.getOrder_buyer_evaluation_status() == 0 ? View.VISIBLE : View.GONE);
                    backBtn2.setText("立即评价");
                    backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                case 7:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                case 8:
                    orderLook.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
                case 9:
                    orderLook.setVisibility(View.VISIBLE);
                    redBtn.setVisibility(View.VISIBLE);
                    backBtn.setVisibility(View.VISIBLE);
                    redBtn.setText("删除订单");
                    redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                    backBtn.setText("查看订单");
                    backBtn.setTag(SystemCommons.BUTTON_LOOK_ORDER);
                    break;
            }

            helper.addOnClickListener(R.id.item_order_red_btn);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            // Each bind gives the nested RecyclerView a new layout manager and a new GoodsAdapter
            // holding this order's goods and this row's layout position.
            RecyclerView mrecycler = helper.getView(R.id.order_list_goods);
            mrecycler.setLayoutManager(new LinearLayoutManager(SearchOrderListActivity.this));
            new GoodsAdapter(item.getGoodsDetailsList(), helper.getLayoutPosition()).bindToRecyclerView(mrecycler);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            // A tap that ClickUtils reports as a fast double click is dropped, so one tap cannot
            // start the same action twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Only the three action buttons are dispatched here; a tap on the look strip opens the
            // order above, as the card does.
            if (view.getId() == R.id.item_order_back_1_btn || view.getId() == R.id.item_order_back_2_btn
                    || view.getId() == R.id.item_order_red_btn) {
                // The tag set in convert chooses the action, and position indexes listBeans. A tag
                // with no case here does nothing.
                switch ((int) view.getTag()) {
                    case SystemCommons.BUTTON_AT_PAY:
                        payOrder(listBeans.get(position));
                        break;
                    case SystemCommons.BUTTON_CANCEL_ORDER:
                        orderCancelNet(listBeans.get(position).getOrder_id());
                        break;
                    case SystemCommons.BUTTON_LOOK_LOGISTICS:
                        ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", listBeans.get(position).getOrder_shipping_code()).navigation();
                        break;
                    case SystemCommons.BUTTON_OK_GET_GOODS:
                        confirmOrderNet(listBeans.get(position).getOrder_id());
                        break;
                    // Copies the order id, shop id and shop name, plus each goods item's common
                    // id, goods id, image and name, into a GoodsEvaluationBean. That bean is
                    // passed to SendEvaluationActivity as the parcelable mGoodsEva.
                    case SystemCommons.BUTTON_AT_EVALUATE:
                        OrderAllListBean.DataBean.ListBean listBean = listBeans.get(position);
                        GoodsEvaluationBean goodsEvaluation = new GoodsEvaluationBean();
                        goodsEvaluation.setOrderId(listBean.getOrder_id());
                        goodsEvaluation.setShopId(listBean.getShop_id());
                        goodsEvaluation.setShopName(listBean.getShop_name());
                        List<GoodsEvaluationBean.GoodsListBean> goodsList = new ArrayList<>();
                        for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean goods : listBean.getGoodsDetailsList()) {
                            GoodsEvaluationBean.GoodsListBean goodsListBean = new GoodsEvaluationBean.GoodsListBean();
                            goodsListBean.setCommonId(goods.getCommon_id());
                            goodsListBean.setGoodsId(goods.getGoods_id());
                            goodsListBean.setGoodsImg(goods.getGoods_image());
                            goodsListBean.setGoodsName(goods.getGoods_name());
                            goodsList.add(goodsListBean);
                        }
                        goodsEvaluation.setGoodsList(goodsList);
                        ARouter.getInstance().build("/goods/SendEvaluationActivity")
                                .withParcelable("mGoodsEva", goodsEvaluation).navigation();
                        break;
                    case SystemCommons.BUTTON_DELETE_ORDER:
                        orderDeleteNet(listBeans.get(position).getOrder_id());
                        break;
                    case SystemCommons.BUTTON_LOOK_ORDER:
                        // Sends the same four extras as a whole-row tap or a tap on one of the
                        // row's goods.
                        OrderAllListBean.DataBean.ListBean listBaen = listBeans.get(position);
                        ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", listBaen.getOrder_id())
                                .withInt("orderStatus", listBaen.getOrder_status()).withDouble("orderMoney", listBaen.getRefundRealPrice())
                                .withInt("evaluationStatus", listBaen.getOrder_buyer_evaluation_status()).navigation();
                        break;
                    case SystemCommons.BUTTON_APPLY_REFUND:
                        // The same refund screen and bean as the other order lists.
                        ARouter.getInstance().build("/order/ApplyRefundPriceActivity")
                                .withParcelable("orderBean", getReturnGoodsPriceBean(listBeans.get(position))).navigation();
                        break;
                    case SystemCommons.BUTTON_DELAY_GOODS:
                        receiveGoods(listBeans.get(position).getOrder_id());
                        break;
                }
            }
        }

        /**
         * Copies the order and its goods into the parcel sent to the refund page, with return type
         * 1, as the other order lists do.
         */
        private ReturnGoodsPriceBean getReturnGoodsPriceBean(OrderAllListBean.DataBean.ListBean bean) {
            ReturnGoodsPriceBean returnGoodsPriceBean = new ReturnGoodsPriceBean();
            List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> goodsList = new ArrayList<>();
            for (OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean goods : bean.getGoodsDetailsList()) {
                ReturnGoodsPriceBean.ReturnGoodsPriceListBean priceListBean = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();
                priceListBean.setGoodsId(goods.getGoods_id());
                priceListBean.setGoodsName(goods.getGoods_name());
                priceListBean.setGoodsPrice(goods.getGoods_price());
                priceListBean.setGoodsNum(goods.getOrder_goods_num());
                priceListBean.setGoodsImgUrl(goods.getGoods_image());
                priceListBean.setGoodsPaymentPrice(goods.getOrder_goods_amount().isEmpty() ? 0 : Double.parseDouble(goods.getOrder_goods_amount()));
                priceListBean.setGoodsSpace(goods.getOrder_spec_chineseValue());
                goodsList.add(priceListBean);
            }
            returnGoodsPriceBean.setRefundRealPrice(bean.getRefundRealPrice());
            returnGoodsPriceBean.setGoodsPriceListBean(goodsList);
            returnGoodsPriceBean.setOrderState(bean.getOrder_status());
            returnGoodsPriceBean.setShopName(bean.getShop_name());
            returnGoodsPriceBean.setOrderId(bean.getOrder_id());
            returnGoodsPriceBean.setOrderPaymentAmount(bean.getOrderTotalPrice());
            returnGoodsPriceBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
            return returnGoodsPriceBean;
        }

        /**
         * A tap on the row outside its buttons opens the order detail with orderId, orderStatus,
         * orderMoney and evaluationStatus.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            OrderAllListBean.DataBean.ListBean listBean = listBeans.get(position);
            ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", listBean.getOrder_id())
                    .withInt("orderStatus", listBean.getOrder_status()).withDouble("orderMoney", listBean.getRefundRealPrice())
                    .withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
        }

        /**
         * Lists the goods of one order inside its row; tapping any goods item opens the detail of
         * the parent order.
         */
        private class GoodsAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;
            /**
             * Position of the parent row when it was bound, used to find the parent order in
             * listBeans. Each rebind creates a new GoodsAdapter, so the position is renewed
             * whenever rows are redrawn.
             */
            private int layoutPosition;

            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> data, int layoutPosition) {
                super(R.layout.item_order_goods_list, data);
                this.goodsList = data;
                setOnItemClickListener(this);
                this.layoutPosition = layoutPosition;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView imgView = helper.getView(R.id.item_order_goods_img);
                // Image loading is delegated to ImageUtils with the goods image value as given.
                ImageUtils.ImgLoder(SearchOrderListActivity.this, item.getGoods_image(), imgView);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());
                // The count gets an x prefix, so a quantity of 2 shows as x2.
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped goods item's own position is not used; the order always comes from
                // the parent row's layoutPosition.
                OrderAllListBean.DataBean.ListBean listBean = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", listBean.getOrder_id())
                        .withInt("orderStatus", listBean.getOrder_status()).withDouble("orderMoney", listBean.getRefundRealPrice())
                        .withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
            }
        }
    }
}
