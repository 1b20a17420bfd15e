/*
 * Shows one product's detail as the header of a three-column recommendation grid, with
 * pull-to-refresh. Once setData supplies the product and the view exists and is visible, lazyLoad
 * builds the header and starts two independent request chains. One goes from detail to reviews to
 * recommended goods, and the other from default address to stock for that address. Callbacks write
 * through the header ViewHolder, and the detail response copies fields into the shared
 * GoodsBackBean and may start a countdown. Header clicks are ignored until detailBeanData is set,
 * and a picked address returns through onActivityResult to re-run the stock query.
 */
package fkg.client.side.ui.goods.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.base.Constants;
import com.lp.libcomm.bean.GoodsDetailBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.utils.ClickUtils;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.SPUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.AddressDetaultBean;
import fkg.client.side.moldel.AddressIsGoodsBean;
import fkg.client.side.moldel.GetRongCloudUserIdBean;
import fkg.client.side.moldel.GoodsBackBean;
import fkg.client.side.moldel.LoveGoodsBean;
import fkg.client.side.moldel.UpDataAppInforBean;
import fkg.client.side.ui.LookPhotoInfoActivity;
import fkg.client.side.ui.address.SelecAddressActivity;
import fkg.client.side.ui.coupon.GetShopCouponActivity;
import fkg.client.side.utils.GlideImageLoader;
import fkg.client.side.utils.SystemCommons;
import fkg.client.side.utils.TimeTaskUtils;
import fkg.client.side.widget.X5WebView;

import io.rong.imkit.utils.RongCloudUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 商品详情 fragment
 */
