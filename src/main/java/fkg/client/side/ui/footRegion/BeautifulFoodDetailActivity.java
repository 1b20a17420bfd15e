/*
 * Shows one exhibition hall: a banner header with the hall logo, followed by a two-column grid of
 * goods. The hall id and screen title are fields for ARouter autowiring. The hall id is sent as a
 * GET query, and the reply both sets the banner and replaces the goods list. Pull-to-refresh
 * repeats the same request. Tapping a goods item routes to the goods detail screen with its ids.
 */
package fkg.client.side.ui.footRegion;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BeautifulFoodDetailBean;
import fkg.client.side.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/footRegion/BeautifulFoodDetailActivity")
public class BeautifulFoodDetailActivity extends BaseHeadActivity implements OnRefreshListener {

    /**
     * Route argument that identifies the hall; getNet sends it as the request parameter.
     */
    @Autowired
    int exhibitionHallId;
    @Autowired
    String title;

    @BindView(R.id.beautiful_foot_list)
    RecyclerView mList;
    @BindView(R.id.beautiful_foot_refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Goods from the last reply, shared with the adapter and with its click handler.
     */
    private List<BeautifulFoodDetailBean.DataBean.CommonListBean> beanList;
    private GoodsAdapter goodsAdapter;
    /**
     * Binds the header's banner; it is created in initView, before getNet can call setBanner.
     */
    private ViewHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getNet, because the reply callback uses goodsAdapter and
        // holder.
        setContentView(R.layout.activity_beautiful_food_detail);

        ButterKnife.bind(this);
        setTitle(title);
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new GridLayoutManager(this, 2));
        // The layout is inflated as the adapter's header view, and the holder binds the banner
        // inside it.
        View footRoot = View.inflate(this, R.layout.item_beautiful_food_detail_head, null);
        holder = new ViewHolder(footRoot);
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.addHeaderView(footRoot);
        goodsAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Shared by onCreate and pull-to-refresh. On a network error only the spinner stops, and the
     * list and banner stay as they were.
     */
    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("exhibitionHallId", exhibitionHallId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bb) {
                // Only a parsed BeautifulFoodDetailBean reaches here; a network error finishes the
                // refresh in netWorkError below.
                if (bb instanceof BeautifulFoodDetailBean) {
                    mRefresh.finishRefresh();
                    BeautifulFoodDetailBean detailBean = (BeautifulFoodDetailBean) bb;
                    beanList = detailBean.getData().getCommonList();
                    setBanner(detailBean.getData());
                    goodsAdapter.setNewData(beanList);
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                mRefresh.finishRefresh();
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/home/hall/detail/query"), BeautifulFoodDetailActivity.this,
                map, BeautifulFoodDetailBean.class, false, 0);
    }

    private void setBanner(BeautifulFoodDetailBean.DataBean data) {
        // An empty logo hides the banner, but the single-image list is still set and the banner
        // started. A null logo would throw here.
        String logoWap = data.getExhibitionHallLogoWap();
        holder.mBanner.setVisibility(logoWap.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> imgUrls = new ArrayList<>();
        imgUrls.add(logoWap);
        holder.mBanner.setImageLoader(new GlideImageLoader())
                .setImages(imgUrls).start();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNet();
    }

    private class GoodsAdapter extends BaseQuickAdapter<BeautifulFoodDetailBean.DataBean.CommonListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        /**
         * beanList is still unset when this runs in initView. Data arrives later through
         * setNewData.
         */
        GoodsAdapter() {
            super(R.layout.item_home_pager_goods, beanList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, BeautifulFoodDetailBean.DataBean.CommonListBean item) {
            // Applies 5 dp left and right margins on the item root before its content is filled.
            setLoveMargin(helper);
            ImageView goodsImg = helper.getView(R.id.item_goods_img);
            ImageUtils.ImgLoder(BeautifulFoodDetailActivity.this, item.getCommonImage(), goodsImg);
            helper.setText(R.id.item_goods_name, item.getCommonName());
            // Price and sales count are shown as plain text. The sales count is prefixed with "销量
            // ".
            helper.setText(R.id.item_goods_price, item.getCommonPrice() + "");
            helper.setText(R.id.item_goods_volume, "销量 " + item.getCommonSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads from beanList, the same list last passed to setNewData.
            BeautifulFoodDetailBean.DataBean.CommonListBean beauBean = beanList.get(position);
            // Ids are passed as strings, for example commonId 7 becomes "7".
            ARouter.getInstance().build("/goods/GoodsDetailActivity")
                    .withString("goodsId", beauBean.getGoodsId() + "")
                    .withString("commonId", beauBean.getCommonId() + "")
                    .navigation();
        }
    }

    /**
     * Whatever the parity of the layout position, the item root ends up with 5 dp margins on both
     * sides, converted to pixels for the screen density.
     */
    public void setLoveMargin(BaseViewHolder helper) {
        if (helper.getLayoutPosition() % 2 == 0) {
            ConstraintLayout layout = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(5);
            params.rightMargin = DensityUtil.dp2px(5);
            layout.setLayoutParams(params);
        } else {
            ConstraintLayout layout = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
            params.leftMargin = DensityUtil.dp2px(5);
            params.rightMargin = DensityUtil.dp2px(5);
            layout.setLayoutParams(params);
        }
    }

    /**
     * Holder for views inside the header layout. Binding it against the header view, rather than
     * the activity, is what makes mBanner resolvable.
     */
    static class ViewHolder {
        @BindView(R.id.beautiful_foot_banner)
        Banner mBanner;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
