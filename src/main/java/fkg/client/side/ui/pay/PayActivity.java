/*
 * Runs the checkout for the orders passed in through ARouter: it loads the wallet and
 * shopping-card balances and lists four payment methods under two headings. Tapping a method row
 * stores its code in payType, and the pay button branches on that code. Balance and card payments
 * check for a payment password, open SixEditTextActivity and then send a balance payment. WeChat
 * and Alipay fetch signed data from the server and hand it to that SDK. Success, reported
 * directly, through mHandler or through an EventBus event, opens the success page and finishes;
 * failure offers a return to the order list.
 */
package fkg.client.side.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpErrorConnnet;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fkg.client.side.activity.R;
import fkg.client.side.manager.UMManager;
import fkg.client.side.moldel.AlipayBean;
import fkg.client.side.moldel.PayBean;
import fkg.client.side.moldel.PayTypeBean;
import fkg.client.side.moldel.WalletBalanceBean;
import fkg.client.side.moldel.WxPayBean;
import fkg.client.side.ui.pay.password.SixEditTextActivity;
import fkg.client.side.ui.setting.UpDataPayPassWordActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 支付界面
 */
@Route(path = "/pay/PayActivity")
public class PayActivity extends BaseHeadActivity {

    /**
     * Pay button; its text is rewritten with the chosen method's name and the total each time a
     * method row is tapped.
     */
    @BindView(R.id.pay_money_btn)
    SuperTextView payMoneyBtn;
    @BindView(R.id.pay_list)
    RecyclerView mList;// 支付列表

    //    支付的类型 1 余额、2 购物卡、 3 微信、4 支付宝
    private int payType = 1;

    /**
     * Filled from the "totalPrice" Intent extra by PayActivity$$ARouter$$Autowired; it is compared
     * against the balances and passed on to the success page.
     */
    @Autowired
    double totalPrice;

    /**
     * Filled from the "orderList" parcelable extra; its getData() goes out as orderIdList in the
     * balance request and as orderId in the WeChat and Alipay requests.
     */
    @Autowired
    PayBean orderList;

    private PayAdapter payAdapter;
    /**
     * Six rows in a fixed order, two headings and four methods, so index 1 is the balance row and
     * index 2 the shopping-card row; setData and onViewClicked rely on these indexes matching
     * payType codes 1 and 2.
     */
    private List<PayTypeBean> payTypeData;
    /**
     * WeChat API handle, registered with the app id in onCreate and used both for the install
     * check and to send the pay request.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setTitle("乐选收银台");

        // The app is registered with WeChat here, before any PayReq can be sent through api.
        api = WXAPIFactory.createWXAPI(this, UMManager.WX_APP_ID, false);
        api.registerApp(UMManager.WX_APP_ID);

        // Subscribes onMainEventBus to outcome events until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // initView must run first, because the balance response is written into payTypeData and
        // payAdapter, which initView creates.
        getMoneyNet();
    }


    /**
     * Builds the method list with a header that shows the total; the button label starts with the
     * balance method's name because payType starts at 1.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        //应付多少钱
        payMoneyBtn.setText("余额支付" + StringUtils.getPriceOrder02(totalPrice) + "元");
        //  列表数据
        payTypeData = getPayTypeData();
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent and added as the adapter's header, so it appears above the
        // heading and method rows inside mList.
        View payHeadView = View.inflate(this, R.layout.item_pay_head, null);
        // The holder's constructor binds pay_sum_money from this header view.
        ViewHolder payHeadViewHolder = new ViewHolder(payHeadView);
        payAdapter = new PayAdapter();
        payAdapter.addHeaderView(payHeadView);
        // bindToRecyclerView also makes payAdapter the adapter of mList.
        payAdapter.bindToRecyclerView(mList);



        // The header shows only the formatted amount, while the button adds the method name and
        // the 元 suffix.
        payHeadViewHolder.paySumMoney.setText(StringUtils.getPriceOrder02(totalPrice));
    }

    /**
     * 获取支付类型列表数据
     *
     * @return
     */
    public List<PayTypeBean> getPayTypeData() {
        // Rows built from only a title are headings; the others carry an icon, a payType code from
        // 1 to 4, a name and a description. convert and onItemClick tell the two kinds apart by
        // whether getPayTitle() is empty.
        List<PayTypeBean> payTypeData = new ArrayList<>();
        payTypeData.add(new PayTypeBean("乐选支付"));
        payTypeData.add(new PayTypeBean(R.mipmap.payment_icon_balance, 1, "余额支付", "当前可用余额"));
        payTypeData.add(new PayTypeBean(R.mipmap.payment_icon_shopcard, 2, "购物卡支付", "当前可用余额"));
        payTypeData.add(new PayTypeBean("其它支付"));
        payTypeData.add(new PayTypeBean(R.mipmap.payment_icon_wechat, 3, "微信支付", "微信安全支付"));
        payTypeData.add(new PayTypeBean(R.mipmap.payment_icon_alipay, 4, "支付宝支付", "支付宝安全支付"));
        return payTypeData;
    }


