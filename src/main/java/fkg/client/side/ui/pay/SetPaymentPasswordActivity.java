/*
 * Lets the user set a six-character trade password after phone verification. The get-code button
 * checks the phone number, asks the pay service for a code for it, then starts a countdown on the
 * button. The submit button runs isCheck and, if every field passes, posts the code and password.
 * Success returns RESULT_OK to the caller and closes the screen.
 */
package fkg.client.side.ui.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/pay/SetPaymentPasswordActivity")
public class SetPaymentPasswordActivity extends BaseHeadActivity {
    @BindView(R.id.set_pay_input_phone)
    ClearEditText setPayInputPhone;
    @BindView(R.id.set_pay_input_code)
    EditText setPayInputCode;
    @BindView(R.id.set_pay_get_code)
    SuperTextView setPayGetCode;
    @BindView(R.id.set_pay_input_pass)
    PasswordEditText setPayInputPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_payment_password);
        ButterKnife.bind(this);

        setTitle("设置交易密码");
    }

    /**
     * These getters read the live field text on each call without trimming, so spaces count toward
     * the emptiness and length checks.
     */
    public String getPhoneText() {
        return setPayInputPhone.getText().toString();
    }

    public String getPhoneCode() {
        return setPayInputCode.getText().toString();
    }

    public String getPass() {
        return setPayInputPass.getText().toString();
    }

    @OnClick({R.id.set_pay_get_code, R.id.set_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_pay_get_code:
                if (getPhoneText().isEmpty()) {
                    toast("请输入手机号码!");
                    return;
                }

                // The whole number must be eleven digits: a prefix such as 138, 145 or 197, then
                // eight digits. For example, 13812345678 passes while 12812345678 fails.
                if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
                    toast("请输入正确手机号码!");
                    return;
                }
                getCodeNet();
                break;
            case R.id.set_pay_btn:
                if (isCheck())
                    setPassNet();
                break;
        }
    }

    /**
     * Stops at the first failing field, so the user sees one toast at a time; a 5- or 7-character
     * password fails the last check.
     */
    private boolean isCheck() {
        if (getPhoneText().isEmpty()) {
            toast("请输入手机号码!");
            return false;
        } else if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
            toast("请输入正确手机号码!");
            return false;
        }

        if (getPhoneCode().isEmpty()) {
            toast("请输入验证码!");
            return false;
        }

        if (getPass().isEmpty()) {
            toast("请输入密码!");
            return false;
        }

        if (getPass().length() != 6) {
            toast("请输入6位交易密码!");
            return false;
        }

        return true;
    }

    public void getCodeNet() {//获取验证码
        Map<String, String> params = new HashMap<>();
        params.put("token", new HttpConnect().haveToken(this));
        params.put("userMobile", getPhoneText());

        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) response;
                    toast(baseBean.getDesc());
                }
                // The countdown starts whenever loadHttp runs, whatever the response type, after
                // any message from a BaseBean has been shown.
                CountDownTimerUtils countDownTimer = new CountDownTimerUtils(SetPaymentPasswordActivity.this, setPayGetCode, setPayInputCode, 60000, 1000);
                countDownTimer.start();
            }
        };
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/VerifiCode/verifiPhoneCode"), this, JSON.toJSONString(params), BaseBean.class, true, 0);
    }

    public void setPassNet() {
        // An Object map lets type go into the JSON as a number while the other values stay
        // strings; the phone number is not part of this request.
        Map<String, Object> params = new HashMap<>();
        params.put("token", new HttpConnect().haveToken(this));
        params.put("type", 1);
        params.put("verifyCode", getPhoneCode());
        params.put("passwd", getPass());

        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // Any BaseBean response counts as success here, and RESULT_OK tells the calling
                // screen that a password was set.
                if (response instanceof BaseBean) {
                    toast("设置成功!");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/setPaymentPassword"), this, JSON.toJSONString(params), BaseBean.class, false, 0);
    }
}