public class GoodsFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null-checked in the network callbacks because a response can arrive after onDestroyView has
     * unbound it.
     */
    @BindView(R.id.item_goods_frgment_refresh)
    SmartRefreshLayout mRefresh;//刷新
    /**
     * The adapter carries the whole product detail as a header view, so the detail scrolls
     * together with the recommended goods.
     */
    @BindView(R.id.item_goods_frgment_list)
    RecyclerView mList;//推荐商品

    /**
     * True only between view creation and the first successful detail response. lazyLoad returns
     * early otherwise, so later visibility changes neither rebuild the header nor repeat the
     * requests.
     */
    private boolean isPrepared;
    /**
     * Product passed in through setData, and lazyLoad does nothing while it is null. The detail
     * response fills shop and goods fields into it, and its Handler is how header clicks reach the
     * host.
     */
    private GoodsBackBean mGoodsBackBean;
    private Unbinder unbinder;
    private GoodGoodsAdapter goodsAdapter;
    private GoodsEvaluateAdapter evaluateAdapter;
    /**
     * Bindings for the header inflated in initView. It is null before that, and every network
     * callback writes through it.
     */
    private ViewHolder holder;
    /**
     * Recommended goods now shown. It stays null until a non-empty recommendation response
     * arrives, and onLoadMoreRequested checks it.
     */
    private List<LoveGoodsBean.DataBean> dataBeans;
    private List<UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean> rowsBeans;
    /**
     * The timer is replaced on each detail response after the previous one is cancelled, and
     * cancelled again in onDestroy.
     */
    private TimeTaskUtils seckillTimeTaskUtils;//秒杀倒计时

    //猜你喜欢页数
    private int cur = 1;
    /**
     * Page size sent with the recommendation request.
     */
    private int page = 10;
    /**
     * Set from the number of reviews in the latest review response.
     */
    private int tagerSize;//返回的数量

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view.
        View view = inflater.inflate(R.layout.item_goods_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Marks the view ready before lazyLoad checks it. lazyLoad also needs the inherited
        // isVisible flag and a product, so this call may do nothing and leave the load to a later
        // lazyLoad call.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Returns this so it can be chained after construction. It must be called before lazyLoad
     * runs, or the load is skipped.
     */
    public GoodsFragment setData(GoodsBackBean mGoodsBackBean) {
        this.mGoodsBackBean = mGoodsBackBean;
        return this;
    }

    @Override
    protected void lazyLoad() {
        // All three are required: bound views, the visibility flag kept by BaseFragment, and a
        // product to load.
        if (!isPrepared || !isVisible || mGoodsBackBean == null) {
            return;
        }
        initView();
        // This loading indicator is dismissed only in the review callback, which runs only after
        // the detail request succeeds.
        LoadingNetUtils.getInstance().showLoading(getContext());
        getGoodsDetailNet();
        // The address chain runs beside the detail chain, so the stock line may fill in before or
        // after the detail.
        getAddressNet();
    }


    /**
     * Builds the header for this load. It inflates the detail layout, binds a new ViewHolder and
     * adds it as the grid adapter's header, then wires the nested review list and the click
     * targets that need no data yet.
     */
    private void initView() {
        mList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        View view = View.inflate(getContext(), R.layout.item_goods_detail_head, null);
        holder = new ViewHolder(view);
        goodsAdapter = new GoodGoodsAdapter();
        goodsAdapter.addHeaderView(view);
        // Attaches the adapter to mList. setNewData later replaces its items while the header view
        // stays.
        goodsAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);

        evaluateAdapter = new GoodsEvaluateAdapter();
        holder.mGoodsGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The review list inside the header gets its own vertical list and adapter.
        evaluateAdapter.bindToRecyclerView(holder.mGoodsGoodsList);

        holder.mGoodsEvaNumber.setOnClickListener(this);
        holder.mGoodsGoodEvaNumber.setOnClickListener(this);
        holder.couponLl.setOnClickListener(this);
        holder.mGoodsShopNumberTv.setOnClickListener(this);
        holder.mGoodsSend.setOnClickListener(this);
        holder.detailSendLl.setOnClickListener(this);
        holder.mGoodsShopLogo.setOnClickListener(this);
        // commonId is turned into a string by concatenation, while goodsId is passed as it is, to
        // build the H5 detail page URL.
        holder.x5WebView.loadUrl(BaseUrl.getGoodsDetailH5Url(mGoodsBackBean.getCommonId() + "", mGoodsBackBean.getGoodsId()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write into the header after the fragment
        // is destroyed.
        if (seckillTimeTaskUtils != null) {
            seckillTimeTaskUtils.cancel();
        }
    }

    //获取商品详情
    public void getGoodsDetailNet() {
        // Refresh can reach this before setData. Without a product nothing is sent.
        if (mGoodsBackBean == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", mGoodsBackBean.getGoodsId());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/detail/goodsid/query"), map, new HttpCallback<GoodsDetailBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(GoodsDetailBean bean) {
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
                // Clearing the flag stops lazyLoad from rebuilding the header and re-sending
                // requests. Refresh calls this method directly and is unaffected.
                isPrepared = false;
                // Stored before the UI is filled, so onClick starts handling header clicks from
                // here on.
                detailBeanData = bean.getData();
                setGoodsData(bean.getData());
                setShopData(bean.getData().getShopDetail());
                // Copies shop and goods fields into the shared bean. getRongCloudNet later reads
                // shopId and shopName from it.
                mGoodsBackBean.setShopId(bean.getData().getShopDetail().getShopId() + "");
                GoodsDetailBean.DataBean.GoodsBasesBean goodsBases = bean.getData().getGoodsBases();
                mGoodsBackBean.setGoodsName(goodsBases.getGoodsName());
                mGoodsBackBean.setGoodsImg(goodsBases.getGoodsImage());
                mGoodsBackBean.setGoodsDesc(goodsBases.getGoodsPromotionTips());
                mGoodsBackBean.setShopName(bean.getData().getShopDetail().getShopName());
                mGoodsBackBean.setGoodsSpec(goodsBases.getGoodsSpec());
                mGoodsBackBean.setGoodsPrice(goodsBases.getGoodsPrice());

                //2表示秒杀商品，3表示打折商品
                switch (goodsBases.getActivityStatus()) {
                    // Flash-sale goods swap the default price row for the countdown panel. The
                    // panel shows the activity price beside the struck-through market price and
                    // starts a countdown from the remaining time.
                    case Constants.GoodsActivityState.GOODS_ACTIVITY_SECKILL://秒杀
                        holder.killCl.setVisibility(View.VISIBLE);
                        holder.defaultLl.setVisibility(View.GONE);

                        holder.killBigPriceTv.setText(StringUtils.getPriceOrder02(goodsBases.getActivityGoodsDetail().getActivityPrice()));
                        holder.killOldPriceTv.setText(StringUtils.getPriceOrder(goodsBases.getGoodsMarketPrice()));
                        holder.killOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.killBuyNumTv.setText("已抢" + goodsBases.getActivityGoodsDetail().getGoodsBuyCount() + "件");
                        // The previous timer is cancelled first, so a refresh never leaves two
                        // timers writing to the same cells.
                        if (seckillTimeTaskUtils != null) {
                            seckillTimeTaskUtils.cancel();
                        }
                        seckillTimeTaskUtils = new TimeTaskUtils(getContext()).setOnChangeListener(new TimeTaskUtils.OnTimerOneChangeListener() {
                            @Override
                            public void timerChange(long day, String hours, String minuts, String seconds) {
                                // The day cell is shown only while at least one day remains.
                                // Hours, minutes and seconds arrive as ready-made strings and are
                                // updated on every tick.
                                if (day > 0) {
                                    holder.killDayTv.setVisibility(View.VISIBLE);
                                    holder.killDayTv.setText(day + "天");
                                }
                                holder.killHourTv.setText(hours);
                                holder.killMinuteTv.setText(minuts);
                                holder.killSecondTv.setText(seconds);
                            }

                            @Override
                            public void timerOver() {
                                holder.killCl.setVisibility(View.GONE);
                                holder.defaultLl.setVisibility(View.VISIBLE);
                                holder.killDayTv.setVisibility(View.GONE);
                            }
                        }).runTime(goodsBases.getActivityGoodsDetail().getOverplusTime());
                        break;
                    // Discount goods reuse the same panel, prices and countdown, but first recolor
                    // the hour, minute and second cells and swap the panel's backgrounds and icon.
                    case Constants.GoodsActivityState.GOODS_ACTIVITY_DISCOUNT://打折

                        holder.killCl.setVisibility(View.VISIBLE);
                        holder.defaultLl.setVisibility(View.GONE);

                        holder.killHourTv.setSolid(getResources().getColor(R.color.color_ff4264));
                        holder.killMinuteTv.setSolid(getResources().getColor(R.color.color_ff4264));
                        holder.killSecondTv.setSolid(getResources().getColor(R.color.color_ff4264));
                        holder.killRightBg.setBackgroundColor(getResources().getColor(R.color.color_fff0f3));
                        holder.killAlarmBgIv.setImageResource(R.mipmap.discount);
                        holder.killLeftBg.setBackgroundResource(R.mipmap.discount_bg);

                        holder.killBigPriceTv.setText(StringUtils.getPriceOrder02(goodsBases.getActivityGoodsDetail().getActivityPrice()));
                        holder.killOldPriceTv.setText(StringUtils.getPriceOrder(goodsBases.getGoodsMarketPrice()));
                        holder.killOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.killBuyNumTv.setText("已抢" + goodsBases.getActivityGoodsDetail().getGoodsBuyCount() + "件");
                        if (seckillTimeTaskUtils != null) {
                            seckillTimeTaskUtils.cancel();
                        }
                        seckillTimeTaskUtils = new TimeTaskUtils(getContext()).setOnChangeListener(new TimeTaskUtils.OnTimerOneChangeListener() {
                            @Override
                            public void timerChange(long day, String hours, String minuts, String seconds) {
                                if (day > 0) {
                                    holder.killDayTv.setVisibility(View.VISIBLE);
                                    holder.killDayTv.setText(day + "天");
                                }
                                holder.killHourTv.setText(hours);
                                holder.killMinuteTv.setText(minuts);
                                holder.killSecondTv.setText(seconds);
                            }

                            @Override
                            public void timerOver() {
                                holder.killCl.setVisibility(View.GONE);
                                holder.defaultLl.setVisibility(View.VISIBLE);
                                holder.killDayTv.setVisibility(View.GONE);
                            }
                        }).runTime(goodsBases.getActivityGoodsDetail().getOverplusTime());

                        break;
                    // Any other activity status leaves the default price row as laid out.
                    default:
                        break;
                }
                // Reviews are requested only after the detail succeeds, and that callback
                // continues the chain to recommended goods.
                getGoodsEvaNet();
            }

            @Override
            public boolean onFilure(int status, String msg) {
                // A failed detail request stops the refresh spinner; false keeps the default
                // failure toast.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
                return false;
            }
        });
    }


    //查询用户默认地址进行展示
    private List<Integer> areaIds;
    private String addressDetail;

    private void getAddressNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/getdefaddresses"), map, new HttpCallback<AddressDetaultBean>() {
            @Override
            public void onSuccess(AddressDetaultBean bean) {
                AddressDetaultBean.DataBean data = bean.getData();
                // Area text and street address are joined without a separator to form the prefix
                // of the stock line.
                addressDetail = data.getUserAddressArea() + data.getUserAddressAddress();
                // Area ids are kept in province, city, area order, the same order onActivityResult
                // builds. getAddressIsGoodsNet sends the list as it is.
                areaIds = new ArrayList<>();
                areaIds.add(data.getUserAddressProvinceId());
                areaIds.add(data.getUserAddressCityId());
                areaIds.add(data.getUserAddressAreaId());
                getAddressIsGoodsNet();
            }

            @Override
            public boolean onFilure(int status, String msg) {
                // Returns true where the detail request returns false. A failed lookup leaves the
                // stock line as laid out.
                return true;
            }
        });
    }


    //查询商品是否有货
    private void getAddressIsGoodsNet() {
        // The request body holds a list of id lists. Here there is one inner list holding only
        // this product's goodsId.
        List<List<Integer>> shopGoodsIds = new ArrayList<>();
        List<Integer> sukId = new ArrayList<>();
        // parseInt throws NumberFormatException if goodsId is not a decimal integer.
        sukId.add(Integer.parseInt(mGoodsBackBean.getGoodsId()));
        shopGoodsIds.add(sukId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(getContext()));
        map.put("areaIds", areaIds);
        map.put("shopGoodsIds", shopGoodsIds);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/detail/transport/area/query"), map, new HttpCallback<AddressIsGoodsBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(AddressIsGoodsBean bean) {
                // Both the outer list and the first inner list must be non-empty, otherwise the
                // stock line keeps its earlier text. With addressDetail "AB", a first value of 0
                // gives "AB 无货" and any other value gives "AB 有货".
                if (!bean.getData().isEmpty() && !bean.getData().get(0).isEmpty()) {
                    //若结果为0表示无货，否则有货
                    if (bean.getData().get(0).get(0) == 0) {
                        holder.mGoodsSend.setText(addressDetail + " 无货");
                    } else {
                        holder.mGoodsSend.setText(addressDetail + " 有货");
                    }
                }
            }

            @Override
            public boolean onFilure(int status, String msg) {
                return true;
            }
        });
    }

    //获取商品评价
    public void getGoodsEvaNet() {
        // Requests only the first page, with two reviews, for this product's commonId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commonId", mGoodsBackBean.getCommonId());
        map.put("currentPage", 1);
        map.put("pageSize", 2);
        map.put("evaluation", 1);

        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Comments/getComments"), map, new HttpCallback<UpDataAppInforBean.GoodsEvaBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(UpDataAppInforBean.GoodsEvaBean bean) {
                // Ends the loading indicator shown in lazyLoad.
                LoadingNetUtils.getInstance().dismissLoading();
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
                tagerSize = bean.getData().getList().size();
                rowsBeans = bean.getData().getList();
                evaluateAdapter.setNewData(rowsBeans);

                // totalCount is compared as a floating value. Zero hides the whole review block,
                // and any other count is formatted into the label beside the positive-rate text.
                if (bean.getData().getTotalCount() == 0.0) {
                    holder.mEvaNumberCl.setVisibility(View.GONE);
                } else {
                    holder.mEvaNumberCl.setVisibility(View.VISIBLE);
                    holder.mGoodsGoodEvaNumber.setText("好评率" + bean.getData().getRate());
                    holder.mGoodsEvaNumber.setText("商品评价(" + StringUtils.salesVolumeFormat(bean.getData().getTotalCount()) + ")");
                }
                // Recommended goods load only from here or from load-more, so a failed review
                // request leaves the grid empty on the first load.
                getLoveGoodsNet();
            }
        });
    }

    //猜你喜欢
    public void getLoveGoodsNet() {
        // Page number and size go out as strings here, unlike the integers in the review request.
        HashMap map = new HashMap();
        map.put("currentPage", cur + "");
        map.put("pageSize", page + "");
        map.put("token", new HttpConnect().haveToken(getContext()));
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/home/userfoot/query"), map, new HttpCallback<LoveGoodsBean>() {
            @Override
            public void onSuccess(LoveGoodsBean bean) {
                // Ends both refresh and load-more, since either one may have started this request.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
                // Keeps at most nine items: 12 returned gives the first 9, and 5 returned gives
                // all 5. An empty response leaves dataBeans as it was. subList is a view over the
                // response list, not a copy.
                if (!bean.getData().isEmpty()) {
                    dataBeans = bean.getData().subList(0, bean.getData().size() <= 9 ? bean.getData().size() : 9);
                }

                // The first page replaces the grid's items while the header stays attached.
                if (cur == 1) {
                    goodsAdapter.setNewData(dataBeans);
                } else {
                    goodsAdapter.addData(goodsAdapter.getData());
                    goodsAdapter.loadMoreComplete();
                }
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void setGoodsData(GoodsDetailBean.DataBean bean) {
        // Collects image URLs in response order. The same list backs the banner and is handed to
        // the photo viewer.
        List<String> goodsImg = new ArrayList<>();
        for (GoodsDetailBean.DataBean.GoodsImagesBean imagesBean : bean.getGoodsImages()) {
            goodsImg.add(imagesBean.getImagesImage());
        }
        holder.mGoodsBanner.setImageLoader(new GlideImageLoader()).setImages(goodsImg).start();
        holder.mGoodsBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The cast holds because goodsImg was created as an ArrayList. position tells the
                // viewer which image to open first.
                startActivity(new Intent(getContext(), LookPhotoInfoActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) goodsImg).putExtra("itemPosition", position));
            }
        });
        GoodsDetailBean.DataBean.GoodsBasesBean goodsBases = bean.getGoodsBases();
        // The current price goes to the small price view. The market price is struck through and
        // prefixed with the yuan sign.
        holder.mGoodsSmallPrice.setText(StringUtils.getPriceOrder02(goodsBases.getGoodsPrice()));
        holder.mGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mGoodsOldPrice.setText("¥" + StringUtils.getPriceOrder02(goodsBases.getGoodsMarketPrice()));

        holder.mGoodsName.setText(goodsBases.getGoodsName());
        holder.mGoodsDesc.setText(goodsBases.getGoodsPromotionTips());
        holder.mGoodsVolumeNumber.setText("销量 " + StringUtils.salesVolumeFormat(goodsBases.getGoodsSalenum()));
        holder.mGoodsSpec.setText(goodsBases.getGoodsSpec());
    }


    /**
     * Fills the shop card and registers the shop's click targets. These listeners exist only after
     * a detail response, on top of the guard in onClick.
     */
    private void setShopData(GoodsDetailBean.DataBean.ShopDetailBean bean) {
        ImageUtils.ImgLoder(getContext(), bean.getShopLogo(), holder.mGoodsShopLogo);
        holder.mGoodsShopName.setText(bean.getShopName());
        holder.mGoodsShopScore.setText(bean.getOverallScore());
        // Counts are converted with String.valueOf because setText with a bare int is read as a
        // string resource id.
        holder.mGoodsShopNumber.setText(String.valueOf(bean.getShopCount()));
        holder.mGoodsShopFollowNumber.setText(String.valueOf(bean.getShopCollect()));

        holder.mGoodsShopContactPhone.setOnClickListener(this);
        holder.mGoodsShopLook.setOnClickListener(this);
        holder.shopQualifications.setOnClickListener(this);
        holder.shopNumberBg.setOnClickListener(this);
        holder.followNumberBg.setOnClickListener(this);
        holder.mSpecLl.setOnClickListener(this);
    }

    /**
     * Latest detail payload. It is null until the first successful detail response, and onClick
     * ignores every click while it is null.
     */
    private GoodsDetailBean.DataBean detailBeanData;

    @Override
    public void onClick(View v) {
        if (detailBeanData == null) {
            return;
        }
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.item_goods_detail_coupon_ll://领券
                startActivity(new Intent(getContext(), GetShopCouponActivity.class).putExtra("shopId", detailBeanData.getShopDetail().getShopId() + ""));
                break;
            case R.id.item_goods_detail_eva_number://点击全部评价与好评率跳转
            case R.id.item_goods_detail_good_eva_number:
                // Both review labels send the same empty message, 100, to the handler carried by
                // the bean.
                mGoodsBackBean.getHandler().sendEmptyMessage(100);
                break;
            case R.id.item_goods_detail_send://选择配送地址
            case R.id.item_goods_detail_send_ll:
                // The picked address comes back in onActivityResult under ADDRESS_SELECT_CODE.
                startActivityForResult(new Intent(getContext(), SelecAddressActivity.class), ADDRESS_SELECT_CODE);
                break;
            case R.id.item_goods_detail_shop_contact_phone://联系客服
                if (!ClickUtils.isFastDoubleClick()) {
                    // An empty token means no login. A dialog offers the login screen, and the
                    // chat request is not sent.
                    if (HttpHelp.obtain().haveToken(getContext()).isEmpty()) {
                        new DialogMessage(getContext()).setContext("你还没有登录？").setYesText("登录").setClickListener(new DialogMessage.DialogClickListener() {
                            @Override
                            public void yesClick(DialogMessage dialog) {
                                ARouter.getInstance().build("/login/LoginActivity").navigation();
                            }
                        }).show();
                        return;
                    }
                    getRongCloudNet();
                }
                break;
            // The follow count, the logo and the shop button all open the shop page with its id.
            // The product-count area below also adds jumpPosition 1.
            case R.id.item_goods_detail_shop_follow_number_bg:
                ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", detailBeanData.getShopDetail().getShopId() + "").navigation();
                break;
            case R.id.item_goods_detail_shop_logo:
                ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", detailBeanData.getShopDetail().getShopId() + "").navigation();
                break;
            case R.id.item_goods_detail_shop_look://进店看看
                ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", detailBeanData.getShopDetail().getShopId() + "").navigation();
                break;
            case R.id.item_goods_detail_shop_number_bg:
                ARouter.getInstance().build("/goods/ShopDetailActivity").withString("shopId", detailBeanData.getShopDetail().getShopId() + "").withInt("jumpPosition", 1).navigation();
                break;
            case R.id.item_goods_detail_shop_qualifications://进入店铺资质
                ARouter.getInstance().build("/goods/ShopQualificationsActivity").withString("shopId", detailBeanData.getShopDetail().getShopId() + "").navigation();
                break;
            case R.id.item_goods_detail_spec_ll://选择 规格
                if (mGoodsBackBean != null) {
                    // Sets dispose state 3 on the bean before messaging the handler, so the state
                    // is already in place when the spec-dialog message is handled.
                    mGoodsBackBean.setDisposeState(3);
                    mGoodsBackBean.getHandler().sendEmptyMessage(SystemCommons.GOODS_DETAIL_SHOW_SPEC_DIALOG);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code that links the address picker to onActivityResult.
     */
    public static final int ADDRESS_SELECT_CODE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancelled picker, leaves the address and the stock line
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_SELECT_CODE) {
            String provinceName = data.getStringExtra("provinceName");
            String cityName = data.getStringExtra("cityName");
            String contryName = data.getStringExtra("countyName");
            String streetName = data.getStringExtra("streetName");


            // Missing ids default to 0, and a missing name is concatenated as "null".
            int provinceId = data.getIntExtra("provinceId", 0);
            int cityId = data.getIntExtra("cityId", 0);
            int countyId = data.getIntExtra("countyId", 0);

            // The street name appears in the shown text but has no id in areaIds, which keeps
            // three levels as getAddressNet does.
            addressDetail = provinceName + cityName + contryName + streetName;

            areaIds = new ArrayList<>();
            areaIds.add(provinceId);
            areaIds.add(cityId);
            areaIds.add(countyId);
            // Re-runs the stock query for the newly chosen area.
            getAddressIsGoodsNet();
        }
    }

    //获取店铺客服的融云id并打开聊天
    private void getRongCloudNet() {
        // goodsId is saved under a fixed key before the request, so it is stored even if the chat
        // never opens.
        SPUtils.put(getContext(), "rongCloudConversationgoodsId", mGoodsBackBean.getGoodsId());
        HashMap<String, Object> map = new HashMap<>();
        // shopId comes from the bean, where the detail response set it. onClick's guard means that
        // response has already arrived.
        map.put("shopId", mGoodsBackBean.getShopId());
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/app/rong/get/shop/user/id"), map, new HttpCallback<GetRongCloudUserIdBean>() {
            @Override
            public void onSuccess(GetRongCloudUserIdBean bean) {
                //打开融云聊天界面
                RongCloudUtils.getInstance().startPrivateChat(getContext(), bean.getData().getUserId(), mGoodsBackBean.getShopName());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fragment's own bindings, mRefresh and mList. The header's ViewHolder was
        // bound separately in its constructor.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to page one, so the recommendation response replaces the grid instead of appending.
        // The detail request then re-runs the whole chain.
        cur = 1;
        getGoodsDetailNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // No recommendation page has been shown yet, so there is nothing to extend.
        if (dataBeans == null) {
            return;
        }
        if (tagerSize == page) {
            cur++;
            getLoveGoodsNet();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    //商品评价adapter
    private class GoodsEvaluateAdapter extends BaseQuickAdapter<UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean, BaseViewHolder> {

        /**
         * Starts from whatever rowsBeans holds when initView builds it. Real data arrives later
         * through setNewData.
         */
        GoodsEvaluateAdapter() {
            super(R.layout.item_goods_evaluate, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpDataAppInforBean.GoodsEvaBean.DataBean.ListBean item) {
            ImageView logo = helper.getView(R.id.item_goods_eva_logo);
            ImageUtils.ImgLoder(getContext(), item.getUser_avatar(), logo);
            helper.setText(R.id.item_goods_eva_user_name, item.getUser_name());
            // An empty review text is replaced with a fixed placeholder.
            helper.setText(R.id.item_goods_eva_content, item.getContent().isEmpty() ? "此用户未填写评价内容" : item.getContent());
            helper.setText(R.id.item_goods_evaluate_spec, item.getGoods_spec());
            XLHRatingBar mScore = helper.getView(R.id.item_goods_eva_score);
            mScore.setCountSelected(item.getScores());

            RecyclerView imgList = helper.getView(R.id.item_goods_evaluate_img_list);
            imgList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Shows at most four images, so with 6, subList(0, 4) keeps the first four. A new
            // adapter is created on every bind of a review row.
            ImgAdapter imgAdapter = new ImgAdapter(item.getImagesList().size() > 4 ? item.getImagesList().subList(0, 4) : item.getImagesList());
            imgAdapter.bindToRecyclerView(imgList);
        }

        private class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
            List<String> imgs;

            ImgAdapter(List<String> data) {
                super(R.layout.item_img, data);
                imgs = data;
                this.setOnItemClickListener(this);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView img = helper.getView(R.id.item_round_img);
                ImageUtils.ImgLoder(getContext(), item, img);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies into a new ArrayList because imgs may be a subList view, which the
                // ArrayList cast below would reject.
                List<String> strings = new ArrayList<>(imgs);
                startActivity(new Intent(getContext(), LookPhotoInfoActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) strings).putExtra("itemPosition", position));
            }
        }
    }


    //查看更多商品adapter
    private class GoodGoodsAdapter extends BaseQuickAdapter<LoveGoodsBean.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        GoodGoodsAdapter() {
            // Starts from the dataBeans list held at construction, which setNewData later
            // replaces.
            super(R.layout.item_love_goods, dataBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoveGoodsBean.DataBean item) {
            ImageView mImg = helper.getView(R.id.item_love_goods_img);
            ImageUtils.ImgLoder(getContext(), item.getCommonImage(), mImg);
            helper.setText(R.id.item_love_goods_name, item.getCommonName());
            // The price text is the currency string resource, a space, then the formatted price.
            helper.setText(R.id.item_love_goods_price, getResources().getString(R.string.Y) + " " + StringUtils.getPriceOrder02(item.getCommonPrice()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            LoveGoodsBean.DataBean item = dataBeans.get(position);
            // Opens the detail screen for the tapped recommendation, passing its goodsId and
            // commonId as string extras.
            ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", item.getGoodsId()).withString("commonId", item.getCommonId()).navigation();

        }
    }

    static class ViewHolder {
        @BindView(R.id.item_goods_detail_banner)
        Banner mGoodsBanner;//商品轮播图
        @BindView(R.id.item_goods_detail_big_price)
        TextView mGoodsBigPrice;
        @BindView(R.id.item_goods_detail_small_price)
        TextView mGoodsSmallPrice;//商品小价格
        @BindView(R.id.item_goods_detail_old_price)
        TextView mGoodsOldPrice;//老价格
        @BindView(R.id.item_goods_detail_volume_number)
        TextView mGoodsVolumeNumber;//销量
        @BindView(R.id.item_goods_detail_name)
        TextView mGoodsName;//商品名字
        @BindView(R.id.item_goods_detail_desc)
        TextView mGoodsDesc;//商品描述
        @BindView(R.id.item_goods_detail_coupon)
        TextView mGoodsCoupon;//领券
        @BindView(R.id.item_goods_detail_coupon_more)
        ImageView mGoodsCouponMore;
        @BindView(R.id.item_goods_detail_sales)
        TextView mGoodsSales;
        @BindView(R.id.item_goods_detail_sales_more)
        ImageView mGoodsSalesMore;
        @BindView(R.id.item_goods_detail_send)
        TextView mGoodsSend;//配送地址
        @BindView(R.id.item_goods_detail_send_ll)
        LinearLayout detailSendLl;
        @BindView(R.id.item_goods_detail_send_more)
        ImageView mGoodsSendMore;
        @BindView(R.id.item_goods_detail_spec_ll)
        View mSpecLl;//规格点击区域view
        @BindView(R.id.item_goods_detail_spec)
        TextView mGoodsSpec;//规格
        @BindView(R.id.item_goods_detail_spec_more)
        ImageView mGoodsSpecMore;
        @BindView(R.id.item_goods_detail_eva_number)
        TextView mGoodsEvaNumber;//商品评价
        @BindView(R.id.item_goods_detail_good_eva_number)
        TextView mGoodsGoodEvaNumber;//好评率
        @BindView(R.id.item_goods_detail_eva_number_cl)
        View mEvaNumberCl;//评价布局
        @BindView(R.id.item_goods_detail_goods_list)
        RecyclerView mGoodsGoodsList;//用户评价列表

        @BindView(R.id.item_goods_detail_shop_logo)
        ImageView mGoodsShopLogo;//商户logo
        @BindView(R.id.item_goods_detail_shop_name)
        TextView mGoodsShopName;//商家名字
        @BindView(R.id.item_goods_detail_shop_score_tv)
        TextView mGoodsShopScoreTv;//商家评分 文字
        @BindView(R.id.item_goods_detail_shop_score)
        TextView mGoodsShopScore;//商家评分
        @BindView(R.id.item_goods_detail_shop_number)
        TextView mGoodsShopNumber;//商品数量
        @BindView(R.id.item_goods_detail_shop_number_tv)
        TextView mGoodsShopNumberTv;//商品数量 文字
        @BindView(R.id.item_goods_detail_shop_line_1)
        View mGoodsShopLine1;
        @BindView(R.id.item_goods_detail_shop_follow_number)
        TextView mGoodsShopFollowNumber;//关注人数
        @BindView(R.id.item_goods_detail_shop_follow_number_tv)
        TextView mGoodsShopFollowNumberTv;//关注人数 文字
        @BindView(R.id.item_goods_detail_shop_contact_phone)
        TextView mGoodsShopContactPhone;//联系客服
        @BindView(R.id.item_goods_detail_shop_look)
        TextView mGoodsShopLook;//进店看看
        /**
         * Receives the H5 detail page URL built in initView.
         */
        @BindView(R.id.item_goods_detail_h5)
        X5WebView x5WebView;

        @BindView(R.id.item_goods_detail_shop_qualifications)
        TextView shopQualifications;
        @BindView(R.id.item_goods_detail_coupon_ll)
        LinearLayout couponLl;
        /**
         * Tap area for the product count. It opens the shop page with jumpPosition 1.
         */
        @BindView(R.id.item_goods_detail_shop_number_bg)
        View shopNumberBg;
        @BindView(R.id.item_goods_detail_shop_follow_number_bg)
        View followNumberBg;


        /**
         * Price views of the countdown panel, filled for both flash-sale and discount goods.
         */
        @BindView(R.id.item_goods_detail_second_kill_big_price)
        TextView killBigPriceTv;
        @BindView(R.id.item_goods_detail_second_kill_small_price)
        TextView killSmallPriceTv;
        @BindView(R.id.item_goods_detail_second_kill_old_price_tv)
        TextView killOldPriceTv;
        @BindView(R.id.item_goods_detail_second_kill_buy_num_tv)
        TextView killBuyNumTv;
        @BindView(R.id.item_goods_detail_second_kill_hour_tv)
        SuperTextView killHourTv;
        /**
         * Hidden until the countdown reports at least one remaining day, and hidden again when it
         * ends.
         */
        @BindView(R.id.item_goods_detail_second_kill_day_tv)
        TextView killDayTv;
        @BindView(R.id.item_goods_detail_second_kill_minute_tv)
        SuperTextView killMinuteTv;
        @BindView(R.id.item_goods_detail_second_kill_second_tv)
        SuperTextView killSecondTv;
        @BindView(R.id.item_goods_detail_second_kill_right_bg)
        View killRightBg;
        @BindView(R.id.item_goods_detail_second_kill_alarm_bg)
        ImageView killAlarmBgIv;
        @BindView(R.id.item_goods_detail_second_kill_left_bg)
        View killLeftBg;
        @BindView(R.id.item_goods_detail_kill_cl)
        View killCl;//秒杀区域
        /**
         * Default price row, shown whenever the countdown panel killCl is hidden, and hidden while
         * that panel shows.
         */
        @BindView(R.id.item_goods_detail_default_ll)
        View defaultLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
