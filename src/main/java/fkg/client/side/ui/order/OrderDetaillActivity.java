/*
 * Shows one order and the actions allowed on it. Route extras fill orderId, orderMoney,
 * orderStatus, evaluationStatus and eventState. initData labels and tags the three action buttons
 * from the intent status before any data arrives. getNet then fetches the order into beanData,
 * builds the list (header with status, logistics and address; a body row with totals and a nested
 * goods list; footer with order facts and invoice), and may start a logistics query. Button taps
 * are routed by tag through btnClickListener to server calls or to other routed screens, and
 * several of these finish this screen.
 */
package fkg.client.side.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BaseData;
import fkg.client.side.moldel.GoodsEvaluationBean;
import fkg.client.side.moldel.LookLogisticsBean;
import fkg.client.side.moldel.OrderDetaillBean;
import fkg.client.side.moldel.PayBean;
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
 * 订单详情
 */


@Route(path = "/order/OrderDetaillActivity")
public class OrderDetaillActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.item_order_detail_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.order_detail_list)
    RecyclerView mList;
    /**
     * Container of the three action buttons; initData makes it visible for every order status it
     * handles.
     */
    @BindView(R.id.item_order_black_ll)
    LinearLayout lookLl;
    @BindView(R.id.item_order_red_btn)
    SuperTextView redBtn;
    @BindView(R.id.item_order_black_1_btn)
    SuperTextView backBtn;
    @BindView(R.id.item_order_black_2_btn)
    SuperTextView backBtn2;
    @BindView(R.id.order_detail_root)
    View detailRoot;
    @BindView(R.id.item_order_detail_black_iv)
    ImageView mBackIv;
    /**
     * Loaded order data. It is null until the first getNet response, and the click listener,
     * setData, both adapters and getReturnGoodsPriceBean all read it.
     */
    private OrderDetaillBean.DataBean beanData;
    private ViewHolder holder;
    private BottomViewHolder bottomViewHolder;
    private View bottomView;

    /**
     * These fields are filled from intent extras of the same names by
     * OrderDetaillActivity$$ARouter$$Autowired.inject; orderId keys every server request on this
     * screen.
     */
    @Autowired
    String orderId;
    @Autowired
    double orderMoney;
    /**
     * The order status as given by the caller. initData uses it to pick buttons before beanData
     * exists, and getNet compares it with the server status.
     */
    @Autowired
    int orderStatus;
    /**
     * A value of 0 lets the evaluate button show for statuses 5 and 6; any other value hides it.
     */
    @Autowired
    int evaluationStatus;
    @Autowired
    int eventState;

    /**
     * Copied from the loaded order in getNet. A non-empty value triggers the logistics query and
     * is passed to the logistics screen from onClick.
     */
    private String shippingCode;
    private OrderAdapter orderAdapter;

    // The button tag selects the action
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores a tap that ClickUtils counts as a fast repeat, so one action is not sent
            // twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Taps that arrive before the order has loaded do nothing, because every case below
            // reads beanData.
            if (beanData == null) {
                return;
            }
            // The tag is the Integer set in initData and is unboxed here; a tag that matches no
            // case does nothing.
            switch ((int) (v.getTag())) {
                case SystemCommons.BUTTON_AT_PAY://支付 0
                    payOrder(beanData);
                    break;
                case SystemCommons.BUTTON_CANCEL_ORDER://取消
                    orderCancelNet(beanData.getOrder_id());
                    break;
                case SystemCommons.BUTTON_LOOK_LOGISTICS://查看物流
                    ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", beanData.getOrder_shipping_code()).navigation();
                    break;
                case SystemCommons.BUTTON_OK_GET_GOODS://确认收货
                    confirmOrderNet(beanData.getOrder_id());
                    break;
                case SystemCommons.BUTTON_APPLY_SERVICE://申请售后
                    ApplyService();
                    break;
                case SystemCommons.BUTTON_AT_EVALUATE://立即评价
                    // Builds the evaluation payload with order and shop fields plus one entry per
                    // goods line of the loaded order.
                    GoodsEvaluationBean mGoodsEva = new GoodsEvaluationBean();
                    mGoodsEva.setOrderId(beanData.getOrder_id());
                    mGoodsEva.setShopId(beanData.getShop_id());
                    mGoodsEva.setShopName(beanData.getShop_name());
                    List<GoodsEvaluationBean.GoodsListBean> goodsList = new ArrayList<>();
                    for (OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean beanA : beanData.getSoldOrderByGoodsDetailsList()) {
                        GoodsEvaluationBean.GoodsListBean goodsListBean = new GoodsEvaluationBean.GoodsListBean();
                        goodsListBean.setCommonId(beanA.getCommon_id());
                        goodsListBean.setGoodsId(beanA.getGoods_id());
                        goodsListBean.setGoodsImg(beanA.getGoods_image());
                        goodsListBean.setGoodsName(beanA.getGoods_name());
                        goodsList.add(goodsListBean);
                    }
                    mGoodsEva.setGoodsList(goodsList);
                    ARouter.getInstance().build("/goods/SendEvaluationActivity").withParcelable("mGoodsEva", mGoodsEva).navigation();
                    break;
                case SystemCommons.BUTTON_DELETE_ORDER://删除订单 8
                    orderDeleteNet(beanData.getOrder_id());
                    break;
                case SystemCommons.BUTTON_LOOK_ORDER://订单详情
                    // Opens another instance of this screen. It passes no orderMoney or eventState
                    // extra, so in the new instance those keep their initial values (orderMoney
                    // 0.0).
                    ARouter.getInstance().build("/order/OrderDetaillActivity").
                            withString("orderId", beanData.getOrder_id()).
                            withInt("orderStatus", beanData.getOrder_status()).
                            withInt("evaluationStatus", beanData.getOrder_buyer_evaluation_status()).
                            navigation();
                    break;
                case SystemCommons.BUTTON_APPLY_REFUND://申请退款
                    // The refund payload is built from the loaded order and marked as a money-only
                    // return.
                    ReturnGoodsPriceBean refundBean = getReturnGoodsPriceBean();
                    refundBean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
                    ARouter.getInstance().build("/order/ApplyRefundPriceActivity").
                            withParcelable("orderBean", refundBean).
                            navigation();
                    break;
                case SystemCommons.BUTTON_DELAY_GOODS://延迟收货 11
                    receiveGoods(beanData.getOrder_id());
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detaill);
        ButterKnife.bind(this);
        initData();
        getNet();
    }

    private void initData() {
        // Registration happens once per onCreate and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // All three buttons share one listener, and each button's tag decides what it does.
        backBtn.setOnClickListener(btnClickListener);
        redBtn.setOnClickListener(btnClickListener);
        backBtn2.setOnClickListener(btnClickListener);

        // Buttons follow the intent status, not the server status. Statuses 2 and 3, 5 and 6, and
        // 7 and 9 get identical setups, and any other value (for example 8) leaves the buttons as
        // the layout defines them.
        switch (orderStatus) {
            case 1:
                lookLl.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                redBtn.setText("立即支付");
                redBtn.setTag(SystemCommons.BUTTON_AT_PAY);
                backBtn.setText("取消订单");
                backBtn.setTag(SystemCommons.BUTTON_CANCEL_ORDER);
                break;
            case 2:
                lookLl.setVisibility(View.VISIBLE);
                backBtn2.setVisibility(View.VISIBLE);
                backBtn2.setText("申请退款");
                backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                break;
            case 3:
                lookLl.setVisibility(View.VISIBLE);
                backBtn2.setVisibility(View.VISIBLE);
                backBtn2.setText("申请退款");
                backBtn2.setTag(SystemCommons.BUTTON_APPLY_REFUND);
                break;
            case 4:
                lookLl.setVisibility(View.VISIBLE);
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
                lookLl.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                backBtn2.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set just above: with evaluationStatus 1 the evaluate
                // button becomes GONE, and with 0 it stays shown.
                backBtn2.setVisibility(evaluationStatus != 0 ? View.GONE : View.VISIBLE);
                backBtn2.setText("立即评价");
                backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                redBtn.setText("删除订单");
                redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                backBtn.setText("申请售后");
                backBtn.setTag(SystemCommons.BUTTON_APPLY_SERVICE);
                break;
            case 6:
                lookLl.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.VISIBLE);
                backBtn2.setVisibility(View.VISIBLE);
                backBtn2.setVisibility(evaluationStatus != 0 ? View.GONE : View.VISIBLE);
                backBtn2.setText("立即评价");
                backBtn2.setTag(SystemCommons.BUTTON_AT_EVALUATE);
                redBtn.setText("删除订单");
                redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                backBtn.setText("申请售后");
                backBtn.setTag(SystemCommons.BUTTON_APPLY_SERVICE);
                break;
            case 7:
                lookLl.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                redBtn.setText("删除订单");
                redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                break;
            case 9:
                lookLl.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                redBtn.setText("删除订单");
                redBtn.setTag(SystemCommons.BUTTON_DELETE_ORDER);
                break;
        }
    }

    /**
     * Runs only after an order response. It inflates the header and footer with no parent, wraps
     * them in their holders, and binds a new OrderAdapter to mList. setData needs it to run first
     * because it writes into these holders.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        View headView = View.inflate(this, R.layout.item_order_detaill_head, null);
        bottomView = View.inflate(this, R.layout.item_order_detaill_bottom, null);
        holder = new ViewHolder(headView);
        bottomViewHolder = new BottomViewHolder(bottomView);
        orderAdapter = new OrderAdapter();
        orderAdapter.addHeaderView(headView);
        orderAdapter.addFooterView(bottomView);
        orderAdapter.bindToRecyclerView(mList);
    }

    /**
     * Posts the token and orderId as JSON to the order-detail endpoint. Only an OrderDetaillBean
     * result is handled, and every later step of the screen depends on it.
     */
    public void getNet() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("token", new HttpConnect().haveToken(this));
        mMap.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof OrderDetaillBean) {
                    OrderDetaillBean bean = (OrderDetaillBean) obj;
                    beanData = bean.getData();
                    // If the caller said the order was unpaid (status 1) but the server now
                    // reports another status, the pay and cancel buttons are hidden. This happens,
                    // for example, when the reload after a cancel returns a new status.
                    if (orderStatus == 1 && beanData.getOrder_status() != 1) {
                        redBtn.setVisibility(View.GONE);
                        backBtn.setVisibility(View.GONE);
                    }
                    // Order matters: initView creates the holders that setData fills, and both
                    // need beanData set above. Each response, including the reload after a cancel,
                    // rebuilds the header, footer and adapter.
                    initView();
                    setData();
                    shippingCode = beanData.getOrder_shipping_code();

                    // The logistics lookup runs only when the order carries a shipping code, so
                    // the express row stays hidden otherwise.
                    if (!shippingCode.isEmpty()) {
                        getLogisticsNet();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/EnquireSoldOrders"), OrderDetaillActivity.this, JSON.toJSONString(mMap), OrderDetaillBean.class, false, 0);
    }

    @SuppressLint("SetTextI18n")
    private void setData() {

        // Header: status label from OrderUtils plus receiver name, phone and prefixed address.
        holder.itemOrderDetailSuccess.setText(OrderUtils.getInstance().getStateName(beanData.getOrder_status()));
        holder.addressName.setText(beanData.getOrder_receiver_name());
        holder.addressPhone.setText(beanData.getOrder_receiver_contact());
        holder.address.setText("收货地址： " + beanData.getOrder_receiver_address());

        //订单号码
        bottomViewHolder.bottomOrderId.setText(beanData.getOrder_id());
        //下单时间
        bottomViewHolder.bottomOrderTime.setText(beanData.getOrder_create_time());
        //付款方式
        bottomViewHolder.bottomPayType.setText(getPayTypeName(beanData.getPay_code()));
        //订单留言
        String msg = beanData.getOrder_message();
        // An empty buyer message is shown as a placeholder text instead of a blank line.
        bottomViewHolder.bottomOrderMessage.setText(msg.isEmpty() ? "无留言" : msg);

        // Invoice states 1 to 3 reveal the invoice block with a matching type label and the title
        // and content. Any other state leaves the block as the layout defines it.
        switch (beanData.getInvoice_state()) {
            case 1:
                bottomViewHolder.bottomInvoiceLl.setVisibility(View.VISIBLE);
                bottomViewHolder.bottomInvoiceTypeTv.setText("普通发票");
                bottomViewHolder.bottomInvoiceTitleTv.setText(beanData.getInvoice_title());
                bottomViewHolder.bottomInvoiceContentTv.setText(beanData.getInvoice_content());
                break;
            case 2:
                bottomViewHolder.bottomInvoiceLl.setVisibility(View.VISIBLE);
                bottomViewHolder.bottomInvoiceTypeTv.setText("电子普通发票");
                bottomViewHolder.bottomInvoiceTitleTv.setText(beanData.getInvoice_title());
                bottomViewHolder.bottomInvoiceContentTv.setText(beanData.getInvoice_content());
                break;
            case 3:
                bottomViewHolder.bottomInvoiceLl.setVisibility(View.VISIBLE);
                bottomViewHolder.bottomInvoiceTypeTv.setText("增值税发票");
                bottomViewHolder.bottomInvoiceTitleTv.setText(beanData.getInvoice_title());
                bottomViewHolder.bottomInvoiceContentTv.setText(beanData.getInvoice_content());
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Event states 505, 508, 509 and 510 close this screen, and any
     * other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean mEventBusBean) {
        switch (mEventBusBean.getEventState()) {
            case 505:
                finish();
                break;
            case 508:
                finish();
                break;
            case 509:
                finish();
                break;
            case 510:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this activity, matching the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 物流
     */
    public void getLogisticsNet() {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("token", new HttpConnect().haveToken(this));
        mMap.put("no", shippingCode);
        new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseData) {
                    BaseData bean = (BaseData) obj;
                    // With empty data the method returns early, and the express views stay as the
                    // layout defines them.
                    if (bean.getData().isEmpty()) {
                        return;
                    }
                    LookLogisticsBean mLogistics = JSON.parseObject(bean.getData(), LookLogisticsBean.class);

                    LookLogisticsBean.ResultBean result = mLogistics.getResult();
                    // A null result or an empty list leaves the express row hidden; only a
                    // non-empty list shows it.
                    if (result == null) return;
                    if (!result.getList().isEmpty()) {

                        showExpress(true);
                        // Only the list entry at index 0 is shown in the header.
                        LookLogisticsBean.ResultBean.ListBean statusBean = mLogistics.getResult().getList().get(0);
                        holder.expressDesc.setText(statusBean.getStatus());
                        holder.expressTime.setText(statusBean.getTime());
                        //点击事件
                        holder.expressDesc.setOnClickListener(OrderDetaillActivity.this);
                        holder.itemOrderDetailRightArrow.setOnClickListener(OrderDetaillActivity.this);
                        holder.expressTime.setOnClickListener(OrderDetaillActivity.this);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Logistics/queryLogistics"), OrderDetaillActivity.this, JSON.toJSONString(mMap), BaseData.class, false, 0);
    }

    /**
     * Toggles six express-related header views together. itemOrderDetailExpressTransparentLine1 is
     * not touched, and the code here only calls this method with true.
     */
    private void showExpress(boolean faq) {
        if (faq) {
            holder.transparentLine.setVisibility(View.VISIBLE);
            holder.expressIcon.setVisibility(View.VISIBLE);
            holder.expressDesc.setVisibility(View.VISIBLE);
            holder.expressTime.setVisibility(View.VISIBLE);
            holder.centerLine.setVisibility(View.VISIBLE);
            holder.itemOrderDetailRightArrow.setVisibility(View.VISIBLE);

        } else {
            holder.transparentLine.setVisibility(View.GONE);
            holder.expressIcon.setVisibility(View.GONE);
            holder.expressDesc.setVisibility(View.GONE);
            holder.expressTime.setVisibility(View.GONE);
            holder.centerLine.setVisibility(View.GONE);
            holder.itemOrderDetailRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.item_order_detail_black_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_order_detail_black_iv:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // All three express views open the same logistics screen with shippingCode.
        switch (v.getId()) {
            case R.id.item_order_detail_express_desc://物流
            case R.id.item_order_detail_express_time://物流头
                ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", shippingCode).navigation();
                break;

            case R.id.item_order_detail_right_arrow://物流
                ARouter.getInstance().build("/order/LookLogisticsActivity").withString("logisticsNumber", shippingCode).navigation();
                break;

        }
    }

    /**
     * 支付
     */
    private void payOrder(OrderDetaillBean.DataBean data) {
        // The pay screen receives the order's payment number wrapped in a PayBean, plus the
        // payment amount as totalPrice. This screen finishes right after navigation starts.
        PayBean bean = new PayBean();
        bean.setData(data.getPayment_number());
        ARouter.getInstance().build("/pay/PayActivity").withParcelable("orderList", bean).withDouble("totalPrice", data.getOrder_payment_amount()).navigation();
        finish();
    }

    /**
     * 取消订单
     */
    public void orderCancelNet(final String orderId) {
        // The chosen reason text is sent by its index in this array, so the order of the entries
        // decides which reason is submitted.
        final String[] items = {"改买其它商品", "买家主动要求", "地址写错了", "不想买了"};
        ActionSheet mActionSheet = new ActionSheet(this);
        mActionSheet.setCancelButtonTitle("取消");
        mActionSheet.addItems(items);
        mActionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("token", new HttpConnect().haveToken(OrderDetaillActivity.this));
                mMap.put("orderId", orderId);
                // The cancel identity is always sent as 1 from this screen.
                mMap.put("orderCancelIdentity", 1);
                mMap.put("orderCancelReason", items[itemPosition]);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object obj) {
                        if (obj instanceof BaseBean) {
                            BaseBean bean = (BaseBean) obj;
                            toast(bean.getDesc());
                            // Reloads the order after the server answers, which refreshes the
                            // status and may hide the pay and cancel buttons in getNet.
                            getNet();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/CancelTheOrder"), OrderDetaillActivity.this, JSON.toJSONString(mMap), BaseBean.class, true, 0);
            }
        });
        // Touching outside the sheet dismisses it without sending anything.
        mActionSheet.setCancelableOnTouchMenuOutside(true);
        mActionSheet.showMenu();
    }

    /*申请售后*/
    private void ApplyService() {
        // Position 0 starts a money-only refund and position 1 starts a goods return; the cancel
        // button is not among these positions.
        String[] items = new String[]{"仅退款", "申请退货退款"};
        ActionSheet mActionSheet = new ActionSheet(this);
        mActionSheet.setCancelButtonTitle("取消");
        mActionSheet.addItems(items);
        mActionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                ReturnGoodsPriceBean bean = getReturnGoodsPriceBean();
                switch (itemPosition) {
                    case 0://仅退款
                        bean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_TYPE);
                        ARouter.getInstance().build("/order/ApplyRefundOrderActivity").
                                withParcelable("orderBean", bean).
                                navigation();
                        break;
                    case 1://退货退款
                        bean.setReturnOrderType(SystemCommons.RETURN_ORDER_PRICE_GOODS_TYPE);
                        ARouter.getInstance().build("/order/SelectReturnGoodsListActivity").
                                withParcelable("orderBean", bean).
                                navigation();
                        break;
                }
            }
        });
        mActionSheet.setCancelableOnTouchMenuOutside(true);
        mActionSheet.showMenu();
    }

    /**
     * 申请售后
     */
    private ReturnGoodsPriceBean getReturnGoodsPriceBean() {
        // Maps each goods line of beanData to one refund list entry. beanData must be loaded: the
        // button path checks for null, and the goods-row path exists only after a load. Note that
        // refundRealPrice comes from the intent's orderMoney, while orderPaymentAmount comes from
        // the server.
        ReturnGoodsPriceBean b = new ReturnGoodsPriceBean();
        List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> alist = new ArrayList<>();
        for (OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean bean : beanData.getSoldOrderByGoodsDetailsList()) {
            ReturnGoodsPriceBean.ReturnGoodsPriceListBean appBean = new ReturnGoodsPriceBean.ReturnGoodsPriceListBean();
            appBean.setGoodsId(bean.getGoods_id());
            appBean.setGoodsName(bean.getGoods_name());
            appBean.setGoodsPrice(bean.getGoods_price());
            appBean.setGoodsNum(bean.getOrder_goods_num());
            appBean.setGoodsImgUrl(bean.getGoods_image());
            appBean.setGoodsPaymentPrice(bean.getOrder_goods_amount());
            appBean.setGoodsSpace(bean.getOrder_spec_chineseValue());
            alist.add(appBean);
        }
        b.setRefundRealPrice(orderMoney);
        b.setGoodsPriceListBean(alist);
        b.setOrderState(beanData.getOrder_status());
        b.setShopName(beanData.getShop_name());
        b.setOrderId(beanData.getOrder_id());
        b.setOrderPaymentAmount(beanData.getOrder_payment_amount());
        return b;
    }

    /**
     * 确认收货
     */
    public void confirmOrderNet(final String id) {
        // Posts the order id to confirm receipt. On a reply it broadcasts event 502 for other
        // subscribers, shows the reply text and closes the screen. This screen's own handler has
        // no case for 502.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("token", new HttpConnect().haveToken(this));
        mMap.put("orderId", id);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean bean = (BaseBean) obj;
                    EventBus.getDefault().post(new EventBusBean(502));
                    toast(bean.getDesc());
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/ConfirmTheGoods"), OrderDetaillActivity.this, JSON.toJSONString(mMap), BaseBean.class, true, 0);
    }


    /**
     * 删除订单
     */
    public void orderDeleteNet(final String id) {
        // The request is sent only after the user confirms in the dialog. Any BaseBean reply shows
        // its text and closes the screen.
        new DialogMessage(this).setContext("你确认删除订单么?").setClickListener(new DialogMessage.DialogClickListener() {
            @Override
            public void yesClick(DialogMessage DialogMessage) {
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("token", new HttpConnect().haveToken(OrderDetaillActivity.this));
                mMap.put("orderId", id);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object obj) {
                        if (obj instanceof BaseBean) {
                            BaseBean bean = (BaseBean) obj;
                            toast(bean.getDesc());
                            finish();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/judgeOrderStatus"), OrderDetaillActivity.this, JSON.toJSONString(mMap), BaseBean.class, true, 0);
            }
        }).show();

    }

    /**
     * 延迟收货
     */
    public void receiveGoods(String id) {
        // Asks the server to delay receipt and only shows the reply text; the buttons and order
        // data are not reloaded.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("token", new HttpConnect().haveToken(this));
        mMap.put("orderId", id);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean bean = (BaseBean) obj;
                    toast(bean.getDesc());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/DelayToReceiveGoods"), OrderDetaillActivity.this, JSON.toJSONString(mMap), BaseBean.class, true, 0);
    }

    /**
     * Pay codes 1 to 5 map to fixed labels, and any other code (for example 0) shows the fallback
     * label.
     */
    private String getPayTypeName(int type) {
        switch (type) {
            case 1:
                return "余额支付";
            case 2:
                return "支付宝支付";
            case 3:
                return "微信支付";
            case 4:
                return "通联支付";
            case 5:
                return "健康账户余额支付";
        }
        return "其它";
    }

    /**
     * Header views bound through OrderDetaillActivity$ViewHolder_ViewBinding. initView creates the
     * holder and setData and getLogisticsNet fill it.
     */
    static class ViewHolder {
        @BindView(R.id.item_order_detail_success)
        TextView itemOrderDetailSuccess;
        @BindView(R.id.item_order_detail_express_transparent_line)
        View transparentLine;
        @BindView(R.id.item_order_detail_express_icon)
        ImageView expressIcon;
        @BindView(R.id.item_order_detail_express_desc)
        TextView expressDesc;
        @BindView(R.id.item_order_detail_express_time)
        TextView expressTime;
        @BindView(R.id.item_order_detail_right_arrow)
        ImageView itemOrderDetailRightArrow;
        @BindView(R.id.item_order_detail_express_center_line)
        View centerLine;
        @BindView(R.id.item_order_detail_express_transparent_line1)
        View itemOrderDetailExpressTransparentLine1;
        @BindView(R.id.item_order_detail_address_icon)
        ImageView itemOrderDetailAddressIcon;
        @BindView(R.id.item_order_detail_address_name)
        TextView addressName;
        @BindView(R.id.item_order_detail_address_phone)
        TextView addressPhone;
        @BindView(R.id.item_order_detail_address)
        TextView address;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer views bound through OrderDetaillActivity$BottomViewHolder_ViewBinding and filled by
     * setData.
     */
    static class BottomViewHolder {

        @BindView(R.id.item_order_detail_bottom_order_id)
        TextView bottomOrderId;
        @BindView(R.id.item_order_detail_bottom_order_time)
        TextView bottomOrderTime;
        @BindView(R.id.item_order_detail_bottom_pay_type)
        TextView bottomPayType;
        @BindView(R.id.item_order_detail_bottom_order_message)
        TextView bottomOrderMessage;

        @BindView(R.id.item_order_detail_bottom_invoice_ll)
        View bottomInvoiceLl;
        @BindView(R.id.item_order_detail_bottom_invoice_type_tv)
        TextView bottomInvoiceTypeTv;
        @BindView(R.id.item_order_detail_bottom_invoice_title_tv)
        TextView bottomInvoiceTitleTv;
        @BindView(R.id.item_order_detail_bottom_invoice_content_tv)
        TextView bottomInvoiceContentTv;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Its row data comes from StringUtils.getData(1), but convert ignores each item and fills
     * every row from beanData.
     */
    private class OrderAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.item_order_detail_list, StringUtils.getData(1));

        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, beanData.getShop_name());

            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(beanData.getOrder_status()));
            // Prices are formatted by StringUtils.getPriceOrder, with + or - prefixes showing how
            // freight, red packet and voucher amounts change the goods total.
            helper.setText(R.id.item_good_goods_sum_price, StringUtils.getPriceOrder(beanData.getOrder_goods_amount()));
            helper.setText(R.id.item_good_goods_freight_price, "+ " + StringUtils.getPriceOrder(beanData.getOrder_shipping_fee()));
            helper.setText(R.id.item_good_goods_red_price, "- " + StringUtils.getPriceOrder(beanData.getRedpacketPrice()));
            helper.setText(R.id.item_good_goods_coupon_price, "- " + StringUtils.getPriceOrder(beanData.getVoucherTotalPrice()));
            helper.setText(R.id.item_good_goods_true_price, "实付款：" + StringUtils.getPriceOrder(beanData.getOrder_payment_amount()));
            RecyclerView mRecyclerView = helper.getView(R.id.order_list_goods);

            // Each bind of a row gives the nested goods list a fresh layout manager and a fresh
            // GoodsAdapter over the order's goods lines.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderDetaillActivity.this));
            GoodsAdapter childAdapter = new GoodsAdapter(beanData.getSoldOrderByGoodsDetailsList(), beanData.getOrder_status());

            childAdapter.bindToRecyclerView(mRecyclerView);
        }


        /**
         * Lists the goods lines of the order and registers itself both for whole-row taps and for
         * taps on child views.
         */
        private class GoodsAdapter extends BaseQuickAdapter<OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean, BaseViewHolder>
                implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

            int mOrderState;
            List<OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean> goodsList;

            GoodsAdapter(List<OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean> list, int orderState) {
                super(R.layout.item_order_goods_list, list);
                goodsList = list;
                mOrderState = orderState;
                this.setOnItemChildClickListener(this);
                this.setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder holder, OrderDetaillBean.DataBean.SoldOrderByGoodsDetailsListBean bean) {
                ImageView goodsImg = holder.getView(R.id.item_order_goods_img);
                // Loads the goods image through ImageUtils into the row's image view.
                ImageUtils.ImgLoder(OrderDetaillActivity.this, bean.getGoods_image(), goodsImg);
                holder.setText(R.id.item_order_goods_name, bean.getGoods_name());
                holder.setText(R.id.item_order_goods_price, "" + StringUtils.getPriceOrder02(bean.getGoods_price()));
                holder.setText(R.id.item_order_goods_spec, "规格：" + bean.getOrder_spec_chineseValue());
                holder.setText(R.id.item_good_goods_number, "x" + bean.getOrder_goods_num());

            }

            /**
             * A tap on any child view of any row opens the same after-sales sheet; the position is
             * not used.
             */
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyService();
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Fast repeated taps are dropped so the goods screen is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Goods and common ids are appended to an empty string, so they are passed as
                // String extras to the goods detail screen.
                ARouter.getInstance().build("/goods/GoodsDetailActivity").
                        withString("goodsId", goodsList.get(position).getGoods_id() + "").
                        withString("commonId", goodsList.get(position).getCommon_id() + "").navigation();
            }
        }
    }
}
