/*
 * Shows the tracking history of one shipment, looked up by the logisticsNumber passed in when the
 * screen opens. onCreate sets up a timeline-styled list and then sends the user's token and that
 * number to the logistics query. The reply carries its payload as a JSON string, which is parsed
 * into LookLogisticsBean. If msg is anything other than "ok", the list and header are swapped for
 * an empty-state view. Otherwise the list gets the event entries, and the header shows the mapped
 * delivery status and the courier name with the number. The adapter highlights the first row and
 * greys the rest.
 */
package fkg.client.side.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BaseData;
import fkg.client.side.moldel.LookLogisticsBean;
import fkg.client.side.widget.TimelineDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/order/LookLogisticsActivity")
public class LookLogisticsActivity extends BaseHeadActivity  {
    @BindView(R.id.look_logistics_list)
    RecyclerView mList;
    @BindView(R.id.look_logistics_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ook_logistics_state)
    TextView ookLogisticsState;
    @BindView(R.id.ook_logistics_number)
    TextView ookLogisticsNumber;
    @BindView(R.id.look_logistics_empty_order)
    View emptyOrderLL;
    @BindView(R.id.ook_logistics_state_ll)
    View stateLl;

    @Autowired
    String logisticsNumber;//物流单号

    private LogisticsAdapter logisticsAdapter;
    /**
     * Shared by the adapter and the reply handler: it is still null when the adapter is
     * constructed, and the handler later replaces it with the server list.
     */
    private List<LookLogisticsBean.ResultBean.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_logistics);
        ButterKnife.bind(this);
        setTitle("物流");
        // initView must come first because the reply handler calls setNewData on logisticsAdapter,
        // which would be null otherwise.
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        TimelineDecoration decoration = new TimelineDecoration(50, 50, ContextCompat.getDrawable(this, R.mipmap.sign_icon_select),50,1);
        mList.addItemDecoration(decoration);
        logisticsAdapter = new LogisticsAdapter();
        logisticsAdapter.bindToRecyclerView(mList);
    }

    /**
     * 查询物流信息
     */
    public void getNet() {
        Map<String, Object> params = new HashMap<>();
        params.put("token",new HttpConnect().haveToken(this));
        params.put("no", logisticsNumber);
        new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object what) {
                if (what instanceof BaseData) {
                    BaseData dataList = (BaseData) what;
                    // An empty payload only shows a toast and leaves the screen as it is, unlike
                    // the not-ok branch below, which also switches to the empty-state view.
                    if (dataList.getData().isEmpty()){
                        toast("没有查询到物流信息!");
                        return;
                    }
                    LookLogisticsBean bean = JSON.parseObject(dataList.getData(), LookLogisticsBean.class);
                    // Any msg other than the exact string "ok", such as an error text, hides the
                    // refresh container and the status header and shows the empty-order view.
                    if (!bean.getMsg().equals("ok")){
                        mRefresh.setVisibility(View.GONE);
                        stateLl.setVisibility(View.GONE);
                        emptyOrderLL.setVisibility(View.VISIBLE);
                        toast("没有查询到物流信息!");
                        return;
                    }
                    listBeans = bean.getResult().getList();
                    logisticsAdapter.setNewData(listBeans);
                    // An empty result keeps the status header visible and shows empty_content
                    // inside the list instead.
                    if (listBeans.isEmpty())
                        logisticsAdapter.setEmptyView(R.layout.empty_content);
                    // Status codes outside 1–4 map to an empty string, so the header then shows
                    // only the label.
                    ookLogisticsState.setText("物流状态："+getLogisticsStateName(bean.getResult().getDeliverystatus()));
                    ookLogisticsNumber.setText(bean.getResult().getExpName()+":"+bean.getResult().getNumber());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Logistics/queryLogistics"), this, JSON.toJSONString(params), BaseData.class, false, 0);
    }

    /**
     * Maps delivery status 1 to in transit, 2 to out for delivery, 3 to signed for and 4 to
     * delivery failed; any other value, including 0, returns an empty string.
     */
    public static String getLogisticsStateName(int state) {
        switch (state) {
            case 1:
                return "在途中";
            case 2:
                return "正在派件";
            case 3:
                return "已签收";
            case 4:
                return "派送失败";
            default:
                return "";
        }
    }

    private class LogisticsAdapter extends BaseQuickAdapter<LookLogisticsBean.ResultBean.ListBean, BaseViewHolder> {

        LogisticsAdapter() {
            super(R.layout.item_logistics, listBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LookLogisticsBean.ResultBean.ListBean item) {
            TextView tvDescribe = helper.getView(R.id.tv_describe);
            TextView tvTime = helper.getView(R.id.tv_time);
            tvDescribe.setText(item.getStatus());
            tvTime.setText(item.getTime());
            // The colour is chosen on every bind from the current adapter position, so a recycled
            // holder is recoloured correctly: only position 0 gets the highlight and every other
            // row is grey.
            int position = helper.getAdapterPosition();
            tvDescribe.setTextColor(position == 0 ? 0xff4CAF65 : 0xff999999);
            tvTime.setTextColor(position == 0 ? 0xff4CAF65 : 0xff999999);
        }
    }
}
