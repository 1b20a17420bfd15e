/*
 * Shows a product's reviews in a paged list with five filter tags, pull-to-refresh and load-more,
 * and falls back to a two-column grid of other goods when a filter's first page comes back empty.
 * getGoodsEvaNet posts the commonId taken from goodsBackBean, so setData must run before the
 * fragment becomes visible. Both lists share the page counter cur and the last page size
 * tagerSize, which decide whether load-more fetches again or ends. A request sequence number drops
 * review responses that a newer refresh or tag switch has overtaken.
 */
package fkg.client.side.ui.goods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.GoodsBackBean;
import fkg.client.side.moldel.LoveGoodsBean;
import fkg.client.side.moldel.UpDataAppInforBean;
import fkg.client.side.ui.LookPhotoInfoActivity;
import fkg.client.side.utils.StatusBarUtils;
import fkg.client.side.widget.GoTopRecylerView;
import fkg.client.side.widget.flowlayout.FlowLayout;
import fkg.client.side.widget.flowlayout.TagAdapter;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvaluateFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * ARouter injection targets; the review request takes its id from goodsBackBean, not from
     * these fields.
     */
    @Autowired
    String goodsId;
    @Autowired
    String commonId;
    @BindView(R.id.fragment_goods_evaluate_list)
    GoTopRecylerView mList;
    @BindView(R.id.fragment_goods_love_list)
    GoTopRecylerView loveList;
    @BindView(R.id.fragment_goods_evaluate_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.fragment_goods_evaluate_tagList)
    TagFlowLayout mTagList;
    @BindView(R.id.fragment_goods_evaluate_loading)
    ImageView goTopBtn;
    private Unbinder unbinder;

    /**
     * One-based page number shared by the review and goods lists; refresh and tag clicks reset it
     * to 1, load-more raises it before a request, and a failed review page lowers it again.
     */
    private int cur = 1;
    private GoodsBackBean goodsBackBean;
    private List<UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean> rowsBeans;
    private GoodsEvaluateAdapter mAdapter;
    private List<LoveGoodsBean.DataBean> goodsBeanData;
    private LoveGoodsAdapter goodsAdapter;
    /**
     * Set once the views are bound and cleared by the first accepted review response, so later
     * lazyLoad calls return before rebuilding adapters.
     */
    private boolean isPrepared;
    private TagAdapter tagAdapter;
    /**
     * Filter sent to the server, equal to the tag position plus one: the first tag gives 1 and the
     * fifth gives 5.
     */
    private int evaluation = 1;
    /**
     * Item count of the last page received by either list; a count equal to the page size means
     * another page may exist.
     */
    private int tagerSize;
    /**
     * Number of the most recent request; only its response is applied to the list.
     */
    private int requestSeq;
    /**
     * Page size sent with both requests and compared with tagerSize by the goods list.
     */
    int page = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // Runs after binding so initView finds its views; it does nothing if the fragment isn't
        // visible yet.
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // isVisible is inherited from BaseFragment.
        if (!isPrepared || !isVisible) {
            return;
        }

        // The adapter must exist before the request, since the response callback writes into
        // mAdapter.
        initView();
        getGoodsEvaNet();

    }


    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodsEvaluateAdapter();
        mAdapter.bindToRecyclerView(mList);

        mRefresh.setOnRefreshListener(this);

        mAdapter.setOnLoadMoreListener(this, mList);
        // Shows the five labels and preselects the first, matching the default evaluation of 1.
        setEvaTags(getEvaNameList());
        mList.setGoTopBtn(goTopBtn, null);
    }


    //初始化喜欢的商品
    private void initLoveGoodsView() {

        loveList.setVisibility(View.VISIBLE);
        loveList.setGoTopBtn(goTopBtn, null);
        loveList.setLayoutManager(new GridLayoutManager(getContext(), 2));


        // The header carries the empty-reviews message above the goods grid and is sized to half
        // the activity height.
        View commentTitle = View.inflate(getContext(), R.layout.empty_content, null);
        ((TextView) commentTitle.findViewById(R.id.empty_content_tv)).setText("没有发现评价内容！");
        setViewHeight(getActivity(),commentTitle);
        goodsAdapter = new LoveGoodsAdapter();
        goodsAdapter.addHeaderView(commentTitle);
        goodsAdapter.bindToRecyclerView(loveList);

        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // A full page, such as 10 items with a page size of 10, fetches page cur + 1; any
                // shorter page ends loading.
                if (tagerSize == page) {
                    cur++;
                    getLoveGoodsNet();

                } else goodsAdapter.loadMoreEnd();

            }
        }, loveList);

    }
    /**
     * Replaces the view's layout params with full width and half the activity height, e.g. 1920 px
     * gives 960 px.
     */
    public void setViewHeight(Activity activity,View titleView) {
        StatusBarUtils statusBarUtils = StatusBarUtils.getInstance();
        int height = statusBarUtils.getActivityHeight(activity);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height / 2));

    }
    private List<String> getEvaNameList() {
        List<String> evaNameList = new ArrayList<>();
        evaNameList.add("全部评价");
        evaNameList.add("好评");
        evaNameList.add("中评");
        evaNameList.add("差评");
        evaNameList.add("有图");


        return evaNameList;
    }

    public GoodsEvaluateFragment setData(GoodsBackBean goodsBackBean) {
        this.goodsBackBean = goodsBackBean;
        return this;
    }


    public void getGoodsEvaNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commonId", goodsBackBean.getCommonId());
        map.put("currentPage", cur);
        map.put("pageSize", page);
        map.put("evaluation", evaluation);
        // Each call takes a new number. Tapping one tag (seq 3) and then another (seq 4) makes the
        // seq 3 response fail the seq == requestSeq check, so it is dropped.
        final int seq = ++requestSeq;

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {

                if (object instanceof UpDataAppInforBean.GoodsEvaBean && seq == requestSeq) {

                    isPrepared = false;
                    // mRefresh is null once the views are unbound, so a response arriving after
                    // onDestroyView is ignored.
                    if (mRefresh == null) {
                        return;
                    }
                    mRefresh.finishRefresh();

                    UpDataAppInforBean.GoodsEvaBean goodsEvaBean = (UpDataAppInforBean.GoodsEvaBean) object;
                    // Compared against the page size in onLoadMoreRequested to decide whether more
                    // pages exist.
                    tagerSize = goodsEvaBean.getData().getList().size();


                    // The first page replaces the list; later pages append and close the load-more
                    // state.
                    if (cur == 1) {
                        rowsBeans = goodsEvaBean.getData().getList();
                        mAdapter.setNewData(rowsBeans);

                        // An empty first page hides the review list and builds the goods grid,
                        // starting its request at cur 1. The tag row is hidden only for the
                        // unfiltered view (evaluation 1).
                        if (rowsBeans.isEmpty()) {
                            mRefresh.setVisibility(View.GONE);

                            if (evaluation == 1) {
                                mTagList.setVisibility(View.GONE);
                            }
                            // A new goods adapter is created each time this branch runs.
                            initLoveGoodsView();
                            getLoveGoodsNet();

                        } else {
                            mRefresh.setVisibility(View.VISIBLE);
                            // A non-empty result hides any goods grid left by an earlier empty
                            // filter.
                            loveList.setVisibility(View.GONE);
                        }

                    } else {
                        mAdapter.addData(goodsEvaBean.getData().getList());
                        mAdapter.loadMoreComplete();
                    }


                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A network error stops the refresh indicator and marks load-more as failed so
                // the same page can be requested again.
                if (mRefresh == null || seq != requestSeq) {
                    return;
                }
                mRefresh.finishRefresh();
                // Only load-more pages step back, so a retry asks for the same page; a failed
                // first page just stops the refresh spinner.
                if (cur > 1) {
                    cur--;
                    mAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Comments/getComments"), getContext(), JSON.toJSONString(map), UpDataAppInforBean.GoodsEvaBean.class, false, 0);
    }


    /**
     * Fetches goods for the fallback grid with the user's token, sending the shared cur and page
     * size as strings. Its callback makes no sequence check and writes into goodsAdapter, so
     * initLoveGoodsView must have run first.
     */
    public void getLoveGoodsNet() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("currentPage", cur + "");
        map.put("pageSize", page + "");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LoveGoodsBean) {
                    LoveGoodsBean loveGoodsBean = (LoveGoodsBean) o;

                    // Overwrites the size shared with the review list; the grid's load-more reads
                    // it.
                    tagerSize = loveGoodsBean.getData().size();
                    if (cur == 1) {
                        goodsBeanData = loveGoodsBean.getData();
                        goodsAdapter.setNewData(goodsBeanData);

                    } else {
                        goodsAdapter.addData(loveGoodsBean.getData());
                        goodsAdapter.loadMoreComplete();
                    }


                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/userfoot/query"), getContext(), JSON.toJSONString(map), LoveGoodsBean.class, false, 0);


    }

    /**
     * Sets asymmetric horizontal margins by parity of the layout position: even gets 5 dp left and
     * 10 dp right, odd gets 10 dp left and 5 dp right. The position counts the header view at 0,
     * so the first goods item sits at 1 and takes the odd branch.
     */
    public void setLoveMargin(BaseViewHolder helper) {

        ViewGroup.LayoutParams layoutParams;
        ConstraintLayout view;
        if (helper.getLayoutPosition() % 2 == 0) {
            view = helper.getView(R.id.item_goods_root);
            layoutParams = view.getLayoutParams();
            ((RecyclerView.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(5);
            ((RecyclerView.LayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(10);
            view.setLayoutParams(layoutParams);
        } else {

            view = helper.getView(R.id.item_goods_root);
            layoutParams = view.getLayoutParams();
            ((RecyclerView.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(10);
            ((RecyclerView.LayoutParams) layoutParams).rightMargin = DensityUtil.dp2px(5);
            view.setLayoutParams(layoutParams);

        }

    }


    /**
     * Fills the tag row with one inflated label per string and preselects index 0 when the list
     * isn't empty.
     */
    private void setEvaTags(List<String> mDatas) {
        final LayoutInflater from = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<String>(mDatas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // mList is passed only to resolve layout params; the label is not attached to it.
                TextView sortText = (TextView) from.inflate(R.layout.item_flowlayout_goods_spec, mList, false);
                sortText.setText(s);
                return sortText;
            }
        };
        mTagList.setAdapter(tagAdapter);
        if (mDatas != null && mDatas.size() > 0) {
            mTagList.getAdapter().setSelectedList(0);
        }
        mTagList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A click that leaves no tag selected sends no request. Otherwise the tag position
                // becomes the filter and paging restarts at page 1.
                if (mTagList.getSelectedList().size() != 0) {
                    evaluation = position + 1;
                    cur = 1;
                    getGoodsEvaNet();
                }
                // Returning true reports the click as handled.
                return true;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the network callbacks check before touching
        // mRefresh.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the current filter from page 1.
        cur = 1;
        getGoodsEvaNet();
    }


    @Override
    public void onLoadMoreRequested() {
        // No first page has arrived yet, so there is nothing to extend.
        if (rowsBeans == null) {
            return;
        }
        // The literal 10 matches the page field; a shorter last page ends loading.
        if (tagerSize == 10) {
            cur++;
            getGoodsEvaNet();

        } else mAdapter.loadMoreEnd();

    }


    //商品评论适配器====================================================================
    private class GoodsEvaluateAdapter extends BaseQuickAdapter<UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean, BaseViewHolder> {


        GoodsEvaluateAdapter() {
            // rowsBeans is still null here; rows arrive later through setNewData and addData.
            super(R.layout.item_goods_evaluate, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean item) {
            ImageView userLogo = helper.getView(R.id.item_goods_eva_logo);
            ImageUtils.ImgLoder(getContext(), item.getUser_avatar(), userLogo);
            helper.setText(R.id.item_goods_eva_user_name, item.getUser_name());
            // An empty review body shows a placeholder text instead.
            helper.setText(R.id.item_goods_eva_content, item.getContent().isEmpty() ? "此用户未填写评价内容" : item.getContent());
            helper.setText(R.id.item_goods_eva_time, item.getCreate_time());

            helper.setText(R.id.item_goods_evaluate_spec, item.getGoods_spec());

            XLHRatingBar ratingBar = helper.getView(R.id.item_goods_eva_score);
            ratingBar.setCountSelected(item.getScores());
            //回复
            TextView sellerTv = helper.getView(R.id.item_goods_evaluate_seller_tv);
            if (!item.getExplain_content().isEmpty()) {
                SpannableString ss = new SpannableString("卖家回复：" + item.getExplain_content());
                // Only the reply prefix is coloured: the span runs from 0 to the prefix length,
                // and the reply text after it keeps the default colour.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(io.rong.imkit.R.color.ic_taobao)), 0, "卖家回复：".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sellerTv.setText(ss);
                sellerTv.setVisibility(View.VISIBLE);
            } else {
                sellerTv.setVisibility(View.GONE);
            }
            //显示晒图
            RecyclerView imgList = helper.getView(R.id.item_goods_evaluate_img_list);
            // Each bind sets a new four-column layout and a new image adapter on the row's nested
            // list.
            imgList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            ImgAdapter adapter = new ImgAdapter(item.getImagesList());
            adapter.bindToRecyclerView(imgList);
            imgList.setVisibility(View.VISIBLE);


        }


        //商品评论有图适配器===================================================================
        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


            List<String> imgs;

            ImgAdapter(List<String> imgs) {
                super(R.layout.item_img_100x100, imgs);
                // The list is kept so a click can pass every image to the viewer.
                this.imgs = imgs;
                setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView img_logo = helper.getView(R.id.item_round_img);
                ImageUtils.ImgLoder(getContext(), item, img_logo);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the photo viewer with all of the review's images and the index of the one
                // tapped.
                startActivity(new Intent(getContext(), LookPhotoInfoActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) imgs).putExtra("itemPosition", position));
            }
        }
    }

    //喜欢的商品======================================================================
    private class LoveGoodsAdapter extends BaseQuickAdapter<LoveGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


        LoveGoodsAdapter() {
            // goodsBeanData is null at construction; setNewData supplies the first page.
            super(R.layout.item_home_pager_goods, goodsBeanData);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoveGoodsBean.DataBean item) {
            setLoveMargin(helper);
            ImageView img = helper.getView(R.id.item_goods_img);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), img);
            helper.setText(R.id.item_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_price, StringUtils.getPriceOrder02(item.getCommonPrice()));
            helper.setText(R.id.item_goods_volume, "销量 " + item.getCommonSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens the goods detail page with the clicked item's ids as strings, then finishes
            // the host activity.
            LoveGoodsBean.DataBean item = goodsBeanData.get(position);
            ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "" + item.getGoodsId()).withString("commonId", "" + item.getCommonId()).navigation();
            getActivity().finish();


        }
    }


}
