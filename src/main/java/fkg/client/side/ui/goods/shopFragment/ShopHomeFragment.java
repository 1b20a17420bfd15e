/*
 * Lists the goods of a shop's index page as a refreshable, paged list. Views are bound with
 * ButterKnife; lazyLoad runs setup and the first request once, after the view exists and the
 * fragment is visible. getNet posts the current page, and its callbacks apply only the newest
 * request's result and only while the view is still bound, replacing the list on page 1 and
 * appending otherwise. Pull-to-refresh goes back to page 1, load-more advances while pages come
 * back full, and tapping a row opens goods detail.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺首页: the goods of the shop's index page (gdsList of the shop index query), page by page.
 * After a first page it posts a ShopHomeBean so ShopDetailActivity loads the shop header.
 */
public class ShopHomeFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set when the view is created and cleared by lazyLoad after setup, so a second visible call
     * does not re-create the adapter or repeat the request.
     */
    private boolean isPrepared;
    private Unbinder unbinder;
    @BindView(R.id.shop_home_list)
    RecyclerView mList;
    @BindView(R.id.shop_home_refresh)
    SmartRefreshLayout mRefresh;
    private List<ShopHomeBean.DataBean.GdsListBean> dataBeanList;
    private GoodsAdapter goodsAdapter;
    /**
     * Current one-based page, sent as currentPage and rolled back by one when a load-more request
     * fails.
     */
    int cur = 1;
    /**
     * Page size; a page of exactly this size is taken to mean more may follow.
     */
    int page = 10;
    private int tagerSize;
    /**
     * Sequence number of the latest getNet call; callbacks carrying an older number are dropped.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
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

    /**
     * 店铺首页商品 (orderType 3: 综合)
     */
    public void getNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", getActivity().getIntent().getStringExtra("shopId"));
        map.put("orderType", 3);
        map.put("currentPage", cur);
        map.put("pageSize", page);
        final int seq = ++requestSeq;
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/shopindex/query"), map, new HttpCallback<ShopHomeBean>() {
            @Override
            public void onSuccess(ShopHomeBean shopHomeBean) {
                // ButterKnife's unbind in onDestroyView sets the bound views to null, so a
                // response that arrives after the view is gone is dropped here.
                if (mRefresh == null || seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                // data may be missing: then the page counts as empty.
                List<ShopHomeBean.DataBean.GdsListBean> gdsList = shopHomeBean.getData() == null
                        ? new ArrayList<ShopHomeBean.DataBean.GdsListBean>() : shopHomeBean.getData().getGdsList();
                // Example: a gdsList of 10 with page 10 lets load-more ask for the next page; a
                // missing data block counts as 0 items and ends paging.
                tagerSize = gdsList.size();
                if (cur == 1) {
                    // Page 1 replaces dataBeanList, which onItemClick indexes by position.
                    dataBeanList = gdsList;
                    goodsAdapter.setNewData(dataBeanList);
                    if (dataBeanList.isEmpty()) {
                        goodsAdapter.setEmptyView(R.layout.empty_content);
                    }
                    // ShopDetailActivity loads its header on this event.
                    EventBus.getDefault().post(new ShopHomeBean());
                } else {
                    goodsAdapter.addData(gdsList);
                    // Ends the load-more spinner so the adapter can trigger the next page.
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the spinner and marks load-more as failed so the same page
                // can be requested again; false keeps the default failure toast.
                if (mRefresh == null || seq != requestSeq) {
                    return false;
                }
                mRefresh.finishRefresh();
                if (cur > 1) {
                    // Example: a failed page 2 sets cur back to 1, so retrying asks for page 2
                    // again.
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; getNet's callbacks check mRefresh for null because of this.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, whose response replaces the list and posts the header event again.
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // Before any first page exists, a load-more request reloads the current page instead of
        // advancing.
        if (dataBeanList == null) {
            getNet();
            return;
        }
        // Example: tagerSize 10 equals page 10, so cur goes from 1 to 2; tagerSize 4 calls
        // loadMoreEnd and no more pages are asked for.
        if (tagerSize == page) {
            cur = cur + 1;
            getNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<ShopHomeBean.DataBean.GdsListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        GoodsAdapter() {
            super(R.layout.item_goods_list, dataBeanList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopHomeBean.DataBean.GdsListBean item) {
            ImageView imageView = helper.getView(R.id.item_goods_list_goods_logo);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), imageView);
            helper.setText(R.id.item_goods_list_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_list_goods_price, StringUtils.getPriceOrder(item.getCommonPrice()));
            helper.setText(R.id.item_goods_list_goods_salenum_tv, "销量 " + item.getCommonSalenum());
            helper.setText(R.id.item_goods_list_goods_old_price, "原价" + StringUtils.getPriceOrder(item.getCommonMarketPrice()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ShopHomeBean.DataBean.GdsListBean dataBean = dataBeanList.get(position);
            // Passes goodsId and commonId under the keys the GoodsDetailActivity injector reads.
            ARouter.getInstance()
                    .build("/goods/GoodsDetailActivity")
                    .withString("goodsId", dataBean.getGoodsId())
                    .withString("commonId", dataBean.getCommonId())
                    .navigation();
        }
    }
}
