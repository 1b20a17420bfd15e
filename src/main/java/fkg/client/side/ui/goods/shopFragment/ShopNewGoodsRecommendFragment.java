/*
 * Shows a shop's goods as a paged list with pull-to-refresh and load-more. Once the view is bound,
 * lazyLoad sets up the list and fetches page 1, but only when the view is prepared and visible.
 * getNet posts the shop filter query for page cur. Its callback replaces the list on page 1 and
 * appends on later pages. onRefresh and onLoadMoreRequested decide which page cur names before
 * they call getNet. requestSeq lets only the newest request's reply touch the views.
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
import com.lp.libcomm.eventBean.EventBusBean;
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

public class ShopNewGoodsRecommendFragment extends BaseFragment implements OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * True from view creation until the first load runs, so each created view loads only once.
     */
    private boolean isPrepared;
    private Unbinder unbinder;
    @BindView(R.id.shop_home_list)
    RecyclerView mList;
    @BindView(R.id.shop_home_refresh)
    SmartRefreshLayout mRefresh;
    private List<ShopNewGoodsBean.DataBean> dataBeanList;
    private GoodsAdapter goodsAdapter;
    /**
     * cur is the 1-based page being requested and page is the page size; they are sent as
     * currentPage and pageSize.
     */
    int cur = 1;
    int page = 10;
    /**
     * Item count of the last successful reply; when it equals page, more pages may follow.
     */
    private int tagerSize;
    /**
     * Every getNet call raises this; a reply is used only if its captured number still matches.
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
        // When the view is not yet visible nothing runs, and isPrepared stays true so a later
        // lazyLoad call can still do the first load.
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
        goodsAdapter.setOnLoadMoreListener(this,mList);
    }

    public void getNet() {
        HashMap<String, Object> map = new HashMap<>();
        // The shop id comes from the hosting activity's intent; the other filters are fixed.
        map.put("shopId",getActivity().getIntent().getStringExtra("shopId"));
        map.put("orderType",4);
        map.put("saleNum", 1);
        map.put("commonName","");
        map.put("priceOrder",1);
        map.put("currentPage", cur);
        map.put("pageSize", page);
        // Example: load-more sends request 3, then a pull-to-refresh sends request 4. When reply 3
        // arrives, 3 != 4, so it is dropped and stale items never join the refreshed page.
        final int seq = ++requestSeq;
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/filter/query"), map, new HttpCallback<ShopNewGoodsBean>() {
            @Override
            public void onSuccess(ShopNewGoodsBean shopNewGoodsBean) {
                // mRefresh becomes null once onDestroyView unbinds, so replies that arrive after
                // the view is gone are ignored.
                if (mRefresh == null || seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                tagerSize = shopNewGoodsBean.getData().size();
                // Page 1 (first load or refresh) replaces the whole list; later pages append and
                // end the load-more spinner.
                if (cur == 1) {
                    dataBeanList = shopNewGoodsBean.getData();
                    goodsAdapter.setNewData(dataBeanList);
                    if (dataBeanList.isEmpty()) {
                        goodsAdapter.setEmptyView(R.layout.empty_content);
                    }
                    EventBus.getDefault().post(new ShopHomeBean());
                } else {
                    goodsAdapter.addData(shopNewGoodsBean.getData());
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
                // Example: loading page 3 fails and cur goes back to 2. tagerSize still holds the
                // earlier full page, so the next load-more asks for page 3 again.
                if (cur > 1) {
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
        // Unbinding nulls mList and mRefresh, which the request callbacks check.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // No first page has arrived yet, so the current page is requested again instead of
        // advancing.
        if(dataBeanList == null){
            getNet();
            return;
        }
        // With page 10: a last reply of 10 items asks for page cur+1, while a reply of 7 ends
        // load-more.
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
           // An eventState extra other than 0 is re-posted on EventBus before the goods page
           // opens; 0, the default, posts nothing.
           int eventState = getActivity().getIntent().getIntExtra("eventState",0);
            if (eventState != 0){
                EventBus.getDefault().post(new EventBusBean(eventState));
            }
            // Looks up the clicked item by adapter position in dataBeanList, the list handed to
            // setNewData on page 1.
            ShopNewGoodsBean.DataBean dataBean = dataBeanList.get(position);
            ARouter.getInstance()
                    .build("/goods/GoodsDetailActivity")
                    .withString("goodsId", dataBean.getGoodsId())
                    .withString("commonId", dataBean.getCommonId())
                    .navigation();
        }
    }
}