    /**
     * 返回按钮点击事件
     */
    @Override
    public void back() {
        // Asks for confirmation first; choosing leave opens the order list and then finishes this
        // screen. The same dialog guards the hardware back key in onKeyDown.
        new DialogMessage(this)
                .setContext("确定离开乐选收银台？")
                .setYesText("离开")
                .setClickListener(new DialogMessage.DialogClickListener() {
                    @Override
                    public void yesClick(DialogMessage dialogMessage) {
                        ARouter.getInstance().build("/order/OrderListActivity").navigation();
                        PayActivity.this.finish();
                    }
                })
                .show();
    }


    /**
     * Handles outcome events on the main thread: 5061 takes the same path as a successful payment
     * and 5062 the failure path, while any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        switch (eventBusBean.getEventState()) {
            case 5061:
                // Posts code 501 first, as each of the three success paths in this class does; the
                // success page then receives the chosen method's name and the total.
                EventBus.getDefault().post(new EventBusBean(501));
                ARouter.getInstance().build("/pay/PaySuccessActivity")
                        .withString("payTypeName", getPayTypeName(payType))
                        .withDouble("totalPrice", totalPrice)
                        .navigation();
                PayActivity.this.finish();
                break;

            case 5062:
                //支付失败
                DialogUIUtils.showAlert(this, "", "支付失败", "", "", getString(io.rong.imkit.R.string.ok), "", true, false, false, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        ARouter.getInstance().build("/order/OrderListActivity").navigation();
                        PayActivity.this.finish();
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                break;
        }
    }


    /*********************************************** 连接网络获取数据 ***********************************************/

