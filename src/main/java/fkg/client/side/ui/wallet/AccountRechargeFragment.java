/*
 * Collects an amount and a payment choice, then starts a top-up through WeChat Pay or Alipay.
 * Tapping a method image records it in payPosition and updates the three images. Tapping the
 * button validates the amount with isCheck and posts the token and amount for the chosen method. A
 * WeChat reply becomes a PayReq sent through the WeChat API, and onMainEventBus reacts to result
 * events. An Alipay reply is paid on a worker thread and its result comes back through mHandler;
 * success shows a toast and closes the activity.
 */
package fkg.client.side.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fkg.client.side.activity.R;
import fkg.client.side.manager.UMManager;
import fkg.client.side.moldel.AlipayBean;
import fkg.client.side.moldel.WxPayBean;
import fkg.client.side.ui.pay.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户充值Fragment
 */
public class AccountRechargeFragment extends BaseFragment {

    /**
     * The message code used for Alipay results posted to mHandler; handleMessage acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.account_recharge_alipay_iv)
    ImageView mAlipayIv;
    @BindView(R.id.account_recharge_bank_pay_iv)
    ImageView mBankPayIv;
    /**
     * Set once the view is inflated; lazyLoad does nothing until this and the base class's
     * isVisible flag are both true.
     */
    private boolean isPrepared = false;
    Unbinder unbinder;
    @BindView(R.id.accout_recharge_input_money_ed)
    EditText mMoneyEd;
    @BindView(R.id.account_recharge_wechat_iv)
    ImageView mWechatIv;
    /**
     * 0 selects WeChat, 1 Alipay and 2 the bank image. Its default is 0, so pressing the button
     * without choosing a method pays by WeChat.
     */
    private int payPosition;
    /**
     * Created on each WeChat button press, and read later by the reply callback in weChatPayMoney
     * to send the PayReq.
     */
    private IWXAPI api;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_account_recharge, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registers for payment result events. onDestroyView unregisters.
        EventBus.getDefault().register(this);
        isPrepared = true;
        // lazyLoad is called here in case the fragment is already visible when its view is
        // created.
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // The watcher sets the text size to 14sp while the field is empty, which matches the 14
        // dip hint set in onResume, and to 40sp once any character is typed.
        mMoneyEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    mMoneyEd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    mMoneyEd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        SpannableString spannableString = new SpannableString("请输入充值金额");
        // true makes the 14 a dip size. The span sits on the hint text, so the hint keeps this
        // size whatever text size the watcher sets.
        AbsoluteSizeSpan spanTwo = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(spanTwo, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMoneyEd.setHint(new SpannedString(spannableString));
    }

