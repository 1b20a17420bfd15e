/*
 * Runs the balance withdrawal screen through three requests. On creation it binds the views, wires
 * the code button and requests the user info. That request's success stores and shows the bound
 * mobile, and only then asks for the withdrawable balance. The code button posts the stored mobile
 * with the token; its response starts a countdown on the button and the code field. The withdraw
 * button first runs isCheck, which stops at the first empty required field. withdrawNet then posts
 * the trimmed inputs with the token and closes the screen with RESULT_OK on a BaseBean response.
 */
package fkg.client.side.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.CountDownTimerUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.ClearEditText;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.UserCenterBean;
import fkg.client.side.moldel.WalletBalanceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额提现: shows the bound phone and the balance that can be withdrawn; the withdrawal is sent
 * with the bank account, an SMS code sent to the bound phone and the payment password.
 */
public class WithdrawActivity extends BaseHeadActivity {

    @BindView(R.id.withdraw_input_money_et)
    ClearEditText withdrawInputMoneyEt;
    @BindView(R.id.withdraw_input_account_name_et)
    ClearEditText withdrawInputAccountNameEt;
    @BindView(R.id.withdraw_bank_name_et)
    ClearEditText withdrawBankNameEt;
    @BindView(R.id.withdraw_bank_number_et)
    ClearEditText withdrawBankNumberEt;
    @BindView(R.id.withdraw_bind_phone_tv)
    TextView withdrawBindPhoneTv;
    @BindView(R.id.withdraw_sum_money_tv)
    TextView sumMoneyTv;
    /**
     * Code input; the countdown helper also receives it with the get-code button.
     */
    @BindView(R.id.withdraw_input_code_et)
    EditText mInputCode;
    @BindView(R.id.withdraw_get_code_btn)
    SuperTextView mGetCode;
    @BindView(R.id.withdraw_input_pass_word_et)
    ClearEditText withdrawInputPassWordEt;
    @BindView(R.id.withdraw_desc_et)
    ClearEditText withdrawDescEt;

    /**
     * 绑定的手机号, filled by getUserNet; the SMS code goes to it.
     */
    private String userMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTitle("余额提现");
        // The binding wires only the withdraw button, so the code button is wired here.
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userMobile is read at click time, so a tap before getUserNet has succeeded sends
                // the initial value rather than the bound number.
                getCodeNet(userMobile);
            }
        });
        // Starts the user-info request; getMoneyNet is called only from its success callback, so
        // the balance stays unset if the user info never arrives.
        getUserNet();
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in isCheck and is sent empty in
     * withdrawNet.
     */
    private String getInputText(EditText editText) {
        return editText.getText().toString().trim();
    }

    @OnClick(R.id.withdraw_btn)
    public void onViewClicked(View view) {
        // When isCheck returns false it has already shown a toast, and no request is sent.
        if (isCheck()) {
            withdrawNet();
        }
    }

    // 校验是否符合提现条件
    private boolean isCheck() {
        // Only the first empty field is reported. If money and code are both empty, just
        // "请输入提现金额!" appears. The remark field is not checked, so it may be sent empty.
        if (getInputText(withdrawInputMoneyEt).isEmpty()) {
            toast("请输入提现金额!");
            return false;
        }
        if (getInputText(withdrawInputAccountNameEt).isEmpty()) {
            toast("请输入开户名!");
            return false;
        }
        if (getInputText(withdrawBankNameEt).isEmpty()) {
            toast("请输入开户银行!");
            return false;
        }
        if (getInputText(withdrawBankNumberEt).isEmpty()) {
            toast("请输入银行卡号!");
            return false;
        }
        if (getInputText(mInputCode).isEmpty()) {
            toast("请输入验证码!");
            return false;
        }
        if (getInputText(withdrawInputPassWordEt).isEmpty()) {
            toast("请输入支付密码!");
            return false;
        }
        return true;
    }

    /**
     * #01 用户信息: the bound phone, then the balance.
     */
    public void getUserNet() {
        Map<String, Object> map = new HashMap<>();
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/getuser"), map, new HttpCallback<UserCenterBean>() {
            @Override
            public void onSuccess(UserCenterBean bean) {
                // Stored before the balance request so that getCodeNet can send it later.
                userMobile = bean.getData().getUserMobile();
                withdrawBindPhoneTv.setText(StringUtils.phoneFormatX(userMobile));
                getMoneyNet();
            }
        });
    }

    /**
     * #02 可提现余额
     */
    public void getMoneyNet() {
        Map<String, Object> map = new HashMap<>();
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Wallet/balanceDisplay"), map, new HttpCallback<WalletBalanceBean>() {
            @Override
            public void onSuccess(WalletBalanceBean bean) {
                sumMoneyTv.setText(StringUtils.getPriceOrder02(bean.getData().getUser_money()));
            }
        });
    }

    /**
     * #03 发送验证码到绑定的手机
     */
    public void getCodeNet(String phone) {
        HashMap map = new HashMap<>();
        map.put("userMobile", phone);
        // A fresh HttpConnect is made here only to read the token.
        map.put("token", new HttpConnect().haveToken(this));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) object;
                    toast(baseBean.getDesc());
                }
                // The countdown starts for any response delivered to loadHttp, whether or not it
                // is a BaseBean. It lasts 60000 ms with a tick every 1000 ms, so 60 ticks.
                new CountDownTimerUtils(WithdrawActivity.this, mGetCode, mInputCode, 60000, 1000).start();
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/VerifiCode/verifiPhoneCode"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * #04 提现
     * money 提现金额, accountName 开户名, bankName 开户银行, bankNumber 银行卡号,
     * verifyCode 验证码, passwd 支付密码, remark 备注
     */
    public void withdrawNet() {
        HashMap map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        // Every value is the trimmed text; money is sent as a string and is not parsed into a
        // number here.
        map.put("money", getInputText(withdrawInputMoneyEt));
        map.put("accountName", getInputText(withdrawInputAccountNameEt));
        map.put("bankName", getInputText(withdrawBankNameEt));
        map.put("bankNumber", getInputText(withdrawBankNumberEt));
        map.put("verifyCode", getInputText(mInputCode));
        map.put("passwd", getInputText(withdrawInputPassWordEt));
        map.put("remark", getInputText(withdrawDescEt));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Only a BaseBean response shows the server's desc, hands RESULT_OK back to the
                // caller and closes the screen.
                if (object instanceof BaseBean) {
                    toast(((BaseBean) object).getDesc());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/FkPay/fkPayForWithdrawalByApp"), this, JSON.toJSONString(map), BaseBean.class, true, 0);
    }
}
