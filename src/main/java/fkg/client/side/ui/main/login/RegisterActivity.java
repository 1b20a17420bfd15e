/*
 * Runs the sign-up screen. After setContentView and ButterKnife.bind fill the view fields,
 * onViewClicked handles three taps. Requesting a code checks the phone number and posts it to the
 * code endpoint, then starts a countdown on the code button. Registering runs isCheck's ordered
 * validations and then posts the phone, code and password. A LoginBean reply shows its message, is
 * written through UserBeanPersistenceUtils and closes the screen, while the agreement link opens a
 * web page by route.
 */
package fkg.client.side.ui.main.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.CountDownTimerUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lp.libcomm.view.ClearEditText;
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 注册页面
 */
public class RegisterActivity extends BaseHeadActivity {

    /**
     * Each view field is filled by ButterKnife.bind in onCreate and set back to null on unbind, so
     * it may be read only between those two points.
     */
    @BindView(R.id.register_input_phone)
    ClearEditText registerInputPhone;
    @BindView(R.id.register_input_code)
    EditText registerInputCode;
    @BindView(R.id.register_get_code)
    SuperTextView registerGetCode;
    @BindView(R.id.register_input_pass)
    PasswordEditText registerInputPass;
    @BindView(R.id.register_input_again_pass)
    PasswordEditText registerInputAgainPass;
    @BindView(R.id.register_agreement_cb)
    CheckBox registerAgreementCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because binding looks the annotated ids up in the
        // inflated layout and fails if a required view is absent.
        ButterKnife.bind(this);
        setTitle("注册");
    }

    /**
     * Text is taken as typed, without trimming. The getters are called again at every check, so
     * each check sees the current input.
     */
    public String getPhoneText() {
        return registerInputPhone.getText().toString();
    }

    public String getPhoneCode() {
        return registerInputCode.getText().toString();
    }

    public String getPass() {
        return registerInputPass.getText().toString();
    }

    /**
     * One handler serves the code button, the register button and the agreement link, and it
     * switches on the clicked id.
     */
    @OnClick({R.id.register_get_code, R.id.register_btn, R.id.register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_code://获取验证码
                if (getPhoneText().isEmpty()) {
                    toast("请输入手机号码!");
                    return;
                }
                // Needs exactly 11 digits starting with an allowed prefix. For example,
                // "13812345678" matches "138" through 1[345768][0-9] and then eight digits, while
                // "12812345678" fails because 2 is not in the allowed second-digit set.
                if (!getPhoneText().matches("^((1[345768][0-9])|(14[57])|(17[0678])|(19[7]))\\d{8}$")) {
                    toast("请输入正确手机号码!");
                    return;
                }
                // The code request goes out only after both phone checks pass.
                getCodeNet();
                break;
            case R.id.register_btn://注册
                if (isCheck()) {
                    registerUserNet();
                }
                break;
            case R.id.register_agreement://注册协议
                // Opens the agreement page by route path and passes the page address, built on the
                // URL_WXG base, as the webUrl extra.
                ARouter.getInstance()
                        .build("/ui/WebActivity")
                        .withString("webUrl", BaseUrl.getUrl(BaseUrl.UrlType.URL_WXG, "/pages/protocol.html"))
                        .navigation();
                break;
        }
    }

    /**
     * 校验
     */
    private boolean isCheck() {
        // Checks run in a fixed order and stop at the first failure, so each tap shows one toast.
        // For example, an empty code together with a five-character password reports the code
        // first.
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
        // A five-character password such as "12345" is rejected, while six or more passes; no
        // upper limit or character rule applies here.
        if (getPass().length() < 6) {
            toast("请输入正确密码!");
            return false;
        }
        // The confirmation is compared exactly, so "abc123" against "abc123 " fails.
        if (!getPass().equals(registerInputAgainPass.getText().toString())) {
            toast("两次输入的密码不一致!");
            return false;
        }
        if (!registerAgreementCb.isChecked()) {
            toast("你还没有选择注册协议!");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码访问网络
     */
    public void getCodeNet() {
        // Only the phone number is sent, turned into a JSON body by fastjson.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userMobile", getPhoneText());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                if (t instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) t;
                    toast(baseBean.getDesc());
                }
                // The countdown starts whenever this callback runs, even if the result is not a
                // BaseBean. It gets the code button and code field, a total of 60 * 1000 and a
                // step of 1000.
                CountDownTimerUtils utils = new CountDownTimerUtils(RegisterActivity.this, registerGetCode, registerInputCode, 60 * 1000, 1000);
                utils.start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/register/sjverifiphonecode")
                , RegisterActivity.this
                , JSON.toJSONString(paramMap)
                , BaseBean.class
                , true
                , 0
        );
    }

    /**
     * 注册访问网络
     */
    public void registerUserNet() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userMobile", getPhoneText());
        paramMap.put("phoneCode", getPhoneCode());
        paramMap.put("password", getPass());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                // Only a LoginBean result shows its message, stores the user data and closes the
                // page. Any other result leaves the screen open with the input intact.
                if (t instanceof LoginBean) {
                    LoginBean bean = (LoginBean) t;
                    toast(bean.getDesc());
                    UserBeanPersistenceUtils.write(bean);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/sjregister")
                , RegisterActivity.this
                , JSON.toJSONString(paramMap)
                , LoginBean.class
                , true
                , 0
        );
    }
}