    /**
     * #01 获取用户余额和购物卡金额
     */
    public void getMoneyNet() {
        Map<String, Object> params = new HashMap<String, Object>();
        //  token
        String token = new HttpConnect().haveToken(this);
        // The token is the only parameter of the balance request.
        params.put("token", token);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Responses of any other type are ignored, so the balance and card rows keep their
                // earlier amounts.
                if (object instanceof WalletBalanceBean) {
                    WalletBalanceBean balanceBean = (WalletBalanceBean) object;
                    setData(balanceBean.getData());
                }
            }
        })
                .jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Wallet/balanceDisplay"),
                        this, JSON.toJSONString(params), WalletBalanceBean.class, true, 0);
    }

    /**
     * #02 余额支付
     * token	用户令牌
     * orderIdList	支付的订单列表
     * passwd      支付密码
     * type	请求类型
     */
    public void payBalanceNet(String password) {
        // Reached only from onActivityResult, with the password returned by SixEditTextActivity.
        Map<String, Object> params = new HashMap<String, Object>();
        //  token
        String token = new HttpConnect().haveToken(this);
        params.put("token", token);
        params.put("passwd", password);
        params.put("orderIdList", orderList.getData());
        // payType is 1 or 2 here, because only those branches of onViewClicked start the password
        // check that leads to this request.
        params.put("type", payType);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    BaseBean balanceBean = (BaseBean) object;
                    // Any BaseBean response is treated as success: its desc is shown as a toast
                    // and the success navigation runs.
                    toast(balanceBean.getDesc());
                    EventBus.getDefault().post(new EventBusBean(501));
                    ARouter.getInstance().build("/pay/PaySuccessActivity")
                            .withString("payTypeName", getPayTypeName(payType))
                            .withDouble("totalPrice", totalPrice)
                            .navigation();
                    PayActivity.this.finish();
                }
            }
        })
                .jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/balancePayment"),
                        this, JSON.toJSONString(params), BaseBean.class, true, 0);
    }

    /**
     * #02.1 检查用户是否设置了支付密码
     */
    public void CheckPayPasswordNet() {
        // A successful reply opens the password entry screen under PAY_PASSWORD_CODE. Error code 2
        // shows the set-password dialog, and other errors get no handling in this listener.
        Map<String, Object> params = new HashMap<String, Object>();
        String token = new HttpConnect().haveToken(this);
        params.put("token", token);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    startActivityForResult(new Intent(PayActivity.this, SixEditTextActivity.class), PAY_PASSWORD_CODE);
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int error, String errorString) {
                if (error == 2) {
                    showPayPassWord();
                }
            }
        })
                .jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/Payment/VerifyExistencePasswd"),
                        this, JSON.toJSONString(params), BaseBean.class, true, 0);


    }

    /**
     * Offers to open the set-password screen under SET_PAY_PASS_CODE. onActivityResult acts only
     * on PAY_PASSWORD_CODE, so after setting a password the user has to press pay again.
     */
    private void showPayPassWord() {
        new DialogMessage(this)
                .setContext("你还没有设置交易密码？")
                .setYesText("去设置")
                .setClickListener(new DialogMessage.DialogClickListener() {
                    @Override
                    public void yesClick(DialogMessage dialogMessage) {
                        ARouter.getInstance().build("/pay/SetPaymentPasswordActivity").navigation(PayActivity.this, SET_PAY_PASS_CODE);
                    }
                })
                .show();
    }

    /**
     * 显示余额和购物卡金额
     */
    private void setData(WalletBalanceBean.DataBean bean) {
        // Writes the two balances into rows 1 and 2 and gives the same list back to the adapter to
        // redraw; onViewClicked later compares these amounts with totalPrice.
        payTypeData.get(1).setCarMoney(bean.getUser_money());
        payTypeData.get(2).setCarMoney(bean.getUser_recharge_card());
        payAdapter.setNewData(payTypeData);
    }


    /**
     * #03 微信支付
     */
    private class WxPayNet implements HttpListener {
        /**
         * Turns the server's WeChat prepay response into a PayReq and sends it to the WeChat app
         * through api.
         */
        @Override
        public void loadHttp(Object object) {
            if (object instanceof WxPayBean) {
                WxPayBean.DataBean dataBean = ((WxPayBean) object).getData();
                PayReq request = new PayReq();
                request.appId = UMManager.WX_APP_ID;
                request.partnerId = dataBean.getPartnerId();
                request.prepayId = dataBean.getPrepayId();
                // packageValue is the fixed "Sign=WXPay" value the WeChat SDK uses for app
                // payments; the other fields, including the signature, come from the server.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = dataBean.getNonceStr();
                request.timeStamp = dataBean.getTimeStamp();
                request.sign = dataBean.getSign();
                api.sendReq(request);
            }
        }
    }

    /**
     * #04 支付宝支付
     */
    private class AlipayPayNet implements HttpListener {
        /**
         * Runs Alipay's payV2 on a new thread with the order string from the server, because payV2
         * blocks until the payment ends. The result map is then posted to mHandler as
         * SDK_PAY_FLAG.
         */
        @Override
        public void loadHttp(Object object) {
            if (object instanceof AlipayBean) {
                final AlipayBean alipayBean = (AlipayBean) object;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //构造PayTask对象
                        PayTask alipay = new PayTask(PayActivity.this);
                        //调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(alipayBean.getData().getBody(), true);

                        // mHandler was created on the main thread, so the result is handled there
                        // and may update views and navigate.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /*********************************************** 列表的适配器 ***********************************************/

    private class PayAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        /**
         * Shares payTypeData with the activity, so that list must already exist when this
         * constructor runs, as initView ensures.
         */
        PayAdapter() {
            super(R.layout.item_pay, payTypeData);
            setOnItemClickListener(this);
        }

        /**
         * Each row layout holds both a heading and a method block: an empty title shows the method
         * block and a non-empty one shows the heading. Codes 1 and 2 also get their amount
         * appended to the description, formatted and wrapped as "(…元)".
         */
        @Override
        protected void convert(BaseViewHolder helper, PayTypeBean item) {
            //  判断是支付类型标题还是支付类型Item
            if (item.getPayTitle().isEmpty()) {
                helper.getView(R.id.pay_fkg_title).setVisibility(View.GONE);
                helper.setVisible(R.id.pay_fkg_icon_cl, true);
                helper.setImageResource(R.id.pay_fkg_icon, item.getPayImg());
                helper.setText(R.id.pay_fkg_tv, item.getPayName());

            } else {
                helper.setVisible(R.id.pay_fkg_title, true);
                helper.getView(R.id.pay_fkg_icon_cl).setVisibility(View.GONE);
                helper.setText(R.id.pay_fkg_title, item.getPayTitle());
            }
            //  判断是  余额 和 购物卡  带有钱
            if (item.getPayTpye() == 1 || item.getPayTpye() == 2) {
                String countDown = "(" + StringUtils.getPriceOrder02(item.getCarMoney()) + "元)";
                helper.setText(R.id.pay_fkg_desc, item.getPayDesc() + countDown);
            } else {
                helper.setText(R.id.pay_fkg_desc, item.getPayDesc());
            }
            // pay_fkg_icon_line is shown for codes 1 and 3, the first method in each group, and
            // hidden for 2 and 4.
            switch (item.getPayTpye()) {
                case 1:
                    //  是余额支付
                    helper.setVisible(R.id.pay_fkg_icon_line, true);
                    break;
                case 2:
                    //  购物卡支付
                    helper.setVisible(R.id.pay_fkg_icon_line, false);
                    break;
                case 3:
                    //  微信支付
                    helper.setVisible(R.id.pay_fkg_icon_line, true);
                    break;
                case 4:
                    //  支付宝支付
                    helper.setVisible(R.id.pay_fkg_icon_line, false);
                    break;
            }
            //  设置checkBox的状态，是否选中
            CheckBox checkBox = helper.getView(R.id.pay_fkg_cb);
            // Only rows whose code equals payType are checked; notifyDataSetChanged in onItemClick
            // reruns this for every row, so the previous choice clears.
            checkBox.setChecked(item.getPayTpye() == payType);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position is used directly as an index into payTypeData, and taps on heading rows
            // change nothing. For example, tapping the WeChat row at index 4 sets payType to 3 and
            // relabels the button "微信支付" followed by the amount and 元.
            PayTypeBean payTypeBean = payTypeData.get(position);
            if (payTypeBean.getPayTitle().isEmpty()) {
                payType = payTypeBean.getPayTpye();
                payMoneyBtn.setText(payTypeBean.getPayName() + StringUtils.getPriceOrder02(totalPrice) + "元");
                notifyDataSetChanged();
            }
        }
    }

    /*********************************************** 页面特殊处理 ***********************************************/

    /**
     * 返回支付的名字
     *
     * @param payTpye 支付的值
     * @return
     */
    public static String getPayTypeName(int payTpye) {
        // Any code outside 1 to 4 falls back to "其它支付".
        switch (payTpye) {
            case 1:
                return "余额支付";
            case 2:
                return "购物卡支付";
            case 3:
                return "微信支付";
            case 4:
                return "支付宝支付";
        }
        return "其它支付";
    }


    /**
     * Holds the total-amount view of the list header; the constructor binds it through
     * PayActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.pay_sum_money)
        TextView paySumMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Request code for SixEditTextActivity, the only request code onActivityResult acts on.
     */
    private static final int PAY_PASSWORD_CODE = 300;
    /**
     * Message.what value that mHandler uses to recognise Alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for the set-password screen opened from showPayPassWord.
     */
    private static final int SET_PAY_PASS_CODE = 301;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. The password screen's payType extra then picks
        // between paying with the returned password (0, also used when the extra is missing) and
        // opening UpDataPayPassWordActivity (1).
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case PAY_PASSWORD_CODE:
                    switch (data.getIntExtra("payType", 0)) {
                        case 0:
                            //  余额支付
                            String password = data.getStringExtra("password");
                            payBalanceNet(password);
                            break;
                        case 1:
                            startActivity(new Intent(this, UpDataPayPassWordActivity.class));
                            break;
                    }
                    break;
            }
    }

    /**
     * Created on the main thread, so Alipay results can update the UI here; only SDK_PAY_FLAG
     * messages are handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new EventBusBean(501));
                    ARouter.getInstance().build("/pay/PaySuccessActivity")
                            .withString("payTypeName", getPayTypeName(payType))
                            .withDouble("totalPrice", totalPrice)
                            .navigation();
                    PayActivity.this.finish();

                } else {
                    // Any other status takes the failure path, whose only action opens the order
                    // list and finishes.
                    DialogUIUtils.showAlert(PayActivity.this, "", "支付失败", "", "", getString(io.rong.imkit.R.string.ok), "", true, false, false, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            ARouter.getInstance().build("/order/OrderListActivity").navigation();
                            PayActivity.this.finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                }
            }
        }
    };

    /**
     * 判断微信是否安装和支持API
     *
     * @return true 安装了并支持，反之
     */
    private boolean isWXAppInstalledAndSupported() {
        // Both checks must pass; if either fails, onViewClicked shows the not-installed toast.
        boolean isWXAppInstalled = api.isWXAppInstalled();
        boolean isWXAppSupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        return isWXAppInstalled && isWXAppSupported;
    }

    /**
     * Starts payment for the chosen method after the fast-double-click check. For balance and
     * card, the row's amount is first compared with totalPrice: a balance of 50 against a total of
     * 80 gives the top-up toast and sends no request.
     */
    @OnClick(R.id.pay_money_btn)
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pay_money_btn:
                switch (payType) {
                    // Here payType also serves as the list index, so code 1 reads the balance row
                    // and code 2 reads the card row.
                    case 1:
                        //  是余额支付
                        if (payTypeData.get(payType).getCarMoney() >= totalPrice) {
                            CheckPayPasswordNet();
                        } else {
                            toast("你的余额不足请充值!");
                        }
                        break;
                    case 2:
                        //  购物卡支付
                        if (payTypeData.get(payType).getCarMoney() >= totalPrice) {
                            CheckPayPasswordNet();
                        } else {
                            toast("你的购物卡金额不足请充值!");
                        }
                        break;
                    case 3:
                        //  微信支付
                        if (isWXAppInstalledAndSupported()) {
                            // The WeChat request sends the token and orderList's data as orderId,
                            // and WxPayNet handles the reply.
                            Map<String, Object> params = new HashMap<String, Object>();
                            //  token
                            String token = new HttpConnect().haveToken(this);
                            params.put("token", token);
                            params.put("orderId", orderList.getData());
                            new HttpConnect(new WxPayNet())
                                    .jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/WXPay/userWXPayToPay"),
                                            this, JSON.toJSONString(params), WxPayBean.class, true, 0);
                        } else {
                            toast("你还没有安装微信！");
                        }
                        break;
                    // No install check is made for Alipay before its order string is requested;
                    // AlipayPayNet then starts the SDK.
                    case 4:
                        //  支付宝支付
                        Map<String, Object> params = new HashMap<String, Object>();
                        //  token
                        String token = new HttpConnect().haveToken(this);
                        params.put("token", token);
                        params.put("orderId", orderList.getData());
                        new HttpConnect(new AlipayPayNet())
                                .jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_PAY, "/ShoppingPayment/ALiPay/userAliPayToApp"),
                                        this, JSON.toJSONString(params), AlipayBean.class, false, 0);
                        break;

                }


                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts only the back key's down event and consumes it by returning true, so the
        // activity finishes only through the dialog's leave button; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            new DialogMessage(this)
                    .setContext("确定离开乐选收银台？")
                    .setYesText("离开")
                    .setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialogMessage) {
                            ARouter.getInstance().build("/order/OrderListActivity").navigation();
                            PayActivity.this.finish();
                        }
                    })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
