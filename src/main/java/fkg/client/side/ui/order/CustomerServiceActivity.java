/*
 * Shows the customer's after-sales orders as a paged list with pull-to-refresh and load-more.
 * getNet requests page cur with page rows per page. A reply to page 1 replaces the list and later
 * pages are appended, with tagerSize deciding whether another page may exist. Pull-to-refresh and
 * EventBus events 508 to 511 reset cur to 1 and reload. Each order row nests its own goods
 * adapter, and clicking an order or any of its goods opens the same order detail screen.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CustomerServiceBean;
import fkg.client.side.utils.OrderUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 售后
 */
public class CustomerServiceActivity extends BaseHeadActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.customer_service_list)
    RecyclerView mList;
    @BindView(R.id.customer_service_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Null until the first page arrives, which onLoadMoreRequested uses to tell that nothing has
     * loaded yet; after that it is the list given to the adapter for page 1.
     */
    private List<CustomerServiceBean.DataBean> dataBeans;
    private OrderAdapter orderAdapter;
    /**
     * cur is the page being shown or fetched, starting at 1; page is the page size sent with each
     * request and the row count that counts as a full page.
     */
    int cur = 1;
    int page = 10;
    /**
     * Row count of the most recent reply for any page; a full page of 10 means more rows may
     * follow.
     */
    private int tagerSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        // Registers for the events in onMainEventBus, which reload the list; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        setTitle("售后");
        initView();
        getNet();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        // Load-more calls onLoadMoreRequested when the list is scrolled to its end.
        orderAdapter.setOnLoadMoreListener(this, mList);
    }

    /**
     * Fetches page cur. A reply to page 1 replaces the list, and a later page is appended while it
     * is still the current one.
     */
    public void getNet() {
        HashMap hashMap = new HashMap();
        hashMap.put("token", new HttpConnect().haveToken(this));
        // Captured so that the reply can be matched to the page it asked for, even if cur changes
        // in the meantime.
        final int reqPage = cur;
        hashMap.put("currentPage", reqPage);
        hashMap.put("pageSize", page);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof CustomerServiceBean) {
                    CustomerServiceBean customerServiceBean = (CustomerServiceBean) o;
                    mRefresh.finishRefresh();
                    tagerSize = customerServiceBean.getData().size();
                    // For page 1, the list is replaced and the empty view is shown if there are no
                    // rows. Otherwise the page is appended while it is still the current one, and
                    // the load-more state is closed.
                    if (reqPage == 1) {
                        dataBeans = customerServiceBean.getData();
                        orderAdapter.setNewData(dataBeans);
                        if (dataBeans.isEmpty()) {
                            orderAdapter.setEmptyView(R.layout.empty_order);
                        }
                    } else {
                        if (cur == reqPage) orderAdapter.addData(customerServiceBean.getData());
                        orderAdapter.loadMoreComplete();
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A failed request stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                mRefresh.finishRefresh();
                // Example: page 2 fails and cur drops back to 1. Because tagerSize still equals
                // page, the retry through onLoadMoreRequested moves to page 2 again. A failed page
                // 1 leaves cur unchanged.
                if (cur > 1) {
                    cur--;
                    orderAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/listreturnorder"), this, JSON.toJSONString(hashMap), CustomerServiceBean.class, false, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting cur before getNet makes the reply replace the whole list.
        cur = 1;
        getNet();
    }


    private class OrderAdapter extends BaseQuickAdapter<CustomerServiceBean.DataBean, BaseViewHolder> implements
            BaseQuickAdapter.OnItemClickListener {

        OrderAdapter() {
            // dataBeans is still null when this runs; the rows arrive later through setNewData.
            super(R.layout.item_customer_service, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerServiceBean.DataBean item) {
            helper.setText(R.id.item_customer_shop_name, item.getShop_name());
            helper.setText(R.id.item_customer_state, OrderUtils.getInstance().getCustomerServiceStateName(item.getReturn_state()));
            RecyclerView order_goods = helper.getView(R.id.item_customer_goods);
            // A new goods adapter and layout manager are created each time a row is bound, and
            // they hold only that order's goods.
            order_goods.setLayoutManager(new LinearLayoutManager(CustomerServiceActivity.this));
            GoodsAdapter goodsAdapter = new GoodsAdapter(item);
            goodsAdapter.bindToRecyclerView(order_goods);

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The clicked order is passed whole as a parcelable extra named orderBean.
            ARouter.getInstance().build("/order/OrderCustomerDetaillActivity").withParcelable("orderBean", dataBeans.get(position)).navigation();
        }

        private class GoodsAdapter extends BaseQuickAdapter<CustomerServiceBean.DataBean.GoodsDetailsBean, BaseViewHolder>
                implements BaseQuickAdapter.OnItemClickListener {
            /**
             * The parent order, so tapping any goods row opens the detail for the whole order, the
             * same as tapping the order row.
             */
            CustomerServiceBean.DataBean detailsBeans;

            GoodsAdapter(CustomerServiceBean.DataBean detailsBean) {
                super(R.layout.item_customer_service_goods, detailsBean.getGoodsDetails());
                this.detailsBeans = detailsBean;
                setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, CustomerServiceBean.DataBean.GoodsDetailsBean item) {
                ImageView img_goods = helper.getView(R.id.item_customer_goods_img);
                ImageUtils.ImgLoder(CustomerServiceActivity.this, item.getGoods_image(), img_goods);
                helper.setText(R.id.item_customer_goods_name, item.getGoods_name());
                helper.setText(R.id.item_customer_spec, item.getOrder_spec_chineseValue());
                helper.setText(R.id.item_customer_goods_price, item.getGoods_price());
                // Shows the ordered quantity next to the returned quantity.
                helper.setText(R.id.item_customer_goods_sum_num, "总件数 " + item.getOrder_goods_num() + " 退货 " + item.getOrder_goods_returnnum());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/order/OrderCustomerDetaillActivity").withParcelable("orderBean", detailsBeans).navigation();
            }

        }
    }

    /**
     * Events 508 to 511 all reload the list from page 1. Event 509 comes from a submitted refund.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        // Codes outside 508 to 511 are ignored.
        switch (eventBusBean.getEventState()) {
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
            case 511:
                cur = 1;
                getNet();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // If page 1 has not arrived yet, page cur is requested again instead of moving on.
        if (dataBeans == null) {
            getNet();
            return;
        }
        // Example: a reply of 10 rows moves cur to the next page; a reply of 7 rows means the last
        // page was reached, and load-more ends.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            orderAdapter.loadMoreEnd();
        }
    }
}
