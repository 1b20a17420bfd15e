/*
 * Builds the home screen: a pull-to-refresh two-column recommended list whose header holds
 * banners, a category grid, deal, shop and goods sections, and a new-user red packet entry. Setup
 * runs once per view from lazyLoad and creates every adapter before the first request, because the
 * response callbacks fill those adapters. Data flows in a chain: getNet loads the home layout and
 * sorts its sections by layout id, getNewUserInfor decides on the red packet, then getLoveGoodsNet
 * loads page cur. Refresh, load-more and the response handlers share the paging state, and a
 * scroll listener fades the search bar.
 */
package fkg.client.side.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.zxing.library.CaptureActivity;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.update.SearchUtils;
import com.lp.libcomm.update.UpdataApp;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lp.libcomm.utils.Utils;
import com.lp.libcomm.utils.jumpActivityBean;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fkg.client.side.activity.R;
import fkg.client.side.interfac.SuperClickListener;
import fkg.client.side.moldel.HomePagerBean;
import fkg.client.side.moldel.LoveGoodsBean;
import fkg.client.side.moldel.NewUserRedpacketBean;
import fkg.client.side.moldel.UpDataAppInforBean;
import fkg.client.side.ui.coupon.NewUserRedPacketActivity;
import fkg.client.side.ui.goods.SearchActivity;
import fkg.client.side.utils.GlideImageLoader;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.widget.NewUserRedPacketDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, click and load-more listener. onClick serves the header's "more" links,
 * the six goods images and the red packet icon.
 */
