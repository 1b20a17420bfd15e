/*
 * Shows a shop's page: a header with logo, banner, name and follower count, a follow toggle, and a
 * pager with three shop fragment tabs. onCreate binds views, registers with EventBus, resolves
 * shopId and builds the pager. A ShopHomeBean event triggers getShopNet. Its success fills the
 * header and stores mShopData, then chains checkLoveShopNet, which sets isLoveShop and the button
 * style. Following, unfollowing and contacting the shop need a login token and a loaded mShopData,
 * so those clicks stop early until the header data has arrived.
 */
package fkg.client.side.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.ViewPagerAdapter;
import com.lp.libcomm.view.DialogMessage;
import com.lp.libcomm.view.RoundImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.GetRongCloudUserIdBean;
import fkg.client.side.moldel.LoveShopBean;
import fkg.client.side.moldel.ShopHomeBean;
import fkg.client.side.ui.coupon.GetShopCouponActivity;
import fkg.client.side.ui.goods.shopFragment.ShopAllFragment;
import fkg.client.side.ui.goods.shopFragment.ShopHomeFragment;
import fkg.client.side.ui.goods.shopFragment.ShopNewGoodsRecommendFragment;
import fkg.client.side.widget.MorePopup;

import io.rong.imkit.utils.RongCloudUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:店铺详情
 */

