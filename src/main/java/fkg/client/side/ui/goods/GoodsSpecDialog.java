/*
 * A bottom dialog where the user picks a goods spec and a quantity, then either adds the goods to
 * the cart or builds a one-item order and opens the order confirmation screen. showDialog shows
 * the window, sets which buttons are visible from the dispose state of the passed GoodsBackBean,
 * and calls getNet. getNet loads goods details for goodsId into beanData, and only the first
 * response builds the spec tag list. Tapping a tag switches goodsId and commonId to that spec and
 * reloads the details. When a tag was tapped, dismiss posts those values on EventBus. The buy,
 * cart and OK handlers do nothing until beanData has arrived.
 */
package fkg.client.side.ui.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.Constants;
import com.lp.libcomm.bean.GoodsDetailBean;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.AmountView02;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.RoundImageView;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.GoodsBackBean;
import fkg.client.side.widget.flowlayout.FlowLayout;
import fkg.client.side.widget.flowlayout.TagAdapter;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecDialog extends Dialog implements View.OnClickListener {
    /**
     * The Activity is used for the window size, image loading, tag inflation and toasts.
     */
    private Activity mContext;
    private RoundImageView mGoodsLogo;
    private TextView mGoodsPrice, mGoodsName, mGoodsStock, mGoodsSpecTv;
    private TagFlowLayout mList;
    private AmountView02 mAmountView;
    private SuperTextView mOkBtn, mAddCartBtn, mAddBuyBtn;

    private TagAdapter<String> tagAdapter;

    /**
     * Caller input that gives the first goodsId, the spec name to preselect, the coupon and the
     * dispose state. It must be non-null, because initView reads it during construction.
     */
    private GoodsBackBean mGoodsBackBean;
    /**
     * Holds the latest detail response. It stays null until the first getNet succeeds, which is
     * why every action button returns early on null.
     */
    private GoodsDetailBean.DataBean beanData;

    /**
     * isChangeItem turns true once a spec tag is tapped and makes dismiss post the event.
     * isUpdataSpe turns true after the tags are built, so later reloads refresh only the text
     * fields and keep the tag list and its selection.
     */
    private boolean isChangeItem, isUpdataSpe;
    /**
     * goodsId starts from mGoodsBackBean and is replaced by each tapped spec; every detail request
     * sends it. commonId stays 0 until a tag is tapped and is read only by dismiss.
     */
    private String goodsId;
    private int commonId;

    /**
     * Kept parallel to the tag list, so a tag's click position is the index of its spec entry
     * here.
     */
    List<GoodsDetailBean.DataBean.GdsCommonBean.CommonSpecValueListBean> mSpecValueList;
    /**
     * Index of the tag to preselect. It stays 0 when no tag text equals the caller's goods spec.
     */
    int tagerPositon = 0;

    GoodsSpecDialog(@NonNull Activity context, GoodsBackBean goodsBackBean) {
        super(context, io.rong.imkit.R.style.dialog_exit);
        mContext = context;
        mGoodsBackBean = goodsBackBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_goods_spec);
        mGoodsLogo = findViewById(R.id.dialog_goods_spec_goods_logo);
        mGoodsPrice = findViewById(R.id.dialog_goods_spec_goods_price);
        mGoodsName = findViewById(R.id.dialog_goods_spec_goods_name);
        mGoodsStock = findViewById(R.id.dialog_goods_spec_goods_stock);
        mGoodsSpecTv = findViewById(R.id.dialog_goods_spec_tv);
        mAddBuyBtn = findViewById(R.id.dailog_goods_spec_buy_btn);
        mAddCartBtn = findViewById(R.id.dailog_goods_spec_add_cart_btn);
        mList = findViewById(R.id.dialog_goods_spec_list);
        mAmountView = findViewById(R.id.dialog_goods_spec_amount_view);
        mOkBtn = findViewById(R.id.dailog_goods_spec_ok_btn);
        mOkBtn.setOnClickListener(this);
        findViewById(R.id.dialog_goods_spec_close).setOnClickListener(this);
        mAddBuyBtn.setOnClickListener(this);
        mAddCartBtn.setOnClickListener(this);
        mAmountView.setDefaultNum(1);
        // The WRAP_CONTENT height set below is overwritten further down by 80% of the screen
        // height, and the width is the full screen width. For example, a 1080x1920 screen gives a
        // 1080 by 1536 window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //获得手机屏幕的尺寸类
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        lp.width = width;
        lp.height = (int) (height * .8);
        getWindow().setAttributes(lp);
        // A tap outside the dialog also goes through the overridden dismiss, so the spec-change
        // event is still posted.
        setCanceledOnTouchOutside(true);

        goodsId = mGoodsBackBean.getGoodsId();
    }

    @Override
    public void dismiss() {
        // The event is posted only when a tag was tapped. A new GoodsBackBean carries the last
        // tapped goodsId and commonId under event code 499. This runs on every close path: the
        // close button, an outside tap, buy, OK and a cart response.
        super.dismiss();
        if (isChangeItem) {
            GoodsBackBean backBean = new GoodsBackBean();
            EventBusBean eventBusBean = new EventBusBean(499);
            backBean.setCommonId(commonId);
            backBean.setGoodsId(goodsId);
            eventBusBean.setEventObj(backBean);
            EventBus.getDefault().post(eventBusBean);
        }
    }

    /**
     * 网络请求
     */
    private void getNet() {
        // The loading overlay is hidden in onSuccess, and the request posts only the current
        // goodsId.
        LoadingNetUtils.getInstance().showLoading(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/detail/goodsid/query"), map, new HttpCallback<GoodsDetailBean>() {
            @Override
            public void onSuccess(GoodsDetailBean goodsDetailBean) {
                LoadingNetUtils.getInstance().dismissLoading();
                // Each response replaces beanData, so buy and cart always use the most recently
                // loaded spec.
                beanData = goodsDetailBean.getData();
                setData(goodsDetailBean.getData());
                // Tags are built only from the first response, so the reload after a tag tap
                // leaves the list and its selection as they are.
                if (!isUpdataSpe) {
                    setAdapter(goodsDetailBean.getData().getGdsCommon().getCommonSpecValueList());
                }
            }
        });
    }

    /**
     * 加载数据
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    private void setData(GoodsDetailBean.DataBean data) {
        // Fills the image, price, name, stock and spec name, and caps the amount view at
        // goodsMaxSale.
        GoodsDetailBean.DataBean.GoodsBasesBean goodsBasesBean = data.getGoodsBases();
        GoodsDetailBean.DataBean.GdsCommonBean gdsCommonBean = data.getGdsCommon();
        ImageUtils.ImgLoder(mContext, gdsCommonBean.getCommonImage(), mGoodsLogo);
        mGoodsPrice.setText(StringUtils.getPriceOrder(goodsBasesBean.getGoodsPrice()));
        mGoodsName.setText(goodsBasesBean.getGoodsName());
        mGoodsStock.setText("库存 " + goodsBasesBean.getGoodsStock());
        mGoodsSpecTv.setText(gdsCommonBean.getCommonSpecName());
        mAmountView.setGoods_storage(goodsBasesBean.getGoodsMaxSale());
        // The activity price replaces the base price set above only when the activity status
        // differs from GOODS_ACTIVITY_NOT and the activity detail is present.
        if (goodsBasesBean.getActivityStatus() != Constants.GoodsActivityState.GOODS_ACTIVITY_NOT && goodsBasesBean.getActivityGoodsDetail() != null) {
            mGoodsPrice.setText(StringUtils.getPriceOrder(goodsBasesBean.getActivityGoodsDetail().getActivityPrice()));
        }
    }

    /**
     * 设置Adapter
     *
     * @param mSpecValueList
     */
    private void setAdapter(List<GoodsDetailBean.DataBean.GdsCommonBean.CommonSpecValueListBean> mSpecValueList) {
        // The list is stored so that a tag click can map its position back to a spec entry. The
        // names are collected in the same order.
        this.mSpecValueList = mSpecValueList;
        List<String> specNames = new ArrayList<>();
        for (GoodsDetailBean.DataBean.GdsCommonBean.CommonSpecValueListBean specValue : mSpecValueList) {
            String name = specValue.getGoodsSpec();
            specNames.add(name);
        }
        setSpecTags(specNames);
        // This is set even when setSpecTags returns early on an empty list, so an empty spec list
        // is never built again.
        isUpdataSpe = true;
    }

    /**
     * 设置规格标签列表
     */
    private void setSpecTags(List<String> specNames) {
        // With no names, no adapter and no tag click listener are set.
        if (specNames == null || specNames.isEmpty()) {
            return;
        }
        // Each tag's text is compared with the caller's spec as the tag is rendered, and a match
        // records its position for preselection.
        final String goodsSpec = mGoodsBackBean.getGoodsSpec();
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        tagAdapter = new TagAdapter<String>(specNames) {
            @Override
            public View getView(FlowLayout parent, int position, String spec) {
                if (goodsSpec.equals(spec)) {
                    tagerPositon = position;
                }
                TextView flowTv = (TextView) layoutInflater.inflate(R.layout.item_flowlayout_goods_spec, mList, false);
                flowTv.setText(spec);
                return flowTv;
            }
        };
        mList.setAdapter(tagAdapter);
        mList.getAdapter().setSelectedList(tagerPositon);
        mList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // If the selection is empty after the tap, nothing is reloaded and goodsId stays
                // as it was.
                if (mList.getSelectedList().size() == 0) return true;
                // The id is kept as a String because both the request map and the posted
                // GoodsBackBean take goodsId that way.
                goodsId = "" + mSpecValueList.get(position).getGoodsId();
                commonId = mSpecValueList.get(position).getCommonId();
                isChangeItem = true;
                getNet();
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_goods_spec_close:
                dismiss();
                break;
            // Dismisses first, then builds one store holding one goods entry. The entry has the
            // amount view quantity, the base goods price, the spec name, the shop fields and the
            // caller's coupon, and it is passed as the parcelable "orderBean" through ARouter.
            case R.id.dailog_goods_spec_buy_btn:
                if (beanData == null) return;
                // Only a stock of exactly 0 blocks the purchase.
                if (beanData.getGoodsBases().getGoodsStock() == 0) {
                    toast("商品没有库存了！");
                    return;
                }
                dismiss();
                CreateOrderBean orderBean = new CreateOrderBean();
                List<CreateOrderBean.StoreInformationListBean> listStores = new ArrayList<>();
                CreateOrderBean.StoreInformationListBean storeBean = new CreateOrderBean.StoreInformationListBean();
                List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> listGoods = new ArrayList<>();
                CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBean = new CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
                GoodsDetailBean.DataBean.GoodsBasesBean goodsBasesBean = beanData.getGoodsBases();
                goodsBean.setGoodsId(goodsBasesBean.getGoodsId());
                goodsBean.setGoodsNum(mAmountView.getNum());
                goodsBean.setGoodsName(goodsBasesBean.getGoodsName());
                goodsBean.setGoodsImg(goodsBasesBean.getGoodsImage());
                goodsBean.setGoodsPrice(goodsBasesBean.getGoodsPrice());
                goodsBean.setCommonSpecName(beanData.getGdsCommon().getCommonSpecName());
                listGoods.add(goodsBean);
                storeBean.setGoodsBaseList(listGoods);
                GoodsDetailBean.DataBean.ShopDetailBean shopDetailBean = beanData.getShopDetail();
                storeBean.setShopId(shopDetailBean.getShopId());
                storeBean.setShopName(shopDetailBean.getShopName());
                storeBean.setShopImg(shopDetailBean.getShopLogo());
                storeBean.setCouponId(mGoodsBackBean.getCouponId());
                storeBean.setCouponTitle(mGoodsBackBean.getCouponTitle());
                storeBean.setShopInvoices(beanData.getShopDetail().getShopInvoices());
                listStores.add(storeBean);
                orderBean.setStoreInformationList(listStores);
                ARouter.getInstance().build("/order/ConfirmOrderActivity")
                        .withParcelable("orderBean", orderBean).navigation();
                break;
            case R.id.dailog_goods_spec_add_cart_btn:
                if (beanData == null) return;
                // Direct buy enforces only the stock check, while add-to-cart and OK enforce the
                // spec and stock checks.
                if (mList.getSelectedList().size() == 0) {
                    toast("请选择规格!");
                    return;
                }
                if (beanData.getGoodsBases().getGoodsStock() == 0) {
                    toast("商品没有库存了！");
                    return;
                }
                // The dialog closes only after the cart response arrives, inside addCartNet.
                addCartNet();
                break;
            case R.id.dailog_goods_spec_ok_btn:
                if (beanData == null) return;
                if (mList.getSelectedList().size() == 0) {
                    toast("请选择规格!");
                    return;
                }
                if (beanData.getGoodsBases().getGoodsStock() == 0) {
                    toast("商品没有库存了！");
                    return;
                }
                // Dispose state 1 adds to the cart, and 2 builds the same one-item order as the
                // buy button. Any other value does nothing once the checks have passed.
                switch (mGoodsBackBean.getDisposeState()) {
                    case 1:
                        addCartNet();
                        break;
                    case 2:
                        dismiss();
                        CreateOrderBean orderBean02 = new CreateOrderBean();
                        List<CreateOrderBean.StoreInformationListBean> listStores02 = new ArrayList<>();
                        CreateOrderBean.StoreInformationListBean storeBean02 = new CreateOrderBean.StoreInformationListBean();
                        List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> listGoods02 = new ArrayList<>();
                        CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBean02 = new CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
                        GoodsDetailBean.DataBean.GoodsBasesBean goodsBasesBean02 = beanData.getGoodsBases();
                        goodsBean02.setGoodsId(goodsBasesBean02.getGoodsId());
                        goodsBean02.setGoodsNum(mAmountView.getNum());
                        goodsBean02.setGoodsName(goodsBasesBean02.getGoodsName());
                        goodsBean02.setGoodsImg(goodsBasesBean02.getGoodsImage());
                        goodsBean02.setGoodsPrice(goodsBasesBean02.getGoodsPrice());
                        goodsBean02.setCommonSpecName(beanData.getGdsCommon().getCommonSpecName());
                        listGoods02.add(goodsBean02);
                        storeBean02.setGoodsBaseList(listGoods02);
                        GoodsDetailBean.DataBean.ShopDetailBean shopDetailBean02 = beanData.getShopDetail();
                        storeBean02.setShopId(shopDetailBean02.getShopId());
                        storeBean02.setShopName(shopDetailBean02.getShopName());
                        storeBean02.setShopImg(shopDetailBean02.getShopLogo());
                        storeBean02.setCouponId(mGoodsBackBean.getCouponId());
                        storeBean02.setCouponTitle(mGoodsBackBean.getCouponTitle());
                        storeBean02.setShopInvoices(beanData.getShopDetail().getShopInvoices());
                        listStores02.add(storeBean02);
                        orderBean02.setStoreInformationList(listStores02);
                        ARouter.getInstance().build("/order/ConfirmOrderActivity")
                                .withParcelable("orderBean", orderBean02).navigation();
                        break;
                }
                break;
        }
    }

    /**
     * States 1 and 2 show only the OK button, and 3 shows the buy and cart buttons. Other states
     * keep the layout's default visibility. Every call to showDialog fetches again for the current
     * goodsId, which may be a spec tapped earlier.
     */
    public void showDialog() {
        show();
        if (mGoodsBackBean != null) {
            switch (mGoodsBackBean.getDisposeState()) {
                case 1:
                    mOkBtn.setVisibility(View.VISIBLE);
                    mAddBuyBtn.setVisibility(View.GONE);
                    mAddCartBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    mOkBtn.setVisibility(View.VISIBLE);
                    mAddBuyBtn.setVisibility(View.GONE);
                    mAddCartBtn.setVisibility(View.GONE);
                    break;
                case 3:
                    mOkBtn.setVisibility(View.GONE);
                    mAddBuyBtn.setVisibility(View.VISIBLE);
                    mAddCartBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }
        getNet();
    }

    private void toast(String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加入购物车网络数据
     */
    private void addCartNet() {
        // Callers check that beanData is non-null first. The body is a fastjson string holding the
        // token, the loaded goods id and the quantity. Any BaseBean response shows its desc as a
        // toast and dismisses the dialog.
        GoodsDetailBean.DataBean.GoodsBasesBean goodsBasesBean = beanData.getGoodsBases();
        HashMap addCartMap = new HashMap();
        HttpConnect connect = new HttpConnect();
        addCartMap.put("token", connect.haveToken(getContext()));
        addCartMap.put("goodsId", goodsBasesBean.getGoodsId());
        addCartMap.put("goodsNum", mAmountView.getNum());
        HttpConnect addCartConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof BaseBean) {
                    BaseBean bean = (BaseBean) o;
                    toast(bean.getDesc());
                    dismiss();
                }
            }
        });
        addCartConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/GetStore/insertShoppingCart"), getContext(), JSON.toJSONString(addCartMap), BaseBean.class, false, 0);
    }
}
