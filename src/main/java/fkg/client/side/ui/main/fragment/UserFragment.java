/*
 * Shows the signed-in user's name, avatar and per-status order counts on a pull-to-refresh page,
 * and routes taps on its entries to other screens. Loading starts in lazyLoad once the view is
 * bound and the fragment is visible: iniView clears the badges and name, getNet posts for the
 * user, and on success getMessageNet posts for order counts that setOrderMessage writes into five
 * badge buttons. The isLogin flag, set from the user request's outcome and from the stored token,
 * decides whether a tap navigates or shows the login dialog. EventBus events 509, 507 and 5071
 * reload the counts, reset to the logged-out look, or reload the user.
 */
package fkg.client.side.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.lp.libcomm.view.NotificationButton;
import com.lp.libcomm.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.OrderMessageBean;
import fkg.client.side.moldel.UserCenterBean;
import fkg.client.side.ui.coupon.MyCouponActivity;
import fkg.client.side.ui.order.CustomerServiceActivity;
import fkg.client.side.ui.redpackager.MyRedPackagerActivity;
import fkg.client.side.ui.setting.SettingActivity;
import fkg.client.side.ui.setting.SettingLookMoreActivity;
import fkg.client.side.ui.tools.MyCodeActivity;
import fkg.client.side.ui.tools.MyFootActivity;
import fkg.client.side.ui.tools.collection.MyCollectionActivity;

