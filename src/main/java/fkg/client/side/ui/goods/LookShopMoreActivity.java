/*
 * Shows the shops of one home-page layout block as a vertical list. onCreate binds views, sets the
 * title, builds the adapter on the RecyclerView and then calls getNet, which asks the server for
 * the block's entries by mbTplLayoutId. When the reply parses as LookShopMoreBean, its entry list
 * is stored in datasBeans and handed to the adapter, so the adapter rows and the click handler
 * read the same list. A tapped row opens the shop detail screen with that row's shop id.
 */
package fkg.client.side.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lp.libcomm.utils.ImageUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.LookShopMoreBean;

import java.util.HashMap;
import java.util.List;

@Route(path = "/goods/LookShopMoreActivity")
public class LookShopMoreActivity extends BaseHeadActivity {

    /**
     * Layout id sent as the only query parameter in getNet.
     */
    @Autowired
    String mbTplLayoutId;

    /**
     * Text for the screen heading, applied in onCreate.
     */
    @Autowired
    String title;

    @BindView(R.id.look_shop_more_list)
    RecyclerView mList;
    /**
     * Latest list from the server, shared with ShopAdapter, whose click handler looks rows up here
     * by position.
     */
    private List<LookShopMoreBean.DataBean.MbTplLayoutDatasBean> datasBeans;
    private ShopAdapter shopAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_shop_more);
        // Binding must come before initView, which uses mList.
        ButterKnife.bind(this);
        setTitle(title);
        initView();
        // The request starts after initView, so the adapter exists when the reply calls
        // setNewData.
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter();
        shopAdapter.bindToRecyclerView(mList);
    }

    public void getNet(){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("mbTplLayoutId",mbTplLayoutId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Replies of any other type are ignored, leaving the list as it was.
                if (o instanceof LookShopMoreBean){
                    LookShopMoreBean lookShopMoreBean= (LookShopMoreBean) o;
                    datasBeans = lookShopMoreBean.getData().getMbTplLayoutDatas();
                    shopAdapter.setNewData(datasBeans);

                }
            }
        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH,"/app/home/mobconfig/query/more"),this,hashMap,LookShopMoreBean.class,false,0);
    }

    /**
     * Each row shows a shop banner, logo and name. A click on a row opens that shop.
     */
    private class ShopAdapter extends BaseQuickAdapter<LookShopMoreBean.DataBean.MbTplLayoutDatasBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        ShopAdapter() {
            // datasBeans has not been loaded when this runs, so the rows come from the later
            // setNewData call in getNet.
            super(R.layout.item_shop_list, datasBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookShopMoreBean.DataBean.MbTplLayoutDatasBean item) {
            ImageView bg = helper.getView(R.id.shop_list_bg);
            ImageUtils.ImgLoder(LookShopMoreActivity.this,item.getShopBanner(),bg);

            ImageView logo = helper.getView(R.id.shop_list_logo);
            ImageUtils.ImgLoder(LookShopMoreActivity.this,item.getShopLogo(),logo);

            helper.setText(R.id.shop_list_name,item.getShopName());

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Position indexes datasBeans, the same list given to setNewData, so the shop id
            // belongs to the tapped row.
            ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", datasBeans.get(position).getShopId()).navigation();
        }
    }
}
