/*
 * Shows a paged list of orders requested with orderStatus 2, with pull-to-refresh and load-more.
 * Each row shows the order's goods in a nested list, and rows with order status 1 get pay and
 * cancel buttons. onCreateView binds the views and calls lazyLoad, which builds the adapter and
 * requests page 1. getNet's reply either replaces the list or appends to it. onLoadMoreRequested
 * moves on to the next page only when the last reply was a full page. A cancellation, the 502
 * event and a refresh all reset cur and reload page 1.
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
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.OrderAllListBean;
import fkg.client.side.moldel.PayBean;
import fkg.client.side.utils.OrderUtils;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.utils.SystemCommons;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付
 */
public class OrderWaitPayFrgment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null after unbind; initView and both network callbacks check it so late replies do nothing
     * once the view is gone.
     */
    @BindView(R.id.order_list)
    GoTopRecylerView mList;
    Unbinder unbinder;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Rebuilt by every initView call, which runs on lazyLoad and again on every page-1 reply.
     */
    private OrderAdapter orderAdapter;
    private Context mContext;
    /**
     * Stays null until the first page-1 reply arrives. The click handlers index it by adapter
     * position, so it must hold the rows the adapter shows.
     */
    private List<OrderAllListBean.DataBean.ListBean> listBeans;

    /**
     * 1-based number of the page most recently requested. Refresh, event 502 and a cancellation
     * reset it to 1; a failed later page moves it back by one.
     */
    int cur = 1;
    /**
     * Sent as pageSize, and compared with tagerSize to decide whether another page may exist.
     */
    int page = 10;

    @BindView(R.id.order_loading)
    ImageView goTopBtn;
    /**
     * lazyLoad runs only while this and isVisible are both true. It is set when the view is
     * created and cleared by the first page-1 reply, so a later lazyLoad does not reload.
     */
    private boolean isPrepared = false;
    /**
     * Row count of the latest reply. With page 10, a reply of 10 rows lets load-more ask for the
     * next page; a reply of 7 rows ends load-more.
     */
    private int tagerSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        isPrepared = true;
        // Called here so a fragment that is already visible loads straight away.
        lazyLoad();

        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

        initView();
        getNet();
        mContext = getContext();
    }


    private void initView() {
        if (mList == null) return;
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderAdapter();
        // Attaches the new adapter to the list; load-more is then hooked to the same list.
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        orderAdapter.setOnLoadMoreListener(this, mList);

        // The bound ImageView is handed to the list as its go-top button.
        mList.setGoTopBtn(goTopBtn,null);
        mList.setLastItemPosition(5);
    }

    /**
     * Requests page cur of size page; a reply to page 1 replaces the list, a reply to a later page
     * is appended while that page is still the current one.
     */
    public void getNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("orderStatus", 2);
        // Captures the page this request is for, because cur can change before the reply. Example:
        // page 3 is pending and a refresh sets cur to 1. The late page-3 reply then has reqPage 3
        // and cur 1, so its rows are dropped, but load-more is still marked complete.
        final int reqPage = cur;
        map.put("currentPage", reqPage);
        map.put("pageSize", page);

        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/queryOrders"), map, new HttpCallback<OrderAllListBean>() {

            @Override
            public void onSuccess(OrderAllListBean bean) {
                // The spinner is stopped before the mList check, so it stops even when the reply
                // is otherwise ignored.
                if (mRefresh != null) mRefresh.finishRefresh();
                if (mList == null) return;
                tagerSize =  bean.getData().getList().size();
                if (reqPage == 1) {
                    // Clearing the flag stops lazyLoad from issuing its own reload after this
                    // first page has arrived.
                    isPrepared = false;
                    listBeans = bean.getData().getList();
                    // Builds a fresh adapter before loading the new rows, so a refresh starts from
                    // a new adapter and not from the old rows.
                    initView();
                    orderAdapter.setNewData(listBeans);
                    // With no rows, the empty-order layout is shown in place of the list.
                    if (listBeans.isEmpty())
                        orderAdapter.setEmptyView(R.layout.empty_order);
                } else {
                    if (cur == reqPage) orderAdapter.addData(bean.getData().getList());
                    orderAdapter.loadMoreComplete();
                }
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the spinner and marks load-more as failed so the same page
                // can be requested again; false keeps the default failure toast.
                if (mList == null) return false;
                mRefresh.finishRefresh();
                // A page-1 failure leaves cur at 1. Example for a later page: page 3 fails, so cur
                // drops to 2; tagerSize still equals page, so the next load-more raises cur to 3
                // again.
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
        // Nulls the bound views, which the network callbacks test before touching the list.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        // Only state 502 is handled: it reloads from page 1 on the main thread.
        if (eventBusBean.getEventState() == 502) {
            cur = 1;
            getNet();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1, and the page-1 reply replaces the list.
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // No page-1 reply has arrived yet, so the current page is requested again and not
        // advanced.
        if (listBeans == null) {
            getNet();
            return;
        }
        if (tagerSize ==page) {
            cur++;
            getNet();
        } else {
            orderAdapter.loadMoreEnd();
        }
    }

    /**
     * 需要支付
     *
     * @param listBean
     */
    private void payOrder(OrderAllListBean.DataBean.ListBean listBean) {
        //订单结算
        PayBean payBean = new PayBean();
        // The pay screen gets the order id wrapped in a PayBean plus the order total, and the
        // hosting activity is then closed.
        payBean.setData(listBean.getOrder_id());
        ARouter.getInstance().build("/pay/PayActivity")
                .withParcelable("orderList", payBean)
                .withDouble("totalPrice", listBean.getOrderTotalPrice())
                .navigation();
        getActivity().finish();
    }

    public void orderCancelNet(final String orderId) {
        // The chosen item's text is sent as orderCancelReason.
        final String[] items = {"改买其它商品", "卖家主动要求", "地址写错了", "不想买了"};
        final ActionSheet mMenuView = new ActionSheet(getContext());
        mMenuView.setCancelButtonTitle("取消");
        mMenuView.addItems(items);
        mMenuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Runs when a reason is picked; the cancel button only closes the sheet.
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", new HttpConnect().haveToken(getContext()));
                map.put("orderId", orderId);
                map.put("orderCancelIdentity", 1);
                map.put("orderCancelReason", items[position]);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        // Only a BaseBean reply shows its message and reloads page 1, so the
                        // cancelled order leaves the list.
                        if (object instanceof BaseBean) {

                            BaseBean baseBean = (BaseBean) object;
                            toast(baseBean.getDesc());
                            cur = 1;
                            getNet();
                        }
                    }

                }).jsonPost(
                        BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/CancelTheOrder"), getContext(),
                        JSON.toJSONString(map),
                        BaseBean.class,
                        true,0);


            }
        });
        // Touching outside the sheet closes it without cancelling.
        mMenuView.setCancelableOnTouchMenuOutside(true);
        mMenuView.showMenu();


    }

    /**
     * Renders one order per row and handles its own item and child clicks; each row holds a nested
     * GoodsAdapter.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
        OrderAdapter() {
            // Starts with whatever listBeans holds, which is null on the first build; the page-1
            // reply then supplies the rows with setNewData.
            super(R.layout.item_order_list, listBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean item) {
            helper.setImageResource(R.id.item_order_list_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.item_order_list_shop_name, item.getShop_name());
            helper.setText(R.id.item_order_state, OrderUtils.getInstance().getStateName(item.getOrder_status()));
            // Example: 3 goods and a zero shipping fee give "共3件商品 合计: " plus the total, with no
            // shipping part; a non-zero fee adds it in brackets.
            helper.setText(R.id.item_good_goods_sum_price, "共" + item.getGoodsNum() + "件商品 合计: " + StringUtils.getPriceOrder(item.getOrderTotalPrice()) + (item.getOrder_shipping_fee() == 0.0 ? "" : "（含运费"+StringUtils.getPriceOrder02(item.getOrder_shipping_fee()) + ")"));
            helper.addOnClickListener(R.id.item_order_look_ll);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            View orderLook = helper.getView(R.id.item_order_look_ll);
            // The look area and all three buttons are hidden first, because row views are reused
            // and would otherwise keep another order's buttons.
            orderLook.setVisibility(View.GONE);

            SuperTextView redBtn = helper.getView(R.id.item_order_red_btn);
            SuperTextView backBtn1 = helper.getView(R.id.item_order_back_1_btn);
            SuperTextView backBtn2 = helper.getView(R.id.item_order_back_2_btn);
            redBtn.setVisibility(View.GONE);
            backBtn1.setVisibility(View.GONE);
            backBtn2.setVisibility(View.GONE);
            if (item.getOrder_status() == 1) {
                orderLook.setVisibility(View.VISIBLE);
                backBtn1.setVisibility(View.VISIBLE);
                redBtn.setVisibility(View.VISIBLE);
                redBtn.setText("立即支付");
                // The tag, not the view id, chooses the action in onItemChildClick, so a button's
                // text and behaviour are set together.
                redBtn.setTag(SystemCommons.BUTTON_AT_PAY);
                backBtn1.setText("取消订单");
                backBtn1.setTag(SystemCommons.BUTTON_CANCEL_ORDER);
            }


            helper.addOnClickListener(R.id.item_order_red_btn);
            helper.addOnClickListener(R.id.item_order_back_1_btn);
            helper.addOnClickListener(R.id.item_order_back_2_btn);
            RecyclerView goodsList = helper.getView(R.id.order_list_goods);
            goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new goods adapter is built on each bind and given the row position, so tapping a
            // good opens its parent order.
            new GoodsAdapter(item.getGoodsDetailsList(), helper.getLayoutPosition()).bindToRecyclerView(goodsList);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The look area acts like tapping the row; it is checked before the double-click
            // guard, and onItemClick then applies that guard.
            if (view.getId() == R.id.item_order_look_ll) {
                onItemClick(adapter, view, position);
                return;
            }
            if (ClickUtils.isFastDoubleClick()) return;
            if (view.getId() == R.id.item_order_back_1_btn || view.getId() == R.id.item_order_back_2_btn || view.getId() == R.id.item_order_red_btn) {
                // Only buttons tagged in convert lead to an action; any other tag falls through
                // the switch and does nothing.
                switch ((Integer) view.getTag()) {
                    case SystemCommons.BUTTON_AT_PAY: //需要支付
                        payOrder(listBeans.get(position));
                        break;
                    case SystemCommons.BUTTON_CANCEL_ORDER: //取消订单
                        orderCancelNet(listBeans.get(position).getOrder_id());
                        break;

                }
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) return;

            OrderAllListBean.DataBean.ListBean listBean = listBeans.get(position);
            // Opens the order detail with the order id, order status and buyer evaluation status.
            ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", listBean.getOrder_id())
                    .withInt("orderStatus", listBean.getOrder_status()).withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
        }

        private class GoodsAdapter extends BaseQuickAdapter<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

            List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsList;
            private int layoutPosition;

            GoodsAdapter(List<OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean> goodsDetailsList, int layoutPosition) {
                super(R.layout.item_order_goods_list, goodsDetailsList);
                this.goodsList = goodsDetailsList;
                setOnItemClickListener(this);
                this.layoutPosition = layoutPosition;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderAllListBean.DataBean.ListBean.GoodsDetailsListBean item) {
                ImageView view = helper.getView(R.id.item_order_goods_img);
                ImageUtils.ImgLoder(OrderWaitPayFrgment.this.getContext(), item.getGoods_image(), view);
                helper.setText(R.id.item_order_goods_name, item.getGoods_name());
                helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoods_price()));
                helper.setText(R.id.item_order_goods_spec, item.getOrder_spec_chineseValue());
                helper.setText(R.id.item_good_goods_number, "x" + item.getOrder_goods_num());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) return;

                // Uses the parent row's position and not the tapped good's, so every good in an
                // order opens that same order.
                OrderAllListBean.DataBean.ListBean listBean = listBeans.get(layoutPosition);
                ARouter.getInstance().build("/order/OrderDetaillActivity").withString("orderId", listBean.getOrder_id())
                        .withInt("orderStatus", listBean.getOrder_status()).withInt("evaluationStatus", listBean.getOrder_buyer_evaluation_status()).navigation();
            }
        }
    }
}
