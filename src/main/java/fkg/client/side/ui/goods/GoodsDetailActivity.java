/*
 * Shows one product in three swipeable tabs and handles the favourite, share, chat, cart and buy
 * buttons. The goods and common ids come from route injection or intent extras and are copied into
 * one GoodsBackBean. Every tab fragment and the spec dialog share that bean, and it also carries a
 * main-thread Handler that takes message codes. Favourite state is fetched one second after each
 * resume, and again after an EventBus message swaps the product. Add and delete requests change
 * isLoveGoods and the icon only on success. onCreate must bind views before initFragments, which
 * uses the bound pager and tab layout.
 */
package fkg.client.side.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.bean.ShareGoodsResult;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.ViewPagerAdapter;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.BaseData;
import fkg.client.side.moldel.GetRongCloudUserIdBean;
import fkg.client.side.moldel.GoodsBackBean;
import fkg.client.side.moldel.ShareGoodsBean;
import fkg.client.side.ui.goods.fragment.GoodsDetailH5Fragment;
import fkg.client.side.ui.goods.fragment.GoodsEvaluateFragment;
import fkg.client.side.ui.goods.fragment.GoodsFragment;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.utils.ShareUtils;
import fkg.client.side.utils.SystemCommons;
import fkg.client.side.widget.MorePopup;

