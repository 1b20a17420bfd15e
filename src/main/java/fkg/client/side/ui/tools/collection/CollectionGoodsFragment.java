/*
 * Shows the user's favorited goods in a swipeable list. lazyLoad sets up the list and starts
 * getNet once the view exists and the fragment is visible. getNet posts the token to the
 * favorite-goods path and replaces the adapter's data with the reply. Swiping a row reveals one
 * delete item, which calls deleteLoveGoodsNet with that row's commonId; after the server replies,
 * the list is fully reloaded through getNet. The network callback assigns dataBeans, and both the
 * delete listener and row taps index into it by adapter position, so it must hold the rows the
 * adapter shows.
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
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CollectionGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionGoodsFragment extends BaseFragment {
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
     * Null until the first reply arrives, then replaced whole by each load; the adapter is handed
     * the same list through setNewData.
     */
    private List<CollectionGoodsBean.DataBean> dataBeans;
    private GoodsAdapter goodsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before lazyLoad so the call can go ahead if the fragment is already visible; if it
        // is not, this call returns and loading waits for a later lazyLoad call.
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
        // adapter nor fetches again.
        isPrepared = false;
    }

    private void initView() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // One 100dp by 120dp delete item is added to the right-hand menu of every row,
                // whatever its view type.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setWidth(DensityUtil.dp2px(100))
                        .setHeight(DensityUtil.dp2px(120))
                        .setText("删除")
                        .setTextColor(getResources().getColor(io.rong.imkit.R.color.colorWhite))
                        .setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.color_f0250f));

                swipeRightMenu.addMenuItem(deleteItem);
            }
        };

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Row index in the adapter, used to find the matching favorite in dataBeans.
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                menuBridge.getDirection();
                // Position 0 is the only item in the menu, the delete button built above.
                if (menuBridge.getPosition() == 0) {
                    // The commonId is turned into a string for the commonIds list that
                    // deleteLoveGoodsNet sends.
                    deleteLoveGoodsNet("" + dataBeans.get(adapterPosition).getCommonId());
                }
            }
        };

        mList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mList.setSwipeMenuCreator(mSwipeMenuCreator);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter = new GoodsAdapter();
        // The adapter was built with dataBeans, which is still null here, so the list starts empty
        // until getNet's reply arrives.
        goodsAdapter.bindToRecyclerView(mList);
    }

    public void getNet() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", new HttpConnect().haveToken(getContext()));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Replies of any other type leave the list unchanged.
                if (o instanceof CollectionGoodsBean) {
                    // unbind sets mRefresh to null in onDestroyView, so a reply that arrives after
                    // the view is gone stops here.
                    if (mRefresh == null) {
                        return;
                    }
                    mRefresh.finishRefresh();
                    CollectionGoodsBean bean = (CollectionGoodsBean) o;
                    dataBeans = bean.getData();
                    goodsAdapter.setNewData(dataBeans);
                    // An empty reply shows the empty-content view over the list.
                    if (dataBeans.isEmpty()) {
                        emptyContent.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/getfavoritegoods"), getContext(), JSON.toJSONString(param), CollectionGoodsBean.class, false, 0);

    }

    public void deleteLoveGoodsNet(String commonId) {
        // The server takes a list of ids, so the single id is wrapped in a one-element list.
        List<String> ids = new ArrayList<>();
        ids.add(commonId);
        Map<String, Object> param = new HashMap<>();
        param.put("token", new HttpConnect().haveToken(getContext()));
        param.put("commonIds", ids);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // On a BaseBean reply the server's desc text is shown and the whole list is
                // fetched again, so the rows match the server after each delete.
                if (o instanceof BaseBean) {
                    BaseBean bean = (BaseBean) o;
                    toast(bean.getDesc());
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/deletefavgoodsbycomm"), getContext(), JSON.toJSONString(param), BaseBean.class, true, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; getNet's callback checks mRefresh for this before touching
        // views.
        unbinder.unbind();
    }

    /**
     * Builds item_my_foot_goods rows from the shared dataBeans and handles taps on its own rows.
     */
    private class GoodsAdapter extends BaseQuickAdapter<CollectionGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        GoodsAdapter() {
            super(R.layout.item_my_foot_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CollectionGoodsBean.DataBean dataBean) {
            ImageView logo = baseViewHolder.getView(R.id.my_foot_goods_logo);
            ImageUtils.ImgLoder(getContext(), dataBean.getCommonImage(), logo);
            // Price is the Y string resource followed by StringUtils.getPriceOrder02 of the price;
            // stock is shown as a plain number.
            baseViewHolder.setText(R.id.my_foot_goods_name, dataBean.getCommonName())
                    .setText(R.id.my_foot_goods_price, getResources().getString(R.string.Y) + StringUtils.getPriceOrder02(dataBean.getCommonPrice()))
                    .setText(R.id.my_foot_goods_stock, "" + dataBean.getCommonStock());
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // The tap position indexes dataBeans, which is the list last passed to setNewData.
            CollectionGoodsBean.DataBean bean = dataBeans.get(i);
            // Both ids are sent as strings to the goods detail route.
            ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", bean.getGoodsId() + "").withString("commonId", bean.getCommonId() + "").navigation();
        }
    }
}
