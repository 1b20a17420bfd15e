/*
 * Shows the user's red packets in a pull-to-refresh list and lets them claim unclaimed ones.
 * onCreate binds the views, builds the adapter and makes the first request through getNet. Each
 * pull-down refresh, and each claim response from getRedPackageNet, runs getNet again, so the list
 * is always reloaded from the server rather than edited locally. The dataBeans field is replaced
 * on every successful load. It is shared with the adapter, whose click handler reads it by
 * position. jumpState decides whether claimed rows show their usage state or only read as claimed.
 */
package fkg.client.side.ui.redpackager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.HttpNetErrorConnet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.RedPackageBean;
import fkg.client.side.utils.MDateUtils;
import fkg.client.side.widget.RedPacketDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter maps this path to the activity, which is how it is opened with a jumpState extra.
 */
@Route(path = "/tools/RedCoreActivity")
public class RedCoreActivity extends BaseHeadActivity implements OnRefreshListener {

    @BindView(R.id.red_core_tab)
    XTabLayout redCoreTab;
    /**
     * Created in initView, so it exists before any response from getNet arrives.
     */
    private RedAdapter redAdapter;
    @BindView(R.id.red_core_tab_list)
    RecyclerView mList;
    @BindView(R.id.red_core_tab_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * This is null when RedAdapter is constructed. Each successful load replaces it with the
     * server's list, which is also handed to the adapter through setNewData, so click positions
     * index the same rows that are displayed.
     */
    private List<RedPackageBean.DataBean> dataBeans;
    /**
     * At 0, every claimed row reads "已经领取" whatever its redpacketTState. Any other value shows the
     * per-state labels for used, unused or expired packets.
     */
    @Autowired
    int jumpState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_core);
        // Binding must come before initView, because initView dereferences mList and mRefresh.
        ButterKnife.bind(this);
        setTitle("红包中心");
        // The adapter must exist before getNet, since the response callback calls setNewData on
        // it.
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        redAdapter = new RedAdapter();
        // The adapter is attached to the list here. setEmptyView with a layout id, called later,
        // inflates against this bound RecyclerView.
        redAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Posts only the token as JSON and replaces the whole list with the response. Both the success
     * and the network-error paths call finishRefresh, so the pull-down spinner stops either way.
     */
    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof RedPackageBean) {
                    // Only a parsed RedPackageBean reaches here; a network error finishes the
                    // refresh in netWorkError below.
                    mRefresh.finishRefresh();
                    RedPackageBean rpb = (RedPackageBean) data;
                    dataBeans = rpb.getData();
                    redAdapter.setNewData(dataBeans);
                    // When the list is empty, the empty_content layout is shown in place of rows.
                    if (dataBeans.isEmpty()){
                        redAdapter.setEmptyView(R.layout.empty_content);
                    }
                }
            }
        }).setNetErrorConnet(new HttpNetErrorConnet() {
            @Override
            public void netWorkError(int code, String message) {
                mRefresh.finishRefresh();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectredpackettem"), RedCoreActivity.this, JSON.toJSONString(map), RedPackageBean.class, false, 0);
    }

    /**
     * Claims one packet by posting its redpacketTId with the token. Whatever BaseBean the server
     * returns, its desc is shown as a toast and the list is reloaded, so the claimed row picks up
     * its new receive state.
     */
    public void getRedPackageNet(int redpacketId) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("redpacketTId", redpacketId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    BaseBean bb = (BaseBean) data;
                    toast(bb.getDesc());
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/insertrpbase") ,RedCoreActivity.this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * A pull-down runs the same load, and getNet's callbacks end the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNet();
    }

    /**
     * This is an inner, non-static class, so convert and onItemClick read the activity's
     * jumpState, dataBeans and resources directly.
     */
    private class RedAdapter extends BaseQuickAdapter<RedPackageBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        RedAdapter() {
            super(R.layout.item_red_core, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RedPackageBean.DataBean item) {
            SuperTextView mStvState = helper.getView(R.id.red_core_state);
            helper.setText(R.id.item_red_core_type_name, item.getRedpacketTTitle());
            // A nonzero order limit such as 50 gives "满50元使用", and a limit of 0 gives "无门槛红包".
            if (item.getRedpacketTOrderlimit()!=0)helper.setText(R.id.item_red_core_type_desc, "满" + item.getRedpacketTOrderlimit() + "元使用");
            else helper.setText(R.id.item_red_core_type_desc, "无门槛红包");
            // Start and end dates are each formatted as yyyy.MM.dd and joined with " - ".
            helper.setText(R.id.item_red_core_type_time, MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketTStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketTEndDate()));
            helper.setText(R.id.item_red_core_type_money, item.getRedpacketTPrice());
            // An unclaimed row sets both the logo and the money text colour. Rows are recycled, so
            // a colour left by an earlier binding would otherwise carry over.
            if (item.getReceiveOrNot() == 0) {
                //未领取
                helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket);
                helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_f32f2f));
                mStvState.setText("立即领取");
                mStvState.setShaderStartColor(getResources().getColor(R.color.color_fc0f39));
                mStvState.setShaderEndColor(getResources().getColor(R.color.color_fd4a6a));
            } else {
                if (jumpState==0){
                    //不能正常使用红包
                    mStvState.setText("已经领取");
                    mStvState.setShaderStartColor(getResources().getColor(R.color.color_fc0f39));
                    mStvState.setShaderEndColor(getResources().getColor(R.color.color_fd4a6a));
                }else {
                    //正常使用
                    switch (item.getRedpacketTState()) {
                        case 1:
                            //未使用
                            mStvState.setText("立即使用");
                            mStvState.setShaderStartColor(getResources().getColor(R.color.color_fc0f39));
                            mStvState.setShaderEndColor(getResources().getColor(R.color.color_fd4a6a));
                            helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket);
                            helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_f32f2f));
                            break;
                        case 2:
                            //已使用
                            mStvState.setText("已使用");
                            mStvState.setShaderStartColor(getResources().getColor(R.color.color_9A9A9A));
                            mStvState.setShaderEndColor(getResources().getColor(R.color.color_9A9A9A));
                            helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket_done);
                            helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_66666));
                            break;
                        case 3:
                            //已过期
                            mStvState.setText("已过期");
                            mStvState.setShaderStartColor(getResources().getColor(R.color.color_9A9A9A));
                            mStvState.setShaderEndColor(getResources().getColor(R.color.color_9A9A9A));
                            helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket_done);
                            helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_66666));
                            break;
                    }
                }
            }

        }


        /**
         * Only unclaimed rows open the dialog. Confirming it dismisses the dialog and then claims
         * by id, and the reload that follows refreshes this row.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The bean is declared final so the dialog's OK listener can read its id after this
            // method returns.
            final RedPackageBean.DataBean dataBean = dataBeans.get(position);
            if (dataBean.getReceiveOrNot()==0){
                new RedPacketDialog(RedCoreActivity.this)
                        .setRedPacketPrice(dataBean.getRedpacketTPrice())
                        .setDesc("平台红包")
                        .setUnit("元")
                        .setmDialogRedPacketOkBtn(new RedPacketDialog.okClickListener() {
                            @Override
                            public void okBtn(Dialog dialog) {
                                dialog.dismiss();
                                getRedPackageNet(dataBean.getRedpacketTId());
                            }
                        })
                        .show();
            }else {
                toast("已经领取过红包了！");
            }
        }
    }
}
