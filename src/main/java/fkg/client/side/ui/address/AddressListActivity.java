/*
 * Shows the user's saved delivery addresses in a list. A tapped row is either returned to the
 * caller or opened in the add/edit address screen. onResume fetches the list from the server each
 * time the screen becomes visible, so changes made on the add/edit screen show up on return. Each
 * response replaces both the shared dataBeans field and the adapter's data, and the click handlers
 * index dataBeans by row position. jumpState, an @Autowired route parameter, decides whether a row
 * tap returns the address or opens the editor.
 */
package fkg.client.side.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.AddressListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this one through ARouter by this path. A caller gets the picked address back
 * only if it started this screen for a result.
 */
@Route(path = "/address/AddressListActivity")
public class AddressListActivity extends BaseHeadActivity {

    @BindView(R.id.address_list)
    RecyclerView mList;
    /**
     * An int field defaults to 0 when the caller passes nothing, which selects edit mode in
     * onItemClick. Only the exact value 1 returns the address.
     */
    @Autowired
    int jumpState;//为1时点击条目返回所选地址
    /**
     * Starts null and is replaced by each response's list in getNet. The click handlers read rows
     * from it by position, so it must stay the same list the adapter shows.
     */
    private List<AddressListBean.DataBean> dataBeans;
    private AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Binding has to follow setContentView so that mList exists before initView configures it.
        ButterKnife.bind(this);
        setTitle("收货地址");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list on first show and again after
        // coming back from the add/edit screen.
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        // Attaches the adapter to mList. The list shows no rows until getNet's response arrives.
        addressAdapter.bindToRecyclerView(mList);
    }

    /**
     * 跳转增加新地址
     */
    @OnClick(R.id.address_add_btn)
    public void onViewClicked() {
        // Opens the add/edit screen with no extras, unlike the edit paths, which pass upState 1.
        // The list reloads in onResume on return.
        ARouter.getInstance().build("/address/AddNewAddressActivity").navigation();
    }

    /**
     * 获取地址列表
     */
    private void getNet() {
        Map<String, Object> addressListMap = new HashMap<>();
        // The token is the only field in the JSON body, e.g. {"token":"..."}.
        String token = new HttpConnect().haveToken(this);
        addressListMap.put("token", token);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // A response of any other type is ignored, which leaves the shown list and
                // dataBeans unchanged.
                if (response instanceof AddressListBean) {
                    AddressListBean addressListBean = (AddressListBean) response;
                    dataBeans = addressListBean.getData();
                    // The adapter gets the very list stored in dataBeans, so a position reported
                    // by a click callback points at the same row in dataBeans.
                    addressAdapter.setNewData(dataBeans);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/getaddresses"), AddressListActivity.this, JSON.toJSONString(addressListMap), AddressListBean.class, false, 0);
    }

    /**
     * Renders each address into item_address and handles two kinds of tap: the whole row, through
     * onItemClick, and the edit view inside it, through onItemChildClick. The constructor
     * registers the adapter as both listeners.
     */
    private class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
        AddressAdapter() {
            // dataBeans is still null when initView runs, so the adapter starts with no rows until
            // setNewData is called.
            super(R.layout.item_address, dataBeans);
            setOnItemClickListener(AddressAdapter.this);
            setOnItemChildClickListener(AddressAdapter.this);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
            //名字
            helper.setText(R.id.item_address_user_name, item.getUserAddressContact());
            //电话号码
            helper.setText(R.id.item_address_user_phone, item.getUserAddressPhone());
            //是否为默认地址
            helper.setVisible(R.id.userAddressDefault, item.getUserAddressDefault() == 1);
            //地址详情
            helper.setText(R.id.item_address_detail, item.getUserAddressArea() + item.getUserAddressAddress());
            // Registers the edit view for child clicks. Without this, onItemChildClick never fires
            // for it.
            helper.addOnClickListener(R.id.item_address_detail_edit);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AddressListBean.DataBean dataBean = dataBeans.get(position);
            // In pick mode the row's fields go back to the caller as extras and the screen closes.
            // Otherwise the row opens the editor with the same extras the edit button sends.
            if (jumpState == 1) {
                Intent intent = new Intent();
                intent.putExtra("addressDetail",dataBean.getUserAddressAddress());//地址具体位置
                intent.putExtra("addressCity",dataBean.getUserAddressArea());//地址城市
                intent.putExtra("addressName",dataBean.getUserAddressContact());//收货人名字
                intent.putExtra("addressPhone",dataBean.getUserAddressPhone());//收货人电话号码
                intent.putExtra("userAddressProvinceId",dataBean.getUserAddressProvinceId());//省id
                intent.putExtra("userAddressCityId", dataBean.getUserAddressCityId());//市id
                intent.putExtra("userAddressAreaId", dataBean.getUserAddressAreaId());//区id
                intent.putExtra("userAddressId",dataBean.getUserAddressId());//地址id
                // The caller reads RESULT_OK together with these extras. Finishing right away
                // returns control to it.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ARouter.getInstance().build("/address/AddNewAddressActivity")
                        .withInt("upState", 1)//从地址列表页过来是修改地址的不是新增的
                        .withBoolean("isDetaultAddress", dataBean.getUserAddressDefault() == 1)//是否为默认收货地址
                        .withString("addressCity", dataBean.getUserAddressArea())//收货城市地址
                        .withString("addressDetail", dataBean.getUserAddressAddress())//具体收货地址
                        .withString("addressName", dataBean.getUserAddressContact())//收货人姓名
                        .withString("addressPhone", dataBean.getUserAddressPhone())//收货人联系电话
                        .withInt("userAddressProvinceId", dataBean.getUserAddressProvinceId())//省id
                        .withInt("userAddressCityId", dataBean.getUserAddressCityId())//城市id
                        .withInt("userAddressAreaId", dataBean.getUserAddressAreaId())//区id
                        .withInt("userAddressId", dataBean.getUserAddressId())//地址id
                        .navigation();
            }
        }

        /**
         * 编辑地址
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Passes the same extras as the non-pick branch of onItemClick, so the edit button
            // opens the editor whatever jumpState is.
            AddressListBean.DataBean dataBean = dataBeans.get(position);
            ARouter.getInstance().build("/address/AddNewAddressActivity")
                    .withInt("upState", 1)//从地址列表页过来是修改地址的不是新增的
                    .withBoolean("isDetaultAddress", dataBean.getUserAddressDefault() == 1)//是否为默认收货地址
                    .withString("addressCity", dataBean.getUserAddressArea())//收货城市地址
                    .withString("addressDetail", dataBean.getUserAddressAddress())//具体收货地址
                    .withString("addressName", dataBean.getUserAddressContact())//收货人姓名
                    .withString("addressPhone", dataBean.getUserAddressPhone())//收货人联系电话
                    .withInt("userAddressProvinceId", dataBean.getUserAddressProvinceId())//省id
                    .withInt("userAddressCityId", dataBean.getUserAddressCityId())//城市id
                    .withInt("userAddressAreaId", dataBean.getUserAddressAreaId())//区id
                    .withInt("userAddressId", dataBean.getUserAddressId())//地址id
                    .navigation();
        }
    }
}