@Route(path = "/goods/ShopDetailActivity")
public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.shop_detail_logo)
    RoundImageView shopLogo;
    @BindView(R.id.shop_detail_bg)
    ImageView shopBg;
    @BindView(R.id.shop_detail_name)
    TextView shopName;
    @BindView(R.id.shop_detail_volume)
    TextView shopVolume;
    @BindView(R.id.shop_detail_follow_btn)
    SuperTextView shopLoveBtn;
    @BindView(R.id.shop_detail_tab)
    XTabLayout tab;
    @BindView(R.id.shop_detail_viewpager)
    ViewPager viewPager;
    @BindView(R.id.shop_detail_msg_iv)
    ImageView msgIv;
    /**
     * Index of the tab to open first, in initView's order: 0 is home, 1 is all goods, 2 is new
     * recommendations. It stays 0 when nothing supplies it.
     */
    @Autowired
    int jumpPosition = 0;
    /**
     * The shop identifier sent with every request and navigation in this activity. If it is still
     * empty after creation, onCreate reads it from the "shopId" Intent extra.
     */
    @Autowired
    String shopId;

    /**
     * Whether the current user follows the shop. It is set from checkLoveShopNet's reply and
     * flipped after a follow or unfollow succeeds, and it decides which of the two requests the
     * follow button sends.
     */
    private boolean isLoveShop;
    /**
     * Null until getShopNet succeeds. The follow and service clicks return early while it is null,
     * because loveShopNet and deleteloveShopNet read its name, logo and id.
     */
    private ShopHomeBean.DataBean mShopData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so only events posted while the activity
        // is alive reach onMainEventBus.
        EventBus.getDefault().register(this);
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls back to the
        // Intent extra.
        if (TextUtils.isEmpty(shopId))
            shopId = getIntent().getStringExtra("shopId");

        // Runs after ButterKnife.bind because it uses the bound viewPager and tab fields.
        initView();
    }


    private void initView() {
        // The fragment list and the title list are paired by index in the adapter, so both must
        // keep the same order and length.
        final List<Fragment> list = new ArrayList<>();
        list.add(new ShopHomeFragment());
        list.add(new ShopAllFragment());
        list.add(new ShopNewGoodsRecommendFragment());
        final List<String> stringList = new ArrayList<>();
        stringList.add("首页");
        stringList.add("全部宝贝");
        stringList.add("新品推荐");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, stringList);
        // With three pages, an offscreen limit of 3 covers every neighbour a page can have. All
        // three fragments are therefore kept once created instead of being rebuilt on tab
        // switches.
        viewPager.setAdapter(adapter);
        //设置可见条目数量
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        tab.setTabMode(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //跳转页面
        viewPager.setCurrentItem(jumpPosition);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's content is ignored. Any posted ShopHomeBean simply makes the activity reload the
     * shop info on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShopHomeBean shopCollectNumBean) {
        getShopNet();
    }

    //获取店铺信息
    public void getShopNet() {
        // Requests page 1 with a page size of 1 and orderType 3. Only the header fields from
        // response.getData() are used here. The token is whatever haveToken returns, which may be
        // empty for a guest.
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("shopId", shopId);
        map.put("orderType", 3);
        map.put("currentPage", 1);
        map.put("pageSize",1);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/shop/shopindex/query"), map, new HttpCallback<ShopHomeBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(ShopHomeBean response) {
                // Stored first, because the click handlers test mShopData for null before
                // following or contacting the shop.
                mShopData = response.getData();
                ImageUtils.ImgLoder(ShopDetailActivity.this, mShopData.getWapShopLogo(), shopLogo);
                ImageUtils.ImgLoder(ShopDetailActivity.this, mShopData.getShopImage(), shopBg);
                shopName.setText(mShopData.getShopName());
                // Appends the follower suffix to the count; for example, a collect count of 120 is
                // shown as "120人关注".
                shopVolume.setText(mShopData.getShopCollect() + "人关注");
                // The follow state is checked only after the shop info arrives, so the button
                // keeps its layout style until both requests have returned.
                checkLoveShopNet();
            }

        });

    }

    //判断是否已关注
    public void checkLoveShopNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("shopId", shopId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/checkfavoriteshopornot"), map, new HttpCallback<LoveShopBean>() {
            @Override
            public void onSuccess(LoveShopBean response) {

                // A data value of 1 means followed. Any other value is treated as not followed.
                isLoveShop = response.getData() == 1;
                loveShop(isLoveShop);
            }
        });
    }

    //关注之后不同的
    private void loveShop(boolean isLoveShop) {
        if (isLoveShop) {
            shopLoveBtn.setText("已关注");
            // The followed style is a transparent fill with a 1dp grey outline.
            shopLoveBtn.setSolid(getResources().getColor(io.rong.imkit.R.color.transparent));
            shopLoveBtn.setStrokeWidth(DensityUtil.dp2px(1));
            shopLoveBtn.setStrokeColor(getResources().getColor(io.rong.imkit.R.color.color_66666));
        } else {
            shopLoveBtn.setText("+ 关注");
            shopLoveBtn.setSolid(getResources().getColor(io.rong.imkit.R.color.color_f0250f));
            // The unfollowed style is a red fill with a stroke width of 0, which hides the outline
            // colour left from the followed style. The stroke colour itself is not reset.
            shopLoveBtn.setStrokeWidth(DensityUtil.dp2px(0));

        }
    }


    @OnClick({R.id.shop_detail_back, R.id.shop_detail_bg, R.id.shop_detail_logo, R.id.shop_detail_follow_btn, R.id.shop_service_tv, R.id.shop_receive_coupon_tv, R.id.shop_detail_msg_iv})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list is handled by a case here. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.shop_detail_back:
                finish();
                break;
            case R.id.shop_detail_bg:
            // The banner and the logo both open the qualifications page for the same shopId.
            case R.id.shop_detail_logo:
                ARouter.getInstance().build("/goods/ShopQualificationsActivity").withString("shopId", shopId).navigation();
                break;
            case R.id.shop_detail_follow_btn:
                // An empty token means the user is not logged in. A dialog offers the login page,
                // the click ends, and the follow is not resumed afterwards.
                if (HttpHelp.obtain().haveToken(this).isEmpty()) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialogMessage) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }).show();
                    return;
                }
                // shop info not loaded yet
                if (mShopData == null) {
                    return;
                }
                // The current flag picks the request: a followed shop is unfollowed, otherwise it
                // is followed.
                if (isLoveShop) {
                    deleteloveShopNet();
                } else {
                    loveShopNet();
                }
                break;
            case R.id.shop_service_tv:
                if (HttpHelp.obtain().haveToken(this).isEmpty()) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialogMessage) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }).show();
                    return;
                }
                // Waits for the shop info, since the chat below is titled with the shop name text
                // that getShopNet fills.
                if (mShopData == null) {
                    return;
                }
                getRongCloudNet();
                break;
            case R.id.shop_receive_coupon_tv:
                //跳转领券界面
                if (new HttpConnect().haveToken(this).isEmpty()) {
                    new DialogMessage(this).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialogMessage) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                        }
                    }).show();
                    return;
                }
                startActivity(new Intent(this, GetShopCouponActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.shop_detail_msg_iv:
                // Anchors the popup below msgIv with a horizontal offset of 0 and a vertical
                // offset of 5 pixels.
                new MorePopup(this).showAsDropDown(msgIv, 0, 5);
                break;
        }
    }

    //获取融云id
    private void getRongCloudNet() {
        // The loading indicator shown here is dismissed inside onSuccess.
        LoadingNetUtils.getInstance().showLoading(this);
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/rong/get/shop/user/id"), map, new HttpCallback<GetRongCloudUserIdBean>() {
            @Override
            public void onSuccess(GetRongCloudUserIdBean response) {
                LoadingNetUtils.getInstance().dismissLoading();
                // A shopStatus of 1 opens a private chat with the shop's chat user id, titled with
                // the displayed shop name. Any other status stores conversationType 1 through
                // SPUtils and then opens a customer-service chat.
                if (response.getData().getShopStatus() == 1) {
                    //进行融云私人聊天
                    RongCloudUtils.getInstance().startPrivateChat(ShopDetailActivity.this, response.getData().getUserId(),shopName.getText().toString());
                } else {
                    SPUtils.put(ShopDetailActivity.this, "conversationType", 1);
                    RongCloudUtils.getInstance().startCustomerServiceChat(ShopDetailActivity.this, "YOUR_CUSTOMER_SERVICE_ID", "在线客服");
                }
            }
        });
    }

    /**
     * Posts a JSON body with the token, shopId, shop name and shop logo, so mShopData must be
     * non-null. The click handler guarantees this before calling.
     */
    public void loveShopNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("shopId", shopId);
        map.put("shopName", mShopData.getShopName());
        map.put("shopLogo", mShopData.getShopLogo());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // Only a BaseBean reply counts as success. Anything else leaves both the button
                // and isLoveShop unchanged.
                if (response instanceof BaseBean) {
                    toast("关注成功!");
                    loveShop(true);
                    isLoveShop = true;
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/addfavoriteshop"), this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }

    /**
     * The unfollow endpoint takes a list of ids, so this sends a one-element list holding
     * mShopData's id as a string; for example, id 42 becomes ["42"]. It uses the loaded shop's id
     * rather than the shopId field.
     */
    public void deleteloveShopNet() {
        List<String> messageIds = new ArrayList<>();
        messageIds.add(mShopData.getShopId() + "");
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("shopIds", messageIds);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // As when following, the style and the flag change only when a BaseBean arrives.
                if (response instanceof BaseBean) {
                    toast("取消关注成功!");
                    loveShop(false);
                    isLoveShop = false;
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/deletefavoriteshop"), this, JSON.toJSONString(map), BaseBean.class, false, 0);
    }
}
