/*
 * Resets the payment password with an SMS code. The code button fetches the current user, then
 * asks for a code for that user's stored phone and starts a 60-second countdown on the button, so
 * the phone is never typed on this screen. The confirm button requires a non-empty code, a
 * non-empty password and a matching repeat. It then posts token, type, code and password to the
 * payment service, and on a BaseBean reply sets RESULT_OK and closes. Requests run in sequence:
 * the code request starts only from the user fetch's callback.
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
import fkg.client.side.moldel.UserCenterBean;

import java.util.HashMap;

/**
 * 支付密码找回
 */
public class PayMsgGetPassWordActivity extends BaseHeadActivity {

    @BindView(R.id.pay_msg_input_code_et)
    EditText mInputCode;
    /**
     * Code button; it is also the view that CountDownTimerUtils counts down on.
     */
    @BindView(R.id.pay_msg_get_code_btn)
    SuperTextView mGetCode;
    @BindView(R.id.pay_msg_input_pass_et)
    ClearEditText payMsgInputPassEt;
    @BindView(R.id.pay_msg_again_input_pass_et)
    ClearEditText againInputPassEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_msg_get_password);
        ButterKnife.bind(this);
        setTitle("支付密码找回");
    }


    public String getPassText() {
        return payMsgInputPassEt.getText().toString();
    }

    public String getAgainPassText() {
        return againInputPassEt.getText().toString();
    }

    public String getPhoneCode() {
        return mInputCode.getText().toString();
    }

    @OnClick({R.id.pay_msg_get_code_btn,
            R.id.pay_msg_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_msg_get_code_btn:
                // Nothing is checked before asking; the phone number comes from the server, not
                // from input.
                getNet();
                break;
            case R.id.pay_msg_ok_btn:
                if (isCheck()) {
                    setPassNet();
                }
                break;
        }
    }

    // 校验是否符合 提价条件
    private boolean isCheck() {
        // Checked in order: code, password, then match. An empty repeat with a non-empty password
        // fails the equals check. "abc" against "abd" shows the mismatch toast. The password has
        // no length rule.
        if (getPhoneCode().isEmpty()) {
            toast("请输入验证码!");
            return false;
        }
        if (getPassText().isEmpty()) {
            toast("请输入密码!");
            return false;
        }
        if (!getAgainPassText().equals(getPassText())) {
            toast("两次输入密码不一致!");
            return false;
        }
        return true;
    }

    /**
     * Step one of two: fetch the user, then ask for a code for that user's phone. The fourth
     * argument is false here, unlike the code request.
     */
    public void getNet() {
        HashMap map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // If the reply is not a UserCenterBean, nothing more happens: no code is requested
                // and no countdown starts.
                if (object instanceof UserCenterBean) {
                    UserCenterBean bean = (UserCenterBean) object;
                    // The reply's getData() must be present; its mobile is passed on unchanged.
                    getCodeNet(bean.getData().getUserMobile());
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/getuser"), this, JSON.toJSONString(map), UserCenterBean.class, false, 0);
    }

    public void getCodeNet(String phone) {
        HashMap map = new HashMap<>();
        map.put("userMobile", phone);
        // Unlike the bind-phone code request, this one also carries the token and goes to the
        // payment service.
        map.put("token", new HttpConnect().haveToken(this));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
                    toast(baseBean.getDesc());
                }
                // Starts after any callback, whether or not a BaseBean arrived: 60000 ms in 1000
                // ms ticks.
                new CountDownTimerUtils(PayMsgGetPassWordActivity.this, mGetCode, mInputCode, 60000, 1000).start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/VerifiCode/verifiPhoneCode"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    public void setPassNet() {
        HashMap map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        // The same value is sent on every call; only verifyCode and passwd come from input.
        map.put("type", 2);
        map.put("verifyCode", getPhoneCode());
        // Only the first password field is sent; the repeat is used only for the match check.
        map.put("passwd", getPassText());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    toast("设置成功!");
                    // No extras are set, so the caller learns only that the reset succeeded.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/setPaymentPassword"), this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }
}
