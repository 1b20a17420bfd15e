/*
 * Shows the payment result: a header with the pay type and formatted amount sits over a two-column
 * grid of recommended goods, fetched page by page. onCreate binds the views, builds the header and
 * adapter in initView, then requests page 1. The adapter's load-more callback advances the shared
 * cur counter and repeats the request, and the response handler replaces or appends data depending
 * on cur. The header buttons and item clicks navigate away and finish this screen.
 */
package fkg.client.side.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.LoveGoodsBean;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.widget.GoTopRecylerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/pay/PaySuccessActivity")
public class PaySuccessActivity extends BaseHeadActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.pay_success_list)
    GoTopRecylerView mList;
    @BindView(R.id.pay_success_loading)
    ImageView goTopBtn;

    @Autowired
    double totalPrice;
    @Autowired
    String payTypeName;

    private LoveGoodsAdapter goodsAdapter;//为你推荐

    private List<LoveGoodsBean.DataBean> dataBeans;//猜你喜欢的数据

    /**
     * cur is the page being requested, starting at 1. page is the fixed size sent as pageSize and
     * the threshold for a full page. tagerSize holds how many items the last successful response
     * carried.
     */
    private int cur = 1;
    private int page = 10;//页面记录条数
    private int tagerSize;

    private ViewHolder holder;//头部数据文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        setTitle("支付完成");
        initView();
        getLoveGoodsNet();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mList.setLayoutManager(new GridLayoutManager(this, 2));
        // The header is inflated without a parent and given to the adapter before the adapter is
        // bound to mList, so it occupies layout position 0 ahead of the goods items.
        View headView = View.inflate(this, R.layout.item_pay_success_head, null);
        holder = new ViewHolder(headView);

        goodsAdapter = new LoveGoodsAdapter();
        goodsAdapter.addHeaderView(headView);
        goodsAdapter.bindToRecyclerView(mList);
        goodsAdapter.setOnLoadMoreListener(this, mList);

        holder.itemPayBackHomeBtn.setOnClickListener(this);
        holder.itemPayLookOrderBtn.setOnClickListener(this);

        holder.itemPayType.setText(payTypeName);
        holder.itemPayMoney.setText(StringUtils.getPriceOrder(totalPrice));

        mList.setGoTopBtn(goTopBtn, null);
    }

    /**
     * Requests page cur. Page 1 replaces the list; later pages are appended and close the
     * load-more spinner. A failed request for a later page steps cur back and marks the
     * load-more as failed, so it can be retried.
     */
    public void getLoveGoodsNet() {
        Map<String, String> params = new HashMap<>();
        params.put("token", new HttpConnect().haveToken(this));
        params.put("currentPage", cur + "");
        params.put("pageSize", page + "");

        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof LoveGoodsBean) {
                    LoveGoodsBean goodsBean = (LoveGoodsBean) response;
                    // tagerSize is recorded before the branch so onLoadMoreRequested can tell a
                    // full page from a short last one.
                    tagerSize = goodsBean.getData().size();
                    List<LoveGoodsBean.DataBean> loadBeans = goodsBean.getData();
                    // Only page 1 assigns dataBeans, which also lifts the null guard in
                    // onLoadMoreRequested.
                    if (cur == 1) {
                        dataBeans = loadBeans;
                        goodsAdapter.setNewData(dataBeans);
                    } else {
                        goodsAdapter.addData(loadBeans);
                        goodsAdapter.loadMoreComplete();
                    }
                }
            }
        };
        new HttpConnect(httpListener).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                // A failed first page changes nothing here; with dataBeans still null,
                // onLoadMoreRequested keeps returning early.
                if (cur > 1) {
                    cur--;
                    goodsAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/userfoot/query"), this, JSON.toJSONString(params), LoveGoodsBean.class, false, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignores load-more before any first page has arrived, when there is nothing to extend.
        if (dataBeans == null) return;
        // A response exactly page items long means more may follow: with page 10 and tagerSize 10,
        // cur goes from 1 to 2 and page 2 is fetched; with tagerSize 4, loading ends.
        if (tagerSize == page) {
            cur++;
            getLoveGoodsNet();
        } else {
            //不足pageSize，则设置数据全部加载完成
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_pay_look_order_btn://查看订单
                ARouter.getInstance().build("/order/OrderListActivity").navigation();
                finish();
                break;
            case R.id.item_pay_back_home_btn://返回首页
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP clears the activities above an existing MainActivity in the task, so
                // the user lands back on it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    static class ViewHolder {
        @BindView(R.id.item_pay_success_img)
        ImageView itemPaySuccessImg;
        @BindView(R.id.item_pay_type)
        TextView itemPayType;
        @BindView(R.id.item_pay_money)
        TextView itemPayMoney;
        @BindView(R.id.item_pay_look_order_btn)
        SuperTextView itemPayLookOrderBtn;
        @BindView(R.id.item_pay_back_home_btn)
        SuperTextView itemPayBackHomeBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It starts from dataBeans as it is at construction, which is null when initView creates it,
     * and gets its items later through setNewData and addData.
     */
    private class LoveGoodsAdapter extends BaseQuickAdapter<LoveGoodsBean.DataBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        LoveGoodsAdapter() {
            super(R.layout.item_home_pager_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoveGoodsBean.DataBean item) {
            // Margins are reset on every bind because recycled item views keep the layout params
            // of their previous position.
            setLoveMargin(helper);
            ImageView imgView = helper.getView(R.id.item_goods_img);
            ImageUtils.ImgLoder(PaySuccessActivity.this, item.getCommonImage(), imgView);
            helper.setText(R.id.item_goods_name, item.getCommonName());
            helper.setText(R.id.item_goods_price, StringUtils.getPriceOrder02(item.getCommonPrice()));
            helper.setText(R.id.item_goods_volume, "销量 " + item.getCommonSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LoveGoodsBean.DataBean bean = dataBeans.get(position);
            ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", bean.getGoodsId() + "")
                    .withString("commonId", bean.getCommonId() + "").navigation();
            finish();
        }
    }

    public void setLoveMargin(BaseViewHolder helper) {//设置喜欢商品和为你推荐商品左右边距
        // Parity of the layout position, which counts the header as 0, picks the side: position 1
        // gets 15dp left and 5dp right, and position 2 gets 5dp left and 15dp right.
        if (helper.getLayoutPosition() % 2 == 0) {
            ConstraintLayout frameLayout = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
            lp.leftMargin = DensityUtil.dp2px(5);
            lp.rightMargin = DensityUtil.dp2px(15);
            frameLayout.setLayoutParams(lp);
        } else {
            ConstraintLayout frameLayout = helper.getView(R.id.item_goods_root);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
            lp.leftMargin = DensityUtil.dp2px(15);
            lp.rightMargin = DensityUtil.dp2px(5);
            frameLayout.setLayoutParams(lp);
        }
    }
}
