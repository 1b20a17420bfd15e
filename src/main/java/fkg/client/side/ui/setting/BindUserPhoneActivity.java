/*
 * Binds a new phone number to the signed-in account. The code button checks the typed number and
 * posts it to the check endpoint; on any callback it starts a 60-second countdown on that button.
 * The bind button checks the number again, requires a code, then posts token, number and code to
 * the bind endpoint and closes the screen when a BaseBean comes back. Both requests read the
 * inputs again through the getters, so what is posted is whatever the fields hold at tap time.
 */
package fkg.client.side.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.CountDownTimerUtils;
import com.lp.libcomm.view.ClearEditText;

import fkg.client.side.activity.R;

import java.util.HashMap;

/**
 * 绑定新手机页面
 */
public class BindUserPhoneActivity extends BaseHeadActivity {


    @BindView(R.id.bind_phone_input_phone)
    ClearEditText bindPhoneInputPhone;
    @BindView(R.id.bind_phone_input_code)
    EditText bindPhoneInputCode;
    /**
     * Code button; it is also the view that CountDownTimerUtils counts down on.
     */
    @BindView(R.id.bind_phone_get_code)
    SuperTextView bindPhoneGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_phone);
        ButterKnife.bind(this);
        setTitle("绑定手机");
    }

    public String getPhoneText() {
        return bindPhoneInputPhone.getText().toString();
    }

    public String getPhoneCode() {
        return bindPhoneInputCode.getText().toString();
    }

    @OnClick({R.id.bind_phone_get_code,
            R.id.bind_phone_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_get_code:
                if (getPhoneText().isEmpty()) {
                    toast("请输入手机号码!");
                    return;
                }
                // Needs exactly 11 digits: 1, then one of 3, 4, 5, 6, 7 or 8, then any digit, then
                // eight digits; 197 plus eight digits also passes. For example, 13812345678 passes
                // (1, 3, 8, then 12345678), but 19912345678 and 1381234567 fail. isCheck repeats
                // this pattern, so the two must be changed together.
                if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
                    toast("请输入正确手机号码!");
                    return;
                }
                getCodeNet();
                break;
            case R.id.bind_phone_bind:
                if (isCheck()) {
                    bindPhoneNet();
                }
                break;
        }
    }

    // 校验是否符合 提价条件
    private boolean isCheck() {

        // Checks run in order and stop at the first failure, so only one toast shows. The code is
        // only checked for being non-empty, not for its length.
        if (getPhoneText().isEmpty()) {
            toast("请输入手机号码!");
            return false;
        }
        if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
            toast("请输入正确手机号码!");
            return false;
        }
        if (getPhoneCode().isEmpty()) {
            toast("请输入验证码!");
            return false;
        }
        return true;
    }

    public void getCodeNet() {
        // Only the number is sent; unlike the bind request, this one carries no token.
        HashMap map = new HashMap<>();
        map.put("userMobile", getPhoneText());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
                    toast(baseBean.getDesc());
                }
                // Runs after every callback, whether or not a BaseBean arrived. It counts 60000 ms
                // in 1000 ms ticks, which is 60 ticks, and gets both the button and the code
                // input.
                new CountDownTimerUtils(BindUserPhoneActivity.this, bindPhoneGetCode, bindPhoneInputCode, 60000, 1000).start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/checknewphone"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    public void bindPhoneNet() {
        HashMap map = new HashMap<>();
        // The token is read through a fresh HttpConnect each time a request is built.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("userMobile", getPhoneText());
        map.put("phoneCode", getPhoneCode());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
                    toast(baseBean.getDesc());
                    // Closes on any BaseBean reply, whatever its desc says; the desc only shows as
                    // a toast.
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/bindUserMobile"), this, JSON.toJSONString(map), BaseBean.class, true, 0);

    }
}
