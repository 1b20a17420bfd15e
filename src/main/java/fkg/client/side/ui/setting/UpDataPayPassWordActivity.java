/*
 * Presents the form for changing the payment password and follows the same path as the
 * login-password screen. ButterKnife binds three fields, the button runs isCheck, and only when
 * that passes does getMessageNet post JSON to the payment endpoint. The reply's description is
 * toasted and the screen finishes. The right title action opens PayMsgGetPassWordActivity instead,
 * and this screen closes.
 */
package fkg.client.side.ui.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

import java.util.HashMap;

public class UpDataPayPassWordActivity extends BaseHeadActivity {

    @BindView(R.id.updata_password_input_old_pass)
    PasswordEditText oldPass;
    @BindView(R.id.updata_password_new_pass)
    PasswordEditText newPass;
    @BindView(R.id.updata_password_again_new_pass)
    PasswordEditText againNewPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        setTitle("修改支付密码");
        // The right title text has no second argument, and its color comes from a color resource
        // in another package's R class.
        setTitleRight("忘记密码", null);
        setTitleRightColor(getResources().getColor(io.rong.imkit.R.color.color_f0250f));
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(UpDataPayPassWordActivity.this, PayMsgGetPassWordActivity.class));
        finish();
    }

    public String getOldPass() {
        return oldPass.getText().toString();
    }

    public String getNewPassPass() {
        return newPass.getText().toString();
    }

    public String getAgainPass() {
        return againNewPass.getText().toString();
    }

    @OnClick(R.id.updata_password_btn)
    public void onViewClicked() {
        if (isCheck()) {
            getMessageNet();
        }
    }

    public void getMessageNet() {
        HashMap<String, String> map = new HashMap<>();
        // This endpoint takes the keys oldPasswd and newPasswd, not the oldPassword and
        // newPassword used by the login-password request.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("oldPasswd", getOldPass());
        map.put("newPasswd", getNewPassPass());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Any reply that is not a BaseBean is ignored here.
                if (obj instanceof BaseBean) {
                    BaseBean backData = (BaseBean) obj;
                    toast(backData.getDesc());
                    // The screen finishes whatever the reply's description says, because no status
                    // field is checked.
                    finish();
                }

            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/changePaymentPasswd"),
                UpDataPayPassWordActivity.this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }

    /**
     * The checks stop at the first failure and show one toast. For example, old "1", new "123456"
     * and repeat "12345" pass the new-password length check but fail the repeat's length check,
     * before any comparison.
     */
    private boolean isCheck() {
        if (getOldPass().isEmpty()) {
            toast("请输入原始密码！");
            return false;
        }
        if (getNewPassPass().isEmpty() || getAgainPass().isEmpty()) {
            toast("请输入新密码！");
            return false;
        }
        if (getNewPassPass().length() < 6) {
            toast("新密码输入错误！");
            return false;
        }
        if (getAgainPass().length() < 6) {
            toast("新密码输入错误！");
            return false;
        }
        // The comparison is exact, so "123456" and "123456 " count as different and show the
        // mismatch toast.
        if (!getAgainPass().equals(getNewPassPass())) {
            toast("两次密码不一致！");
            return false;
        }
        return true;
    }
}
