/*
 * Lets the user submit return-shipment details for the order identified by returnCode: a phone
 * number, a courier picked from a list, and a tracking number. The first tap on the courier field
 * fetches the courier list, caches both the raw entries and their names, and opens a sheet. Later
 * taps reuse that cache. Picking a sheet row stores that courier's id in expressId and writes its
 * name into the courier field. The submit button runs isCheck and, only if it passes, posts the
 * four values as JSON; a BaseBean reply toasts the server text, broadcasts event 511 and closes
 * the screen.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ExpressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货填写物流
 */
@Route(path = "/order/InputLogisticsMessageActivity")
public class InputLogisticsMessageActivity extends BaseHeadActivity {
    @BindView(R.id.input_logistics_logistics_order)
    EditText mLogisticsOrder;//物流单号
    @BindView(R.id.input_logistics_logistics_reason)
    TextView mLogisticsReason;//物流公司
    @BindView(R.id.input_logistics_phone)
    EditText mLogisticsPhone;//手机号码
    /**
     * Set only when a sheet row is picked and stays 0 until then; isCheck refuses submission while
     * the courier field is empty, and in this class that field is filled only together with this
     * id.
     */
    private int expressId;//物流公司id
    /**
     * Courier names in the same order as expressBeanData, so one sheet position indexes both; null
     * until the first successful query, which is how onViewClicked decides whether to fetch or
     * just show.
     */
    private String[] expressList;
    private List<ExpressBean.DataBean> expressBeanData;

    /**
     * Return order code sent under the returnCode key in the upload; marked for ARouter field
     * injection.
     */
    @Autowired
    String returnCode;//退货单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_logistics_message);
        ButterKnife.bind(this);
        setTitle("填写物流信息");
    }

    @OnClick({R.id.input_logistics_logistics_reason, R.id.logistics_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On the first tap the sheet is opened by the query's reply handler, not here; a reply
            // that is not an ExpressBean leaves expressList null, so the next tap queries again.
            case R.id.input_logistics_logistics_reason:
                if (expressList != null)
                    showLogisticsActionSheet(expressList);
                else
                    queryExpressNet();
                break;
            case R.id.logistics_btn:
                if (isCheck())
                    getLogisticsNet();
                break;
        }
    }

    /**
     * 数据填写判断
     */
    private boolean isCheck() {
        String phone = mLogisticsPhone.getText().toString();
        if (phone.isEmpty()) {
            toast("请输入手机号码！");
            return false;
        } else if (!phone.matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
            toast("请输入正确手机号码！");
            return false;
        }
        if (mLogisticsReason.getText().toString().isEmpty()) {
            toast("请选择物流公司");
            return false;
        }
        if (mLogisticsOrder.getText().toString().isEmpty()) {
            toast("请输入物流单号");
            return false;
        }
        return true;
    }

    /**
     * 上传物流信息
     */
    public void getLogisticsNet() {
        Map<String, Object> params = new HashMap<>();
        params.put("returnShippingCode", mLogisticsOrder.getText().toString());
        params.put("returnMobile", mLogisticsPhone.getText().toString());
        // The courier goes up as its numeric id under returnPostCode, not as the displayed name.
        params.put("returnPostCode", expressId);
        params.put("returnCode", returnCode);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object what) {
                // Any other reply type is ignored, so the screen stays open with the entered
                // values intact.
                if (what instanceof BaseBean) {
                    BaseBean s = (BaseBean) what;
                    toast(s.getDesc());
                    // The event is posted before finish so that subscribers listening for code 511
                    // hear of the upload while this screen is still closing.
                    EventBus.getDefault().post(new EventBusBean(511));
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/returnshipping"), this, JSON.toJSONString(params), BaseBean.class, false, 0);
    }

    /**
     * 快递
     */
    public void queryExpressNet() {
        // The courier query sends no body and targets the URL_WQH host, whereas the upload goes to
        // URL_XC.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object what) {
                if (what instanceof ExpressBean) {
                    ExpressBean bean = (ExpressBean) what;
                    expressBeanData = bean.getData();
                    expressList = getExpress(expressBeanData);
                    showLogisticsActionSheet(expressList);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/manage/express/querynotoken"), this, null, ExpressBean.class, false, 0);
    }

    /**
     * 取出快递公司名称
     */
    private String[] getExpress(List<ExpressBean.DataBean> expressBeanData) {
        // The array length matches the list size, so an empty courier list gives a sheet with no
        // entries.
        String[] express = new String[expressBeanData.size()];
        for (int i = 0; i < expressBeanData.size(); i++) {
            express[i] = expressBeanData.get(i).getExpressName();
        }
        return express;
    }

    /**
     * 物流公司
     */
    public void showLogisticsActionSheet(String[] items) {
        List<TieBean> list = new ArrayList<>();
        for (String item : items) {
            list.add(new TieBean(item));
        }
        DialogUIUtils.showSheet(this, list, "取消", Gravity.CENTER, false, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // The position indexes expressBeanData directly; this relies on the sheet items
                // having been built from that same list, in the same order, by getExpress.
                ExpressBean.DataBean dataBean = expressBeanData.get(position);
                expressId = dataBean.getExpressId();
                mLogisticsReason.setText(dataBean.getExpressName());
            }
        }).show();
    }
}
