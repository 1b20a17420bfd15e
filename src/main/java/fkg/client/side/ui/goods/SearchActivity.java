/*
 * Search entry screen that shows saved history and server hot keywords as tag lists and sends a
 * keyword to a goods or shop result screen. onCreate binds views, loads the history into the
 * lately list through initView, and calls getNet, which fills the hot list when its reply arrives.
 * A keyword comes from the keyboard search key or a tag tap and always goes through searchContent,
 * which records it in history, opens the screen chosen by searchType and closes this one. The type
 * button switches searchType through a popup, and the clean button empties the stored history
 * after confirmation.
 */
package fkg.client.side.ui.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.SearchHotBean;
import fkg.client.side.utils.HistoryFile;
import fkg.client.side.widget.SearchTypePopup;
import fkg.client.side.widget.flowlayout.FlowLayout;
import fkg.client.side.widget.flowlayout.TagAdapter;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 搜索关键词
 */
public class SearchActivity extends BaseActivity {
    /**
     * History as read from HistoryFile under the "history" key each time initView runs.
     */
    private List<String> historyList;


    private LayoutInflater mInflater;
    /**
     * Chooses the target screen in searchContent; it starts at goods (0) and is changed only by
     * the type popup.
     */
    private int searchType = 0; //0.搜索商品 1.搜索店铺

    @BindView(R.id.search_goods_type)
    TextView searchGoodsType;
    @BindView(R.id.search_goods_input)
    EditText searchGoodsInput;
    @BindView(R.id.search_hot_content_list)
    TagFlowLayout searchHotContentList;
    @BindView(R.id.search_hot_lately_tv)
    TextView searchHotLatelyTv;
    @BindView(R.id.search_hot_lately_list)
    TagFlowLayout searchLatelyList;

    @BindView(R.id.search_goods_clean_btn)
    SuperTextView cleanBtn;

    /**
     * Current text of the input box, used as the keyword for the keyboard search action.
     */
    public String getSearchContent() {
        return searchGoodsInput.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        initView();
        getNet();
    }

    private void initView() {
        historyList = HistoryFile.readHistory(this, "history");
        mInflater = LayoutInflater.from(this);
        setAdapterHistory(historyList);

        // Registered again each time initView runs, including after the history is cleared.
        searchGoodsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false lets other actions
                // keep their default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //软键盘隐藏
                    ((InputMethodManager) searchGoodsInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent(getSearchContent());
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Hides the hot list when the server sends no keywords; a tap searches the tag's text
     * directly.
     */
    public void setAdapterHot(final List<String> datas) {
        searchHotContentList.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
        searchHotContentList.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_search,
                        searchHotContentList, false);
                tv.setText(o);
                return tv;
            }
        });
        searchHotContentList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // datas is the list the adapter was built with, so position maps to the tapped
                // tag.
                searchContent(datas.get(position));
                return true;
            }
        });
    }


    /**
     * The list, its heading and the clean button are shown or hidden together; for example, the
     * empty list read after clearing hides all three.
     */
    public void setAdapterHistory(final List<String> datas) {
        searchLatelyList.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
        searchHotLatelyTv.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
        cleanBtn.setVisibility(datas.isEmpty()?View.GONE:View.VISIBLE);
        final LayoutInflater from = LayoutInflater.from(this);
        searchLatelyList.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) from.inflate(R.layout.item_flowlayout_search,
                        searchLatelyList, false);
                tv.setText(o);

                return tv;
            }
        });
        searchLatelyList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchContent(datas.get(position));
                return true;
            }
        });
    }

    /**
     * The keyword is recorded in history first, whatever the search type.
     */
    private void searchContent(String s) {
        HistoryFile.insertHistory(this, s);


        // Goods searches pass the keyword as commonName and shop searches pass it as shopName;
        // either way this screen finishes, so Back from the results skips it.
        if (searchType == 0) {
            ARouter.getInstance().build("/goods/SearchGoodsListActivity")
                    .withString("commonName", s)
                    .navigation();
            finish();

        } else {
            ARouter.getInstance().build("/goods/SearchShopListActivity")
                    .withString("shopName", s)
                    .navigation();
            finish();
        }
    }


    /**
     * No query parameters are sent, and a reply that is not a SearchHotBean is ignored, so the hot
     * list stays as laid out.
     */
    public void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof SearchHotBean) {
                    SearchHotBean searchHotBean = (SearchHotBean) o;
                    setAdapterHot(searchHotBean.getData());
                }
            }
        })
                .jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/home/keywords/query"), this, null, SearchHotBean.class, false, 0);
    }


    @OnClick({R.id.search_goods_type, R.id.search_goods_back, R.id.search_goods_clean_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_goods_type:
                // The popup callback only updates the label and searchType, so the typed keyword
                // is kept for the next search; the popup is anchored under search_hot_line and
                // shifted 15 dp to the right.
                new SearchTypePopup(this, new SearchTypePopup.CallBackListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.pop_search_goods:
                                searchGoodsType.setText("商品▼");
                                searchType = 0;
                                break;
                            case R.id.pop_search_shop:
                                searchGoodsType.setText("店铺▼");
                                searchType = 1;
                                break;
                        }
                    }
                }).showAsDropDown(findViewById(R.id.search_hot_line), DensityUtil.dp2px(15), 0);
                break;
            case R.id.search_goods_back:
                finish();
                break;
            case R.id.search_goods_clean_btn:
                new DialogMessage(this)
                        .setContext("你确定清空历史记录?")
                        .setClickListener(new DialogMessage.DialogClickListener() {
                            @Override
                            public void yesClick(DialogMessage dialogMessage) {
                                // An empty string is stored under the history key; initView then
                                // re-reads the history and rebuilds the lately list, which hides
                                // itself when empty.
                                SPUtils.put(SearchActivity.this, "history", "");
                                initView();
                                toast("清除成功!");
                            }
                        })
                        .show();
                break;
        }
    }
}
