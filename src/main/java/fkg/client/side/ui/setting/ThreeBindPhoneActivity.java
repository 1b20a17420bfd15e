/*
 * Links a third-party login to a phone number. The login result arrives as the JSON string
 * threeResult, and onCreate parses it once into bindMap. bindMap supplies bindType, openid and
 * unionid to the code request, and also screen_name and iconurl to the bind request. A code
 * request goes out only after the phone passes the empty and pattern checks; the bind request also
 * needs a code (isCheck). A handled bind returns bindType to the caller as RESULT_OK and closes
 * the screen.
 */
package fkg.client.side.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import java.util.Map;

/**
 * 绑定手机
 */
@Route(path = "/setting/ThreeBindPhoneActivity")
public class ThreeBindPhoneActivity extends BaseHeadActivity {

    @BindView(R.id.bind_threee_phone_input_phone)
    ClearEditText bindPhoneInputPhone;
    @BindView(R.id.bind_three_phone_input_code)
    EditText bindPhoneInputCode;
    @BindView(R.id.bind_three_phone_get_code)
    SuperTextView bindPhoneGetCode;
    @BindView(R.id.bind_three_phone_bind)
    SuperTextView bindPhoneBind;
    /**
     * Must hold a JSON object with string values, because onCreate casts its parse result to a
     * string map without checking.
     */
    @Autowired
    String threeResult;
    private Map<String, String> bindMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_three_phone);
        ButterKnife.bind(this);

        setTitle("绑定手机");
        bindMap = (Map<String, String>) JSON.parse(threeResult);
    }

    public String getPhoneText() {
        return bindPhoneInputPhone.getText().toString();
    }

    public String getPhoneCode() {
        return bindPhoneInputCode.getText().toString();
    }


    @OnClick({R.id.bind_three_phone_bind, R.id.bind_three_phone_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_three_phone_bind:
                if (isCheck()) {
                    bindPhoneNet();
                }
                break;
            case R.id.bind_three_phone_get_code:
                if (getPhoneText().isEmpty()) {
                    toast("请输入手机号码!");
                    return;
                }

                // Needs 11 digits in all: a 1, a second digit from the class, a third digit, then
                // eight more. So 13812345678 passes, while 12812345678 and the ten-digit
                // 1381234567 fail.
                if (!(getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$"))) {
                    toast("请输入正确手机号码!");
                    return;
                }
                getCodeNet();
                break;
        }
    }

    /**
     * Runs the same phone checks as the get-code branch and also requires a code; the first check
     * that fails shows a toast and returns, so only one message appears.
     */
    private boolean isCheck() {
        if (getPhoneText().isEmpty()) {
            toast("请输入手机号码!");
            return false;
        }

        if (!(getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$"))) {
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
        Map<String, String> map = new HashMap<>();
        map.put("userMobile", getPhoneText());
        map.put("bindType", bindMap.get("bindType"));
        map.put("bindOpenid", bindMap.get("openid"));
        map.put("bindUnionid", bindMap.get("unionid"));
        new HttpConnect(new HttpListener() {
            @Override public void loadHttp(Object bean) {
                if (bean instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) bean;
                    toast(baseBean.getDesc());
                }

                // Runs after every response, whatever its type, and passes the button, the code
                // field, 60000 and 1000.
                new CountDownTimerUtils(ThreeBindPhoneActivity.this, bindPhoneGetCode, bindPhoneInputCode, 60000L, 1000L).start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/login/threecheckphoneandsend"), this, JSON.toJSONString(map), BaseBean.class, true, 0);

    }

    /**
     * 绑定手机号
     */
    public void bindPhoneNet() {
        Map<String, String> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("userMobile", getPhoneText());
        map.put("phoneCode", getPhoneCode());
        map.put("bindType", bindMap.get("bindType"));
        map.put("bindNickname", bindMap.get("screen_name"));
        map.put("bindAvator", bindMap.get("iconurl"));
        map.put("bindOpenid", bindMap.get("openid"));
        map.put("bindUnionid", bindMap.get("unionid"));

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                // Only a response parsed as BaseBean closes the screen. Setting -1, which is
                // Activity.RESULT_OK, before finish delivers bindType to the caller.
                if (bean instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) bean;
                    toast(baseBean.getDesc());

                    Intent intent = new Intent();
                    intent.putExtra("bindType", bindMap.get("bindType"));
                    ThreeBindPhoneActivity.this.setResult(-1, intent);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/threeregister"), this, JSON.toJSONString(map), BaseBean.class, true, 0);

    }
}
