/*
 * Shows a paged list of goods that match either a category id or a search text, sorted by
 * whichever tab the user taps. Navigation arguments are injected after the views are bound.
 * lazyLoad then sets up the adapter and sends the first getNet call, once the view exists and the
 * fragment is visible. getNet posts the filter fields with the page number cur; a reply replaces
 * the list when cur is 1 and is appended otherwise. Refresh and sort taps reset cur to 1,
 * load-more raises it, a failed load-more lowers it again, and requestSeq ties each reply to the
 * last request sent.
 */
package fkg.client.side.ui.goods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.GoodsListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品筛选列表Fragment
 */

public class SearchGoodsListFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder unbinder;

    @BindView(R.id.search_goods_list_input)
    EditText searchGoodsListInput;
    @BindView(R.id.search_goods_list_price_iv)
    ImageView searchGoodsListPriceIv;
    @BindView(R.id.search_goods_list_price_ll)
    LinearLayout searchGoodsListPriceLl;
    @BindView(R.id.search_goods_list)
    RecyclerView mList;
    @BindView(R.id.search_goods_list_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.search_goods_list_average)
    TextView mAverage;
    @BindView(R.id.search_goods_list_volume)
    TextView mVolume;
    @BindView(R.id.search_goods_list_price)
    TextView mPrice;
    @BindView(R.id.search_goods_list_screen)
    TextView mScreen;
    /**
     * lazyLoad uses the bound views, so it does nothing until this is set in onCreateView.
     */
    private boolean isPrepared;
    /**
     * Holds the first page's list; onLoadMoreRequested treats null as no first page received yet.
     */
    private List<GoodsListBean.DataBean> dataBeans;
    private GoodsAdapter goodsAdapter;

    @Autowired
    String commonName;
    @Autowired
    String catId;
    @Autowired
    String minPrice;
    @Autowired
    String maxPrice;

    /**
     * -1 means this filter is not set, and getNet then sends an empty value for it instead of a
     * number.
     */
    @Autowired
    int shopSelfSuppor = -1;
    /**
     * Sort key sent to the server: the price row sets 1, the volume tab 2 and the average tab 3.
     */
    @Autowired
    int orderType = 1;
    /**
     * Flips between 1 and 2 on each tap of the price row, which also picks the arrow icon.
     */
    @Autowired
    int priceOrder = 1;
    @Autowired
    int saleNum = 1;

    /**
     * 1-based page number sent as currentPage; when it is 1 the reply replaces the list instead of
     * appending.
     */
    int cur = 1;
    /**
     * Page size sent as pageSize; a reply with exactly this many items is taken to mean another
     * page may follow.
     */
    int page = 10;

    /**
     * Item count of the latest applied reply, compared with page in onLoadMoreRequested.
     */
    private int tagerSize;
    /**
     * Number of the most recent request; only its response is applied to the list.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before lazyLoad, so initView and getNet see the passed
        // catId, commonName and filters.
        ARouter.getInstance().inject(this);

        isPrepared = true;
        // Loads now if the fragment is already visible; otherwise lazyLoad returns at once.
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
    }

    private void initView() {

        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(mList);

        // Prefills the search box, so that when no catId is set getSearchContent sends the passed
        // commonName.
        searchGoodsListInput.setText(commonName);

        mRefresh.setOnRefreshListener(this);
        goodsAdapter.setOnLoadMoreListener(this, mList);
    }

    private String getSearchContent() {
        return searchGoodsListInput.getText().toString();
    }


    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        // A category id takes precedence: when catId is set the typed text is not sent.
        if (catId != null) {
            map.put("catId", String.valueOf(catId));
        } else {
            map.put("commonName", getSearchContent());
        }
        // The minPrice and maxPrice fields carry the injected values, or are sent empty when none
        // were passed.
        map.put("minPrice", minPrice == null ? "" : minPrice);
        map.put("maxPrice", maxPrice == null ? "" : maxPrice);
        // Unlike the other ints, this one is put as a number rather than a string, and an empty
        // string is put instead when it is -1.
        map.put("shopSelfSuppor", shopSelfSuppor == -1 ? "" : shopSelfSuppor);
        // Sort and paging values go out as strings; for example, cur 2 is sent as "2".
        map.put("orderType", orderType + "");
        map.put("saleNum", saleNum + "");
        map.put("priceOrder", priceOrder + "");
        map.put("currentPage", cur + "");
        map.put("pageSize", page + "");
        // Each call takes a new sequence number, and both callbacks compare it with requestSeq. A
        // reply to an older request is dropped, for example a page-2 load overtaken by a refresh.
        final int seq = ++requestSeq;

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Only a GoodsListBean reply to the latest request is applied; any other object
                // leaves the list and the refresh indicator untouched.
                if (object instanceof GoodsListBean && seq == requestSeq) {
                    mRefresh.finishRefresh();
                    GoodsListBean goodsListBean = (GoodsListBean) object;
                    // Recorded so the next load-more can tell whether a full page came back.
                    tagerSize = goodsListBean.getData().size();
                    // Page 1 replaces the list and keeps it in dataBeans; a later page is appended
                    // and the load-more footer is cleared.
                    if (cur == 1) {
                        dataBeans = goodsListBean.getData();
                        goodsAdapter.setNewData(dataBeans);
                    } else {
                        goodsAdapter.addData(goodsListBean.getData());
                        goodsAdapter.loadMoreComplete();
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A network error stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                if (seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                // Nothing is undone on page 1. For a later page, cur steps back, for example from
                // 3 to 2, so the retry raises it to 3 again and asks for the same page.
                if (cur > 1) {
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shoplist/query/filter"),
                getContext(), JSON.toJSONString(map), GoodsListBean.class, false, 0);

    }

    /**
     * Every handled click first resets the four tabs to the plain colour and the price icon to its
     * neutral image, then highlights only the tapped view.
     */
    @OnClick({R.id.search_goods_list_back, R.id.search_goods_list_volume, R.id.search_goods_list_average, R.id.search_goods_list_price_ll, R.id.search_goods_list_screen})
    public void onViewClicked(View view) {
        //初始化
        mAverage.setTextColor(getResources().getColor(R.color.color_333333));
        mVolume.setTextColor(getResources().getColor(R.color.color_333333));
        mPrice.setTextColor(getResources().getColor(R.color.color_333333));
        mScreen.setTextColor(getResources().getColor(R.color.color_333333));
        searchGoodsListPriceIv.setImageResource(R.mipmap.store_icon_adjustment);

        switch (view.getId()) {
            // Back closes the host activity; the colour reset above has already run by then.
            case R.id.search_goods_list_back:
                getActivity().finish();
                break;
            case R.id.search_goods_list_average:
                mAverage.setTextColor(getResources().getColor(R.color.color_f0250f));
                // Each sort tap restarts at page 1, so its reply replaces the list instead of
                // appending to it.
                cur = 1;
                orderType = 3;
                getNet();
                break;
            case R.id.search_goods_list_volume:
                mVolume.setTextColor(getResources().getColor(R.color.color_f0250f));
                cur = 1;
                orderType = 2;
                getNet();
                break;
            case R.id.search_goods_list_price_ll:
                mPrice.setTextColor(getResources().getColor(R.color.color_f0250f));
                cur = 1;
                orderType = 1;
                // Each tap flips the order. The first tap after the default of 1 gives 2 and the
                // store_icon_adupper image; the next tap gives 1 and store_icon_adlower.
                priceOrder = priceOrder == 1 ? 2 : 1;
                searchGoodsListPriceIv.setImageResource(priceOrder == 2 ? R.mipmap.store_icon_adupper : R.mipmap.store_icon_adlower);
                getNet();
                break;
            case R.id.search_goods_list_screen:
                // The screen tab only changes colour; it sends no request and leaves orderType as
                // it was.
                mScreen.setTextColor(getResources().getColor(R.color.color_f0250f));
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull restarts at page 1; the reply replaces the list and stops the refresh indicator.
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {

        // No load-more runs before the first page has arrived.
        if (dataBeans == null) {
            return;
        }

        // A full page (10 items when page is 10) requests page cur + 1. Any shorter page, such as
        // 7 items, ends load-more.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {

        GoodsAdapter() {
            // Built with dataBeans as it stands when initView runs; rows change later through
            // setNewData and addData.
            super(R.layout.item_goods_list, dataBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {

            // Each row shows the image, the name, the price after the currency string and the
            // market price labelled as the original price.
            ImageView logo = helper.getView(R.id.item_goods_list_goods_logo);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), logo);
            helper.setText(R.id.item_goods_list_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_list_goods_price, getResources().getString(R.string.Y)+item.getCommonPrice());
            helper.setText(R.id.item_goods_list_goods_old_price, "原价" + item.getCommonMarketPrice());
        }
    }
}
