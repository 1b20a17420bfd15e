/*
 * Lists new-user red packet templates with pull-to-refresh. For a user the server marks as new, it
 * also shows a button to claim them. getNet loads both the templates and that flag. The flag shows
 * or hides the claim button and picks every row's status label. Claiming posts a request, shows
 * the server message, broadcasts EventBusBean(1000) on the default EventBus and closes the
 * activity.
 */
package fkg.client.side.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.NewUserRedpacketBean;
import fkg.client.side.utils.MDateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUserRedPacketActivity extends BaseHeadActivity implements OnRefreshListener {
    @BindView(R.id.new_red_list)
    RecyclerView mList;
    @BindView(R.id.new_red_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.new_red_receive_btn)
    SuperTextView newRedReceiveBtn;
    private RedAdapter mRedAdapter;
    private List<NewUserRedpacketBean.DataBean.NewRedpacketTemsBean> dataBeans;
    /**
     * Set in getNet's callback before setNewData, so the rows rendered afterwards use the current
     * flag.
     */
    private boolean isNewUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_red_packet);
        ButterKnife.bind(this);
        setTitle("新人红包");
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        mRedAdapter = new RedAdapter();
        // The footer is added before binding, so it appears below the rows.
        mRedAdapter.addFooterView(View.inflate(this, R.layout.empty_footer_view, null));
        mRedAdapter.bindToRecyclerView(mList);
        // Pull-to-refresh simply repeats the full load, which finishes the refresh state.
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * 获取新人红包列表的网络请求
     */
    public void getNet() {
        // The loading indicator is dismissed here on success and by OkHttpProceeeor on failure.
        LoadingNetUtils.getInstance().showLoading(this);
        // The request carries no parameters; both the list and the new-user flag come from this
        // one reply.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/selectNewRedpacketTem"), null, new HttpCallback<NewUserRedpacketBean>() {
            @Override
            public void onSuccess(NewUserRedpacketBean data) {
                LoadingNetUtils.getInstance().dismissLoading();
                // finishRefresh also runs on the first load, which did not start from a pull.
                mRefresh.finishRefresh();
                dataBeans = data.getData().getNewRedpacketTems();
                // Only userIsNew == 1 counts as new. Any other value, such as 0, hides the claim
                // button and labels every row 已经领取.
                isNewUser = data.getData().getUserIsNew() == 1 ? true : false;
                newRedReceiveBtn.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
                // An empty reply clears any rows from an earlier load and sets the empty view.
                if (!dataBeans.isEmpty())
                    mRedAdapter.setNewData(dataBeans);
                else {
                    mRedAdapter.setNewData(dataBeans);
                    mRedAdapter.setEmptyView(R.layout.empty_content);
                }

            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the refresh spinner; false keeps the default failure
                // toast.
                mRefresh.finishRefresh();
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The pull gesture reruns the full load, including the loading dialog.
        getNet();
    }


    @OnClick(R.id.new_red_receive_btn)
    public void onViewClicked() {
        // Bound through NewUserRedPacketActivity_ViewBinding's debounced listener.
        getNewRedpacketNet();
    }

    /**
     * 领取新人红包的网络请求
     */
    private void getNewRedpacketNet() {
        // Sends no parameters; on success it shows the message and closes the screen rather than
        // reloading.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/insertNewRedpacketTem"), null, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                toast(data.getDesc());
                // Posted before finish, so subscribers receive code 1000 as the claim completes.
                EventBus.getDefault().post(new EventBusBean(1000));
                finish();
            }
        });
    }

    /**
     * 适配器
     */
    private class RedAdapter extends BaseQuickAdapter<NewUserRedpacketBean.DataBean.NewRedpacketTemsBean, BaseViewHolder> {

        RedAdapter() {
            // dataBeans is null at this point; rows arrive later through setNewData in getNet.
            super(R.layout.item_red_core, dataBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewUserRedpacketBean.DataBean.NewRedpacketTemsBean item) {
            //优惠券的标题
            helper.setText(R.id.item_red_core_type_name, item.getRedpacketTTitle());
            //优惠券的描述
            if (item.getRedpacketTOrderlimit() != 0)
                helper.setText(R.id.item_red_core_type_desc, "满" + item.getRedpacketTOrderlimit() + "元使用");
            else
                helper.setText(R.id.item_red_core_type_desc, "无门槛红包");
            //优惠券的时间
            helper.setText(R.id.item_red_core_type_time, MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketTStartDate()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getRedpacketTEndDate()));
            //优惠券的金额
            helper.setText(R.id.item_red_core_type_money, item.getRedpacketTPrice());
            // The state label is forced visible on every row.
            helper.setVisible(R.id.red_core_state, true);
            // The label depends on the screen-wide isNewUser flag, not on the row, so all rows
            // show the same text.
            helper.setText(R.id.red_core_state, isNewUser ? "新人专享" : "已经领取");
        }
    }
}
