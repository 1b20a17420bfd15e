/*
 * Confirms a scan-to-login request. The confirm button posts the launching intent's "uuid" extra
 * together with the user's token as JSON to qrcode/createtoken. On a BaseBean response it shows
 * the server's desc and closes the screen. The cancel button only closes the screen.
 */
package fkg.client.side.ui.scan;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpErrorConnnet;
import com.lp.libcomm.http.HttpListener;

import fkg.client.side.activity.R;

import java.util.HashMap;
import java.util.Map;

public class ScanLoginActivity extends BaseHeadActivity {

    @BindView(R.id.scan_login_btn)
    SuperTextView scanLoginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login);
        ButterKnife.bind(this);
        setTitle("扫码登录");
    }

    @OnClick(R.id.scan_login_btn)
    public void onViewClicked() {
        getNet();
    }

    @OnClick(R.id.scan_login_cancel_btn)
    public void cancelBtn(){
        finish();
    }

    public void getNet() {
        final Map<String, Object> map = new HashMap<>();
        // If the intent carries no "uuid" extra, getStringExtra returns null and that null goes
        // into the map.
        map.put("uuid", getIntent().getStringExtra("uuid"));
        map.put("token", new HttpConnect().haveToken(this));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    BaseBean bb = (BaseBean) data;
                    toast(bb.getDesc());
                    finish();
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code, String desc) {
                // Only error code 2 shows the retry toast and closes the screen. Any other error
                // code leaves it open, so the user can tap confirm again.
                if (code==2){
                    toast("扫码失败请重试!");
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/qrcode/createtoken"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }
}
