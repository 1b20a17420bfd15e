/*
 * Shows the user's favorited shops in a swipeable, pull-to-refresh list. lazyLoad sets up the list
 * and starts getNet once the view exists and the fragment is visible. getNet posts the token to
 * the favorite-shops path, replaces the adapter's data and toggles the empty view. Swiping a row
 * reveals one delete item, which calls deleteLoveShopNet with that row's shopId and then reloads
 * through getNet. A pull on mRefresh also reloads. Both the success path and the error path end
 * the refresh spinner. dataBeans is shared between the network callback, the delete listener and
 * row taps, which all index it by adapter position.
 */
package fkg.client.side.ui.tools.collection;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CollectionShopListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionShopFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.collection_list)
    SwipeMenuRecyclerView mList;
    @BindView(R.id.collection_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.collection_empty_content)
    View emptyContent;
    /**
     * Kept from bind so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;
    /**
     * True from view creation until the first load starts, so setup and fetch run at most once per
     * created view.
     */
    private boolean isPrepared = false;
    /**
     * Null until the first reply arrives, then replaced whole on each load; the adapter is handed
     * this same list.
     */
    private List<CollectionShopListBean.DataBean> dataBeans;
    private GoodsAdapter goodsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the goods tab, so the ids bound above come from
        // fragment_collection_goods.
        View view = inflater.inflate(R.layout.fragment_collection_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before lazyLoad so the call can go ahead if the fragment is already visible; if it
        // is not, loading waits for a later lazyLoad call.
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
        // Cleared after the request is started, so a repeated lazyLoad call neither rebuilds the
        // adapter nor adds listeners again.
        isPrepared = false;
    }

    private void initView() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // One 60dp by 60dp delete item is added to the right-hand menu of every row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setWidth(DensityUtil.dp2px(60))
                        .setHeight(DensityUtil.dp2px(60))
                        .setText("删除")
                        .setTextColor(getResources().getColor(io.rong.imkit.R.color.colorWhite))
                        .setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.color_f0250f));

                swipeRightMenu.addMenuItem(deleteItem);
            }
        };

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Row index in the adapter, used to find the shop in dataBeans.
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                menuBridge.getDirection();
                // Position 0 is the only item in the menu, the delete button.
                if (menuBridge.getPosition() == 0) {
                    deleteLoveShopNet("" + dataBeans.get(adapterPosition).getShopId());
                }
            }
        };

        mList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mList.setSwipeMenuCreator(mSwipeMenuCreator);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(mList);
        // Registers this fragment as the pull listener, so each pull calls onRefresh.
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Sends the token and a one-element shopIds list. On any BaseBean reply it shows a fixed
     * success text, not the server's message, and reloads the list so the deleted shop disappears.
     */
    private void deleteLoveShopNet(String shopId) {
        List<String> ids = new ArrayList<>();
        ids.add(shopId);
        Map<String, Object> param = new HashMap<>();
        param.put("token", new HttpConnect().haveToken(getContext()));
        param.put("shopIds", ids);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof BaseBean) {
                    toast("删除成功!");
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/deletefavoriteshop"), getContext(), JSON.toJSONString(param), BaseBean.class, false, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which both getNet callbacks check before touching views.
        unbinder.unbind();
    }

    public void getNet() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", new HttpConnect().haveToken(getContext()));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Views are null once onDestroyView has unbound them.
                if (mRefresh == null) {
                    return;
                }
                if (o instanceof CollectionShopListBean) {
                    // A failed request finishes the refresh spinner in netWorkError below.
                    mRefresh.finishRefresh();
                    CollectionShopListBean bean = (CollectionShopListBean) o;
                    dataBeans = bean.getData();
                    goodsAdapter.setNewData(dataBeans);
                    // The empty view is shown on an empty result and hidden when data returns.
                    if (dataBeans.isEmpty()) {
                        emptyContent.setVisibility(View.VISIBLE);
                    } else {
                        emptyContent.setVisibility(View.GONE);
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A failure after the view has been destroyed finds mRefresh null and does
                // nothing.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/getfavoriteshops"), getContext(), JSON.toJSONString(param), CollectionShopListBean.class, false, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Each pull starts a full reload; the spinner ends in getNet's success or error callback.
        getNet();
    }

    /**
     * Builds item_collection_shop rows, with a logo and a name, from the shared dataBeans and
     * handles taps on its own rows.
     */
    private class GoodsAdapter extends BaseQuickAdapter<CollectionShopListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        GoodsAdapter() {
            super(R.layout.item_collection_shop, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CollectionShopListBean.DataBean dataBean) {
            ImageView logo = baseViewHolder.getView(R.id.item_collection_shop_logo);
            ImageUtils.ImgLoder(getContext(), dataBean.getShopLogo(), logo);
            baseViewHolder.setText(R.id.item_collection_shop_name, dataBean.getShopName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // The tap position indexes dataBeans, the list last passed to setNewData.
            CollectionShopListBean.DataBean bean = dataBeans.get(i);
            // The shopId is sent as a string to the shop detail route.
            ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", bean.getShopId() + "").navigation();
        }
    }
}