import io.rong.imkit.utils.RongCloudUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/goods/GoodsDetailActivity")
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.goods_detail_tab)
    XTabLayout mTab;
    @BindView(R.id.goods_detail_viewpager)
    ViewPager viewPager;
    @BindView(R.id.goods_detail_more)
    View detailMore;
    @BindView(R.id.goods_detail_collection_tv)
    TextView loveGoodsIv;

    /**
     * When these stay empty after the base onCreate, onCreate reads the same keys from the intent
     * extras instead.
     */
    @Autowired
    String commonId, goodsId;

    private GoodsSpecDialog specDialog;
    /**
     * Mirrors the last favourite answer from the server and decides whether a tap on the
     * collection button deletes or adds the favourite.
     */
    private boolean isLoveGoods;
    /**
     * Refreshed on every resume by initData, and read only by the add-cart and buy branches; the
     * other login checks read the token directly.
     */
    private boolean isLogin;

    /**
     * The single state object handed to all three fragments and the spec dialog, so changing its
     * ids is seen by all of them without rebuilding.
     */
    GoodsBackBean mBackBean;

    /**
     * Set once in initView; message codes 100, 101 and 105 are handled by MessageHandler.
     */
    Handler mHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The injected goodsId takes priority; commonId is read from extras only when goodsId is
        // also missing.
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = getIntent().getStringExtra("goodsId");
            commonId = getIntent().getStringExtra("commonId");
        }
        initView();
        initFragments();
    }

    private void initView() {
        mHandler = new MessageHandler();
        mBackBean = new GoodsBackBean();
        // Putting the handler on the shared bean lets any holder of the bean post codes back to
        // this activity.
        mBackBean.setHandler(mHandler);
        mBackBean.setGoodsId(goodsId);
        // An empty commonId becomes 0, while a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        mBackBean.setCommonId(Integer.parseInt(TextUtils.isEmpty(commonId) ? "0" : commonId));
        specDialog = new GoodsSpecDialog(this, mBackBean);
    }

    private void initFragments() {
        List<String> titles = new ArrayList<>();
        titles.add("商品");
        titles.add("详情");
        titles.add("评价");

        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives the same bean instance, not a copy made here.
        fragments.add(new GoodsFragment().setData(mBackBean));
        fragments.add(new GoodsDetailH5Fragment().setData(mBackBean));
        fragments.add(new GoodsEvaluateFragment().setData(mBackBean));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every tab stays alive while the user swipes, so no
        // fragment loses its loaded state.
        viewPager.setOffscreenPageLimit(3);
        mTab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查收藏状态
        mHandler.sendEmptyMessageDelayed(105, 1000);
        initData();
    }

    /**
     * Copies the current id fields into the bean again and recomputes isLogin, which may have
     * changed while a login screen was on top.
     */
    private void initData() {
        mBackBean.setGoodsId(goodsId);
        mBackBean.setCommonId(Integer.parseInt(TextUtils.isEmpty(commonId) ? "0" : commonId));
        // A user counts as logged in exactly when the stored token string is non-empty.
        isLogin = !new HttpConnect().haveToken(this).isEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean event) {
        // Only codes 499 and 500 are acted on; every other event is ignored.
        switch (event.getEventState()) {
            case 499:
                GoodsBackBean mGoodsBackBean = (GoodsBackBean) event.getEventObj();
                // Both ids follow the chosen spec, since initData copies them back into mBackBean
                // on every resume. commonId is kept as text because the favourite requests send the
                // field as it is, for example 123 becomes "123".
                commonId = mGoodsBackBean.getCommonId() + "";
                goodsId = mGoodsBackBean.getGoodsId();
                mBackBean.setGoodsId(mGoodsBackBean.getGoodsId());
                mBackBean.setCommonId(mGoodsBackBean.getCommonId());
                // Rebuilds the tabs with a new adapter so the fragments show the swapped product,
                // then asks the server again whether it is a favourite.
                initFragments();
                checkLoveGoodsNet();
                break;
            case 500:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the handler and unregistering mirror the setup in initView and onCreate.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.goods_detail_back, R.id.goods_detail_cart_tv, R.id.goods_detail_more, R.id.goods_detail_share,
            R.id.goods_detail_collection_tv, R.id.goods_detail_service_tv, R.id.goods_detail_add_cart_tv, R.id.goods_detail_buy_tv})
    public void onViewClicked(View view) {
        // Rapid repeat taps on any bound button are dropped here before the switch.
        if (ClickUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.goods_detail_back:
                finish();
                break;
            case R.id.goods_detail_cart_tv:
                // The event carries position 3 and is posted before MainActivity starts, and this
                // screen then closes.
                EventBus.getDefault().post(new EventBusBean(1000).setPositon(3));
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.goods_detail_more:
                if (mBackBean == null)
                    return;
                // The popup opens below the more button, shifted down 5 pixels, for the current
                // goods id.
                new MorePopup(this).setmGoodsId(mBackBean.getGoodsId()).showAsDropDown(detailMore, 0, 5);
                break;
            case R.id.goods_detail_share:
                if (mBackBean != null) {
                    // The loading indicator is dismissed only inside onSuccess.
                    LoadingNetUtils.getInstance().showLoading(this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("commonId", mBackBean.getCommonId());
                    // Share settings are fetched by commonId, and the returned title, image,
                    // description and link are copied into a ShareGoodsBean for ShareUtils.
                    HttpHelp.obtain().HttpGet(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/share/config/query"), map, new HttpCallback<ShareGoodsResult>() {
                        @Override
                        public void onSuccess(ShareGoodsResult result) {
                            LoadingNetUtils.getInstance().dismissLoading();
                            ShareGoodsResult.DataBean data = result.getData();
                            ShareGoodsBean bean = new ShareGoodsBean();
                            bean.setGoodsName(data.getShareTitle());
                            bean.setGoodsImg(data.getGoodsImage());
                            bean.setGoodsDesc(data.getShareDesc());
                            bean.setGoodsUrl(data.getShareLink());
                            ShareUtils.getInstance().shareGoods(GoodsDetailActivity.this, view, bean);
                        }
                    });
                }
                break;
            case R.id.goods_detail_collection_tv:
                // Without a token a dialog offers to open the login route; with one the favourite
                // state is flipped through the server.
                if (HttpHelp.obtain().haveToken(this).isEmpty()) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage message) {
                                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                                }
                            }).show();
                } else {
                    if (isLoveGoods) {
                        deleteLoveGoodsNet();
                    } else {
                        addLoveGoodsNet();
                    }
                }
                break;
            case R.id.goods_detail_service_tv:
                if (mBackBean == null)
                    return;
                if (HttpHelp.obtain().haveToken(this).isEmpty()) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage message) {
                                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                                }
                            }).show();
                } else {
                    getRongCloudNet();
                }
                break;
            //加入购物车
            case R.id.goods_detail_add_cart_tv:
                if (!isLogin) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage message) {
                                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                                }
                            }).show();
                } else {
                    // Dispose state 1 marks the spec dialog as adding to cart, and 2 below marks
                    // an immediate purchase, so one dialog serves both buttons.
                    mBackBean.setDisposeState(1);
                    specDialog.showDialog();
                }
                break;
            //立即购买
            case R.id.goods_detail_buy_tv:
                if (!isLogin) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录")
                            .setClickListener(new DialogMessage.DialogClickListener() {
                                @Override
                                public void yesClick(DialogMessage message) {
                                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                                }
                            }).show();
                } else {
                    mBackBean.setDisposeState(2);
                    specDialog.showDialog();
                }
                break;

        }
    }

    /**
     * Stores the goods id in preferences before posting the shop id, then picks the chat type from
     * the returned shop status. Status 1 opens a private chat with the shop's user id under the
     * shop name. Any other status also stores conversationType 1 and opens a customer-service chat
     * instead.
     */
    private void getRongCloudNet() {
        LoadingNetUtils.getInstance().showLoading(this);
        SPUtils.put(this, "rongCloudConversationgoodsId", mBackBean.getGoodsId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId",  mBackBean.getShopId());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/rong/get/shop/user/id"), map, new HttpCallback<GetRongCloudUserIdBean>() {
            @Override
            public void onSuccess(GetRongCloudUserIdBean bean) {
                LoadingNetUtils.getInstance().dismissLoading();
                if (bean.getData().getShopStatus() == 1) {
                    RongCloudUtils.getInstance().startPrivateChat(GoodsDetailActivity.this, bean.getData().getUserId(), mBackBean.getShopName());
                } else {
                    SPUtils.put(GoodsDetailActivity.this, "rongCloudConversationgoodsId", mBackBean.getGoodsId());
                    SPUtils.put(GoodsDetailActivity.this, "conversationType", 1);
                    RongCloudUtils.getInstance().startCustomerServiceChat(GoodsDetailActivity.this, "YOUR_KEFU_ID", "在线客服");
                }
            }
        });
    }


    /**
     * Created on the main thread in initView, so messages are handled there. Code 100 switches to
     * the third tab, 101 opens the spec dialog or a login prompt, and 105 rechecks the favourite
     * state.
     */
    @SuppressLint("HandlerLeak")
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: {
                    viewPager.setCurrentItem(2);
                }
                break;
                case SystemCommons.GOODS_DETAIL_SHOW_SPEC_DIALOG: {
                    if (new HttpConnect().haveToken(GoodsDetailActivity.this).isEmpty()) {
                        new DialogMessage(GoodsDetailActivity.this).setContext("你还没有登录？").setYesText("登录")
                                .setClickListener(new DialogMessage.DialogClickListener() {
                                    @Override
                                    public void yesClick(DialogMessage message) {
                                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                                    }
                                }).show();
                    } else {
                        // Unlike the cart and buy buttons, this path leaves the bean's dispose
                        // state as it was last set.
                        specDialog.showDialog();
                    }
                }
                break;
                case 105: {
                    checkLoveGoodsNet();
                }
                break;
            }
        }
    }

    /**
     * 商品是否被收藏
     */
    public void checkLoveGoodsNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("commonId", commonId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/checkfavoriteornot"), map, new HttpCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // Any reply text containing the character 1 counts as a favourite, for example "1"
                // gives true and "0" gives false.
                isLoveGoods = data.getData().contains("1");
                setLoveGoods(isLoveGoods);
            }
        });
    }
    /**
     * 收藏商品
     */
    public void addLoveGoodsNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("commonId", commonId);
        map.put("goodsId", goodsId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/addfavoritegoods"), map, new HttpCallback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                toast(data.getDesc());
                // The flag and icon change only after a success callback, so a failed request
                // leaves the button unchanged.
                isLoveGoods = true;
                setLoveGoods(true);
            }
        });
    }
    /**
     * 取消收藏商品
     */
    public void deleteLoveGoodsNet() {
        // Deletion sends commonIds as a one-element list in a JSON body via jsonPost, unlike the
        // form-style posts used for checking and adding.
        List<String> list = new ArrayList<>();
        list.add(commonId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("commonIds", list);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Only a result parsed as BaseData counts as success; any other object leaves the
                // favourite state untouched.
                if (o instanceof BaseData) {
                    isLoveGoods = false;
                    setLoveGoods(false);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/deletefavgoodsbycomm"), this,
                JSON.toJSONString(map), BaseData.class, false, 0);
    }

    private void setLoveGoods(boolean isLove) {
        // The highlighted star marks a favourite; either drawable is placed above the text at its
        // intrinsic size.
        Drawable drawable = getResources().getDrawable(isLove ? R.mipmap.evaluate_icon_stars_highlight : R.mipmap.cdetails_icon_collection);
        loveGoodsIv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