import io.rong.imkit.utils.RongCloudUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; unbind in onDestroyView clears the bound
     * view fields, which is why the network callbacks check them for null.
     */
    Unbinder unbinder;
    @BindView(R.id.my_pager_root_ll)
    View rootLl;
    @BindView(R.id.my_pager_user_logo)
    RoundImageView myPagerUserLogo;
    @BindView(R.id.my_pager_user_account)
    TextView myPagerUserAccount;
    @BindView(R.id.my_pager_user_money)
    TextView myPagerUserMoney;
    @BindView(R.id.my_pager_order_pay_other)
    NotificationButton myPagerOrderPayOther;
    @BindView(R.id.my_pager_order_other_goods)
    NotificationButton myPagerOrderOtherGoods;
    @BindView(R.id.my_pager_order_send_goods)
    NotificationButton myPagerOrderSendGoods;
    @BindView(R.id.my_pager_order_other_evaluate)
    NotificationButton myPagerOrderOtherEvaluate;
    @BindView(R.id.my_pager_order_return_goods)
    NotificationButton myPagerOrderReturnGoods;
    @BindView(R.id.my_pager_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Becomes true only after the views are bound, so a lazyLoad call that arrives earlier returns
     * without touching null views.
     */
    private boolean isPrepared = false;
    /**
     * True after the user request succeeds; after a failure it is true only when a token is stored
     * and the error message does not mention "token".
     */
    private boolean isLogin = false;
    /**
     * Default avatars used when the user has no avatar URL; gender picks the array and a random
     * index picks the entry.
     */
    private int[] manIcons = new int[]{R.mipmap.headportrait_blueman, R.mipmap.headportrait_darkbuleman, R.mipmap.headportrait_middlescoreman};
    private int[] womanIcons = new int[]{R.mipmap.headportrait_pinkwomen,R.mipmap.headportrait_redwomen,R.mipmap.headportrait_yellowgirl};
    /**
     * Once set, later successful loads with an empty avatar keep the current image, so refreshes
     * do not swap the random default; it is never reset for this instance.
     */
    private boolean isFirstLoadUserLogo;
    @BindView(R.id.my_pager_activity_banner)
    Banner activityBanner;


    public UserFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be paired with the unregister in onDestroyView; EventBus throws if the same object
        // is registered twice, so a recreated view would fail without it.
        EventBus.getDefault().register(this);//把类的对象注册到EventBus中。

        isPrepared = true;
        // Covers the case where the fragment is already visible when its view is created;
        // otherwise the inherited isVisible check makes this a no-op.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Resetting badges and name before the fetch keeps stale values off screen while the
        // request runs.
        iniView();
        setMarginRootSearch();
        getNet();
    }

    private void iniView() {
        mRefresh.setOnRefreshListener(this);
        myPagerOrderPayOther.setNotificationNumber(0);
        myPagerOrderOtherGoods.setNotificationNumber(0);
        myPagerOrderSendGoods.setNotificationNumber(0);
        myPagerOrderOtherEvaluate.setNotificationNumber(0);
        myPagerOrderReturnGoods.setNotificationNumber(0);
        myPagerUserAccount.setText("");
    }

    /**
     * 获取个人信息，在页面显示出来
     */
    public void getNet() {

        // Posts with no parameters; the response is parsed as UserCenterBean and passed to one of
        // the two callbacks below.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/sso/getuser"), null, new HttpCallback<UserCenterBean>() {
            @Override
            public void onSuccess(UserCenterBean bean) {
                // Set before the null check so the flag is right even when the view is already
                // gone.
                isLogin = true;
                // A null field means the view was destroyed, so UI updates and the follow-up count
                // request are skipped.
                if (mRefresh == null)
                    return;
                mRefresh.finishRefresh();
                String userNickname = bean.getData().getUserNickname();
                // An empty nickname falls back to the account user name; whichever is chosen
                // passes through phoneFormatX before display.
                myPagerUserAccount.setText(StringUtils.phoneFormatX(userNickname.isEmpty() ? bean.getData().getUserName() : userNickname));
                myPagerUserMoney.setText("");
                if (!bean.getData().getUserAvatar().isEmpty()) {
                    Glide.with(getContext()).load(bean.getData().getUserAvatar()).into(myPagerUserLogo);

                } else if (!isFirstLoadUserLogo) {
                    isFirstLoadUserLogo = true;
                    // Genders 0 and 1 use the man icons, 2 the woman icons; any other value leaves
                    // the image unchanged although the flag is already set. nextInt(2) yields 0 or
                    // 1, so only the first two entries of each array are picked.
                    switch (bean.getData().getUserGender()) {
                        case 0:
                        case 1:
                            myPagerUserLogo.setImageResource(manIcons[new Random().nextInt(2)]);
                            break;
                        case 2:
                            myPagerUserLogo.setImageResource(womanIcons[new Random().nextInt(2)]);
                            break;
                        default:
                            break;
                    }
                }
                // Counts are requested only after the user loads, so a failed user request leaves
                // the badges at the zeros set by iniView.
                getMessageNet();
            }

            @Override
            public boolean onFilure(int code, String message) {
                // Stops the refresh spinner first so it ends even when the rest of the handler is
                // skipped.
                if (mRefresh != null)
                    mRefresh.finishRefresh();
                // Returns true on every path, including when the view or context is gone.
                if (mRefresh == null || getContext() == null)
                    return true;
                // A failure with a stored token, such as a network error, still counts as logged
                // in.
                isLogin = !new HttpConnect().haveToken(getContext()).isEmpty();
                if (!isLogin)
                    myPagerUserMoney.setText("未登录");
                // Any failure resets the avatar to the first man icon.
                Glide.with(getContext()).load(manIcons[0]).into(myPagerUserLogo);
                //token超期
                if (message != null && message.contains("token")) {
                    isLogin = false;
                    myPagerUserMoney.setText("未登录");
                }
                return true;
            }
        });
    }

    public void getMessageNet() {
        // Only onSuccess is overridden, so failures get the HttpCallback default handling and the
        // badges keep their current values.
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/messageToRemind"), null, new HttpCallback<OrderMessageBean>() {
            @Override
            public void onSuccess(OrderMessageBean bean) {
                // The response may arrive after onDestroyView cleared the bound views; checking
                // one of them skips the update then.
                if (myPagerOrderPayOther != null)
                    setOrderMessage(bean.getData());
            }

        });
    }

    /**
     * Maps the five counts to badges in layout order: awaiting payment, awaiting shipment,
     * awaiting receipt, awaiting evaluation, refund and after-sale.
     */
    private void setOrderMessage(OrderMessageBean.DataBean bean) {
        myPagerOrderPayOther.setNotificationNumber(bean.getWaitingPayment());
        myPagerOrderOtherGoods.setNotificationNumber(bean.getWaitingSendGoods());
        myPagerOrderSendGoods.setNotificationNumber(bean.getWaitForReceivingGoods());
        myPagerOrderOtherEvaluate.setNotificationNumber(bean.getWaitingEvaluation());
        myPagerOrderReturnGoods.setNotificationNumber(bean.getRefundAndAfterSale());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After this no more events reach the handler, whose cases touch views that unbind has
        // just cleared.
        EventBus.getDefault().unregister(this);//把类的对象从EventBus中注销
    }

    /**
     * MAIN delivers events on the UI thread, since every case updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        switch (eventBusBean.getEventState()) {
            // An order was cancelled or returned, so only the badge counts are reloaded.
            case 509:
                MLog.d("user fragmnet 退单刷新");
                getMessageNet();
                break;
            case 507://退出登录
                // Logout clears badges and name but recomputes isLogin from the stored token
                // instead of forcing it false.
                iniView();
                isLogin = !new HttpConnect().haveToken(getContext()).isEmpty();
                myPagerUserMoney.setText("未登录");
                Glide.with(getContext()).load(manIcons[new Random().nextInt(2)]).into(myPagerUserLogo);
                break;
            // Reloads the user, which on success also reloads the counts.
            case 5071:
                getNet();
                break;
        }
    }


    /**
     * Each listed number is a view id that the switch below compares with R.id constants; a
     * clickable entry needs its id in both places, and an id with no case does nothing.
     */
    @OnClick({2131297199, 2131297210, 2131297222, 2131297220, 2131297192, 2131297186, 2131297190, 2131297196,
            2131297188, 2131297194, 2131297205, 2131297203, 2131297209, 2131297207, 2131297201, 2131297218, 2131297216,
            2131297214, 2131297211})
    public void onViewClicked(View view) {
        // Drops a tap that follows the previous one too closely, so a double tap cannot open two
        // screens.
        if (ClickUtils.isFastDoubleClick())//二次点击拦截
            return;
        switch (view.getId()) {
            // The avatar and the settings entry behave alike: logged in opens settings, otherwise
            // the login route opens directly without the dialog.
            case R.id.my_pager_user_logo:
                //前往设置页面
                if (isLogin)//已经登录
                    startActivity(new Intent(getContext(), SettingActivity.class));
                else
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                break;
            case R.id.my_pager_setting://设置
                //前往设置页面
                if (isLogin)//已经登录
                    startActivity(new Intent(getContext(), SettingActivity.class));
                else
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                break;
            // Always opens login, whatever isLogin holds.
            case R.id.my_pager_user_money:
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                break;

            // Order entries share one list screen and pass tagPosition to pick the tab: none for
            // all, then 1 to 4 for pay, ship, receive and evaluate. Returns open
            // CustomerServiceActivity instead.
            case R.id.my_pager_order_look_all:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/order/OrderListActivity").navigation();
                break;
            case R.id.my_pager_order_pay_other_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/order/OrderListActivity").withInt("tagPosition", 1).navigation();
                break;
            case R.id.my_pager_order_other_goods_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/order/OrderListActivity").withInt("tagPosition", 2).navigation();
                break;
            case R.id.my_pager_order_send_goods_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/order/OrderListActivity").withInt("tagPosition", 3).navigation();
                break;
            case R.id.my_pager_order_other_evaluate_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/order/OrderListActivity").withInt("tagPosition", 4).navigation();
                break;
            case R.id.my_pager_order_return_goods_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                break;
            case R.id.my_pager_tools_address_ll://我的收货地址
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/address/AddressListActivity").navigation();
                break;
            case R.id.my_pager_tools_coupon_ll://优惠券
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                break;
            case R.id.my_pager_tools_service_ll://客服
                if (!isLogin) {
                    showLoginDialog();
                } else {
                    // Overwriting the key with an empty string keeps any earlier goods id from
                    // carrying into this service chat.
                    SPUtils.put(getContext(), "rongCloudConversationgoodsId", "");
                    RongCloudUtils.getInstance().startCustomerServiceChat(getContext(), "KEFU154777384938482", "在线客服");
                }
                break;
            case R.id.my_pager_tools_recharge_ll://我的钱包
                if (!isLogin) {
                    showLoginDialog();
                } else
                    ARouter.getInstance().build("/wallet/MyWalletActivity").navigation();
                break;
            case R.id.my_pager_tools_eva_ll://我的红包
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), MyRedPackagerActivity.class));
                break;
            case R.id.my_pager_tools_collrction_ll://我的收藏
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            case R.id.my_pager_tools_footprint_ll://我的足迹
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), MyFootActivity.class));
                break;
            case R.id.my_pager_tools_my_code://我的二维码
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), MyCodeActivity.class));
                break;
            case R.id.my_pager_tools_more_ll:
                if (!isLogin) {
                    showLoginDialog();
                } else
                    startActivity(new Intent(getContext(), SettingLookMoreActivity.class));
                break;
        }
    }

    /**
     * @description:未登录提示
     */
    private void showLoginDialog() {
        // Only the yes button is given a listener, and it opens the login route.
        new DialogMessage(getContext()).setContext("你还没有登录？").setYesText("登录")
                .setClickListener(new DialogMessage.DialogClickListener() {
                    @Override
                    public void yesClick(DialogMessage dialogMessage) {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                }).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the user and then the counts; the spinner is finished inside getNet's
        // callbacks.
        getNet();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner on leaving so it does not keep spinning while a request is still
        // pending.
        mRefresh.finishRefresh();
    }

    private void setMarginRootSearch() {
    }

}
