/*
 * Lists the user's red packets for one state (1, 2 or 3), set through setRedpacketState before the
 * fragment is shown. The first lazyLoad after the view is created, with the fragment visible, sets
 * up the list and posts the state to the selectrpbase endpoint. Results replace the adapter data,
 * and pull-to-refresh repeats the same request. Responses that arrive after onDestroyView are
 * dropped, because the unbinder nulls mRefresh and both callbacks check it.
 */
package fkg.client.side.ui.redpackager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.http.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.MyRedPackagerBean;
import fkg.client.side.utils.MDateUtils;

import java.util.HashMap;
import java.util.List;

public class MyRedPackagerFragment extends BaseFragment implements OnRefreshListener {
    private Unbinder unbinder;

    /**
     * Set true once views are bound, then cleared after the first load. This makes initView and
     * getNet run at most once per view creation, even if lazyLoad is called again.
     */
    private boolean isPrepared = false;

    @BindView(R.id.coupon_list)
    RecyclerView mList;
    @BindView(R.id.coupon_refresh)
    SmartRefreshLayout mRefresh;
    private RedAdapter redAdapter;
    private int redpacketState;
    private List<MyRedPackagerBean.DataBean> dataBeans;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_used_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions must hold. If the fragment is not yet visible in onCreateView, nothing
        // loads until a later lazyLoad call finds it visible.
        if (isPrepared && isVisible) {
            initView();
            getNet();
            isPrepared = false;
        }
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        redAdapter = new RedAdapter();
        // Binding the adapter to the list also lets setEmptyView(layout id) in getNet inflate the
        // empty layout into this RecyclerView.
        redAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);
    }



    /**
     * Returns this so it can be chained onto the constructor. The value is read on each getNet
     * call as the request parameter and is not stored in the fragment arguments.
     */
    public MyRedPackagerFragment setRedpacketState(int redpacketState) {
        this.redpacketState = redpacketState;
        return this;
    }

    //获取我的红包列表
    public void getNet() {
        HashMap<String, Object> para = new HashMap<>();
        para.put("redpacketState", redpacketState);
        // Each call sends the current redpacketState, so the three tabs fetch separate lists from
        // the same endpoint.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectrpbase"), para, new HttpCallback<MyRedPackagerBean>() {
            @Override
            public void onSuccess(MyRedPackagerBean bean) {
                // mRefresh is null once the view is unbound, so a late response neither touches
                // the views nor replaces the data.
                if (mRefresh == null) {
                    return;
                }
                // Stops the pull-to-refresh spinner for both the first load and any later refresh.
                mRefresh.finishRefresh();
                dataBeans = bean.getData();
                // An empty result clears the previously shown rows and shows the empty layout.
                if (!dataBeans.isEmpty()) {
                    redAdapter.setNewData(dataBeans);
                } else {
                    redAdapter.setNewData(dataBeans);
                    redAdapter.setEmptyView(R.layout.empty_content);
                }
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the refresh spinner; false keeps the default failure
                // toast.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
                return false;
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-sends the same state request; the success and failure callbacks stop the spinner.
        getNet();
    }

    //我的红包列表适配器
    private class RedAdapter extends BaseQuickAdapter<MyRedPackagerBean.DataBean, BaseViewHolder> {


        RedAdapter() {
            super(R.layout.item_red_core, dataBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyRedPackagerBean.DataBean item) {
            SuperTextView redCoreState = helper.getView(R.id.red_core_state);
            helper.setText(R.id.item_red_core_type_name, item.getRedpacketTitle());
            // A limit of 0 means no minimum spend. For example, a limit of 50 shows "满50元使用"
            // (usable on orders of 50 and up).
            if (item.getRedpacketTOrderlimit() != 0) {
                helper.setText(R.id.item_red_core_type_desc, "满" + item.getRedpacketTOrderlimit() + "元使用");
            } else {
                helper.setText(R.id.item_red_core_type_desc, "无门槛红包");
            }
            // Both ends are formatted as yyyy.MM.dd and joined with " - ".
            helper.setText(R.id.item_red_core_type_time, MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketEndDate()));
            helper.setText(R.id.item_red_core_type_money, item.getRedpacketPrice());
            // The style follows each item's own state, not the fragment's redpacketState. State 1
            // gets a red gradient and red amounts. States 2 and 3 share the grey look and differ
            // only in their label.
            switch (item.getRedpacketState()) {
                //未使用的红包
                case 1:
                    redCoreState.setText("未使用");
                    redCoreState.setShaderStartColor(getResources().getColor(R.color.color_fc0f39));
                    redCoreState.setShaderEndColor(getResources().getColor(R.color.color_fd4a6a));
                    helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket);
                    helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_f32f2f));
                    helper.setTextColor(R.id.item_red_core_type_money, getResources().getColor(R.color.color_f32f2f));
                    break;
                //已经使用过的红包
                case 2:
                    redCoreState.setText("已使用");
                    redCoreState.setShaderStartColor(getResources().getColor(R.color.color_9A9A9A));
                    redCoreState.setShaderEndColor(getResources().getColor(R.color.color_9A9A9A));
                    helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket_done);
                    helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_66666));
                    helper.setTextColor(R.id.item_red_core_type_money, getResources().getColor(R.color.color_66666));
                    break;
                //已过期的红包
                case 3:
                    redCoreState.setText("已过期");
                    redCoreState.setShaderStartColor(getResources().getColor(R.color.color_9A9A9A));
                    redCoreState.setShaderEndColor(getResources().getColor(R.color.color_9A9A9A));
                    helper.setImageResource(R.id.item_red_core_logo, R.mipmap.redpacket_done);
                    helper.setTextColor(R.id.item_red_core_type_money_tv, getResources().getColor(R.color.color_66666));
                    helper.setTextColor(R.id.item_red_core_type_money, getResources().getColor(R.color.color_66666));
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mRefresh through the generated binding. The network callbacks rely on
        // that to skip work after the view is gone.
        unbinder.unbind();
    }
}
