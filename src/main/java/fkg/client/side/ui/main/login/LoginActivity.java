/*
 * Login screen that prefills the account and password from preferences, validates them and posts
 * them to the account login endpoint. It can instead run WeChat or QQ authorization and post the
 * returned ids to the third-party login endpoint. Both success paths persist the returned
 * LoginBean, start LoginService, post event 5071 on EventBus, and open MainActivity before
 * finishing. A third-party login that fails with error code 2 goes instead to the phone binding
 * screen, carrying the authorization data as JSON.
 */
package fkg.client.side.ui.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.lp.libcomm.view.ClearEditText;
import com.lp.libcomm.view.PasswordEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fkg.client.side.activity.R;
import fkg.client.side.service.LoginService;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter path under which other screens can open this activity without a direct class reference.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_input_user)
    ClearEditText loginInputUser;
    @BindView(R.id.login_input_pass)
    PasswordEditText loginInputPass;
    @BindView(R.id.login_get_pass)
    TextView loginGetPass;

    /**
     * ButterKnife.bind must come after setContentView, since it looks up the bound ids in the
     * inflated layout. It must also come before initView, which writes into those fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Uses "" as the fallback value, so a first launch, or a launch after a third-party login
     * (which saves empty strings), shows empty inputs.
     */
    private void initView() {
        loginInputUser.setText(SPUtils.get(this,"loginName","").toString());
        loginInputPass.setText(SPUtils.get(this,"loginPass","").toString());
    }

    public String getUserAccount() {
        return loginInputUser.getText().toString();
    }

    public String getUserPassWord() {
        return loginInputPass.getText().toString();
    }

    /**
     * One handler serves six views and dispatches on the clicked view's id. The two authorization
     * cases return at once; their work continues in the callback passed to ShareUtils.
     */
    @OnClick({R.id.landing_close, R.id.login_get_pass, R.id.login_btn, R.id.login_register, R.id.login_wechat_auth, R.id.login_qq_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.landing_close:
                finish();
                break;
            case R.id.login_get_pass:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
            case R.id.login_btn:
                //登录
                if (isCheck()) {
                    getNet();
                }
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_wechat_auth:
                ShareUtils.getInstance().UMShareAuth(this, SHARE_MEDIA.WEIXIN, new ShareUtils.ShareAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                        // The data map comes from the authorization result and is modified in
                        // place. bindType "3" is used for WeChat here and "2" for QQ below, and
                        // the value is sent to the server as is.
                        data.put("bindType", "3");
                        threeLoginNet(data);
                    }
                });
                break;
            case R.id.login_qq_auth:
                ShareUtils.getInstance().UMShareAuth(this, SHARE_MEDIA.QQ, new ShareUtils.ShareAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                        data.put("bindType", "2");
                        threeLoginNet(data);
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty account, then empty
     * password, then a password shorter than six characters. For example, account "a" with
     * password "12345" passes the first two checks and fails the length check.
     */
    private boolean isCheck() {
        if (getUserAccount().isEmpty()) {
            toast("请输入账号");
            return false;
        }
        if (getUserPassWord().isEmpty()) {
            toast("请输入密码");
            return false;
        }
        if (getUserPassWord().length() < 6) {
            toast( "请输入正确的密码");
            return false;
        }
        return true;
    }

    /**
     * Sends userMobile and password as read from the inputs when the request is built. No failure
     * override is given here, so failures take the HttpCallback default.
     */
    public void getNet(){
        LoadingNetUtils.getInstance().showLoading(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userMobile", getUserAccount());
        map.put("password", getUserPassWord());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/loginpost"), map,
                new HttpCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        LoadingNetUtils.getInstance().dismissLoading();
                        UserBeanPersistenceUtils.write(bean);
                        // The account and password are read again from the inputs when the
                        // response arrives, then saved so initView can prefill them next time.
                        SPUtils.put(LoginActivity.this, "loginName", getUserAccount());
                        SPUtils.put(LoginActivity.this, "loginPass", getUserPassWord());
                        startService(new Intent(LoginActivity.this, LoginService.class));
                        EventBus.getDefault().post(new EventBusBean(5071));
                        // A second event, 5072, is posted only when the returned user's
                        // userMobileVerify is not 1.
                        if (bean.getData().getUserMobileVerify() != 1) {
                            EventBus.getDefault().post(new EventBusBean(5072));
                        }
                        //桥接到主页面
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task so it comes to the front; finish then removes this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Hands the result to UMShareAPI before the base class sees it, so the third-party
     * authorization started above can process the result of its screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies openid, unionid and bindType from the authorization data. A key absent from the map
     * is sent as null, which HashMap accepts.
     */
    public void threeLoginNet(Map<String, String> map){
        LoadingNetUtils.getInstance().showLoading(this);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("bindOpenid",map.get("openid"));
        hashMap.put("bindUnionid",map.get("unionid"));
        hashMap.put("bindType",map.get("bindType"));
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/login/threelogin"), hashMap,
                new HttpCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        LoadingNetUtils.getInstance().dismissLoading();
                        UserBeanPersistenceUtils.write(bean);
                        // Clearing the saved account and password makes the next visit to this
                        // screen start empty instead of showing an earlier password login.
                        SPUtils.put(LoginActivity.this, "loginName", "");
                        SPUtils.put(LoginActivity.this, "loginPass", "");
                        startService(new Intent(LoginActivity.this, LoginService.class));
                        EventBus.getDefault().post(new EventBusBean(5071));
                        //桥接到主页面
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    // Dismisses the loading view for every error, but only code 2 navigates. It
                    // passes the whole authorization map, including the added bindType, as the
                    // threeResult extra, and returns true for every code.
                    @Override
                    public boolean onFilure(int errorCode, String message) {
                        LoadingNetUtils.getInstance().dismissLoading();
                        if (errorCode==2){
                            ARouter.getInstance().build("/setting/ThreeBindPhoneActivity").withString("threeResult", JSON.toJSONString(map)).navigation();
                        }
                        return true;
                    }
                });
    }
}
