/*
 * Searches shops by name and shows the results in a paged list. The first query uses the injected
 * shopName. The query runs again when the keyboard's search action is pressed, and more pages load
 * as the list scrolls. getNet posts the search text with cur and page. Its callback replaces the
 * list when cur is 1 and appends otherwise. onLoadMoreRequested uses the last response size, kept
 * in tagerSize, to decide whether to advance cur or end loading. Tapping a row opens the shop
 * detail route with that shop's id.
 */
package fkg.client.side.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.ImageUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.SearchShopBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/goods/SearchShopListActivity")
public class SearchShopListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_shop_list)
    RecyclerView mList;
    @BindView(R.id.search_shop_list_input)
    EditText searchShopListInput;
    @Autowired
    String shopName;
    private ShopAdapter shopAdapter;
    /**
     * Holds the first page of results. It stays null until the first response arrives, which
     * onLoadMoreRequested treats as nothing loaded yet, and onItemClick reads shop ids from it by
     * position.
     */
    private List<SearchShopBean.DataBean> dataBeans;
    /**
     * Row count of the most recent applied response, compared with page to tell a full page from
     * the last one.
     */
    private int tagerSize;
    /**
     * One-based page number sent as currentPage; page below is the page size sent as pageSize, 10
     * rows.
     */
    int cur = 1;
    int page = 10;
    /**
     * Incremented for each request; only the response of the latest request is applied.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_list);
        ButterKnife.bind(this);
        initView();
        getNet();
    }

    private String getSearchContent() {
        return searchShopListInput.getText().toString();
    }

    private void initView() {
        // Pre-fills the search box with the injected name, so the first getNet call in onCreate
        // searches for it.
        searchShopListInput.setText(shopName);
        mList.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter();
        shopAdapter.bindToRecyclerView(mList);
        shopAdapter.setOnLoadMoreListener(this, mList);
        searchShopListInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) searchShopListInput.getContext().getSystemService(
                            INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchShopListInput.setText(getSearchContent());
                    // Resetting to page 1 makes the callback replace the list instead of appending
                    // to the previous results.
                    cur = 1;
                    getNet();
                    return true;
                }
                return false;
            }
        });
    }

    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopName", getSearchContent());
        map.put("currentPage", cur);
        map.put("pageSize", page);
        final int seq = ++requestSeq;

        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/shoplist/query"), map, new HttpCallback<SearchShopBean>() {
            @Override
            public void onSuccess(SearchShopBean bean) {
                // For example, if a load-more for page 2 is still pending when a new search
                // starts, requestSeq moves on and the older page-2 response is dropped here.
                if (seq != requestSeq) {
                    return;
                }
                // Recorded before branching so the next onLoadMoreRequested can judge whether
                // another page may exist.
                tagerSize = bean.getData().size();
                if (cur == 1) {
                    dataBeans = bean.getData();
                    shopAdapter.setNewData(dataBeans);
                    if (dataBeans.isEmpty()) {
                        // The empty view is set only when the first page itself is empty; an empty
                        // later page just completes loading.
                        shopAdapter.setEmptyView(R.layout.empty_order);
                    }
                } else {
                    shopAdapter.addData(bean.getData());
                    shopAdapter.loadMoreComplete();
                }
            }
        });
    }

    @OnClick(R.id.search_shop_list_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

        // No first page has been applied yet, so the same page is requested again instead of
        // advancing cur.
        if (dataBeans == null) {
            getNet();
            return;
        }

        // With page 10, a response of 10 rows moves cur from 1 to 2 and fetches again, while a
        // response of 7 rows marks loading as finished.
        if (tagerSize == page) {
            cur++;
            getNet();
        } else {
            shopAdapter.loadMoreEnd();
        }

    }


    /*店铺列表*/
    private class ShopAdapter extends BaseQuickAdapter<SearchShopBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        ShopAdapter() {
            // dataBeans is still null when initView builds this adapter; rows arrive later through
            // setNewData in getNet's callback.
            super(R.layout.item_shop_list, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchShopBean.DataBean item) {
            ImageView bgImg = holder.getView(R.id.shop_list_bg);
            ImageUtils.ImgLoder(SearchShopListActivity.this, item.getShopSlide(), bgImg);
            ImageView logoImg = holder.getView(R.id.shop_list_logo);
            ImageUtils.ImgLoder(SearchShopListActivity.this, item.getWapShopLogo(), logoImg);
            holder.setText(R.id.shop_list_name, item.getShopName());
            holder.setText(R.id.shop_list_number, "全部粉丝：" + item.getShopCollect());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks up the tapped shop in dataBeans by adapter position and passes its id as a
            // string extra.
            ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId",
                    dataBeans.get(position).getShopId() + "").navigation();
        }
    }
}