    private String getMoney() {
        return mMoneyEd.getText().toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        // 5061 shows a success toast and closes the hosting activity, 5062 shows a failure toast
        // and leaves the form open, and any other state is ignored.
        switch (eventBusBean.getEventState()) {
            case 5061:
                toast("充值成功！");
                getActivity().finish();
                break;
            case 5062:
                toast("充值失败 再次尝试下！");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the bound views are null, so nothing may touch them until onCreateView
        // binds again.
        unbinder.unbind();
    }

    @OnClick({R.id.account_recharge_btn, R.id.account_recharge_alipay_iv, R.id.account_recharge_bank_pay_iv, R.id.account_recharge_wechat_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_recharge_wechat_iv:
                mWechatIv.setImageResource(R.mipmap.recharge_wechat_click);
                mAlipayIv.setImageResource(R.mipmap.recharge_alipay);
                mBankPayIv.setImageResource(R.mipmap.recharge_union);
                payPosition = 0;
                break;
            case R.id.account_recharge_alipay_iv:
                mWechatIv.setImageResource(R.mipmap.recharge_wechat);
                mAlipayIv.setImageResource(R.mipmap.recharge_alipay_click);
                mBankPayIv.setImageResource(R.mipmap.recharge_union);
                payPosition = 1;
                break;
            case R.id.account_recharge_bank_pay_iv:
                mWechatIv.setImageResource(R.mipmap.recharge_wechat);
                mAlipayIv.setImageResource(R.mipmap.recharge_alipay);
                mBankPayIv.setImageResource(R.mipmap.recharge_union_click);
                payPosition = 2;
                break;
            case R.id.account_recharge_btn:
                // isCheck shows its own toast when it refuses, so the click simply ends.
                if (!isCheck()) {
                    return;
                }
                switch (payPosition) {
                    case 0:
                        // A fresh API object is created and registered with the app id before each
                        // WeChat request, because the reply callback reads api.
                        api = WXAPIFactory.createWXAPI(getContext(), UMManager.WX_APP_ID, false);
                        api.registerApp(UMManager.WX_APP_ID);
                        weChatPayMoney();
                        break;
                    case 1:
                        alipayPayMoney();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPayMoney() {
        HashMap<Object, Object> map = new HashMap<>();
        // The body holds the login token and the amount text exactly as typed; for example "12.50"
        // is sent as that string, without reformatting.
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("money", getMoney());

        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof WxPayBean) {
                    WxPayBean wXPayBean = (WxPayBean) obj;
                    WxPayBean.DataBean data = wXPayBean.getData();
                    SPUtils.put(getContext(), "payTypeName", "微信充值");
                    // The field is read again when the reply arrives; isCheck already parsed this
                    // text, and for example "12.50" is stored as 12.5.
                    SPUtils.put(getContext(), "totalPrice", Double.parseDouble(getMoney()));
                    PayReq payReq = new PayReq();
                    payReq.appId = UMManager.WX_APP_ID;
                    payReq.partnerId = data.getPartnerId();
                    payReq.prepayId = data.getPrepayId();
                    // "Sign=WXPay" is the fixed package value that WeChat app payment expects; the
                    // other fields come from the server-signed reply.
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = data.getNonceStr();
                    payReq.timeStamp = data.getTimeStamp();
                    payReq.sign = data.getSign();
                    // This launches WeChat; the payment outcome does not come back through this
                    // method.
                    api.sendReq(payReq);
                }

            }
        };
        // The reply is parsed as WxPayBean; loadHttp ignores any other object type.
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/WXPay/userWXPayToRecharge"), getContext(), JSON.toJSONString(map), WxPayBean.class, true, 0);
    }

    /**
     * 是否可以充值
     */
    private boolean isCheck() {
        // Empty input is rejected first. Text that is not numeric, such as ".", is rejected as
        // well. An amount like "0.00" parses to 0 and is rejected.
        if (getMoney().isEmpty()) {
            toast("请输入充值金额！");
            return false;
        }
        double money;
        try {
            money = Double.parseDouble(getMoney());
        } catch (NumberFormatException e) {
            toast("请输入充值金额！");
            return false;
        }
        // Only an exact zero is refused here; any other parsed value, such as 0.01, passes.
        if (money == 0) {
            toast("充值金额不能为0！");
            return false;
        }
        return true;
    }

    /**
     * SDK版  支付宝支付
     */
    private void alipayPayMoney() {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("money", getMoney());
        HttpListener httpListener = new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof AlipayBean) {
                    final AlipayBean payBean = (AlipayBean) obj;
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread
                    // and sends its result map back through mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            // The order string from the server reply is passed as it is; true lets
                            // the Alipay SDK show its loading view.
                            Map<String, String> result = alipay.payV2(payBean.getData().getBody(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The message carries the raw result map; handleMessage wraps it in
                            // PayResult on the handler's thread, where the toast and finish calls
                            // belong.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        };
        new HttpConnect(httpListener).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/ALiPay/userAliPayByRechargeToApp"), getContext(), JSON.toJSONString(map), AlipayBean.class, true, 0);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("充值成功！");
                        getActivity().finish();
                    } else {
                        toast("充值失败 再次尝试下！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
