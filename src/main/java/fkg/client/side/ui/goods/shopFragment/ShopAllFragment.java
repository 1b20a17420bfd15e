/*
 * Lists a shop's goods from the shop filter query as a refreshable, paged list. lazyLoad runs the
 * list setup and the first request once, after the view exists and the fragment is visible;
 * pull-to-refresh restarts at page 1 and reaching the list end asks for the next page. The fields
 * cur, tagerSize and requestSeq carry the paging state between getNet and its callbacks, and only
 * the newest request's response is applied. Tapping a row opens the goods detail route for that
 * item.
 */
package fkg.client.side.ui.goods.shopFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ShopHomeBean;
import fkg.client.side.moldel.ShopNewGoodsBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部宝贝: all goods of the shop (the shop goods filter, orderType 3 综合), page by page.
 * After a first page it posts a ShopHomeBean so ShopDetailActivity loads the shop header.
 */
public class ShopAllFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * True from view creation until lazyLoad has done its work, so setup and the first request
     * happen once per created view.
     */
    private boolean isPrepared;
    RecyclerView mList;
    SmartRefreshLayout mRefresh;
    private List<ShopNewGoodsBean.DataBean> dataBeanList;
    private GoodsAdapter goodsAdapter;
    /**
     * One-based page sent as currentPage; raised before a load-more request and lowered again if
     * that request fails.
     */
    int cur = 1;
    /**
     * Page size sent as pageSize; a response with exactly this many items means a further page may
     * exist.
     */
    int page = 10;
    private int tagerSize;
    /**
     * Incremented by each getNet; a callback whose captured number differs is stale and is
     * ignored, e.g. a refresh issued while page 3 loads makes the page 3 result ignored.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        mList = view.findViewById(R.id.shop_home_list);
        mRefresh = view.findViewById(R.id.shop_home_refresh);
        isPrepared = true;
        // Does the work here only if the fragment is already visible; otherwise lazyLoad returns
        // and a later call has to do it.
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
        isPrepared = false;
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        goodsAdapter.setOnLoadMoreListener(this, mList);
    }

    public void getNet() {
        HashMap<String, Object> map = new HashMap<>();
        // shopId comes from the host activity's intent, so the fragment needs an attached activity
        // launched with that extra.
        map.put("shopId", getActivity().getIntent().getStringExtra("shopId"));
        map.put("orderType", 3);
        map.put("saleNum", 1);
        map.put("commonName", "");
        map.put("priceOrder", 1);
        map.put("currentPage", cur);
        map.put("pageSize", page);
        final int seq = ++requestSeq;
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/filter/query"), map, new HttpCallback<ShopNewGoodsBean>() {
            @Override
            public void onSuccess(ShopNewGoodsBean shopNewGoodsBean) {
                if (seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                // Example: 10 items with page 10 let the next load-more request page cur+1; 7
                // items make it end the list instead.
                tagerSize = shopNewGoodsBean.getData().size();
                if (cur == 1) {
                    // The first page replaces the list; onItemClick indexes dataBeanList, so it
                    // has to stay the list the adapter shows.
                    dataBeanList = shopNewGoodsBean.getData();
                    goodsAdapter.setNewData(dataBeanList);
                    if (dataBeanList.isEmpty()) {
                        goodsAdapter.setEmptyView(R.layout.empty_content);
                    }
                    // ShopDetailActivity loads its header on this event.
                    EventBus.getDefault().post(new ShopHomeBean());
                } else {
                    goodsAdapter.addData(shopNewGoodsBean.getData());
                    // Later pages are appended, and loadMoreComplete lets the adapter request more
                    // again.
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the spinner and marks load-more as failed so the same page
                // can be requested again; false keeps the default failure toast.
                if (seq != requestSeq) {
                    return false;
                }
                mRefresh.finishRefresh();
                if (cur > 1) {
                    // Example: if page 3 fails, cur returns to 2, so the next load-more asks for
                    // page 3 again; a failed first page keeps cur at 1.
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // No first page has arrived yet, so the current page is requested again rather than
        // advancing.
        if (dataBeanList == null) {
            getNet();
            return;
        }
        // Only a full last page advances the page; a shorter one means no more goods and load-more
        // stops.
        if (tagerSize == page) {
            cur = cur + 1;
            getNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<ShopNewGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        GoodsAdapter() {
            super(R.layout.item_goods_list, dataBeanList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopNewGoodsBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.item_goods_list_goods_logo);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), imageView);
            helper.setText(R.id.item_goods_list_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_list_goods_price, StringUtils.getPriceOrder(item.getCommonPrice()));
            helper.setText(R.id.item_goods_list_goods_salenum_tv, "销量 " + item.getCommonSalenum());
            helper.setText(R.id.item_goods_list_goods_old_price, "原价" + StringUtils.getPriceOrder(item.getCommonMarketPrice()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ShopNewGoodsBean.DataBean dataBean = dataBeanList.get(position);
            // Opens the goods detail route with the same goodsId and commonId keys its injector
            // reads.
            ARouter.getInstance()
                    .build("/goods/GoodsDetailActivity")
                    .withString("goodsId", dataBean.getGoodsId())
                    .withString("commonId", dataBean.getCommonId())
                    .navigation();
        }
    }
}
