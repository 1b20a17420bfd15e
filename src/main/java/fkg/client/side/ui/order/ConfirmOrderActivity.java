/*
 * Shows a confirm-order screen for an order spread over several shops, and submits that order. On
 * start it runs a chain of requests. The default address is fetched and copied into the receiver
 * fields, the server is asked which goods ship to that area, and prices are then recomputed and
 * shown in the shop rows and the footer. Address, coupon, invoice and red-packet choices return
 * through onActivityResult, update storeInformationList or the receiver fields, and rerun the
 * relevant part of that chain. Pressing pay checks the price, delivery and address state, may
 * revalidate the red packet, then creates the order and opens payment.
 */
package fkg.client.side.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.HttpProcessor.LoadingNetUtils;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.lp.libcomm.view.DialogMessage;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.AddressDetaultBean;
import fkg.client.side.moldel.AddressIsGoodsBean;
import fkg.client.side.moldel.AvailableCouponGoodsListBean;
import fkg.client.side.moldel.AvailableRedPackageBean;
import fkg.client.side.moldel.CheckRedpaBean;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.moldel.OrderGoodsPriceBean;
import fkg.client.side.moldel.PayBean;
import fkg.client.side.ui.coupon.QueryAvailableRedPackageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through this router path; orderBean and redPacketId are filled from the launching
 * Intent's extras of the same names.
 */
@Route(path = "/order/ConfirmOrderActivity")
public class ConfirmOrderActivity extends BaseHeadActivity implements View.OnClickListener {
    /**
     * Holds the shop rows, with the address header and price footer attached to the adapter.
     */
    @BindView(R.id.confirm_order_list)
    RecyclerView mList;
    private OrderAdapter orderAdapter;
    /**
     * The holders wrap views inflated in initView that live inside the list as header and footer,
     * not in the activity's own layout.
     */
    private ViewHeadHolder headHolder;
    private ViewBottomHolder bottomHolder;

    /**
     * Built by the previous screen; initView reads its shop list at once, so it must be set before
     * onCreate reaches initView, and the red-packet picker receives it whole.
     */
    @Autowired
    public CreateOrderBean orderBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setTitle("确认订单");
        // initView needs the bound mList, so it runs after ButterKnife.bind.
        initView();
        // The loading indicator stays up until getGoodsPriceNet's success callback dismisses it at
        // the end of the request chain.
        LoadingNetUtils.getInstance().showLoading(this);
        getAddressNet();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        View headView = View.inflate(this, R.layout.item_confirm_order_head, null);
        View bottomView = View.inflate(this, R.layout.item_confirm_order_bottom, null);

        headHolder = new ViewHeadHolder(headView);
        bottomHolder = new ViewBottomHolder(bottomView);

        // The adapter is created while storeInformationList is still null; setNewData below
        // supplies the rows once the list is read from orderBean.
        orderAdapter = new OrderAdapter();
        orderAdapter.addHeaderView(headView);
        orderAdapter.addFooterView(bottomView);
        orderAdapter.bindToRecyclerView(mList);

        // The footer's red-packet selector routes to the activity's onClick, which opens the
        // red-packet picker.
        bottomHolder.itemConfirmOrderRedCouponSelect.setOnClickListener(this);

