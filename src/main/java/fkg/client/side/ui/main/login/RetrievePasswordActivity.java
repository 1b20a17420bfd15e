/*
 * Runs the forgotten-password screen with the same code-then-submit flow as registration, but
 * without a confirmation field or an agreement check. Tapping the code button checks the phone
 * format, posts the number to the check-and-send endpoint and starts the button's countdown.
 * Tapping submit runs isCheck and posts the phone, code and new password to the forgot-password
 * endpoint. A BaseBean reply shows its message and closes the screen.
 */
package fkg.client.side.ui.main.login;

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
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 找回密码页面
 */
public class RetrievePasswordActivity extends BaseHeadActivity {

    @BindView(R.id.retrieve_input_phone)
    ClearEditText retrieveInputPhone;
    @BindView(R.id.retrieve_input_code)
    EditText retrieveInputCode;
    @BindView(R.id.retrieve_get_code)
    SuperTextView retrieveGetCode;
    @BindView(R.id.retrieve_input_pass)
    PasswordEditText retrieveInputPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        // Must follow setContentView, because binding needs the layout's views to exist.
        ButterKnife.bind(this);
        setTitle("找回密码");
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {

    }

    /**
     * Each getter reads the bound field afresh, without trimming, so the checks always see the
     * current input.
     */
    public String getPhoneText() {
        return retrieveInputPhone.getText().toString();
    }

    public String getPhoneCode() {
        return retrieveInputCode.getText().toString();
    }

    public String getPass() {
        return retrieveInputPass.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only these two ids are routed here.
     */
    @OnClick({R.id.retrieve_get_code, R.id.retrieve_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrieve_get_code://获取验证码
                if (getPhoneText().isEmpty()) {
                    toast("请输入手机号码!");
                    return;
                }
                // For example, "19712345678" passes through 19[7] plus eight digits, while
                // "19812345678" fails because 9 is not an allowed second digit and 19 permits only
                // 7.
                if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
                    toast("请输入正确手机号码!");
                    return;
                }
                getCodeNet();
                break;
            case R.id.retrieve_btn://提交
                if (isCheck()) {
                    upDataPassNet();
                }
                break;
        }
    }

    /**
     * 校验
     */
    private boolean isCheck() {
        // Five checks run in order and stop at the first failure, so one toast appears per tap.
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
        if (getPass().isEmpty()) {
            toast("请输入密码!");
            return false;
        }
        // A five-character password such as "12345" is rejected; any length of six or more passes.
        if (getPass().length() < 6) {
            toast("请输入正确密码!");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码访问网络
     */
    public void getCodeNet() {
        // Only the phone number is sent, as a JSON body built by fastjson.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userMobile", getPhoneText());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                if (t instanceof BaseBean) {
                    BaseBean bean = (BaseBean) t;
                    toast(bean.getDesc());
                }
                // The countdown starts whenever the callback runs, whatever the result type, using
                // a total of 60 * 1000 and a step of 1000.
                CountDownTimerUtils utils = new CountDownTimerUtils(RetrievePasswordActivity.this, retrieveGetCode, retrieveInputCode, 60 * 1000, 1000);
                utils.start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/register/sjcheckphoneandsend")
                , RetrievePasswordActivity.this
                , JSON.toJSONString(paramMap)
                , BaseBean.class
                , true
                , 0
        );
    }

    /**
     * 更新密码
     */
    public void upDataPassNet() {
        // Uses the same three keys as the register request; here the password is the new one.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userMobile", getPhoneText());
        paramMap.put("phoneCode", getPhoneCode());
        paramMap.put("password", getPass());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                // A BaseBean result shows its message and closes the screen, and nothing is stored
                // locally.
                if (t instanceof BaseBean) {
                    BaseBean bean = (BaseBean) t;
                    toast(bean.getDesc());
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/forgotpassword")
                , RetrievePasswordActivity.this
                , JSON.toJSONString(paramMap)
                , BaseBean.class
                , true
                , 0
        );
    }

}
