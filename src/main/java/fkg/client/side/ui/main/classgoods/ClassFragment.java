/*
 * Shows a two-pane category browser: a left list of top-level categories and a right list of
 * second-level groups, each with a three-column grid of items. Once the view exists and the
 * fragment is visible, lazyLoad sets up both adapters and fetches the top-level categories. The
 * first category's id is stored in catParentId, and getRightNet then loads that category's
 * children. Tapping a left row stores its position and id, redraws the highlight and refetches the
 * right side. Answers for a category that is no longer selected are dropped. The search bar,
 * message icon and scan icon are handled in onViewClicked, and a scan result comes back through
 * onActivityResult.
 */
package fkg.client.side.ui.main.classgoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.zxing.library.CaptureActivity;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.update.SearchUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ClassBean;
import fkg.client.side.moldel.RightGoodsBean;
import fkg.client.side.ui.main.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ClassFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.home_class_left_list)
    RecyclerView mLeftList;
    @BindView(R.id.home_class_right_list)
    RecyclerView mRightList;
    @BindView(R.id.home_class_left_refresh)
    SmartRefreshLayout mLeftRefresh;
    @BindView(R.id.home_class_right_refresh)
    SmartRefreshLayout mRightRefresh;
    @BindView(R.id.home_class_search_input)
    EditText homeClassSearchInput;
    @BindView(R.id.home_class_root)
    View homeClassRoot;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private Activity mContext;
    private List<ClassBean.DataBean.GdsCatsBean> leftListBean;
    private List<RightGoodsBean.DataBean> rightListBean;
    /**
     * Layout position of the highlighted left row. It defaults to 0, which matches getLeftNet
     * selecting the first category.
     */
    private int tagerPosition;
    /**
     * Id of the selected left category, sent as catParentId when fetching the right pane. It is
     * read back by the right-pane callback to detect stale answers.
     */
    private int catParentId;
    private static final int REQUEST_SCAN = 500;
    /**
     * Must be true, together with the inherited isVisible flag, for lazyLoad to do anything. It is
     * set when the view is inflated and cleared on view destruction or after a non-empty right
     * list arrives.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Set before calling lazyLoad so that a fragment already visible at inflation loads at
        // once. Otherwise loading waits for a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Only unbinds when binding happened in onCreateView; the binding object throws if unbound
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void lazyLoad() {
        // Skips work until the views are bound and the fragment is shown. It also skips once
        // isPrepared has been cleared after a successful load, so adapters are not rebuilt and
        // data not refetched on each visibility change.
        if (!isPrepared || !isVisible) {
            return;
        }
        setMarginRootSearch();
        initView();
        getLeftNet();
    }

    private void setMarginRootSearch() {
    }

    private void getLeftNet() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Parent id 0 asks the category endpoint for the top level.
        paramMap.put("catParentId", "" + "0");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object content) {
                if (content instanceof ClassBean) {
                    ClassBean classBean = (ClassBean) content;
                    if (classBean.getData().isEmpty()) {
                        return;
                    }
                    // Only the first data entry's category list feeds the left pane; an empty data
                    // list or empty category list leaves both panes untouched.
                    leftListBean = classBean.getData().get(0).getGdsCats();
                    if (leftListBean.isEmpty()) {
                        return;
                    }
                    // Selects the first category by default so the right pane has something to
                    // load.
                    catParentId = leftListBean.get(0).getCatId();
                    leftAdapter.setNewData(leftListBean);
                    getRightNet();
                }
            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/goods/itemcat/query"), getActivity(), paramMap, ClassBean.class, false, 0);
    }

    private void getRightNet() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Captures the id this request is for, so the callback can compare it with whatever is
        // selected when the answer arrives.
        final int requestCatId = catParentId;
        paramMap.put("catParentId", "" + requestCatId);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object content) {
                if (content instanceof RightGoodsBean) {
                    RightGoodsBean rightGoodsBean = (RightGoodsBean) content;
                    // If the user tapped another left row meanwhile, this answer belongs to an old
                    // category and is ignored. Without this check a slow response could overwrite
                    // the newer list. Example: tap id 5 then id 7; if the answer for 5 arrives
                    // last, requestCatId 5 differs from catParentId 7 and it is dropped.
                    if (requestCatId != catParentId) {
                        return;
                    }
                    if (rightGoodsBean.getData().isEmpty()) {
                        // An empty answer still replaces the adapter data, so the previous
                        // category's groups do not linger. It returns before isPrepared is
                        // cleared.
                        rightAdapter.setNewData(rightGoodsBean.getData());
                        return;
                    }
                    rightListBean = rightGoodsBean.getData();
                    rightAdapter.setNewData(rightListBean);
                    // Clearing this makes later lazyLoad calls return early.
                    isPrepared = false;
                }
            }
        });
        // Same endpoint as the left pane, but parsed as RightGoodsBean and keyed by the selected
        // category id.
        connect.jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/goods/itemcat/query"), getActivity(), paramMap, RightGoodsBean.class, true, 0);
    }

    private void initView() {
        mLeftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new LeftAdapter();
        // Adapters are built here, before any network call, because both callbacks call setNewData
        // on them.
        leftAdapter.bindToRecyclerView(mLeftList);
        // Pull-to-refresh is disabled on both panes; data only reloads through category taps.
        mLeftRefresh.setEnableRefresh(false);
        mRightList.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new RightAdapter();
        rightAdapter.bindToRecyclerView(mRightList);
        mRightRefresh.setEnableRefresh(false);
    }

    @OnClick({R.id.home_class_search_input, R.id.home_class_search_message, R.id.home_class_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_class_search_input:
                // The search field acts as a button that opens the search screen by route, not as
                // an input.
                ARouter.getInstance().build("/goods/SearchGoodsListActivity").navigation();
                break;
            case R.id.home_class_search_message:
                // Posts an event on the default EventBus for other components to handle; this
                // fragment does nothing else.
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(2));
                break;
            case R.id.home_class_search_iv:
                // An empty token is treated as not logged in, and the user is offered a dialog
                // leading to LoginActivity instead of the scanner.
                if (HttpHelp.obtain().haveToken(getContext()).isEmpty()) {
                    new DialogMessage(Objects.requireNonNull(getContext()))
                            .setContext("你当前没有登录？\n去登录")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage dialogMessage) {
                                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            }).show();
                } else {
                    // REQUEST_SCAN tags the request so onActivityResult can recognise the
                    // scanner's answer.
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_SCAN);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started here is handled; the scanned text is read from the
        // barCode extra and passed to SearchUtils.scanHandle.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SCAN) {    //处理扫描结果
            String url = data.getStringExtra("barCode");
            SearchUtils.scanHandle(getActivity(), url, false);
        }
    }

    private class LeftAdapter extends BaseQuickAdapter<ClassBean.DataBean.GdsCatsBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {
        LeftAdapter() {
            // Starts with leftListBean, which is still null when initView runs; real rows arrive
            // through setNewData in getLeftNet.
            super(R.layout.item_left_class, leftListBean);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassBean.DataBean.GdsCatsBean item) {
            // The row at tagerPosition gets a white background, a visible marker line and yellow
            // text. All other rows get the background colour, a hidden line and dark text, so
            // recycled views never keep a stale highlight.
            if (tagerPosition == helper.getLayoutPosition()) {
                helper.setBackgroundColor(R.id.item_left_class_root, getResources().getColor(io.rong.imkit.R.color.white));
                helper.setVisible(R.id.item_left_class_line, true);
                helper.setTextColor(R.id.item_left_class_name, getResources().getColor(io.rong.imkit.R.color.colorYellow));
            } else {
                helper.setBackgroundColor(R.id.item_left_class_root, getResources().getColor(io.rong.imkit.R.color.colorBackGround));
                helper.setVisible(R.id.item_left_class_line, false);
                helper.setTextColor(R.id.item_left_class_name, getResources().getColor(io.rong.imkit.R.color.color_333333));
            }
            helper.setText(R.id.item_left_class_name, item.getCatName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            tagerPosition = position;
            // Reads the id from leftListBean, the same list given to the adapter, so position maps
            // to the tapped category.
            catParentId = leftListBean.get(position).getCatId();
            MLog.d("已经选中   " + catParentId);
            // Rebinds every row so the old highlight is cleared and the new one drawn.
            notifyDataSetChanged();
            getRightNet();
        }
    }

    private class RightAdapter extends BaseQuickAdapter<RightGoodsBean.DataBean, BaseViewHolder> {
        RightAdapter() {
            super(R.layout.item_right_class, rightListBean);
        }

        @Override
        protected void convert(BaseViewHolder holder, RightGoodsBean.DataBean item) {
            holder.setText(R.id.item_right_class_title, item.getSecordCatName());
            holder.setVisible(R.id.item_right_class_root, true);
            RecyclerView recyclerView = holder.getView(R.id.item_right_content_list);
            // Each right row gets its own three-column grid and a fresh GoodsAdapter every time it
            // is bound. A recycled row shows the new group's items.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            GoodsAdapter adapter = new GoodsAdapter(item.getGdsCats());
            adapter.bindToRecyclerView(recyclerView);
        }

        private class GoodsAdapter extends BaseQuickAdapter<RightGoodsBean.DataBean.GdsCatsBean, BaseViewHolder>
                implements BaseQuickAdapter.OnItemClickListener {

            /**
             * Kept so a click position can be mapped back to the item whose catId is routed to the
             * search screen.
             */
            List<RightGoodsBean.DataBean.GdsCatsBean> gdsCatsBeans;

            GoodsAdapter(List<RightGoodsBean.DataBean.GdsCatsBean> data) {
                super(R.layout.item_goods_grid, data);
                this.gdsCatsBeans = data;
                setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, RightGoodsBean.DataBean.GdsCatsBean item) {
                ImageView imageView = helper.getView(R.id.item_grid_img);
                ImageUtils.ImgLoder(getContext(), item.getCatPic(), imageView);
                helper.setText(R.id.item_grid_text, item.getCatName());
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the search list filtered by the tapped item's catId.
                ARouter.getInstance().build("/goods/SearchGoodsListActivity").withString("catId", gdsCatsBeans.get(position).getCatId()).navigation();
            }
        }
    }
}