        storeInformationList = orderBean.getStoreInformationList();
        // Tapping the address block opens the address list with jumpState 1; the chosen address
        // comes back under REQUEST_ADDRESS_CODE.
        headHolder.addressRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter
                        .getInstance()
                        .build("/address/AddressListActivity")
                        .withInt("jumpState", 1)
                        .navigation(ConfirmOrderActivity.this, REQUEST_ADDRESS_CODE);
            }
        });
        // The adapter now holds the same list object that later callbacks edit in place, so a
        // notifyDataSetChanged is enough to show their changes.
        orderAdapter.setNewData(storeInformationList);
        // Empty until an address arrives; setAddressData and the address result replace it.
        areaIds = new ArrayList<>();

    }

    /**
     * Province, city and area id of the current address, in that order, sent to the delivery-area
     * check.
     */
    private ArrayList<Integer> areaIds;

    /**
     * 获取地址信息
     */
    private void getAddressNet() {
        HttpHelp
                .obtain()
                .HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_ZRZ, "/useraction/getdefaddresses"),
                          null,
                          new HttpCallback<AddressDetaultBean>() {
                              @Override
                              public void onSuccess(AddressDetaultBean data) {
                                  // The address is applied first so that areaIds is filled before
                                  // the delivery check reads it.
                                  setAddressData(data.getData());
                                  getAddressIsGoodsNet();
                              }
                          });
    }

    /**
     * Asks the server which goods can ship to areaIds, marks each goods and the whole order
     * accordingly, then refreshes the pay button and the prices. The body carries the token,
     * areaIds and the nested id list from getGoodsIdList.
     */
    private void getAddressIsGoodsNet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("areaIds", areaIds);
        map.put("shopGoodsIds", getGoodsIdList());
        HttpHelp
                .obtain()
                .HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/wap/detail/transport/area/query"),
                          map,
                          new HttpCallback<AddressIsGoodsBean>() {
                              @Override
                              public void onSuccess(AddressIsGoodsBean data) {
                                  // An empty reply flags no goods, so the order is reset to
                                  // deliverable and the button state and prices are refreshed.
                                  if (data.getData().isEmpty()) {
                                      orderAddressGoodsVisibility = true;
                                      undataBuyBtnState();
                                      getGoodsPriceNet();
                                      return;
                                  }
                                  // Reset to deliverable, then cleared by any goods the reply
                                  // flags otherwise.
                                  orderAddressGoodsVisibility = true;
                                  List<List<Integer>> goodsIdList = data.getData();

                                  // controlX is the flat position across all shops, in the same
                                  // order getGoodsIdList listed the ids; only the first reply list
                                  // is read. Example: shops with goods [7,8] and [9] were sent as
                                  // [[7,8,9]], and a reply [[1,0,1]] marks goods 8 as not shipping
                                  // there and sets the order flag false.
                                  int controlX = 0;
                                  for (CreateOrderBean.StoreInformationListBean item : storeInformationList) {
                                      List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = item.getGoodsBaseList();
                                      for (CreateOrderBean.StoreInformationListBean.GoodsBaseListBean storeItem : goodsBaseList) {
                                          // 1 means the goods ships to this address, so its
                                          // warning label is hidden; any other value shows the
                                          // label.
                                          if (goodsIdList.get(0).get(controlX) == 1) {
                                              storeItem.setAddressGoodsVisibility(false);
                                          } else {
                                              storeItem.setAddressGoodsVisibility(true);
                                              orderAddressGoodsVisibility = false;
                                          }
                                          controlX++;
                                      }
                                  }
                                  undataBuyBtnState();
                                  getGoodsPriceNet();
                              }
                          });
    }

    /**
     * 通过收货地址是不是无货来设置底部下单按钮状态
     */
    private void undataBuyBtnState() {
        // Only the color follows the order-wide flag; onViewClicked itself refuses an
        // undeliverable order.
        if (orderAddressGoodsVisibility) {
            orderPayBtn.setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.color_ffb400));
        } else {
            orderPayBtn.setBackgroundColor(getResources().getColor(io.rong.imkit.R.color.color_66666));
        }
    }

    /**
     * 获取商品，在所有店铺中的ID
     */
    private List<List<Integer>> getGoodsIdList() {
        // Flattens the goods ids shop by shop into one list and wraps it in an outer list, so
        // shops with goods 7, 8 and 9 give [[7,8,9]]. getAddressIsGoodsNet relies on this same
        // order when it reads the reply.
        List<Integer> goodsIds = new ArrayList<>();
        for (CreateOrderBean.StoreInformationListBean item : storeInformationList) {
            List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = item.getGoodsBaseList();
            for (CreateOrderBean.StoreInformationListBean.GoodsBaseListBean storeItem : goodsBaseList) {
                goodsIds.add(storeItem.getGoodsId());
            }
        }
        List<List<Integer>> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsIds);
        return goodsIdList;
    }

    /**
     * 配置收货地址信息
     */
    @SuppressLint("SetTextI18n")
    private void setAddressData(AddressDetaultBean.DataBean data) {
        areaId = data.getUserAddressAreaId();

        // A fresh list in province, city, area order replaces any earlier ids.
        areaIds = new ArrayList<>();
        areaIds.add(data.getUserAddressProvinceId());
        areaIds.add(data.getUserAddressCityId());
        areaIds.add(data.getUserAddressAreaId());

        // Address text is area followed by street, stored for the order request and shown in the
        // header in the same form.
        orderReceiverAddress = data.getUserAddressArea() + data.getUserAddressAddress();
        orderReceiverName = data.getUserAddressContact();
        orderReceiverContact = data.getUserAddressPhone();
        orderReceiverProvinceId = data.getUserAddressProvinceId();
        orderReceiverCityId = data.getUserAddressCityId();
        orderReceiverAreaId = data.getUserAddressAreaId();

        headHolder.addressName.setText(data.getUserAddressContact());
        headHolder.addressDetail.setText(data.getUserAddressArea() + data.getUserAddressAddress());
        headHolder.addressPhone.setText(data.getUserAddressPhone());
    }

    /**
     * Template id of the chosen red packet, read from the picker result; 0 means none and is sent
     * as an empty string.
     */
    private double redPacketTId;

    /**
     * 检查要使用的红包能不能用
     */
    private void checkRedpaValiable() {
        // Builds one entry per shop with its id, its coupon's voucherTId (template), and each goods' id,
        // quantity and price as strings; this is the shape the check endpoint takes.
        List<AvailableRedPackageBean.ShopListBean> mShopList = new ArrayList<>();
        for (int i = 0; i < storeInformationList.size(); i++) {
            CreateOrderBean.StoreInformationListBean goodsForOnShop = storeInformationList.get(i);

            AvailableRedPackageBean.ShopListBean shopListBean = new AvailableRedPackageBean.ShopListBean();
            List<AvailableRedPackageBean.ShopListBean.GoodsListBean> goodsList = new ArrayList<>();
            List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = goodsForOnShop.getGoodsBaseList();

            for (int j = 0; j < goodsBaseList.size(); j++) {
                CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean = goodsBaseList.get(j);

                AvailableRedPackageBean.ShopListBean.GoodsListBean goodsListBean = new AvailableRedPackageBean.ShopListBean.GoodsListBean();
                goodsListBean.setGoodsId(goodsBaseListBean.getGoodsId() + "");
                goodsListBean.setGoodsNumber(goodsBaseListBean.getGoodsNum() + "");
                goodsListBean.setGoodsPrice(goodsBaseListBean.getGoodsPrice() + "");

                goodsList.add(goodsListBean);
            }
            shopListBean.setGoodsList(goodsList);
            shopListBean.setShopId(goodsForOnShop.getShopId() + "");
            shopListBean.setVoucherTId(goodsForOnShop.getVoucherTId() + "");
            mShopList.add(shopListBean);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        // Turns 0 into an empty string, so the server sees no red packet rather than id 0.
        map.put("redpacketTId", redPacketTId == 0 ? "" : redPacketTId);
        map.put("shopList", mShopList);

        // A true reply creates the order at once. A false reply only shows a toast saying the red
        // packet cannot be used, and redPacketId stays set, so the next pay tap checks again.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof CheckRedpaBean) {
                    CheckRedpaBean checkRedpaBean = (CheckRedpaBean) object;
                    if (checkRedpaBean.isData()) {
                        createOrderNet();
                    } else {
                        toast("订单红包不能使用");
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/checkredpavaliable"),
                    this,
                    JSON.toJSONString(map),
                    CheckRedpaBean.class,
                    true,
                    0);
    }

    /**
     * 检查要使用的红包能不能用
     */
    private void checkRedPackage() {
        // Builds the same shop list as checkRedpaValiable. It runs after a coupon is chosen, and
        // either keeps or drops the red packet before repricing.
        List<AvailableRedPackageBean.ShopListBean> mShopList = new ArrayList<>();
        for (int i = 0; i < storeInformationList.size(); i++) {
            CreateOrderBean.StoreInformationListBean goodsForOnShop = storeInformationList.get(i);

            AvailableRedPackageBean.ShopListBean shopListBean = new AvailableRedPackageBean.ShopListBean();
            List<AvailableRedPackageBean.ShopListBean.GoodsListBean> goodsList = new ArrayList<>();
            List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = goodsForOnShop.getGoodsBaseList();

            for (int j = 0; j < goodsBaseList.size(); j++) {
                CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean = goodsBaseList.get(j);

                AvailableRedPackageBean.ShopListBean.GoodsListBean goodsListBean = new AvailableRedPackageBean.ShopListBean.GoodsListBean();
                goodsListBean.setGoodsId(goodsBaseListBean.getGoodsId() + "");
                goodsListBean.setGoodsNumber(goodsBaseListBean.getGoodsNum() + "");
                goodsListBean.setGoodsPrice(goodsBaseListBean.getGoodsPrice() + "");

                goodsList.add(goodsListBean);
            }
            shopListBean.setGoodsList(goodsList);
            shopListBean.setShopId(goodsForOnShop.getShopId() + "");
            shopListBean.setVoucherTId(goodsForOnShop.getVoucherTId() + "");
            mShopList.add(shopListBean);
        }

        if (redPacketTId == 0) {
            // Without a red packet there is nothing to check, so prices are recomputed directly.
            getGoodsPriceNet();
        } else {
            // Shown again here because getGoodsPriceNet's success callback dismisses it.
            LoadingNetUtils.getInstance().showLoading(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("redpacketTId", redPacketTId == 0 ? "" : redPacketTId);
            map.put("shopList", mShopList);

            HttpHelp
                    .obtain()
                    .HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_WQH, "/salesprm/checkredpavaliable"),
                              map,
                              new HttpCallback<CheckRedpaBean>() {
                                  @Override
                                  public void onSuccess(CheckRedpaBean data) {
                                      // When the red packet no longer fits the new coupon, both
                                      // ids are cleared and the footer goes back to the unselected
                                      // label and a zero amount, so the repricing below runs
                                      // without it.
                                      if (!data.isData()) {
                                          redPacketId = 0;
                                          redPacketTId = 0;
                                          bottomHolder.itemConfirmOrderRedCouponSelect.setText("选择");
                                          bottomHolder.itemConfirmOrderRedPacket.setText("-¥" + 0);
                                      }
                                      getGoodsPriceNet();
                                  }
                              });
        }
    }

    /**
     * 创建订单
     */
    private void createOrderNet() {
        // Sends the receiver fields, redPacketId and the whole shop list, including each shop's
        // coupon, invoice and buyer-message edits made on this screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(this));
        map.put("redPacketId", redPacketId);
        map.put("orderReceiverAddress", orderReceiverAddress);
        map.put("orderReceiverName", orderReceiverName);
        map.put("orderReceiverContact", orderReceiverContact);
        map.put("orderReceiverProvinceId", orderReceiverProvinceId);
        map.put("orderReceiverCityId", orderReceiverCityId);
        map.put("orderReceiverAreaId", orderReceiverAreaId);
        map.put("storeInformationList", storeInformationList);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof PayBean) {
                    PayBean payBean = (PayBean) object;

                    // Two events are posted on the default bus before navigating, so subscribers
                    // elsewhere receive them before this screen finishes.
                    EventBus.getDefault().post(new EventBusBean(500));
                    EventBus.getDefault().post(new EventBusBean(501));
                    // dataBean is non-null here because onViewClicked reaches this method only
                    // after a price reply; its total is passed to the payment screen together with
                    // the PayBean.
                    ARouter
                            .getInstance()
                            .build("/pay/PayActivity")
                            .withParcelable("orderList", payBean)
                            .withDouble("totalPrice",dataBean.getTotalPrice())
                            .navigation();
                    // Finishing removes the confirm screen, so going back from payment does not
                    // return to it.
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Orderms/AppCreateOrders"),
                    this,
                    JSON.toJSONString(map),
                    PayBean.class,
                    true,
                    0);
    }

    /**
     * 获取商品价格
     */
    private void getGoodsPriceNet() {
        // Uses the shop list, redPacketId and the receiver region ids. Address, coupon and
        // red-packet changes all alter these values, so each of those paths ends in this request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeInformationList", storeInformationList);
        map.put("redPacketId", redPacketId);
        map.put("orderReceiverProvinceId", orderReceiverProvinceId);
        map.put("orderReceiverCityId", orderReceiverCityId);
        map.put("orderReceiverAreaId", orderReceiverAreaId);

        HttpHelp
                .obtain()
                .HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Orderms/CalculatePrice"),
                          map,
                          new HttpCallback<OrderGoodsPriceBean>() {

                              @Override
                              public void onSuccess(OrderGoodsPriceBean data) {
                                  // Ends the loading shown in onCreate or in checkRedPackage.
                                  LoadingNetUtils.getInstance().dismissLoading();
                                  List<OrderGoodsPriceBean.DataBean.ShippingListBean> shippingList = data.getData().getShippingList();

                                  // Each shipping entry is matched to shops by shopId. A matching
                                  // shop gets the freight, goods count and shop total; a shop with
                                  // no match keeps its earlier values.
                                  for (int i = 0; i < shippingList.size(); i++) {
                                      OrderGoodsPriceBean.DataBean.ShippingListBean shippingListBean = shippingList.get(i);
                                      for (int j = 0; j < storeInformationList.size(); j++) {
                                          CreateOrderBean.StoreInformationListBean storeInformationListBean = storeInformationList.get(j);

                                          if (storeInformationListBean.getShopId() == shippingListBean.getShopId()) {
                                              storeInformationListBean.setShipping(shippingListBean.getShipping());
                                              storeInformationListBean.setGoodsNo(shippingListBean.getGoodsNo());
                                              storeInformationListBean.setShopTotalPrice(shippingListBean.getShopTotalPrice());
                                          }
                                      }
                                  }

                                  setPriceData(data.getData());
                                  // Redraws the shop rows with the new freight, counts, totals and
                                  // delivery labels.
                                  orderAdapter.notifyDataSetChanged();
                              }
                          });

    }


    /**
     * Last price reply. It stays null until the first reply arrives, and the pay button checks it
     * to decide whether to request prices instead of ordering.
     */
    OrderGoodsPriceBean.DataBean dataBean;

    @SuppressLint("SetTextI18n")
    private void setPriceData(OrderGoodsPriceBean.DataBean data) {
        dataBean = data;
        // The footer and the bottom bar both show the total. The footer also shows freight with a
        // plus sign and the red-packet and coupon discounts with a minus sign.
        bottomHolder.itemConfirmOrderOkMoney.setText(getString(R.string.Y) + StringUtils.getPriceOrder02(data.getTotalPrice()));
        bottomHolder.itemTotalShippingMoney.setText("+¥" + StringUtils.getPriceOrder02(data.getTotalShipping()));
        bottomHolder.itemConfirmOrderRedPacket.setText("-¥" + StringUtils.getPriceOrder02(data.getRedPacketPrice()));
        bottomHolder.itemConfirmOrderCoupon.setText("-¥" + StringUtils.getPriceOrder02(data.getCouponTotalPrice()));
        mSumMoney.setText("" + StringUtils.getPriceOrder02(data.getTotalPrice()));
    }

    /**
     * Checks run in this order: prices loaded, every goods deliverable, address chosen; the first
     * failure stops the tap. An empty receiver name is taken to mean that no address is set.
     */
    @OnClick(R.id.confirm_order_pay_btn)
    public void onViewClicked() {
        if (dataBean == null) {
            getGoodsPriceNet();
            return;
        }

        if (!orderAddressGoodsVisibility) {
            toast("当前订单有商品不在发货区域！");
            return;
        }

        // The dialog asks the user to choose a shipping address and opens the same address list as
        // the header tap.
        if (headHolder.addressName.getText().toString().isEmpty()) {
            new DialogMessage(this)
                    .setContext("请选择收货地址！")
                    .setClickListener(new DialogMessage.DialogClickListener() {
                        @Override
                        public void yesClick(DialogMessage dialogMessage) {
                            ARouter
                                    .getInstance()
                                    .build("/address/AddressListActivity")
                                    .withInt("jumpState", 1)
                                    .navigation(ConfirmOrderActivity.this, REQUEST_ADDRESS_CODE);

                        }
                    }).show();
            return;
        }

        // With no red packet the order is created directly; otherwise the red packet is validated
        // first, and the order is created only if it passes.
        if (redPacketId == 0) {
            createOrderNet();
        } else {
            checkRedpaValiable();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_confirm_order_red_coupon_select:
                startActivityForResult(new Intent(this, QueryAvailableRedPackageActivity.class)
                                               .putExtra("orderList", orderBean),
                                       QUERY_AVAILABLE_RED_PACKAGE_CODE);
                break;
        }
    }

    /**
     * These request codes must stay distinct, because onActivityResult tells the returning screens
     * apart only by them.
     */
    private static final int REQUEST_ADDRESS_CODE = 200;
    private static final int COUPON_CODE = 202;
    private static final int QUERY_AVAILABLE_RED_PACKAGE_CODE = 203;
    private static final int INVOICE_CODE = 300;

    /**
     * Shop row last tapped for a coupon or an invoice; the matching result is written back to that
     * shop.
     */
    private int shopTagerPosition;
    private String orderReceiverAddress;
    private String orderReceiverName;
    private String orderReceiverContact;
    /**
     * Receiver region ids sent with both the price request and the order request; the delivery
     * check uses areaIds instead.
     */
    private int orderReceiverProvinceId, orderReceiverCityId, orderReceiverAreaId;
    /**
     * Chosen red packet id, filled from the launching Intent and replaced by the picker result; 0
     * means none, and the pay tap then skips the red-packet check.
     */
    @Autowired
    public int redPacketId;
    private List<CreateOrderBean.StoreInformationListBean> storeInformationList;
    private int areaId;
    //统计是不是所有收货地址货都到
    private boolean orderAddressGoodsVisibility = true;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS_CODE:
                    String addressDetail = data.getStringExtra("addressDetail");
                    String addressCity = data.getStringExtra("addressCity");
                    String addressName = data.getStringExtra("addressName");
                    String addressPhone = data.getStringExtra("addressPhone");
                    // Id extras that are missing read as 0.
                    int userAddressProvinceId = data.getIntExtra("userAddressProvinceId", 0);
                    int userAddressCityId = data.getIntExtra("userAddressCityId", 0);
                    int userAddressAreaId = data.getIntExtra("userAddressAreaId", 0);
                    headHolder.addressName.setText(addressName);
                    headHolder.addressDetail.setText(addressCity + addressDetail);
                    headHolder.addressPhone.setText(addressPhone);

                    // Uses the same area-plus-street form as setAddressData, so the header and the
                    // request agree.
                    orderReceiverAddress = addressCity + addressDetail;
                    orderReceiverName = addressName;
                    orderReceiverContact = addressPhone;
                    orderReceiverProvinceId = userAddressProvinceId;
                    orderReceiverCityId = userAddressCityId;
                    orderReceiverAreaId = areaId = userAddressAreaId;

                    areaIds = new ArrayList<>();
                    areaIds.add(userAddressProvinceId);
                    areaIds.add(userAddressCityId);
                    areaIds.add(userAddressAreaId);

                    // The new areaIds go through a fresh delivery check, which also recomputes
                    // prices whenever its reply is non-empty.
                    getAddressIsGoodsNet();
                    break;
                case INVOICE_CODE:
                    // Writes the chosen invoice into the tapped shop; an invoiceId of 0 shows the
                    // no-invoice label in that row.
                    storeInformationList.get(shopTagerPosition).setInvoiceId(data.getIntExtra("invoiceId", 0));
                    storeInformationList.get(shopTagerPosition).setShopInvoicesName(data.getStringExtra("invoiceName"));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case COUPON_CODE:
                    String couponMoney = data.getStringExtra("couponMoney");
                    int couponId = data.getIntExtra("couponId", 0);
                    int voucherTId = data.getIntExtra("voucherTId", 0);
                    CreateOrderBean.StoreInformationListBean storeInformationListBean = storeInformationList.get(shopTagerPosition);
                    storeInformationListBean.setCouponId(couponId);
                    storeInformationListBean.setVoucherTId(voucherTId);

                    // A couponId of 0 means the coupon was removed, so the title is blanked and
                    // prices are recomputed directly. Otherwise couponMoney "10" gives the title
                    // 优惠10元, and the red packet is rechecked against the new coupon before
                    // repricing.
                    storeInformationListBean.setCouponTitle(couponId == 0 ? "" : "优惠" + couponMoney + "元");
                    if (couponId == 0) {
                        getGoodsPriceNet();
                    } else {
                        //检查红包能不能使用
                        checkRedPackage();
                    }
                    break;
                case QUERY_AVAILABLE_RED_PACKAGE_CODE:
                    // A price of 0 resets the selector to its unselected label. A price of 5 puts
                    // the formatted amount into the selector, while the footer line shows the raw
                    // double as -¥5.0.
                    double redpacketTPrice = data.getDoubleExtra("redpacketTPrice", 0);
                    redPacketId = data.getIntExtra("redpacketId", 0);
                    redPacketTId = data.getIntExtra("redpacketTId", 0);
                    bottomHolder.itemConfirmOrderRedCouponSelect.setText(redpacketTPrice == 0 ?
                                                                                 "选择" :
                                                                                 "优惠" + StringUtils.getPriceOrder02(redpacketTPrice) + "元");
                    bottomHolder.itemConfirmOrderRedPacket.setText("-¥" + redpacketTPrice);
                    orderAdapter.notifyDataSetChanged();
                    getGoodsPriceNet();
                    break;
            }
        }
    }

    /**
     * One row per shop over storeInformationList. Each row holds a nested goods list plus coupon
     * and invoice selectors, and taps on those selectors come back to onItemChildClick.
     */
    private class OrderAdapter extends BaseQuickAdapter<CreateOrderBean.StoreInformationListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        OrderAdapter() {
            super(R.layout.item_confirm_order, storeInformationList);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CreateOrderBean.StoreInformationListBean item) {
            ImageView shopLogo = helper.getView(R.id.confirm_order_shop_logo);
            // An empty image URL falls back to a local resource id taken from the item.
            if (!item.getShopImg().isEmpty()) {
                ImageUtils.ImgLoder(ConfirmOrderActivity.this, item.getShopImg(), shopLogo);
            } else {
                shopLogo.setImageResource(item.getShopImgResId());
            }
            // The invoice selector shows only for shops whose getShopInvoices is 1.
            helper.getView(R.id.item_confirm_order_invoice_select_ll).setVisibility(item.getShopInvoices() == 1 ?
                                                                                            View.VISIBLE :
                                                                                            View.GONE);
            helper.setText(R.id.item_confirm_order_invoice_select,
                           item.getInvoiceId() == 0 ?
                                   "不使用发票" :
                                   "已开发票");

            helper.setText(R.id.confirm_order_coupon, item.getCouponTitle());
            helper.setText(R.id.confirm_order_shop_name, item.getShopName());
            EditText messageEt = helper.getView(R.id.confirm_order_shop_message);
            Object oldWatcher = messageEt.getTag(R.id.confirm_order_shop_message);
            if (oldWatcher instanceof TextWatcher) {
                messageEt.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            helper.setText(R.id.confirm_order_shop_message, item.getBuyerMessage());
            helper.setText(R.id.confirm_order_goods_shipping, "+¥" + StringUtils.getPriceOrder02(item.getShipping()));
            helper.setText(R.id.item_confirm_shop_sum_goods_num_tv, "共" + item.getGoodsNo() + "件商品");
            helper.setText(R.id.item_confirm_shop_sum_goods_money_tv, StringUtils.getPriceOrder(item.getShopTotalPrice()));

            // Buyer-message edits are written straight into the shop item, which createOrderNet
            // later sends as part of storeInformationList.
            MessageTextWatcher messageWatcher = new MessageTextWatcher(item);
            messageEt.addTextChangedListener(messageWatcher);
            messageEt.setTag(R.id.confirm_order_shop_message, messageWatcher);
            RecyclerView goodsList = helper.getView(R.id.confirm_order_goods_list);

            goodsList.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            // A new nested adapter is created on every bind, over that shop's own goods list.
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(item.getGoodsBaseList());
            orderGoodsAdapter.bindToRecyclerView(goodsList);

            // Registers these two views so that their taps reach onItemChildClick.
            helper.addOnClickListener(R.id.confirm_order_coupon_ll);
            helper.addOnClickListener(R.id.item_confirm_order_invoice_select_ll);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.confirm_order_coupon_ll:
                    // Remembered so that the COUPON_CODE result updates this shop.
                    shopTagerPosition = position;
                    //请求优惠券数据
                    CreateOrderBean.StoreInformationListBean item = storeInformationList.get(position);

                    // Builds the shop id and each goods' id, price and quantity as strings for the
                    // coupon picker.
                    AvailableCouponGoodsListBean availableCouponGoodsListBean = new AvailableCouponGoodsListBean();
                    availableCouponGoodsListBean.setShopId(item.getShopId() + "");

                    List<AvailableCouponGoodsListBean.GoodsInfoBean> goodsInfoBeanList = new ArrayList<>();

                    List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> goodsBaseList = item.getGoodsBaseList();
                    for (CreateOrderBean.StoreInformationListBean.GoodsBaseListBean goodsBaseListBean : goodsBaseList) {
                        AvailableCouponGoodsListBean.GoodsInfoBean goodsInfoBean = new AvailableCouponGoodsListBean.GoodsInfoBean();
                        goodsInfoBean.setGoodsId(goodsBaseListBean.getGoodsId() + "");
                        goodsInfoBean.setGoodsPrice(goodsBaseListBean.getGoodsPrice() + "");
                        goodsInfoBean.setGoodsNumber(goodsBaseListBean.getGoodsNum() + "");

                        goodsInfoBeanList.add(goodsInfoBean);
                    }

                    availableCouponGoodsListBean.setGoodsInfo(goodsInfoBeanList);

                    ARouter
                            .getInstance()
                            .build("/coupon/QueryAvailableCouponActivity")
                            .withParcelable("goodsInfo", availableCouponGoodsListBean)
                            .navigation(ConfirmOrderActivity.this, COUPON_CODE);
                    break;
                case R.id.item_confirm_order_invoice_select_ll:
                    // Remembered so that the INVOICE_CODE result updates this shop.
                    shopTagerPosition = position;
                    startActivityForResult(new Intent(ConfirmOrderActivity.this, OrderInvoiceActivity.class),
                                           INVOICE_CODE);
                    break;
            }
        }

        /**
         * Keeps a reference to its shop item and copies the final text into it after every change.
         */
        private class MessageTextWatcher implements TextWatcher {
            CreateOrderBean.StoreInformationListBean item;

            MessageTextWatcher(CreateOrderBean.StoreInformationListBean item) {
                this.item = item;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setBuyerMessage(s.toString());
            }
        }


        /**
         * Shows one goods line; its warning label appears when getAddressIsGoodsNet flagged the
         * goods as not shipping to the current address.
         */
        private class OrderGoodsAdapter extends BaseQuickAdapter<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean, BaseViewHolder> {

            OrderGoodsAdapter(List<CreateOrderBean.StoreInformationListBean.GoodsBaseListBean> data) {
                super(R.layout.item_confirm_order_goods, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, CreateOrderBean.StoreInformationListBean.GoodsBaseListBean item) {
                ImageView goodsLogo = helper.getView(R.id.confirm_order_goods_logo);
                ImageUtils.ImgLoder(ConfirmOrderActivity.this, item.getGoodsImg(), goodsLogo);
                helper.setText(R.id.confirm_order_goods_name, item.getGoodsName());
                helper.setText(R.id.confirm_order_goods_space, item.getCommonSpecName());
                helper.setText(R.id.confirm_order_goods_price, StringUtils.getPriceOrder02(item.getGoodsPrice()));
                // Quantity is shown as ×n, so 2 gives ×2.
                helper.setText(R.id.confirm_order_goods_num, "×" + item.getGoodsNum());
                TextView tView = helper.getView(R.id.confirm_order_address_goods_visibility_tv);
                tView.setVisibility(item.isAddressGoodsVisibility() ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Holds the address header's views, bound from the inflated header view; onViewClicked reads
     * addressName's text to tell whether an address is set.
     */
    static class ViewHeadHolder {
        @BindView(R.id.confirm_order_address_icon)
        ImageView confirmOrderAddressIcon;
        @BindView(R.id.confirm_order_address_detail)
        TextView addressDetail;
        @BindView(R.id.confirm_order_receiver)
        TextView addressName;
        @BindView(R.id.confirm_order_receiver_phone)
        TextView addressPhone;
        @BindView(R.id.confirm_order_address_root)
        ConstraintLayout addressRoot;
        @BindView(R.id.confirm_order_receiver_tv)
        TextView confirmOrderReceiverTv;

        ViewHeadHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Bound from the activity layout, unlike the holders' views; setPriceData writes the total
     * here.
     */
    @BindView(R.id.confirm_order_sum_money)
    TextView mSumMoney;
    /**
     * undataBuyBtnState sets its background from the delivery check, and taps go to onViewClicked.
     */
    @BindView(R.id.confirm_order_pay_btn)
    TextView orderPayBtn;

    /**
     * Holds the price footer's views. setPriceData fills in the amounts, and the red-packet result
     * updates the selector and the red-packet line.
     */
    static class ViewBottomHolder {
        @BindView(R.id.item_confirm_order_ok_money)
        TextView itemConfirmOrderOkMoney;
        @BindView(R.id.item_confirm_order_sum_freight_money)
        TextView itemTotalShippingMoney;
        @BindView(R.id.item_confirm_order_red_packet)
        TextView itemConfirmOrderRedPacket;
        @BindView(R.id.item_confirm_order_coupon)
        TextView itemConfirmOrderCoupon;
        @BindView(R.id.item_confirm_order_red_coupon_select)
        TextView itemConfirmOrderRedCouponSelect;

        ViewBottomHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
