/*
 * Lets the user pick a red packet (discount coupon) for an order that is being created, and hands
 * the choice back to the calling screen as an activity result. On create, the CreateOrderBean
 * passed in the intent is turned into a per-shop list of goods ids, quantities and prices. That
 * list is posted with the user token to the available-red-packet endpoint. The reply fills a
 * RecyclerView, and pull-to-refresh repeats the same request. Tapping a row returns that packet's
 * ids and price. The bottom button returns zeros for all three values.
 */
package fkg.client.side.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.AvailableRedPackageBean;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.ResponseAvailableRedPackageBean;
import fkg.client.side.utils.MDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryAvailableRedPackageActivity extends BaseHeadActivity implements OnRefreshListener {

    @BindView(R.id.use_red_package_list)
    RecyclerView mList;
    @BindView(R.id.use_red_package_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.use_red_package_btn)
    SuperTextView useRedPackageBtn;

    /**
     * Packets from the last successful reply; replaced as a whole on each load and shared with the
     * adapter, whose item clicks index into it.
     */
    private List<ResponseAvailableRedPackageBean.DataBean> dataBeans; //网络数据
    /**
     * Request payload built once from the order in initData and sent unchanged on every refresh.
     */
    private List<AvailableRedPackageBean.ShopListBean> shopList;
    private RedPackageAdapter packageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before initView touches them. The adapter must exist
        // before the reply callback uses it, and shopList must be filled before the request sends
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_red_package);
        ButterKnife.bind(this);
        setTitle("红包");
        initView();
        initData();
        getRedPackageNet();
    }

    /**
     * The empty footer is added before the adapter is attached to the list.
     */
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        packageAdapter = new RedPackageAdapter();
        View footer = View.inflate(this, R.layout.empty_footer_view, null);
        packageAdapter.addFooterView(footer);
        packageAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Precondition: the caller must put a CreateOrderBean under "orderList". Without it, order is
     * null and the loop below throws a NullPointerException.
     */
    private void initData() {
        shopList = new ArrayList<>();
        Intent intent = getIntent();
        CreateOrderBean order = intent.getParcelableExtra("orderList");
        List<CreateOrderBean.StoreInformationListBean> list = order.getStoreInformationList();
        // Builds one ShopListBean per store and one GoodsListBean per goods entry. Numeric ids,
        // counts and prices become strings through + "", so goods id 12 and count 3 are sent as
        // "12" and "3".
        for (CreateOrderBean.StoreInformationListBean bean : list) {
            AvailableRedPackageBean.ShopListBean shopListBean = new AvailableRedPackageBean.ShopListBean();
            List<AvailableRedPackageBean.ShopListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
            for (CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean : bean.getGoodsBaseList()) {
                AvailableRedPackageBean.ShopListBean.GoodsListBean goodsListBean = new AvailableRedPackageBean.ShopListBean.GoodsListBean();
                goodsListBean.setGoodsId(goodsBaseListBean.getGoodsId() + "");
                goodsListBean.setGoodsNumber(goodsBaseListBean.getGoodsNum() + "");
                goodsListBean.setGoodsPrice(goodsBaseListBean.getGoodsPrice() + "");
                goodsListBeans.add(goodsListBean);
            }
            shopListBean.setGoodsList(goodsListBeans);
            shopListBean.setShopId(bean.getShopId() + "");
            shopListBean.setVoucherTId(bean.getVoucherTId() + "");
            shopList.add(shopListBean);
        }
    }

    /**
     * Called from onCreate and from every pull-to-refresh. A network error only stops the refresh
     * spinner and leaves the old list in place.
     */
    public void getRedPackageNet() {
        Map<String, Object> map = new HashMap<>();
        HttpConnect connect = new HttpConnect();
        // The token is looked up through a separate HttpConnect instance, because the one that
        // sends the request is only created with its listener below.
        map.put("token", connect.haveToken(QueryAvailableRedPackageActivity.this));
        map.put("redpacketTId", "");
        map.put("shopList", shopList);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bb) {
                // Only a parsed ResponseAvailableRedPackageBean reaches here; a network error
                // finishes the refresh in netWorkError below.
                if (bb instanceof ResponseAvailableRedPackageBean) {
                    mRefresh.finishRefresh();
                    ResponseAvailableRedPackageBean packageBean = (ResponseAvailableRedPackageBean) bb;
                    dataBeans = packageBean.getData();
                    packageAdapter.setNewData(dataBeans);
                    // With an empty list the adapter shows the empty-content layout. The use
                    // button is made visible only when at least one packet came back, and nothing
                    // here hides it again.
                    if (dataBeans.isEmpty()) {
                        packageAdapter.setEmptyView(R.layout.empty_content);
                    } else {
                        useRedPackageBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                mRefresh.finishRefresh();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectavaliablerpbase"), this, JSON.toJSONString(map), ResponseAvailableRedPackageBean.class, true, 0);
    }

    /**
     * Finishes with RESULT_OK and redpacketId, redpacketTId and redpacketTPrice all set to zero.
     */
    @OnClick(R.id.use_red_package_btn)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("redpacketId", 0);
        intent.putExtra("redpacketTId", 0);
        intent.putExtra("redpacketTPrice", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRedPackageNet();
    }

    /**
     * The constructor runs in initView, before any reply, so it receives whatever dataBeans holds
     * at that moment. Later replies swap the list in through setNewData.
     */
    private class RedPackageAdapter extends BaseQuickAdapter<ResponseAvailableRedPackageBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        RedPackageAdapter() {
            super(R.layout.item_red_core, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResponseAvailableRedPackageBean.DataBean item) {
            SuperTextView status = helper.getView(R.id.red_core_state);
            helper.setText(R.id.item_red_core_type_name, item.getRedpacketTitle());
            // A non-zero order limit becomes a threshold label, for example 100 gives "满100元使用". A
            // limit of zero shows the no-threshold label instead.
            if (item.getRedpacketTOrderlimit() != 0) {
                helper.setText(R.id.item_red_core_type_desc, "满" + item.getRedpacketTOrderlimit() + "元使用");
            } else {
                helper.setText(R.id.item_red_core_type_desc, "无门槛红包");
            }
            // Both dates are formatted as yyyy.MM.dd and joined with " - ".
            helper.setText(R.id.item_red_core_type_time, MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketEndDate()));
            helper.setText(R.id.item_red_core_type_money, item.getRedpacketPrice());
            // Every row gets the same status label, gradient and colors, because this screen lists
            // only packets that can be used.
            status.setText("立即使用");
            status.setShaderStartColor(getResources().getColor(io.rong.imkit.R.color.color_fc0f39));
            status.setShaderEndColor(getResources().getColor(io.rong.imkit.R.color.color_fd4a6a));
            helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket);
            helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(io.rong.imkit.R.color.color_f32f2f));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the shared dataBeans list, so it must match the adapter's
            // current data.
            ResponseAvailableRedPackageBean.DataBean dataBean = dataBeans.get(position);
            Intent intent = new Intent();
            intent.putExtra("redpacketId", dataBean.getRedpacketId());
            intent.putExtra("redpacketTId", dataBean.getRedpacketTId());
            // The price string is parsed to a double here. A value that is not numeric throws
            // NumberFormatException and the result is never set.
            intent.putExtra("redpacketTPrice", Double.parseDouble(dataBean.getRedpacketPrice()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
