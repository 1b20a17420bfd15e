/*
 * Shows the user's browsing footprint as a paged list of goods from the server, with
 * pull-to-refresh, load-more and an edit mode for deleting entries. getNet posts the current page
 * number and page size. Its reply replaces the list when cur is 1 and appends otherwise, and a
 * sequence counter drops replies from requests that are no longer the latest. The title's right
 * button toggles edit mode, which shows the row checkboxes and the select-all bar. The delete
 * button confirms, sends ids and reloads from page 1. Row check state lives on each DataBean, so
 * the adapter, selectAll and the delete loop all read the same flags.
 */
package fkg.client.side.ui.tools;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.MyFootGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFootActivity extends BaseHeadActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.my_foot_list)
    RecyclerView mList;
    @BindView(R.id.my_foot_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_foot_select_all_cb)
    CheckBox mAllCb;
    @BindView(R.id.my_foot_select_all_deleteBtn)
    SuperTextView mDeleteBtn;
    @BindView(R.id.my_foot_select_all_ll)
    LinearLayout mAllLl;
    /**
     * Set only by a page-1 reply and handed to the adapter; it stays null until that first reply,
     * which is why onRightClick, onLoadMoreRequested, selectAll and the delete loop check it.
     */
    private List<MyFootGoodsBean.DataBean> dataBeans;
    /**
     * 1-based page number sent as currentPage: refresh and a successful delete reset it to 1,
     * load-more increments it, and a failed later page steps it back.
     */
    int cur = 1;
    int page = 10;
    /**
     * Item count of the latest reply. Load-more keeps asking until a reply has 0 items; with pages
     * of 10, 10 and 3, the fourth request returns 0 and the next load-more calls loadMoreEnd.
     */
    private int tagerSize;
    /**
     * Incremented by every getNet call. If a refresh starts while page 3 is loading, the page-3
     * reply carries seq 5 against a current 6 and is ignored.
     */
    private int requestSeq;
    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_foot);
        // Views must be bound before initView touches mList and mRefresh.
        ButterKnife.bind(this);
        setTitle("我的足迹");
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter();
        // The adapter is created while dataBeans is still null; the first page-1 reply supplies
        // its data through setNewData.
        goodsAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
        goodsAdapter.setOnLoadMoreListener(this, mList);
    }

    /**
     * Mirrors the select-all checkbox and is cleared when edit mode is left.
     */
    private boolean isSelect = false;

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Edit mode cannot be entered while nothing is loaded.
        if (dataBeans == null || dataBeans.isEmpty())
            return;
        // Visibility is taken from the old value before the flip, so the select-all bar appears on
        // entering edit mode and hides on leaving it.
        mAllLl.setVisibility(isSetting ? View.GONE : View.VISIBLE);
        isSetting = !isSetting;
        if (isSetting) {
            setTitleRight("完成", null);
            // Rebinding makes convert show each row's checkbox now that isSetting is true.
            goodsAdapter.notifyDataSetChanged();
        } else {
            setTitleRight("编辑", null);
            mAllCb.setChecked(false);
            isSelect = false;
            // Leaving edit mode clears every row's check flag; selectAll's rebind also hides the
            // checkboxes.
            selectAll(false);
        }
    }

    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("currentPage", cur);
        map.put("pageSize", page);
        final int seq = ++requestSeq;
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Replies of another type, or from a request superseded by a later getNet, change
                // nothing.
                if (o instanceof MyFootGoodsBean && seq == requestSeq) {
                    MyFootGoodsBean goodsBean = (MyFootGoodsBean) o;
                    mRefresh.finishRefresh();
                    tagerSize = goodsBean.getData().size();
                    // Page 1 replaces the list and decides the title button: "编辑" when there are
                    // rows, blank text plus the empty layout when there are none.
                    if (cur == 1) {
                        dataBeans = goodsBean.getData();
                        goodsAdapter.setNewData(dataBeans);
                        if (!dataBeans.isEmpty()) {
                            setTitleRight("编辑",null);
                        } else {
                            setTitleRight("",null);
                            goodsAdapter.setEmptyView(R.layout.empty_content);
                        }
                    } else {
                        // Later pages append and close the load-more spinner without touching the
                        // title button.
                        goodsAdapter.addData(goodsBean.getData());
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
                // Only load-more pages roll back; a failure fetching page 3 leaves cur at 2, so
                // the next load-more asks for page 3 again.
                if (cur > 1) {
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/user/footprint/query"), MyFootActivity.this, JSON.toJSONString(map), MyFootGoodsBean.class, false, 0);
    }

    /**
     * On success this leaves edit mode, unchecks select-all and reloads page 1, whose reply then
     * resets the title button and the list.
     */
    public void deleteNet(List<Integer> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("commonIds", ids);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Only a BaseBean reply counts as success; otherwise the screen stays in edit
                // mode.
                if (o instanceof BaseBean) {
                    toast("清除成功");
                    isSetting = false;
                    mAllCb.setChecked(false);
                    mAllLl.setVisibility(View.GONE);
                    cur = 1;
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/user/footprint/delete"), MyFootActivity.this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        cur = 1;
        getNet();
    }


    @Override
    public void onLoadMoreRequested() {
        // Before any list exists, load-more retries the current page without advancing cur.
        if (dataBeans == null) {
            getNet();
            return;
        }
        //首先判断当前页数数量不为0
        if (tagerSize != 0) {
            cur++;
            getNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    /**
     * Rows read the activity's isSetting and dataBeans directly, so mode changes reach them only
     * through notifyDataSetChanged.
     */
    private class GoodsAdapter extends BaseQuickAdapter<MyFootGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        GoodsAdapter() {
            super(R.layout.item_my_foot_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyFootGoodsBean.DataBean item) {
            ImageView logo = helper.getView(R.id.my_foot_goods_logo);
            ImageUtils.ImgLoder(MyFootActivity.this, item.getCommonImage(), logo);
            helper.setText(R.id.my_foot_goods_name, item.getCommonName());

            helper.setText(R.id.my_foot_goods_price, getResources().getString(R.string.Y) + StringUtils.getPriceOrder02(item.getCommonPrice()));
            helper.setText(R.id.my_foot_goods_stock, item.getCommonSalenum() + "");
            // The state icon is shown for delisted rows and hidden otherwise, so a recycled row
            // does not keep it.
            if (item.getCommonState() != 1) {
                helper.setVisible(R.id.my_foot_goods_state_iv, true);
            } else {
                helper.setVisible(R.id.my_foot_goods_state_iv, false);
            }
            CheckBox cb = helper.getView(R.id.my_foot_goods_cb);
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not write into the previous item's bean. A listener tied to this item is
            // attached afterwards.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isCheckGoods());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheckGoods(isChecked);
                }
            });
            // Checkboxes appear only in edit mode.
            if (isSetting) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);

            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Rows whose commonState is not 1 do not open details.
            if (dataBeans.get(position).getCommonState() != 1) {
                toast("当前商品已经下架!");
                return;
            }
            MyFootGoodsBean.DataBean dataBean = dataBeans.get(position);
            // Opens the goods detail route, passing goodsId and commonId as strings.
            ARouter.getInstance().build("/goods/GoodsDetailActivity").
                    withString("goodsId", "" + dataBean.getGoodsId()).
                    withString("commonId", "" + dataBean.getCommonId()).
                    navigation();
        }
    }

    /**
     * True while in edit mode. onRightClick toggles it, deleteNet clears it, and convert reads it.
     */
    private boolean isSetting = false;

    @OnClick({R.id.my_foot_select_all_cb, R.id.my_foot_select_all_deleteBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_foot_select_all_cb:
                // isSelect follows the checkbox's own state, so the two cannot drift apart.
                isSelect = mAllCb.isChecked();
                selectAll(isSelect);
                break;
            case R.id.my_foot_select_all_deleteBtn:
                new DialogMessage(this).setContext("确定删除记录").setClickListener(new DialogMessage.DialogClickListener() {
                    @Override
                    public void yesClick(DialogMessage dialog) {
                        // With select-all checked, the row flags are not consulted and an empty id
                        // list is sent.
                        if (mAllCb.isChecked()) {
                            deleteNet(new ArrayList<>());
                        } else {
                            // Only rows whose check flag is set are sent; with none checked no
                            // request goes out, since an empty list would clear everything.
                            if (dataBeans != null) {
                                List<Integer> param = new ArrayList<>();
                                for (MyFootGoodsBean.DataBean dataBean : dataBeans
                                ) {
                                    if (dataBean.isCheckGoods())
                                        param.add(dataBean.getCommonId());
                                }
                                if (param.isEmpty()) {
                                    toast("请选择要删除的记录");
                                    return;
                                }
                                deleteNet(param);
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Sets the flag on every loaded row and rebinds; before the first load it does nothing.
     */
    private void selectAll(boolean select) {
        if (dataBeans != null) {
            for (MyFootGoodsBean.DataBean dataBean : dataBeans) {
                dataBean.setCheckGoods(select);
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }
}