public class HomePageFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for the barcode scan screen, matched again in onActivityResult.
     */
    private static final int REQUEST_SCAN = 300;
    @BindView(R.id.home_goods_list)
    GoTopRecylerView mList;
    Unbinder unbinder;
    @BindView(R.id.home_good_list_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.home_pager_search_ll)
    LinearLayout rootSearchLl;
    /**
     * homeTopClass, dayRebateList, findStoreList and mGoodGoodsList hold the last section lists
     * from getNet. The click handlers index into them by position.
     */
    private List<HomePagerBean.DataBean.MbTplLayoutDatasBean> homeTopClass;
    /**
     * True between view creation and the first lazyLoad that finds the fragment visible. It is
     * cleared after setup, so setup and the first requests run at most once per view.
     */
    private boolean isPrepared = false;
    private List<HomePagerBean.DataBean.MbTplLayoutDatasBean> dayRebateList;
    private DayAdapter dayAdapter;
    private List<HomePagerBean.DataBean.MbTplLayoutDatasBean> findStoreList;
    private FindGoodStoreAdapter findGoodStoreAdapter;
    private List<HomePagerBean.DataBean.MbTplLayoutDatasBean> mGoodGoodsList;
    /**
     * Sections whose layout id has no dedicated slot. The list is rebuilt on each successful
     * getNet and shown by goodsAdapter.
     */
    private ArrayList<HomePagerBean.DataBean> goodsList;
    private GoodsAdapter goodsAdapter;
    private LoveGoodsAdapter loveGoodsAdapter;
    /**
     * Page 1 of the recommended list. It is null until the first page arrives, and
     * onLoadMoreRequested uses that to block paging.
     */
    private List<LoveGoodsBean.DataBean> dataBeans;
    /**
     * cur is the 1-based page to request; page is the page size sent as pageSize.
     */
    private int cur = 1;
    private int page = 10;
    /**
     * Item count of the last page received. When it equals page, another page may exist.
     */
    private int tagerSize;
    /**
     * Raised for each recommended-list request and on refresh. A response is applied only if the
     * number it captured still equals this.
     */
    private int requestSeq;
    private Handler mHandler;
    /**
     * Views inside the list header, bound in iniView.
     */
    private ViewHolder holder;
    /**
     * Serves as mList's go-top button.
     */
    @BindView(R.id.home_page_loading)
    ImageView pageLoading;
    @BindView(R.id.home_pager_search_iv)
    ImageView searchIv;
    @BindView(R.id.home_pager_search_input)
    EditText searchInput;
    @BindView(R.id.home_pager_search_message)
    ImageView searchMessage;
    @BindView(R.id.home_pager_search_root)
    View searchRoot;
    /**
     * Set when the user cancels the new-user dialog, so userInfor does not offer it again until
     * event 5071 clears it.
     */
    private boolean newRedPacketIsCancel;
    /**
     * Chooses the cache mode passed to the recommended-list request. It is true for the first load
     * and false after a refresh or any load-more. It is set back to true whenever page 1 arrives.
     */
    private boolean isOpenCache = true;
    private GoodsClassAdapter topClassAdapter;

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so the pair must stay
     * balanced. isPrepared is set before lazyLoad so that a fragment that is already visible loads
     * at once.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Runs setup and the first requests only when the view exists and the base class's isVisible
     * flag is set. If the fragment is not visible yet, isPrepared stays true and a later call does
     * the work.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // iniView must precede getNet, because the response handlers write into adapters and
        // holder views that iniView creates.
        iniView();
        getNet();
        updataAppInforNet();
        //若是初始化就停止加载数据
        isPrepared = false;
    }

    /**
     * 设置控件
     */
    private void iniView() {
        mHandler = new Handler();
        setMarginRootSearch();
        // The recommended list is a two-column grid. The header view added below sits at adapter
        // position 0, ahead of the products.
        mList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        loveGoodsAdapter = new LoveGoodsAdapter();
        View view = View.inflate(getContext(), R.layout.item_home_pager_head, null);
        // holder binds the header's own views. It must exist before any section setup, since every
        // section reaches its views through it.
        holder = new ViewHolder(view);
        loveGoodsAdapter.addHeaderView(view);
        loveGoodsAdapter.bindToRecyclerView(mList);
        mList.addOnScrollListener(mOnScrollListener);
        mRefresh.setOnRefreshListener(this);
        // The adapter triggers load-more on mList, and the request lands in onLoadMoreRequested.
        loveGoodsAdapter.setOnLoadMoreListener(this, mList);
        holder.dayMoreLl.setOnClickListener(this);
        holder.goodStoreLl.setOnClickListener(this);
        holder.goodGoodsll.setOnClickListener(this);
        holder.newRedpacketIv.setOnClickListener(this);
        // Tapping the go-top button resets the scroll distance used by the search bar fade, so the
        // bar returns to its top-of-list look.
        mList.setGoTopBtn(pageLoading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistance = 0;
            }
        });
        mList.setLastItemPosition(1);
        // Only two callbacks act. The search bar is hidden while the refresh layout is in a header
        // state, and shown again one second after the header finishes.
        mRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                MLog.d("onHeaderFinish  " + success);
                // Shown again 1000 ms later. The null check covers the view being destroyed in the
                // meantime, since unbinding clears rootSearchLl.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rootSearchLl != null) {
                            rootSearchLl.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000);

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Reads the layout's current state rather than newState, and returns early once
                // the view is unbound.
                if (mRefresh == null) return;
                RefreshState state = mRefresh.getState();
                rootSearchLl.setVisibility(state.isHeader() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Each section adapter is bound to its header RecyclerView before any data arrives, so
        // getNet only needs setNewData.
        initTopClass();//顶部分类
        initDayRebateList();//今日特惠
        initFindGoodStore();//发现好店
        initGoodType();//商品列表
    }

    /**
     * 设置商品列表
     */
    private void initGoodType() {
        // One vertical row per leftover layout section; each row holds its own grid.
        holder.goodsTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(holder.goodsTypeList);
    }

    /**
     * Shows the top banner from the images of a section's items; an empty list leaves the banner
     * untouched. Clicks resolve the position against the same list, so image order and click
     * target stay aligned.
     */
    private void initBanner(List<HomePagerBean.DataBean.MbTplLayoutDatasBean> mbTplLayoutDatas) {
        if (mbTplLayoutDatas.isEmpty()) return;
        holder.homepageBanner.setVisibility(View.VISIBLE);
        List<Object> img = new ArrayList<>();
        for (HomePagerBean.DataBean.MbTplLayoutDatasBean mbTplLayoutData : mbTplLayoutDatas) {
            img.add(mbTplLayoutData.getImage());
        }
        //设置样式
        holder.homepageBanner.setImageLoader(new GlideImageLoader()).setImages(img).start();
        holder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                jumpActivity(mbTplLayoutDatas.get(position));
            }
        });
    }


    /**
     * Horizontal strip for the deals section; its data arrives from getNet case 103.
     */
    private void initDayRebateList() {
        holder.itemPagerDayList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dayAdapter = new DayAdapter();
        dayAdapter.bindToRecyclerView(holder.itemPagerDayList);
    }

    /**
     * Horizontal strip of shops. Each shop row builds its own nested grid in FindGoodStoreAdapter.
     */
    private void initFindGoodStore() {
        holder.itemPagerFindGoodStoreList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        findGoodStoreAdapter = new FindGoodStoreAdapter();
        findGoodStoreAdapter.bindToRecyclerView(holder.itemPagerFindGoodStoreList);
    }

    /**
     * Five-column grid of category icons, filled by getNet case 102.
     */
    private void initTopClass() {
        holder.itemHomePagerGridClass.setLayoutManager(new GridLayoutManager(getContext(), 5));
        topClassAdapter = new GoodsClassAdapter();
        topClassAdapter.bindToRecyclerView(holder.itemHomePagerGridClass);
    }

    /**
     * 获取数据
     */
    private void getNet() {
        // GET of the home layout. Its success starts the user and recommended-list chain, so a
        // failure leaves the recommended list unrequested for this round.
        HttpHelp.obtain().HttpGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/mobconfig/query"), null, new HttpCallback<HomePagerBean>() {
            @Override
            public void onSuccess(HomePagerBean data) {
                // A new list each time, so a refresh replaces the leftover sections instead of
                // appending to them.
                goodsList = new ArrayList<>();
                for (HomePagerBean.DataBean dataBean : data.getData()) {
                    // Each known layout id fills its own header section. Ids are matched exactly
                    // as the server sends them.
                    switch (dataBean.getMbTplLayoutId()) {
                        case 97://banner
                            initBanner(dataBean.getMbTplLayoutDatas());
                            break;
                        case 102: //首页分类图标列表
                            homeTopClass = dataBean.getMbTplLayoutDatas();
                            // The grid is made visible only for a non-empty list, but the adapter
                            // always receives the list, so an empty response empties the grid.
                            if (!homeTopClass.isEmpty()) {
                                holder.itemHomePagerGridClass.setVisibility(View.VISIBLE);
                            }
                            topClassAdapter.setNewData(homeTopClass);
                            break;
                        case 103:  //今日特惠
                            dayRebateList = dataBean.getMbTplLayoutDatas();
                            if (!dayRebateList.isEmpty()) {
                                holder.dayMoreLl.setVisibility(View.VISIBLE);
                                holder.itemPagerDayList.setVisibility(View.VISIBLE);
                                dayAdapter.setNewData(dayRebateList);
                            }
                            break;
                        case 105: //发现好店
                            findStoreList = dataBean.getMbTplLayoutDatas();
                            if (!findStoreList.isEmpty()) {
                                holder.goodStoreLl.setVisibility(View.VISIBLE);
                                holder.itemPagerFindGoodStoreList.setVisibility(View.VISIBLE);
                                findGoodStoreAdapter.setNewData(findStoreList);
                            }
                            break;
                        case 106://首页好货多图
                            mGoodGoodsList = dataBean.getMbTplLayoutDatas();
                            if (!mGoodGoodsList.isEmpty()) {
                                holder.goodGoodsll.setVisibility(View.VISIBLE); //显示标题
                                holder.goodsCl.setVisibility(View.VISIBLE);
                                setGoodGoodsData(mGoodGoodsList);
                            }
                            break;
                        case 164: //活动banner
                            initGoodGoodsBanner(dataBean.getMbTplLayoutDatas());
                            break;
                    }
                    int i = dataBean.getMbTplLayoutId();
                    // Any id outside the six handled above becomes a generic goods section. For
                    // example, ids 97, 120, 103, 130 leave goodsList holding the sections with ids
                    // 120 and 130, in server order.
                    if (i != 97 && i != 102 && i != 103 && i != 105 && i != 106 && i != 164) {
                        goodsList.add(dataBean);
                    }
                }
                if (!goodsList.isEmpty()) {
                    holder.goodsTypeList.setVisibility(View.VISIBLE);
                    goodsAdapter.setNewData(goodsList);
                }
                //获取新用户
                getNewUserInfor();
            }

            @Override
            public boolean onFilure(int code, String msg) {
                // A failed request stops the refresh spinner; false keeps the default failure
                // toast.
                if (mRefresh != null) mRefresh.finishRefresh();
                return false;
            }
        });
    }

    /**
     * 获取新用户信息
     */
    private void getNewUserInfor() {
        // An empty token means the user is not logged in. The red packet entry is shown without
        // asking the server, and the dialog is not offered.
        if (HttpHelp.obtain().haveToken(getContext()).isEmpty()) { //未登录
            holder.newRedpacketCl.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.new_redpacket).into(holder.newRedpacketIv);
            getLoveGoodsNet();
        } else {
            // Logged-in users ask the server whether they are new. Both outcomes go on to load the
            // recommended list, so that list does not depend on this call succeeding.
            HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectNewRedpacketTem"), null, new HttpCallback<NewUserRedpacketBean>() {
                @Override
                public void onSuccess(NewUserRedpacketBean data) {
                    userInfor(data.getData().getUserIsNew() == 1);
                    getLoveGoodsNet();
                }

                @Override
                public boolean onFilure(int code, String msg) {
                    getLoveGoodsNet();
                    return true;
                }
            });
        }
    }

    /**
     * Shows the red packet entry for a new user and offers the dialog unless it was cancelled
     * earlier. For a user who is not new, the entry is hidden.
     */
    private void userInfor(boolean isNew) {
        if (isNew) {
            holder.newRedpacketCl.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.new_redpacket).into(holder.newRedpacketIv);
            if (!newRedPacketIsCancel) {
                showNewUserDialog();
            }
        } else {
            holder.newRedpacketCl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置首页好货多图数据
     */
    private void setGoodGoodsData(List<HomePagerBean.DataBean.MbTplLayoutDatasBean> list) {
        // Item i loads into slot i+1 (goodGoodsIv1 to goodGoodsIv6). Items past index 5 are
        // ignored, and slots past the list's end keep whatever they showed before. A null URL
        // becomes an empty string so Glide gets a string. Slot 2 alone uses a different
        // placeholder.
        for (int i = 0; i < list.size(); i++) {
            String img = list.get(i).getImage();
            if (img == null) img = "";
            switch (i) {
                case 0:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.home_zhanwei_xinxian_bg).error(R.mipmap.home_zhanwei_xinxian_bg).into(holder.goodGoodsIv1);
                    break;
                case 1:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.goods_zhanwei).error(R.mipmap.goods_zhanwei).into(holder.goodGoodsIv2);
                    break;
                case 2:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.home_zhanwei_xinxian_bg).error(R.mipmap.home_zhanwei_xinxian_bg).into(holder.goodGoodsIv3);
                    break;
                case 3:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.home_zhanwei_xinxian_bg).error(R.mipmap.home_zhanwei_xinxian_bg).into(holder.goodGoodsIv4);
                    break;
                case 4:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.home_zhanwei_xinxian_bg).error(R.mipmap.home_zhanwei_xinxian_bg).into(holder.goodGoodsIv5);
                    break;
                case 5:
                    Glide.with(getContext()).load(img).placeholder(R.mipmap.home_zhanwei_xinxian_bg).error(R.mipmap.home_zhanwei_xinxian_bg).into(holder.goodGoodsIv6);
                    break;
            }
        }

        // Listeners are attached to all six slots regardless of list length; onClick checks the
        // size before indexing mGoodGoodsList.
        holder.goodGoodsIv1.setOnClickListener(this);
        holder.goodGoodsIv2.setOnClickListener(this);
        holder.goodGoodsIv3.setOnClickListener(this);
        holder.goodGoodsIv4.setOnClickListener(this);
        holder.goodGoodsIv5.setOnClickListener(this);
        holder.goodGoodsIv6.setOnClickListener(this);

    }

    /**
     * 猜你喜欢
     */
    public void getLoveGoodsNet() {
        // Request body: token, currentPage = cur and pageSize = page, sent as JSON.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("currentPage", cur + "");
        map.put("pageSize", page + "");
        // Worked case: page 3 is requested with seq 5, and a pull-to-refresh raises requestSeq to
        // 6 before it returns. The stale page is then dropped instead of being appended after the
        // fresh page 1.
        final int seq = ++requestSeq;
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof LoveGoodsBean && seq == requestSeq) {
                    mRefresh.finishRefresh();
                    LoveGoodsBean goodsBean = (LoveGoodsBean) data;
                    // Recorded before the branch so that onLoadMoreRequested can compare it with
                    // page.
                    tagerSize = goodsBean.getData().size();
                    // Page 1 replaces the list, and its header label appears only if items exist.
                    // Later pages append and close the load-more spinner.
                    if (cur == 1) {
                        isOpenCache = true;
                        dataBeans = goodsBean.getData();
                        if (!dataBeans.isEmpty()) {
                            holder.loveGoodsLl.setVisibility(View.VISIBLE);
                        }
                        loveGoodsAdapter.setNewData(dataBeans);
                    } else {
                        loveGoodsAdapter.addData(goodsBean.getData());
                        loveGoodsAdapter.loadMoreComplete();
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A network error stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                if (mRefresh == null || seq != requestSeq) return;
                mRefresh.finishRefresh();
                // Rolling back keeps cur at the last page received. A failed page 3 sets cur to 2,
                // so the next load-more asks for 3 again.
                if (cur > 1) {
                    cur--;
                    loveGoodsAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/userfoot/query"), getContext(), JSON.toJSONString(map), LoveGoodsBean.class, false, isOpenCache ? 3 : 0);

    }

    /**
     * 获取App版本信息
     */
    private void updataAppInforNet() {
        // Fetches version data and hands it to UpdataApp, with isForce == 1 marking a forced
        // update. No failure handler is given.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/manage/shop/queryVersionInformationParam"), null, new HttpCallback<UpDataAppInforBean>() {
            @Override
            public void onSuccess(UpDataAppInforBean data) {
                UpDataAppInforBean.DataBean goods = data.getData();
                UpdataApp.from(getActivity())
                        .checkUpdate(goods.getVersionCode(), goods.getVersionName()
                                , goods.getApkPath(), goods.getUpdateInfo(), goods.getIsForce() == 1);
            }
        });
    }

    /**
     * 发现好店适配器
     */
    private class FindGoodStoreAdapter extends BaseQuickAdapter<HomePagerBean.DataBean.MbTplLayoutDatasBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        /**
         * Starts from findStoreList as it stands at construction, which is before any response;
         * getNet later supplies the data through setNewData. Child clicks on logo, name or
         * description lead to the shop.
         */
        FindGoodStoreAdapter() {
            super(R.layout.item_good_store, findStoreList);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagerBean.DataBean.MbTplLayoutDatasBean item) {

            ImageView shopLogo = helper.getView(R.id.item_good_store_shop_logo);
            ImageUtils.ImgLoder(getContext(), item.getShopLogo(), shopLogo);
            helper.setText(R.id.item_good_store_shop_name, item.getShopName());
            helper.setText(R.id.item_good_store_shop_desc, item.getImageName());
            helper.addOnClickListener(R.id.item_good_store_shop_logo);
            helper.addOnClickListener(R.id.item_good_store_shop_name);
            helper.addOnClickListener(R.id.item_good_store_shop_desc);

            // A new three-column grid and ImgAdapter are created on every bind, so a recycled row
            // never keeps another shop's images.
            RecyclerView recyclerView = helper.getView(R.id.item_good_store_list);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            new ImgAdapter(item.getImageList()).bindToRecyclerView(recyclerView);
        }

        /**
         * Only the three registered children react. The shopId comes from the item's imageData
         * JSON, and an empty imageData does nothing.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) return;
            switch (view.getId()) {
                case R.id.item_good_store_shop_logo:
                case R.id.item_good_store_shop_name:
                case R.id.item_good_store_shop_desc:
                    // The item position is used against the adapter's own data, which is the
                    // list currently shown.
                    String data = getData().get(position).getImageData();
                    if (data.isEmpty()) return;
                    JSONObject jsonObject = JSON.parseObject(data);
                    ARouter.getInstance().build("/goods/ShopDetailActivity")
                            .withString("shopId", jsonObject.getString("shopId"))
                            .navigation();
                    break;
            }
        }

        /**
         * Lists one shop's goods images. It keeps the list it was built with, so clicks index the
         * same items it displays.
         */
        private class ImgAdapter extends BaseQuickAdapter<HomePagerBean.DataBean.MbTplLayoutDatasBean.ImageListBean, BaseViewHolder>
                implements BaseQuickAdapter.OnItemClickListener {
            private List<HomePagerBean.DataBean.MbTplLayoutDatasBean.ImageListBean> imageList;

            ImgAdapter(List<HomePagerBean.DataBean.MbTplLayoutDatasBean.ImageListBean> imageList) {
                super(R.layout.item_img_1_1, imageList);
                this.imageList = imageList;
                setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, HomePagerBean.DataBean.MbTplLayoutDatasBean.ImageListBean item) {
                ImageView img = helper.getView(R.id.item_img);
                ImageUtils.ImgLoder(getContext(), item.getGoodsImage(), img);
            }

            /**
             * Opens goods detail, turning the numeric ids into strings by concatenation.
             */
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePagerBean.DataBean.MbTplLayoutDatasBean.ImageListBean item = imageList.get(position);
                ARouter.getInstance().build("/goods/GoodsDetailActivity")
                        .withString("goodsId", item.getGoodsId() + "")
                        .withString("commonId", item.getCommonId() + "")
                        .navigation();
            }
        }
    }

    /**
     * 商品种类
     */
    private class GoodsClassAdapter extends BaseQuickAdapter<HomePagerBean.DataBean.MbTplLayoutDatasBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        /**
         * Built on homeTopClass and then refilled by getNet case 102. A click looks the item up in
         * homeTopClass and routes it through jumpActivity.
         */
        GoodsClassAdapter() {
            super(R.layout.item_grid, homeTopClass);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagerBean.DataBean.MbTplLayoutDatasBean item) {
            ImageView img = helper.getView(R.id.item_grid_img);
            Glide.with(getContext()).load(item.getImage()).placeholder(R.mipmap.icon_zhanwei).error(R.mipmap.icon_zhanwei).into(img);
            helper.setText(R.id.item_grid_text, item.getImageName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) return;
            jumpActivity(homeTopClass.get(position));
        }
    }

    /**
     * 商品列表适配器
     */
    private class GoodsAdapter extends BaseQuickAdapter<HomePagerBean.DataBean, BaseViewHolder> {


        /**
         * Each item is one leftover layout section. convert shows its title and a two-column grid
         * of its goods.
         */
        GoodsAdapter() {
            super(R.layout.item_home_pager_goods_list, goodsList);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagerBean.DataBean item) {
            helper.getView(R.id.item_home_pager_goods_root).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_home_pager_goods_name, item.getMbTplLayoutTitle());
            RecyclerView recyclerView = helper.getView(R.id.item_home_pager_goods_list);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // The nested adapter is recreated on every bind, as in the shop rows.
            new GAdapter(item.getMbTplLayoutDatas()).bindToRecyclerView(recyclerView);
        }

        private class GAdapter extends BaseQuickAdapter<HomePagerBean.DataBean.MbTplLayoutDatasBean, BaseViewHolder>
                implements BaseQuickAdapter.OnItemClickListener {
            private List<HomePagerBean.DataBean.MbTplLayoutDatasBean> datas;

            /**
             * Keeps the section's list for click lookup.
             */
            GAdapter(List<HomePagerBean.DataBean.MbTplLayoutDatasBean> mbTplLayoutDatas) {
                super(R.layout.item_home_pager_goods, mbTplLayoutDatas);
                this.datas = mbTplLayoutDatas;
                setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, HomePagerBean.DataBean.MbTplLayoutDatasBean item) {
                // Margins alternate with the row's layout position, so the two columns get 15 dp
                // outer and 5 dp inner gaps.
                setMargin(helper);

                ImageView goodsImg = helper.getView(R.id.item_goods_img);
                ImageUtils.ImgLoder(getContext(), item.getGoodsImage(), goodsImg);

                helper.setText(R.id.item_goods_name, item.getGoodsName());
                helper.setText(R.id.item_goods_price, StringUtils.getPriceOrder02(item.getGoodsPrice()));
                helper.setText(R.id.item_goods_volume, "销量 " + item.getGoodsSalenum());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastDoubleClick()) return;
                HomePagerBean.DataBean.MbTplLayoutDatasBean item = datas.get(position);
                ARouter.getInstance().build("/goods/GoodsDetailActivity")
                        .withString("goodsId", item.getGoodsId())
                        .withString("commonId", item.getCommonId())
                        .navigation();
            }
        }
    }

    /**
     * 首页总的适配器
     */
    private class LoveGoodsAdapter extends BaseQuickAdapter<LoveGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        /**
         * Main list adapter. It starts on dataBeans, which is null before the first page, and
         * getLoveGoodsNet fills it; the header added in iniView sits ahead of its items.
         */
        LoveGoodsAdapter() {
            super(R.layout.item_home_pager_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoveGoodsBean.DataBean item) {
            setLoveMargin(helper);
            ImageView goodsImg = helper.getView(R.id.item_goods_img);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), goodsImg);

            helper.setText(R.id.item_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_price, StringUtils.getPriceOrder02(item.getCommonPrice()));
            helper.setText(R.id.item_goods_volume, "销量 " + item.getCommonSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) return;
            // Looks the item up in dataBeans, the list handed over with page 1.
            LoveGoodsBean.DataBean item = dataBeans.get(position);
            ARouter.getInstance().build("/goods/GoodsDetailActivity")
                    .withString("goodsId", item.getGoodsId() + "")
                    .withString("commonId", item.getCommonId() + "")
                    .navigation();
        }
    }

    /**
     * 今日特惠适配器
     */
    private class DayAdapter extends BaseQuickAdapter<HomePagerBean.DataBean.MbTplLayoutDatasBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Horizontal deals strip. Clicks read from the adapter's own data, which is the list set
         * in getNet case 103.
         */
        DayAdapter() {
            super(R.layout.item_day_rebate, dayRebateList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagerBean.DataBean.MbTplLayoutDatasBean item) {
            ImageView img = helper.getView(R.id.item_day_rebate_img);
            ImageUtils.ImgLoder(getContext(), item.getGoodsImage(), img);
            helper.setText(R.id.item_day_rebate_goods_name, item.getGoodsName());
            helper.setText(R.id.item_day_rebate_goods_price, StringUtils.getPriceOrder02(item.getGoodsPrice()));
            TextView tv = helper.getView(R.id.item_day_rebate_old_goods_price);
            // The old market price is drawn struck through and formatted with getPriceOrder, while
            // the current price uses getPriceOrder02.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.item_day_rebate_old_goods_price, StringUtils.getPriceOrder(item.getGoodsMarketPrice()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickUtils.isFastDoubleClick()) return;
            HomePagerBean.DataBean.MbTplLayoutDatasBean item = getData().get(position);
            ARouter.getInstance().build("/goods/GoodsDetailActivity")
                    .withString("goodsId", item.getGoodsId() + "")
                    .withString("commonId", item.getCommonId() + "")
                    .navigation();
        }
    }

    /**
     * mDistance is the summed vertical scroll of mList in pixels since the top or the last go-top
     * tap. maxDistance is the span over which each fade step runs.
     */
    int mDistance = 0;
    int maxDistance = 255;

    /**
     * 设置搜索的颜色变化
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Called on every scroll step. Picks the light or dark search bar look from the
        // accumulated distance.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mDistance += dy;
            // bg works out to about 255 - mDistance. At 100 px it is 155, so the bar sits at alpha
            // 155/255 ≈ 0.61 on a transparent background with white icons.
            int bg = 255 - (int) (((float) mDistance / (float) maxDistance) * 255);
            if (bg > 0) { //白->黑
                float a = (float) bg / 255;
                rootSearchLl.setAlpha(a);
                searchRoot.setAlpha(a);
                rootSearchLl.setBackgroundColor(getResources().getColor(R.color.transparent));
                searchRoot.setBackgroundColor(getResources().getColor(R.color.transparent));
                searchInput.setBackgroundResource(R.mipmap.search_white);
                searchIv.setImageResource(R.mipmap.icon_scanning_white);
                searchMessage.setImageResource(R.mipmap.icon_news_white);
            } else { //黑->白
                // From 255 px on, dark icons and a white background fade in with alpha (mDistance
                // - 255) / 255. That gives 0 at 255 px and about 0.5 at 382 px.
                searchIv.setImageResource(R.mipmap.icon_scanning_black);
                searchMessage.setImageResource(R.mipmap.icon_news_black);
                searchInput.setBackgroundResource(R.mipmap.search_black);
                float v = ((float) (mDistance - 255) / (float) maxDistance);
                rootSearchLl.setAlpha(v);
                searchRoot.setAlpha(v);
                rootSearchLl.setBackgroundColor(getResources().getColor(R.color.white));
                searchRoot.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    };

    /**
     * 设置距离
     */
    public void setMargin(BaseViewHolder helper) {
        // Even positions get 15 dp left and 5 dp right, and odd positions mirror that. Example:
        // position 2 gets 15/5 and position 3 gets 5/15.
        if (helper.getLayoutPosition() % 2 == 0) {
            ConstraintLayout cl = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(15);
            layoutParams.rightMargin = DensityUtil.dp2px(5);
            cl.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout cl = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(5);
            layoutParams.rightMargin = DensityUtil.dp2px(15);
            cl.setLayoutParams(layoutParams);
        }
    }

    /**
     * Same adjustment with parity reversed for the recommended list. The header takes layout
     * position 0, so the first product is at position 1 and gets the 15 dp left margin.
     */
    public void setLoveMargin(BaseViewHolder helper) {
        if (helper.getLayoutPosition() % 2 == 0) {
            ConstraintLayout cl = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(5);
            layoutParams.rightMargin = DensityUtil.dp2px(15);
            cl.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout cl = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cl.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(15);
            layoutParams.rightMargin = DensityUtil.dp2px(5);
            cl.setLayoutParams(layoutParams);
        }
    }

    private void setMarginRootSearch() {
    }

    /**
     * Fields of the list header. iniView inflates the header layout and this class binds it;
     * section setup and getNet then write into these views.
     */
    static
    class ViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;
        @BindView(R.id.item_home_pager_grid_class)
        RecyclerView itemHomePagerGridClass;
        @BindView(R.id.item_home_pager_day_more_iv)
        ImageView itemHomePagerDayMoreIv;
        @BindView(R.id.item_pager_day_list)
        RecyclerView itemPagerDayList;
        @BindView(R.id.item_pager_find_good_store_list)
        RecyclerView itemPagerFindGoodStoreList;
        @BindView(R.id.item_pager_good_goods)
        RecyclerView itemPagerGoodGoods;
        @BindView(R.id.home_good_goods_activity_banner)
        Banner goodsActivityBanner;
        @BindView(R.id.home_pager_head_goods_type_list)
        RecyclerView goodsTypeList;
        @BindView(R.id.item_home_pager_day_more_ll)
        LinearLayout dayMoreLl;
        @BindView(R.id.item_pager_find_good_store_ll)
        LinearLayout goodStoreLl;
        @BindView(R.id.item_pager_good_goods_ll)
        LinearLayout goodGoodsll;
        @BindView(R.id.home_pager_head_love_goods_ll)
        LinearLayout loveGoodsLl;
        @BindView(R.id.item_pager_good_goods_cl)
        View goodsCl;
        @BindView(R.id.item_pager_good_goods_iv1)
        ImageView goodGoodsIv1;
        @BindView(R.id.item_pager_good_goods_iv2)
        ImageView goodGoodsIv2;
        @BindView(R.id.item_pager_good_goods_iv3)
        ImageView goodGoodsIv3;
        @BindView(R.id.item_pager_good_goods_iv4)
        ImageView goodGoodsIv4;
        @BindView(R.id.item_pager_good_goods_iv5)
        ImageView goodGoodsIv5;
        @BindView(R.id.item_pager_good_goods_iv6)
        ImageView goodGoodsIv6;
        @BindView(R.id.new_redpacket_cl)
        View newRedpacketCl;
        @BindView(R.id.new_redpacket_iv)
        ImageView newRedpacketIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 弹出领红包dialog
     */
    private void showNewUserDialog() {
        // A null context means the fragment is detached, and no dialog is built. OK dismisses the
        // dialog and opens the red packet screen. Cancel sets newRedPacketIsCancel so userInfor
        // stops offering it.
        if (getContext() == null) return;
        new NewUserRedPacketDialog(getContext())
                .setOkClickListener(new SuperClickListener() {
                    @Override
                    public void okBtn(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(getContext(), NewUserRedPacketActivity.class));
                    }

                    @Override
                    public void onCancel() {
                        newRedPacketIsCancel = true;
                    }
                }).show();

    }

    /**
     * banner 设置数据
     */
    private void initGoodGoodsBanner(List<HomePagerBean.DataBean.MbTplLayoutDatasBean> mbTplLayoutDatas) {
        // Same as initBanner for the activity banner, except that the click listener is set before
        // start.
        if (mbTplLayoutDatas.isEmpty()) return;
        holder.goodsActivityBanner.setVisibility(View.VISIBLE);
        List<Object> img = new ArrayList<>();
        for (HomePagerBean.DataBean.MbTplLayoutDatasBean mbTplLayoutData : mbTplLayoutDatas) {
            img.add(mbTplLayoutData.getImage());
        }
        holder.goodsActivityBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                jumpActivity(mbTplLayoutDatas.get(position));
            }
        });
        //设置样式
        holder.goodsActivityBanner.setImageLoader(new GlideImageLoader()).setImages(img).start();
    }


    /**
     * 跳转页面
     */
    private void jumpActivity(HomePagerBean.DataBean.MbTplLayoutDatasBean item) {
        // Builds a jump description from an item. Action type and url are always set;
        // type-specific ids come from the imageData JSON when it is non-empty. Utils.jumpActivity
        // then routes it. Type 3 replaces the item's url with the JSON's url, and types outside
        // 1-4 keep only type and url. Example: type 2 with imageData {"shopId":"12"} yields shopId
        // 12.
        jumpActivityBean jumpBean = new jumpActivityBean();
        jumpBean.setActionType(item.getImageType());
        jumpBean.setUrl(item.getUrl());
        if (!item.getImageData().isEmpty()) {
            JSONObject jsonObject = JSON.parseObject(item.getImageData());
            switch (item.getImageType()) {
                case 1:  //商品
                    jumpBean.setCommonId(jsonObject.getString("commonId"));
                    jumpBean.setGoodsId(jsonObject.getString("goodsId"));
                    break;
                case 2:   //店铺
                    jumpBean.setShopId(jsonObject.getString("shopId"));
                    break;
                case 3: //url;
                    jumpBean.setUrl(jsonObject.getString("url"));
                    break;
                case 4: //cat list1
                    jumpBean.setCatId(jsonObject.getString("catId"));
                    break;

            }
        }
        Utils.jumpActivity(jumpBean);
    }

    /**
     * The scan result returns through onActivityResult. The message icon posts event 1000 with
     * position 2; this fragment also subscribes, so the same tap hides the red packet entry in
     * onMainEventBus.
     */
    @OnClick({R.id.home_pager_search_input, R.id.home_pager_search_iv, R.id.home_pager_search_message})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.home_pager_search_input:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.home_pager_search_iv:
                startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_SCAN);
                break;
            case R.id.home_pager_search_message:
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(2));
                break;
        }
    }


    /**
     * Runs on the main thread. Event 1000 hides the red packet entry. Event 5071 clears the cancel
     * flag and re-checks new-user status from the stored user data, which may show the dialog
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eb) {
        switch (eb.getEventState()) {
            case 1000:
                holder.newRedpacketCl.setVisibility(View.GONE);
                break;
            case 5071:
                newRedPacketIsCancel = false;
                userInfor(UserBeanPersistenceUtils.readGoLoad(getContext(), false).getData().getUserIsNew() == 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other results and request codes are ignored. The scanned code
        // comes back in the barCode extra.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_SCAN:
                    SearchUtils.scanHandle(getActivity(), data.getStringExtra("barCode"), false);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging at page 1 and skips the cache so fresh data replaces the list;
        // a page still in flight is dropped, since page 1 is asked for only after the home layout.
        cur = 1;
        requestSeq++;
        isOpenCache = false;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // Before page 1 arrives there is nothing to extend. A full last page (10 of 10) means
        // another page may exist, so cur advances. A shorter one, say 7 items, ends paging.
        if (dataBeans == null) return;
        isOpenCache = false;
        if (tagerSize == page) {
            cur++;
            getLoveGoodsNet();
        } else {
            mRefresh.finishLoadMore();
            loveGoodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls mRefresh and rootSearchLl, which is why late callbacks check them.
        // cancelNet then asks HttpHelp to cancel its requests.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        HttpHelp.obtain().cancelNet();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        // Each goods slot checks the list size first. With four items, taps on slots 5 and 6 do
        // nothing.
        switch (v.getId()) {
            case R.id.item_pager_good_goods_iv1: //首页好货多图
                if (mGoodGoodsList.size() > 0) setGoodGoodsAction(mGoodGoodsList.get(0));
                break;
            case R.id.item_pager_good_goods_iv2: //首页好货多图
                if (mGoodGoodsList.size() > 1) setGoodGoodsAction(mGoodGoodsList.get(1));
                break;
            case R.id.item_pager_good_goods_iv3: //首页好货多图
                if (mGoodGoodsList.size() > 2) setGoodGoodsAction(mGoodGoodsList.get(2));

                break;
            case R.id.item_pager_good_goods_iv4: //首页好货多图
                if (mGoodGoodsList.size() > 3) setGoodGoodsAction(mGoodGoodsList.get(3));
                break;
            case R.id.item_pager_good_goods_iv5: //首页好货多图
                if (mGoodGoodsList.size() > 4) setGoodGoodsAction(mGoodGoodsList.get(4));
                break;
            case R.id.item_pager_good_goods_iv6: //首页好货多图
                if (mGoodGoodsList.size() > 5) setGoodGoodsAction(mGoodGoodsList.get(5));
                break;
            case R.id.new_redpacket_iv:  //新人红包
                // Without a token, a dialog offers the login screen instead of opening the red
                // packet page.
                if (new HttpConnect().haveToken(getContext()).isEmpty()) {
                    new DialogMessage(getContext()).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage message) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }).show();
                    return;
                }
                startActivity(new Intent(getContext(), NewUserRedPacketActivity.class));
                break;

            case R.id.item_home_pager_day_more_ll: //今日特惠
                // The "more" links pass, as strings, the same layout ids getNet matched for these
                // sections: 103 and 105.
                ARouter.getInstance().build("/goods/LookMoreActivity")
                        .withString("title", "今日特惠")
                        .withString("mbTplLayoutId", "103")
                        .navigation();
                break;
            case R.id.item_pager_find_good_store_ll: //发现好店
                ARouter.getInstance().build("/goods/LookShopMoreActivity")
                        .withString("title", "发现好店")
                        .withString("mbTplLayoutId", "105")
                        .navigation();
                break;
        }
    }

    /**
     * 首页好货多图点击跳转
     */
    private void setGoodGoodsAction(HomePagerBean.DataBean.MbTplLayoutDatasBean mGoodGoods) {
        // Works like jumpActivity but never copies the item's url field, so a url is set only for
        // type 3, taken from the JSON.
        jumpActivityBean jumpBean = new jumpActivityBean();
        jumpBean.setActionType(mGoodGoods.getImageType());
        // An empty imageData parses to null and is treated as an object with no fields.
        JSONObject jsonObject = JSON.parseObject(mGoodGoods.getImageData());
        if (jsonObject == null) jsonObject = new JSONObject();
        switch (mGoodGoods.getImageType()) {
            case 1:  //商品
                jumpBean.setCommonId(jsonObject.getString("commonId"));
                jumpBean.setGoodsId(jsonObject.getString("goodsId"));
                break;
            case 2:   //店铺
                jumpBean.setShopId(jsonObject.getString("shopId"));
                break;
            case 3: //url;
                jumpBean.setUrl(jsonObject.getString("url"));
                break;
            case 4: //cat list1
                jumpBean.setCatId(jsonObject.getString("catId"));
                break;
        }
        Utils.jumpActivity(jumpBean);
    }
}
