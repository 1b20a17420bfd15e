/*
 * Shows a shop's qualification details. onCreate sets the layout, binds the views and sets the
 * title, then getNet requests the qualification data for shopId. The reply is passed to setData,
 * which fills in the name, creation time, address and grade.
 */
package fkg.client.side.ui.goods;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ShopQualificationsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺资质
 */
@Route(path = "/goods/ShopQualificationsActivity")
public class ShopQualificationsActivity extends BaseHeadActivity {

    @BindView(R.id.shop_qualifications_name)
    TextView shopQualificationsName;
    @BindView(R.id.shop_qualifications_start_time)
    TextView shopQualificationsStartTime;
    @BindView(R.id.shop_qualifications_address)
    TextView address;
    @BindView(R.id.shop_qualifications_level)
    TextView shopQualificationsLevel;
    /**
     * Sent as the only request parameter. A null or empty value is passed through as is.
     */
    @Autowired
    String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qualifications);
        ButterKnife.bind(this);
        setTitle("店铺资质信息");

        getNet();
    }


    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        // Only a ShopQualificationsBean reply is shown. Any other response leaves the views with
        // their layout text.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof ShopQualificationsBean) {
                    ShopQualificationsBean shopQualificationsBean = (ShopQualificationsBean) response;
                    setData(shopQualificationsBean.getData());
                }
            }

        }).jsonGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/qualifications/query"),this, map, ShopQualificationsBean.class, false, 0);
    }

    private void setData(ShopQualificationsBean.DataBean data) {
        shopQualificationsName.setText(data.getShopName());
        // The creation time is shown exactly as the server string, with no formatting.
        shopQualificationsStartTime.setText(data.getShopCreateTime());
        address.setText(data.getShopAddress());

        // Grade 1 shows "普通店铺". Any other grade id leaves the level view with its layout text.
        if (data.getShopGradeId()==1) {
            shopQualificationsLevel.setText("普通店铺");
        }
    }
}
