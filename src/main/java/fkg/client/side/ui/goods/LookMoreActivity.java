/*
 * A screen that lists the goods of one home layout section in a two-column grid. onCreate binds
 * the views, sets the @Autowired title, builds the adapter and calls getNet, which sends a GET
 * keyed by the @Autowired mbTplLayoutId. CallBack stores the returned list in dataBeans and passes
 * it to the adapter. Tapping an item opens the goods detail screen and closes this one.
 */
package fkg.client.side.ui.goods;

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
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.LookMoreBean;

import java.util.HashMap;
import java.util.List;

@Route(path = "/goods/LookMoreActivity")
public class LookMoreActivity extends BaseHeadActivity {
    @BindView(R.id.look_more_list)
    RecyclerView mList;
    @Autowired
    String title, mbTplLayoutId;
    /**
     * Stays null until the response arrives. The click handler reads this same list that
     * setNewData received, so item positions match.
     */
    private List<LookMoreBean.DataBean.MbTplLayoutDatasBean> dataBeans;
    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_more);
        ButterKnife.bind(this);
        setTitle(title);
        initView();
        getNet();
    }

    private void initView() {
        // With two spans, position parity decides the column, which setLoveMargin relies on.
        mList.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.bindToRecyclerView(mList);
    }

    /**
     * 网络请求
     */
    public void getNet() {
        HashMap<String, Object> detailsMap = new HashMap<>();
        detailsMap.put("mbTplLayoutId", mbTplLayoutId);
        HttpConnect connect = new HttpConnect(new CallBack());
        connect.jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/mobconfig/query/more"), this, detailsMap, LookMoreBean.class, false, 0);
    }

    private class GoodsAdapter extends BaseQuickAdapter<LookMoreBean.DataBean.MbTplLayoutDatasBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        GoodsAdapter() {
            // dataBeans is still null here, so the grid starts empty until CallBack supplies data.
            super(R.layout.item_home_pager_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookMoreBean.DataBean.MbTplLayoutDatasBean item) {
            // Margins are set again on every bind because a recycled view can move between the two
            // columns.
            setLoveMargin(helper);
            ImageView mLogo = helper.getView(R.id.item_goods_img);
            ImageUtils.ImgLoder(LookMoreActivity.this, item.getGoodsImage(), mLogo);
            helper.setText(R.id.item_goods_name, item.getGoodsName());
            helper.setText(R.id.item_goods_price, StringUtils.getPriceOrder02(item.getGoodsPrice()));
            helper.setText(R.id.item_goods_volume, "销量 " + item.getGoodsSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LookMoreBean.DataBean.MbTplLayoutDatasBean datasBean = dataBeans.get(position);
            ARouter.getInstance().build("/goods/GoodsDetailActivity")
                    .withString("goodsId", datasBean.getGoodsId() + "")
                    .withString("commonId", datasBean.getCommonId() + "")
                    .navigation();
            // The activity finishes after navigating, so pressing back from the detail screen
            // skips this list.
            finish();
        }
    }

    /**
     * 设置两边间距
     *
     * @param helper
     */
    public void setLoveMargin(BaseViewHolder helper) {
        // Even positions sit in the left column and get 10dp left and 5dp right. Odd positions get
        // 5dp left and 10dp right. For example, position 3 is odd and goes on the right, so both
        // outer edges get 10dp and the gap between the columns is 5 + 5 = 10dp.
        int position = helper.getLayoutPosition();
        if (position % 2 == 0) {
            ConstraintLayout itemRoot = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams pp = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
            pp.leftMargin = DensityUtil.dp2px(10);
            pp.rightMargin = DensityUtil.dp2px(5);
            itemRoot.setLayoutParams(pp);
        } else {
            ConstraintLayout itemRoot = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams pp = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
            pp.leftMargin = DensityUtil.dp2px(5);
            pp.rightMargin = DensityUtil.dp2px(10);
            itemRoot.setLayoutParams(pp);
        }
    }

    /**
     * 接口回调
     */
    private class CallBack implements HttpListener {
        @Override
        public void loadHttp(Object o) {
            if (o instanceof LookMoreBean) {
                LookMoreBean bean = (LookMoreBean) o;
                // Replaces the whole list, both the stored field and the adapter's data.
                dataBeans = bean.getData().getMbTplLayoutDatas();
                goodsAdapter.setNewData(dataBeans);
            }
        }
    }
}
