/*
 * Presents a form for changing the login password. ButterKnife fills the three password fields in
 * onCreate, and the submit button runs isCheck. Only when that passes does getMessageNet post the
 * session token with the old and new passwords as JSON. The reply's description is shown as a
 * toast and the screen closes. The repeated entry is only compared locally and is never sent to
 * the server.
 */
package fkg.client.side.ui.setting;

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

public class UpDataPassWordActivity extends BaseHeadActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so the getters below must
     * not be called before then.
     */
    @BindView(R.id.updata_password_input_old_pass)
    PasswordEditText oldPass;
    @BindView(R.id.updata_password_new_pass)
    PasswordEditText newPass;
    @BindView(R.id.updata_password_again_new_pass)
    PasswordEditText againNewPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must follow setContentView, because the view ids are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        setTitle("修改登录密码");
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
        // isCheck has already shown a toast when it returns false, so a failed check just skips
        // the request.
        if (isCheck()) {
            getMessageNet();
        }
    }

    public void getMessageNet() {
        HashMap<String, String> map = new HashMap<>();
        // The token comes from a new HttpConnect instance; the body keys are token, oldPassword
        // and newPassword.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("oldPassword", getOldPass());
        map.put("newPassword", getNewPassPass());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Only a BaseBean reply is acted on; this listener does nothing for any other
                // object.
                if (obj instanceof BaseBean) {
                    BaseBean backData = (BaseBean) obj;
                    toast(backData.getDesc());
                    // The screen closes after any BaseBean reply, because no status in it is
                    // checked before finishing.
                    finish();
                }

            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/information/updatepassword"),
                UpDataPassWordActivity.this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }

    /**
     * The checks run in order and stop at the first failure, so at most one toast appears. For
     * example, old "abc", new "12345" and repeat "12345" pass the empty checks but stop at the
     * length check, before the match test.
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
        // A new password needs at least 6 characters; a 5-character entry shows the length toast.
        if (getNewPassPass().length() < 6) {
            toast("新密码输入错误！");
            return false;
        }
        if (getAgainPass().length() < 6) {
            toast("新密码输入错误！");
            return false;
        }
        if (!getAgainPass().equals(getNewPassPass())) {
            toast("两次密码不一致！");
            return false;
        }
        return true;
    }
}
