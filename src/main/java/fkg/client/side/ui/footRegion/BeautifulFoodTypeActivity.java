/*
 * Shows a two-pane regional specialty screen: a fixed left list of region names and a three-column
 * right grid of food halls, with a banner above the grid. onCreate wires up both lists in
 * initData, then getLeftNet fetches data for the region index held in tagerPosition. Tapping a
 * region stores its index, redraws the left list so only that row is highlighted, and fetches
 * again. Each response fills the banner and replaces the grid data. Tapping a banner slide or a
 * grid cell opens another screen; a grid cell passes the hall's id and name through a route.
 */
package fkg.client.side.ui.footRegion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.Utils;
import com.lp.libcomm.utils.jumpActivityBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BeautifulFoodRegionBean;
import fkg.client.side.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//地域特产
@Route(path = "/footRegion/BeautifulFoodTypeActivity")
public class BeautifulFoodTypeActivity extends BaseHeadActivity {

    /**
     * Set by ButterKnife.bind in onCreate, so these stay null until then.
     */
    @BindView(R.id.beautiful_food_left_list)
    RecyclerView mLeftList;
    @BindView(R.id.beautiful_food_right_list)
    RecyclerView mRightList;
    /**
     * A label's list index is what getLeftNet sends as exhibitionHallArea, so reordering these
     * entries changes which area each row queries.
     */
    List<String> regionList = null;
    /**
     * Holds the last food-hall list received. It is null until the first response, and
     * RightAdapter clicks read it to find the tapped hall.
     */
    private List<BeautifulFoodRegionBean.DataBean.FoodHallBean> rightListBean;
    private RightAdapter rightAdapter;
    /**
     * Index of the selected region. It starts at 0, so the first label, "全部", is highlighted and
     * queried on first load.
     */
    private int tagerPosition = 0;
    /**
     * Holds the banner found in the grid's header view.
     */
    private ViewHolder holder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautiful_food_type);
        // Must run before initData, which uses mLeftList and mRightList.
        ButterKnife.bind(this);
        setTitle("特产馆");
        // initData must come before getLeftNet because the response handler writes to rightAdapter
        // and holder.
        initData();
        getLeftNet();
    }

    private void initData() {
        regionList = new ArrayList<>();
        regionList.add("全部");
        regionList.add("华北");
        regionList.add("东北");
        regionList.add("华南");
        regionList.add("中南");
        regionList.add("西南");
        regionList.add("西北");
        mLeftList.setLayoutManager(new LinearLayoutManager(this));
        LeftAdapter leftAdapter = new LeftAdapter();
        leftAdapter.bindToRecyclerView(mLeftList);

        // The banner lives in a header of the right grid rather than in the activity layout, so
        // ViewHolder binds it from this inflated view.
        View headView = View.inflate(this, R.layout.item_beautiful_food_head, null);
        holder = new ViewHolder(headView);
        mRightList.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter = new RightAdapter();
        rightAdapter.addHeaderView(headView);
        rightAdapter.bindToRecyclerView(mRightList);

    }

    /**
     * Requests the food halls and slides for the region at tagerPosition. For example, after
     * tapping "东北" (index 2), the query sends exhibitionHallArea=2.
     */
    private void getLeftNet() {
        Map<String, Object> mapprames = new HashMap<>();
        final int requestPosition = tagerPosition;
        mapprames.put("exhibitionHallArea", requestPosition);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Only a parsed BeautifulFoodRegionBean is handled. Any other object passed to the
                // listener is ignored, leaving the previous grid and banner in place.
                if (object instanceof BeautifulFoodRegionBean) {
                    if (requestPosition != tagerPosition) {
                        return;
                    }
                    BeautifulFoodRegionBean regionBeen = (BeautifulFoodRegionBean) object;
                    rightListBean = regionBeen.getData().getFoodHall();
                    setTopBanner(regionBeen.getData().getSlides());
                    // Runs after rightListBean is updated, so click lookups and the displayed
                    // cells come from the same response.
                    rightAdapter.setNewData(rightListBean);

                }
            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/home/hall/index/query"),
                this, mapprames, BeautifulFoodRegionBean.class, false, 0);
    }

    /**
     * Hides the banner when there are no slides. Otherwise it loads each slide's configValue as an
     * image and maps a click back to the slide at the same index.
     */
    private void setTopBanner(List<BeautifulFoodRegionBean.DataBean.SlidesBean> slides) {
        holder.footBanner.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);
        List<String> images = new ArrayList<>();
        for (BeautifulFoodRegionBean.DataBean.SlidesBean s : slides) {
            images.add(s.getConfigValue());
        }
        //Banner 轮播
        holder.footBanner.setImageLoader(new GlideImageLoader())
                .setImages(images)
                .start();
        // A new listener is set on every response. It captures this response's slides, so click
        // positions stay aligned with the images just loaded.
        holder.footBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BeautifulFoodRegionBean.DataBean.SlidesBean slidesBean = slides.get(position);
                jumpActivityBean activityBean = new jumpActivityBean();
                // opValue is parsed as JSON only when it is non-empty. opType 2 gives actionType 1
                // with commonId and goodsId, 5 gives 2 with shopId, and 3 gives 3 with url. An
                // empty opValue or any other opType still reaches jumpActivity, with none of these
                // fields set.
                if (!slidesBean.getOpValue().isEmpty()) {
                    JSONObject jsonObject = JSON.parseObject(slidesBean.getOpValue());
                    switch (slidesBean.getOpType()) {
                        case 2:
                            activityBean.setActionType(1);
                            activityBean.setCommonId(jsonObject.getString("commonId"));
                            activityBean.setGoodsId(jsonObject.getString("goodsId"));
                            break;
                        case 5:
                            activityBean.setActionType(2);
                            activityBean.setShopId(jsonObject.getString("shopId"));
                            break;
                        case 3:
                            activityBean.setActionType(3);
                            activityBean.setUrl(jsonObject.getString("url"));
                            break;
                    }
                }
                Utils.jumpActivity(activityBean);
            }
        });
    }

    /**
     * Shows regionList, which it shares with the activity, so the list must be filled before this
     * constructor runs, as initData does.
     */
    private class LeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


        LeftAdapter() {

            super(R.layout.item_left_class, regionList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String data) {

            // Highlighting compares against the layout position. The left list has no header, so
            // that position equals the regionList index.
            if (tagerPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.setBackgroundColor(R.id.item_left_class_root, getResources().getColor(io.rong.imkit.R.color.white));
                baseViewHolder.setVisible(R.id.item_left_class_line, true);
                baseViewHolder.setTextColor(R.id.item_left_class_name, getResources().getColor(io.rong.imkit.R.color.colorYellow));
            } else {
                baseViewHolder.setBackgroundColor(R.id.item_left_class_root, getResources().getColor(io.rong.imkit.R.color.colorBackGround));
                baseViewHolder.setVisible(R.id.item_left_class_line, false);
                baseViewHolder.setTextColor(R.id.item_left_class_name, getResources().getColor(io.rong.imkit.R.color.color_333333));

            }
            baseViewHolder.setText(R.id.item_left_class_name, data);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The index is stored before notifyDataSetChanged so that convert rebinds every row
            // against the new selection; only then is that region's data requested.
            tagerPosition = position;
            MLog.d("已经选中   " + tagerPosition);
            notifyDataSetChanged();
            getLeftNet();
        }
    }

    /**
     * Built on rightListBean while it is still null in initData. The grid fills only when
     * getLeftNet's response calls setNewData.
     */
    private class RightAdapter extends BaseQuickAdapter<BeautifulFoodRegionBean.DataBean.FoodHallBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


        RightAdapter() {

            super(R.layout.item_region_grid, rightListBean);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BeautifulFoodRegionBean.DataBean.FoodHallBean data) {

            ImageView imageView = baseViewHolder.getView(R.id.item_region_img);

            ImageUtils.ImgLoder(BeautifulFoodTypeActivity.this, data.getExhibitionHallImage(), imageView);
            baseViewHolder.setText(R.id.item_region_text, data.getExhibitionHallName());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks up the hall in rightListBean, the latest response, and passes its id and name
            // to the detail route.
            BeautifulFoodRegionBean.DataBean.FoodHallBean foodHallBean = rightListBean.get(position);
            //页面跳转
            ARouter.getInstance().build("/footRegion/BeautifulFoodDetailActivity")
                    .withInt("exhibitionHallId", foodHallBean.getExhibitionHallId())
                    .withString("title", foodHallBean.getExhibitionHallName())
                    .navigation();

        }
    }

    /**
     * Wraps the grid header so the banner field can be bound from the inflated view rather than
     * from the activity window.
     */
    static class ViewHolder {
        @BindView(R.id.item_foot_banner)
        Banner footBanner;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
