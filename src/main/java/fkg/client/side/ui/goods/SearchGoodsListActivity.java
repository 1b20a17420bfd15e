/*
 * Shows a paged, sortable list of goods that match a search text, a category and filter values,
 * fetched by JSON POST to the shop filter endpoint. The @Autowired fields hold the launch values.
 * Together with cur and the sort fields, they form the request that getNet builds. The search box,
 * the sort headers, pull-to-refresh, setFilterGoods and load-more all change those fields and call
 * getNet again. Each request takes a sequence number, so only the newest response or error touches
 * the list. A response for page 1 replaces the adapter data and later pages append, while
 * tagerSize keeps the last page's size so load-more can tell when results run out.
 */
package fkg.client.side.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.FilterGoodsBean;
import fkg.client.side.moldel.GoodsListBean;
import fkg.client.side.ui.goods.fragment.FilterGoodsFragment;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.widget.GoTopRecylerView;

import java.util.HashMap;
import java.util.List;

@Route(path = "/goods/SearchGoodsListActivity")
public class SearchGoodsListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.search_goods_list_input)
    EditText searchGoodsListInput;
    @BindView(R.id.search_goods_list_price_iv)
    ImageView searchGoodsListPriceIv;
    @BindView(R.id.search_goods_loading)
    ImageView goTopBtn;
    @BindView(R.id.search_goods_list_price_ll)
    LinearLayout searchGoodsListPriceLl;
    @BindView(R.id.search_goods_list)
    GoTopRecylerView mList;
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
    @BindView(R.id.sliding_frame)
    FrameLayout slidingFrame;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * List the adapter shows. It stays null until the first response arrives, which
     * onLoadMoreRequested uses to tell that no page has loaded yet, and item clicks index into it
     * by position.
     */
    private List<GoodsListBean.DataBean> dataBeans;
    private FilterGoodsFragment goodsFilterFragment;
    private GoodsAdapter goodsAdapter;
    @Autowired
    String catId;
    @Autowired
    String commonName;
    @Autowired
    String minPrice = "";
    @Autowired
    String maxPrice = "";
    @Autowired
    String shopSelfSuppor = "";
    /**
     * Sort mode sent as orderType: the overall header sets 3, the volume header 2 and the price
     * header 1.
     */
    @Autowired
    int orderType = 3;//综合查询
    /**
     * Price direction, flipped between 1 and 2 on each price-header click, where 2 shows the
     * upward arrow.
     */
    @Autowired
    int priceOrder = 1;
    @Autowired
    int saleNum = 1;

    /**
     * One-based page sent as currentPage. A new search, sort, refresh or filter resets it to 1,
     * load-more increments it, and a failed later page steps it back.
     */
    int cur = 1;
    /**
     * Page size sent as pageSize; a response with exactly this many items is taken to mean more
     * pages may follow.
     */
    int page = 10;
    /**
     * Item count of the last applied response, compared with page in onLoadMoreRequested.
     */
    private int tagerSize;
    /**
     * Number of the most recent request; only its response is applied to the list.
     */
    private int requestSeq;
    /**
     * Last filter chosen in the drawer; only setFilterGoods assigns it, so it is still null when
     * initView hands it to the fragment.
     */
    private FilterGoodsBean mGoodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_list);
        ButterKnife.bind(this);

        // Reads catId straight from the Intent when the field is null or empty after binding.
        if (TextUtils.isEmpty(catId)){
            catId = getIntent().getStringExtra("catId");
        }

        initView();
        // The first request goes out with cur 1 and the initial sort, so its response fills the
        // list.
        getNet();
    }

    public void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(mList);
        // Prefills the box because getNet reads the search text from the box, not from commonName.
        searchGoodsListInput.setText(commonName);
        mRefresh.setOnRefreshListener(this);
        goodsAdapter.setOnLoadMoreListener(this, mList);
        goodsFilterFragment = new FilterGoodsFragment();
        goodsFilterFragment.setData(mGoodsBean);
        mList.setGoTopBtn(goTopBtn, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.sliding_frame, goodsFilterFragment).commit();
        goodsFilterFragment.setUserVisibleHint(true);

        //回车键
        searchGoodsListInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reruns the query from page 1; other actions
                // return false so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //软键盘关闭
                    InputMethodManager imm = (InputMethodManager)
                            searchGoodsListInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //输出输入框里面的内容
                    searchGoodsListInput.setText(getSearchContent());
                    cur = 1;
                    getNet();
                    return true;
                }
                return false;
            }
        });
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    private String getSearchContent() {
        return searchGoodsListInput.getText().toString();
    }

    /**
     * Builds the query from the current state and posts it as JSON. catId is sent only when
     * non-null, and commonName always comes from the box text. For example, after two load-mores
     * on a fresh search the body carries currentPage 3 and pageSize 10.
     */
    public void getNet() {
        HashMap<String, String> urlparams = new HashMap();
        if (catId != null) {
            urlparams.put("catId", String.valueOf(catId));
        }
        urlparams.put("commonName", getSearchContent());
        urlparams.put("minPrice", minPrice);
        urlparams.put("maxPrice", maxPrice);
        urlparams.put("shopSelfSupport", shopSelfSuppor);
        urlparams.put("orderType", orderType + "");
        urlparams.put("saleNum", saleNum + "");
        urlparams.put("priceOrder", priceOrder + "");
        urlparams.put("currentPage", cur + "");
        urlparams.put("pageSize", page + "");
        // Incrementing before capture gives this request the newest number, and any later getNet
        // makes seq stale. Example: a search sends 5, a sort click sends 6, and when response 5
        // arrives it is dropped.
        final int seq = ++requestSeq;
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object s) {
                // Results that are not a GoodsListBean are ignored too.
                if (s instanceof GoodsListBean && seq == requestSeq) {
                    mRefresh.finishRefresh();
                    GoodsListBean basebean = (GoodsListBean) s;
                    // Recorded before branching so onLoadMoreRequested sees the size of whichever
                    // page arrived last.
                    tagerSize = basebean.getData().size();
                    // cur is read when the response arrives, not when it was sent. They match
                    // because every change to cur is followed by a new request, which makes older
                    // responses stale.
                    if (cur == 1) {
                        dataBeans = basebean.getData();
                        goodsAdapter.setNewData(dataBeans);
                        if (dataBeans.isEmpty()) {
                            // The empty view is set only for an empty first page.
                            goodsAdapter.setEmptyView(R.layout.empty_order);
                        }
                    } else {
                        // Later pages append and stop the load-more spinner; whether data has
                        // ended is decided on the next load-more.
                        goodsAdapter.addData(basebean.getData());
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
                // Only pages after the first roll back. If page 3 fails, cur becomes 2, and since
                // tagerSize still holds page 2's 10 items, the next load-more asks for page 3
                // again.
                if (cur > 1) {
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
            }
        });
        // The response is parsed into GoodsListBean, the type loadHttp checks for.
        httpConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shoplist/query/filter"),
                SearchGoodsListActivity.this, JSON.toJSONString(urlparams), GoodsListBean.class, false, 0);

    }

    @OnClick(R.id.search_goods_list_screen)
    public void onSearchGoods() {
        // Whether the drawer is open is judged by its frame being shown, and the fragment's
        // visibility hint is set to match before opening or closing.
        if (slidingFrame.isShown()) {
            goodsFilterFragment.setUserVisibleHint(false);
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            goodsFilterFragment.setUserVisibleHint(true);
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.search_goods_list_back)
    public void finishActivity() {
        finish();
    }

    @OnClick({R.id.search_goods_list_price_ll, R.id.search_goods_list_volume,
            R.id.search_goods_list_average, R.id.search_goods_list_more_iv})
    public void onViewClicked(View view) {
        // Resets all four headers to the plain colour and the price arrow to its neutral icon,
        // then highlights only the clicked header. The more icon leaves all of them plain.
        mAverage.setTextColor(getResources().getColor(R.color.color_333333));
        mVolume.setTextColor(getResources().getColor(R.color.color_333333));
        mPrice.setTextColor(getResources().getColor(R.color.color_333333));
        mScreen.setTextColor(getResources().getColor(R.color.color_333333));
        searchGoodsListPriceIv.setImageResource(R.mipmap.store_icon_adjustment);
        switch (view.getId()) {
            case R.id.search_goods_list_average:
                mAverage.setTextColor(getResources().getColor(R.color.color_f0250f));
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
                // Starting from 1, the first price click sends 2 with the upward icon, and the
                // next click sends 1 with the downward icon.
                priceOrder = priceOrder == 1 ? 2 : 1;
                searchGoodsListPriceIv.setImageResource(priceOrder == 2 ? R.mipmap.store_icon_adupper : R.mipmap.store_icon_adlower);
                getNet();
                break;
            case R.id.search_goods_list_more_iv:
                // Opens MainActivity with currentPosition 2 and leaves the query unchanged.
                startActivity(new Intent(this, MainActivity.class).putExtra("currentPosition", 2));
                break;

        }


    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        cur = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        if (dataBeans == null) {
            getNet();
            return;
        }
        if (tagerSize == page) {
            cur += 1;
            getNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds each item's image, name, price, market price and sales count into item_goods_list, and
     * opens the detail screen on tap. It is constructed while dataBeans is still null.
     */
    private class GoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        GoodsAdapter() {
            super(R.layout.item_goods_list, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
            ImageView view = helper.getView(R.id.item_goods_list_goods_logo);
            ImageUtils.ImgLoder(SearchGoodsListActivity.this, item.getCommonImage(), view);
            helper.setText(R.id.item_goods_list_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_list_goods_price, StringUtils.getPriceOrder(item.getCommonPrice()));
            helper.setText(R.id.item_goods_list_goods_old_price, "原价" + StringUtils.getPriceOrder(item.getCommonMarketPrice()));
            helper.setText(R.id.item_goods_list_goods_salenum_tv, "销量" + item.getCommonSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is looked up in dataBeans, so that list must match what the adapter
            // displays.
            GoodsListBean.DataBean dataBean = dataBeans.get(position);
            //到商品详情
            ARouter.getInstance().build("/goods/GoodsDetailActivity")
                    .withString("goodsId", dataBean.getGoodsId())
                    .withString("commonId", dataBean.getCommonId())
                    .navigation();
        }
    }

    /**
     * Applies the drawer's shop and price filter and reloads from page 1. bean is dereferenced, so
     * it must not be null.
     */
    public void setFilterGoods(FilterGoodsBean bean) {
        mGoodsBean = bean;
        shopSelfSuppor = bean.getShopSelfSuppor();
        minPrice = bean.getMinPrice();
        maxPrice = bean.getMaxPrice();
        cur = 1;
        getNet();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer and consumes the key. Otherwise finish is called and the key
        // still goes to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (slidingFrame.isShown()) {
                goodsFilterFragment.setUserVisibleHint(false);
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
