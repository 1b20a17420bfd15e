/*
 * Shopping cart screen, built as a fragment. It fetches the user's cart from the server and
 * flattens each shop's goods into one list of rows (initData), then shows them in a RecyclerView
 * through a new adapter (initView). Whenever a selection or a quantity changes, sumMoney rebuilds
 * mGoPayList and the total. settingType switches between checkout mode (0) and manage mode (1),
 * and both the pay and delete buttons act on mGoPayList: checkout groups it by shop into a
 * CreateOrderBean for the order screen, and delete sends its goods ids and then reloads. Views are
 * bound in onCreateView and unbound in onDestroyView, and isPrepared tells getNet's callbacks
 * whether the views still exist.
 */
package fkg.client.side.ui.main.shoppingcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseFragment;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.AmountView03;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.CartGoodsBean;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.ShopCartBean;
import fkg.client.side.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class NewCartActivity extends BaseFragment implements View.OnClickListener,OnRefreshListener{

    @BindView(R.id.rlv_shop_cart_root)
    View cartRoot;
    @BindView(R.id.rlv_shopcart_list)
    RecyclerView rlvShopCart;//购物车列表
    @BindView(R.id.fragment_new_cart_empt_content_view)
    View emptContentView;//购物车无商品的界面
    @BindView(R.id.shopcart_select_all_cb)
    CheckBox shopCartSelectAll;//购物车全选
    @BindView(R.id.tv_shopcart_totalprice)
    TextView tvShopCartTotalPrice;//购物车总价
    @BindView(R.id.rlv_shop_cart_title)
    TextView cartTitle;
    @BindView(R.id.rlv_shop_cart_setting)
    TextView cartSetting;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_shopcart_totalprice_ll)
    LinearLayout bottom_price_ll;
    @BindView(R.id.go_pay)
    SuperTextView goPay;//购物车结账按钮
    @BindView(R.id.goodsDeleteBtn)
    SuperTextView goodsDeleteBtn;//购物车删除按钮
    @BindView(R.id.rlv_shopcart_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * True between onCreateView and onDestroyView; lazyLoad and both getNet callbacks check it so
     * they don't touch views after ButterKnife has set them to null.
     */
    private boolean isPrepared = false;
    private ShopCartAdapter mShopCartAdapter;
    private boolean mSelect;//全选
    /**
     * One row per goods item, kept in the order the shops and their goods arrive from the server.
     * Each adapter is built over this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ShopCartBean.CartlistBean> mAllOrderList = new ArrayList<>();//存放所有商品的list
    /**
     * Rows that were checked at the last sumMoney call; checkout and delete both read it, so it is
     * only current once sumMoney has run after the latest selection change.
     */
    private ArrayList<ShopCartBean.CartlistBean> mGoPayList = new ArrayList<>();//选中的结算的list
    private MainActivity mActivity;
    Unbinder unbinder;
    /**
     * Raw response data, one entry per shop, each holding that shop's goods list.
     */
    private List<CartGoodsBean.DataBean> dataBeans;
    /**
     * 0 is checkout mode (pay button and total shown), 1 is manage mode (delete button shown);
     * showBottom maps the value to the bottom bar.
     */
    private int settingType = 0;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_new_cart, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so both calls must stay in step with the view's lifecycle.
        EventBus.getDefault().register(this);
        isPrepared = true;
        // Runs right after isPrepared is set so the first load can start if the fragment is
        // already visible.
        lazyLoad();

        return inflate;
    }

    @Override
    protected void lazyLoad() {
        // Needs both bound views and visibility; isVisible comes from the base fragment.
        if (!isPrepared || !isVisible) {
            return;
        }
        mActivity = (MainActivity) getActivity();
        setMarginRootSearch();
        // An empty token means no logged-in user, so the empty-cart view is shown and no request
        // is sent.
        String token = new HttpConnect().haveToken(getContext());
        if (token.isEmpty()) {
            rlvShopCart.setVisibility(View.GONE);
            emptContentView.setVisibility(View.VISIBLE);
        }else{
            getNet();
        }


    }


    /**
     * Posts to the cart query endpoint with no parameters and rebuilds the whole list on success.
     * It is used for the first load, for pull-to-refresh and after a batch delete.
     */
    public void getNet(){
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC,"/ShoppingOrder/GetStore/queryShoppingCart"), null, new HttpCallback<CartGoodsBean>() {
            @Override
            public void onSuccess(CartGoodsBean cartGoodsBean) {
                // The reply can arrive after onDestroyView, when the bound views are null.
                if (!isPrepared) return;
                llPay.setVisibility(View.VISIBLE);
                cartSetting.setVisibility(View.VISIBLE);
                mRefresh.finishRefresh();
                // The old rows are dropped before initData refills the list, and select-all is
                // reset because the rows are rebuilt as new objects.
                mAllOrderList.clear();
                shopCartSelectAll.setChecked(false);
                dataBeans = cartGoodsBean.getData();
                // dataBeans has one entry per shop, so an empty list means no goods at all.
                if (dataBeans.isEmpty()){
                    emptContentView.setVisibility(View.VISIBLE);
                    rlvShopCart.setVisibility(View.GONE);
                }else {
                    emptContentView.setVisibility(View.GONE);
                    rlvShopCart.setVisibility(View.VISIBLE);
                }
                // initData must fill mAllOrderList before initView builds the new adapter over it.
                initData();
                initView();
            }

            @Override
            public boolean onFilure(int code, String desc) {
                // A failed request stops the refresh spinner; false keeps the default failure
                // toast.
                if (isPrepared) mRefresh.finishRefresh();
                return false;
            }
        });

    }



    /**
     * Runs after every successful load, so it creates a fresh adapter over mAllOrderList and sets
     * every listener again each time.
     */
    private void initView() {
        cartSetting.setOnClickListener(this);
        goodsDeleteBtn.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        goPay.setOnClickListener(this);
        rlvShopCart.setLayoutManager(new LinearLayoutManager(getContext()));
        mShopCartAdapter = new ShopCartAdapter(getContext(), mAllOrderList);//购物车适配器
        rlvShopCart.setAdapter(mShopCartAdapter);
        mShopCartAdapter.setOnItemClickListener(new ShopCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ShopCartBean.CartlistBean data, int position) {
                // productId holds the server's common_id (see initData), which is why it is sent
                // as commonId next to the goods id.
                ARouter.getInstance().build("/goods/GoodsDetailActivity")
                        .withString("goodsId",data.getGoodsId())
                        .withString("commonId",data.getProductId()+"")
                        .navigation();

            }
        });
        mShopCartAdapter.setOnDeleteClickListener(new ShopCartAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int groupPosition, int childPosition) {
                // Only redraws the list; no request is sent here, and actual removal goes through
                // goodsDeleteBtn and addCartDeleteGoodsNet.
                mShopCartAdapter.notifyDataSetChanged();
            }
        });
        //列表加减
        mShopCartAdapter.setAmountEdChangeListener(new ShopCartAdapter.OnGoodsAmountChangeListener() {
            @Override
            public void onAmountAdd(AmountView03 amountView, int position, String productId) {
                // The quantity is not changed locally here; addGoodsNumNet updates the view and
                // the row only after the server replies.
                addGoodsNumNet(amountView,productId,position);
            }

            @Override
            public void onAmountDown(AmountView03 amountView, int position, String productId) {
                addDownNumNet(amountView,productId,position);
            }

            @Override
            public void onAmountZero(AmountView03 amountView, int position, String productId) {
                toast("最少购买1件哦!");
            }
        });
        //结账按钮的显示
        mShopCartAdapter.setResfreshListener(new ShopCartAdapter.OnResfreshListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResfresh(boolean isChecked) {
                // Fires when the adapter reports a change in a row's check state; the total and
                // the checkout list are then recomputed from every row.
                mSelect = isChecked;
                sumMoney();
            }
        });
        //购物车全选按钮的点击
        shopCartSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the checkbox has already toggled, so isChecked gives
                // the new state.
                mSelect = shopCartSelectAll.isChecked();
                if (mSelect) {
                    for (int i = 0; i < mAllOrderList.size(); i++) {
                        // In manage mode every row can be picked for deletion. In checkout mode a
                        // row is checked only if its stock is above 0 and GoodsIsShelves is 1, but
                        // its shop flag is set either way. For example, a row with storage 0 gets
                        // its shop flag but stays unchecked.
                        if (settingType == 1){
                            mAllOrderList.get(i).setSelect(true);
                            mAllOrderList.get(i).setShopSelect(true);
                        }else{
                            if (mAllOrderList.get(i).getGoodsStorage()>0&&mAllOrderList.get(i).getGoodsIsShelves()==1){
                                mAllOrderList.get(i).setSelect(true);
                            }
                            mAllOrderList.get(i).setShopSelect(true);
                        }
                    }
                } else {//全不选
                    for (int j = 0; j < mAllOrderList.size(); j++) {
                        mAllOrderList.get(j).setSelect(false);
                        mAllOrderList.get(j).setShopSelect(false);
                    }
                }
                // sumMoney is not called directly here, so mGoPayList and the total are only
                // rebuilt if the adapter reports back through onResfresh.
                mShopCartAdapter.notifyDataSetChanged();
            }
        });

    }


    //计算总价
    @SuppressLint("SetTextI18n")
    private void sumMoney() {
        // Rebuilds the checkout list and the totals from each row's isSelect flag. orderCount
        // counts selected rows, not units: two checked rows with quantities 3 and 1, each priced
        // 10.0, give a price of 40.0 and a count of 2.
        mGoPayList.clear();
        int orderCount = 0;//总件数
        double orderPrice = 0;//总价钱
        boolean isAllSelect = true;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            ShopCartBean.CartlistBean cartlistBean  = mAllOrderList.get(i);
            if (cartlistBean.getIsSelect()) {
                //总价
                orderPrice = orderPrice + mAllOrderList.get(i).getGoodsPrice()
                        * mAllOrderList.get(i).getGoodsNum();
                //总件数
                orderCount++;
                mGoPayList.add(mAllOrderList.get(i));
            }
            // Select-all stays checked only if every buyable row (stock above 0 and GoodsIsShelves
            // 1) is selected; rows that can't be bought never clear it, and an empty list leaves
            // it checked.
            if (!cartlistBean.getIsSelect()&&cartlistBean.getGoodsStorage()>0&&cartlistBean.getGoodsIsShelves()==1){
                isAllSelect = false;
            }

        }
        // The price is formatted with StringUtils' decimal format and prefixed with the currency
        // string resource.
        tvShopCartTotalPrice.setText(getResources().getString(R.string.Y)+ StringUtils.getDecimalFormat().format(orderPrice));
        goPay.setText("结算(" + orderCount + ")");
        shopCartSelectAll.setChecked(isAllSelect);
    }

    /**
     * Flattens each shop's goods into rows and copies the shop's id, name and invoice setting onto
     * every row. Checkout grouping and shop headers can then work from the rows alone.
     */
    private void initData() {
        int size = dataBeans.size();
        for (int i = 0; i < size; i++) {
            CartGoodsBean.DataBean dataBean = dataBeans.get(i);
            List<CartGoodsBean.DataBean.GoodsDetailsListBean> goodsDetailsListBeans = dataBean.getGoodsDetailsList();
            int listSize = goodsDetailsListBeans.size();
            for (int j = 0; j < listSize; j++) {
                CartGoodsBean.DataBean.GoodsDetailsListBean goodsDetailsListBean = goodsDetailsListBeans.get(j);
                ShopCartBean.CartlistBean cartlistBean = new ShopCartBean.CartlistBean();
                cartlistBean.setShopId(dataBean.getShop_id());
                cartlistBean.setShopInvoices(dataBean.getShopInvoices());
                cartlistBean.setGoodsPrice(goodsDetailsListBean.getGoods_price());
                cartlistBean.setDefaultPic(goodsDetailsListBean.getGoods_image());
                cartlistBean.setProductName(goodsDetailsListBean.getGoods_name());
                cartlistBean.setShopName(dataBean.getShop_name());
                cartlistBean.setGoodsDesc(goodsDetailsListBean.getGoods_spec_chineseValue());
                cartlistBean.setGoodsNum(goodsDetailsListBean.getGoods_num());
                cartlistBean.setGoodsStorage(goodsDetailsListBean.getGoods_stock());
                cartlistBean.setGoodsName(goodsDetailsListBean.getGoods_name());
                cartlistBean.setGoodsId(goodsDetailsListBean.getGoods_id());
                // productId takes the server's common_id, not goods_id; the detail route sends it
                // as commonId.
                cartlistBean.setProductId(goodsDetailsListBean.getCommon_id());
                cartlistBean.setGoods_spec_chineseValue(goodsDetailsListBean.getGoods_spec_chineseValue());
                mAllOrderList.add(cartlistBean);
            }
        }
        // Must run after every row has been added, because it compares each row with the one
        // before it.
        isSelectFirst(mAllOrderList);
        // size counts shops. With none, the cart falls back to checkout mode, the label is reset
        // and both the manage button and the pay bar are hidden.
        if (size == 0) {
            settingType = 0;
            cartSetting.setText("管理");
            cartSetting.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        } else {
            cartSetting.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.VISIBLE);
        }
        // Applies the current mode, so a reload done while in manage mode stays in manage mode.
        showBottom(settingType);
    }


    /**
     * Sets isFirst to 1 on a row whose shop id differs from the previous row's and to 2 otherwise,
     * so a shop header can be drawn only at the start of each group. Shop ids 5, 5, 7 give 1, 2,
     * 1. Only neighbours are compared, so a shop's rows must be adjacent, as initData's per-shop
     * loop makes them.
     */
    public static void isSelectFirst(List<ShopCartBean.CartlistBean> shoplist){
        if(shoplist.size()>0){
            shoplist.get(0).setIsFirst(1);
            for(int i=1; i<shoplist.size(); i++){
                if (shoplist.get(i).getShopId()==shoplist.get(i-1).getShopId()){
                    shoplist.get(i).setIsFirst(2);
                }else{
                    shoplist.get(i).setIsFirst(1);
                }
            }
        }
    }

    //加数量
    public void addGoodsNumNet(final AmountView03 view,String productId, final int position) {
        // An empty id sends nothing.
        if (TextUtils.isEmpty(productId)){return; }
        Map<String,Object> params = new HashMap();
        params.put("token",new HttpConnect().haveToken(getContext()));
        // Sent as an integer; an id that isn't numeric makes parseInt throw NumberFormatException.
        params.put("goodsId",Integer.parseInt(productId));
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // The count shown in the view changes only after the server replies with a
                // BaseBean. The row's quantity is then copied from the view and the totals are
                // recomputed, so position must still point at the same row in mAllOrderList.
                if (obj instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) obj;
                    view.addNum();
                    mAllOrderList.get(position).setGoodsNum(view.getNum());
                    toast(baseBean.getDesc());
                    sumMoney();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC,"/ShoppingOrder/GetStore/addGoodsNum"),getContext(),JSON.toJSONString(params), BaseBean.class,true,0);
    }


    //减数量
    public void addDownNumNet(final AmountView03 view, String productId, final int position) {
        // Mirrors addGoodsNumNet against the reduce endpoint: nothing is sent for an empty id, and
        // the view's count drops only after the reply.
        if (TextUtils.isEmpty(productId)){return;}
        Map<String,Object> params = new HashMap();
        params.put("token",new HttpConnect().haveToken(getContext()));
        params.put("goodsId",Integer.parseInt(productId));
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) obj;
                    view.downNum();
                    mAllOrderList.get(position).setGoodsNum(view.getNum());
                    toast(baseBean.getDesc());
                    sumMoney();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC,"/ShoppingOrder/GetStore/reduceGoodsNum"),getContext(),JSON.toJSONString(params), BaseBean.class,true,0);
    }

    //删除
    public void addCartDeleteGoodsNet(List<String> goodsIds) {
        // Every id goes in one batch request. On reply the whole cart is fetched again with getNet
        // instead of rows being removed locally.
        Map<String,Object> params = new HashMap();
        params.put("token",new HttpConnect().haveToken(getContext()));
        params.put("goodsId",goodsIds);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) obj;
                    toast(baseBean.getDesc());
                    getNet();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC,"/ShoppingOrder/GetStore/batchDeleteGoods"),getContext(),JSON.toJSONString(params), BaseBean.class,true,0);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so any pending getNet reply sees it and skips the views that
        // are about to become null.
        isPrepared = false;
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean event) {
        switch (event.getEventState()) {
            case 507://关闭
                rlvShopCart.setVisibility(View.GONE);
                cartSetting.setVisibility(View.GONE);
                emptContentView.setVisibility(View.VISIBLE);
                break;
            case 501:// 购物车去首页
                ((MainActivity) getActivity()).setCurrentItem(0);
                break;
        }
    }

    /**
     * Mode 1 uses INVISIBLE for the price bar so it keeps its space in the layout; any value other
     * than 0 or 1 leaves the bar unchanged.
     */
    private void showBottom(int type) {
        switch (type) {
            case 0:
                goPay.setVisibility(View.VISIBLE);
                bottom_price_ll.setVisibility(View.VISIBLE);
                goodsDeleteBtn.setVisibility(View.GONE);
                break;
            case 1:
                goPay.setVisibility(View.GONE);
                bottom_price_ll.setVisibility(View.INVISIBLE);
                goodsDeleteBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets both the row and shop flags on every row and passes the current mode down to each row.
     */
    private void selectAllGoods(boolean flag) {
        for (ShopCartBean.CartlistBean bean : mAllOrderList) {
            bean.setShopSelect(flag);
            bean.setSelect(flag);
            bean.setSettingType(settingType);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlv_shop_cart_setting:
                // Toggling mode clears all selection so items picked for checkout aren't carried
                // into delete, or the reverse. mGoPayList and the totals are recalculated
                // right away.
                settingType = settingType == 0 ? 1 : 0;
                cartSetting.setText(settingType == 0 ? "管理" : "完成");
                showBottom(settingType);
                selectAllGoods(false);
                sumMoney();
                mShopCartAdapter.notifyDataSetChanged();
                break;
            case R.id.goodsDeleteBtn:
                if (getContext() == null) return;
                // mGoPayList is filled by sumMoney from the selected rows in either mode, so this
                // also catches a delete tapped with nothing selected.
                if (mGoPayList.isEmpty()) {
                    toast("你还没有选中商品!");
                    break;
                }
                new DialogMessage(getContext())
                        .setContext("确认要删除该商品吗?")
                        .setNotText("我再想想")
                        .setClickListener(new DialogMessage.DialogClickListener() {
                            @Override
                            public void yesClick(DialogMessage dialog) {
                                // Gathers the goods ids of every selected row for one batch
                                // delete, which runs only after the user confirms.
                                List<String> goodsId = new ArrayList<>();
                                for (ShopCartBean.CartlistBean cartlistBean:mGoPayList){
                                    goodsId.add(cartlistBean.getGoodsId());
                                }
                                addCartDeleteGoodsNet(goodsId);
                            }
                        }).show();

                break;
            case R.id.go_pay:
                // Checkout uses the same selection list as delete, and it is empty after a mode
                // switch because selectAllGoods(false) clears every row first.
                if (mGoPayList.isEmpty()) {
                    toast("请选择商品!");
                    break;
                }
                // Starts a new shop entry each time the shop id differs from the previous row's,
                // so rows of one shop must be adjacent; mGoPayList keeps mAllOrderList's order,
                // which gives that. Rows with shop ids 5, 5, 7 give two entries holding 2 goods
                // and 1 good.
                int shopId = 0;
                CreateOrderBean orderBean = new CreateOrderBean();
                List<CreateOrderBean.StoreInformationListBean> infos = new ArrayList<>();
                List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goods = new ArrayList<>();
                for (ShopCartBean.CartlistBean cartlistBean : mGoPayList) {
                    if (shopId != cartlistBean.getShopId()){
                        // goods is swapped for a fresh list for each new shop, and the entry keeps
                        // a reference to it, so the following rows are added to the current shop's
                        // entry.
                        goods = new ArrayList<>();
                        CreateOrderBean.StoreInformationListBean info = new CreateOrderBean.StoreInformationListBean();
                        info.setGoodsBaseList(goods);
                        info.setShopId(cartlistBean.getShopId());
                        info.setShopInvoices(cartlistBean.getShopInvoices());
                        info.setShopName(cartlistBean.getShopName());
                        info.setShopImgResId(R.mipmap.shopcart_icon_shop);
                        infos.add(info);
                    }
                    CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean = new
                            CreateOrderBean.StoreInformationListBean.GoodsBaseListBean();
                    // The goods id is stored as text on the row and turned into an int here; text
                    // that isn't numeric throws.
                    goodsBaseListBean.setGoodsId(Integer.parseInt(cartlistBean.getGoodsId()));
                    goodsBaseListBean.setGoodsNum(cartlistBean.getGoodsNum());
                    goodsBaseListBean.setGoodsName(cartlistBean.getGoodsName());
                    goodsBaseListBean.setGoodsImg(cartlistBean.getDefaultPic());
                    goodsBaseListBean.setGoodsPrice(cartlistBean.getGoodsPrice());
                    goodsBaseListBean.setCommonSpecName(cartlistBean.getGoods_spec_chineseValue());
                    goods.add(goodsBaseListBean);
                    shopId = cartlistBean.getShopId();
                }
                orderBean.setStoreInformationList(infos);
                ARouter.getInstance().build("/order/ConfirmOrderActivity")
                        .withParcelable("orderBean",orderBean)
                        .navigation();
        }
    }
    private void setMarginRootSearch() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh simply reloads; getNet ends the spinner on success or failure.
        getNet();
    }
}
