/*
 * Lets the user ask to return the goods of one order, described by orderBean. The list shows one
 * shop row that holds a nested goods list, with a footer where the user picks a reason and types a
 * note. Tapping the reason field fetches the reasons and shows them in an action sheet; the choice
 * is kept in reason_id and reason_content. Quantity steppers write their counts back into
 * orderBean's goods items. Submit reads those same items to build the return request, posts it as
 * JSON, then sends an EventBus event and closes.
 */
package fkg.client.side.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.AmountView03;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ApplyRefundDesc;
import fkg.client.side.moldel.RequestApplyRefundGoodsBean;
import fkg.client.side.moldel.ReturnGoodsPriceBean;
import fkg.client.side.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/order/ApplyRefundGoodsActivity")
public class ApplyRefundGoodsActivity extends BaseHeadActivity {
    @BindView(R.id.apply_refund_goods_list)
    RecyclerView mList;

    @Autowired
    ReturnGoodsPriceBean orderBean;


    private List<ApplyRefundDesc.DataBean> descData;
    /**
     * Both stay null until a reason is chosen from the action sheet, and submit refuses to send
     * while reason_id is empty.
     */
    private String reason_id;
    private String reason_content;
    /**
     * Wraps the footer's reason and note views so the sheet callback and the submit request can
     * reach them.
     */
    private ViewHolder viewHolder;
    /**
     * Each goods item's count as first bound, kept as the stepper's upper limit.
     */
    private final Map<ReturnGoodsPriceBean.ReturnGoodsPriceListBean, Integer> goodsStorage = new IdentityHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund_goods);
        ButterKnife.bind(this);
        setTitle("申请退货");
        initView();
    }

    /**
     * 初始化一些view
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        //apply
        View v = View.inflate(this, R.layout.item_apply_refund_goods_bottom, null);
        // The footer did not exist yet when ButterKnife.bind ran in onCreate, so its views get
        // their own ViewHolder binding.
        viewHolder = new ViewHolder(v);
        ShopAdapter shopAdapter = new ShopAdapter();
        shopAdapter.addFooterView(v);
        shopAdapter.bindToRecyclerView(mList);

        // Every tap fetches the reason list again before showing the sheet.
        viewHolder.applyRefundGoodsReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //原因
                getNet();
            }
        });
    }

    /**
     * Butter Knife
     */
    @OnClick(R.id.apply_refund_goods_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apply_refund_goods_submit) {
            // Only the reason is required; an empty note is sent as an empty string.
            if (TextUtils.isEmpty(reason_id)) {
                toast("请选择退货原因!");
                return;
            }
            //apply
            ApplyRefundGoodsNet();
        }
    }


    /**
     * 订单原因下拉列表
     */
    public void getNet() {

        HashMap<String, Object> map = new HashMap<>();
        // The same type 2 is sent with the apply request, so the chosen reason id comes from the
        // matching list.
        map.put("orderReturnReasonType", 2);//type
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/listreturnreason"), map, new HttpCallback<ApplyRefundDesc>() {
            @Override
            public void onSuccess(ApplyRefundDesc applyRefundDesc) {
                descData = applyRefundDesc.getData();
                // Labels are built in descData order, so a sheet position indexes straight back
                // into descData.
                String[] strings = new String[descData.size()];
                for (int i = 0; i < descData.size(); i++) {
                    strings[i] = descData.get(i).getOrder_return_reason_content();
                }
                showActionSheet(strings);
            }
        });
    }

    /**
     * 申请退货接口
     */
    public void ApplyRefundGoodsNet() {
        ArrayList<RequestApplyRefundGoodsBean.ApplyReturnGoodsBean> bs = new ArrayList<>();
        // Builds one request entry per goods item, carrying whatever count the stepper left on it;
        // ids, counts and prices are converted to strings.
        for (ReturnGoodsPriceBean.ReturnGoodsPriceListBean bean : orderBean.getGoodsPriceListBean()) {
            RequestApplyRefundGoodsBean.ApplyReturnGoodsBean bean1 = new RequestApplyRefundGoodsBean.ApplyReturnGoodsBean();
            bean1.setOrderGoodsId(bean.getGoodsId() + "");
            bean1.setOrderGoodsName(bean.getGoodsName());
            bean1.setOrderGoodsNum(bean.getGoodsNum() + "");
            bean1.setOrderGoodsPrice(bean.getGoodsPrice() + "");
            bs.add(bean1);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The map, including the nested entry list, is serialized with fastjson and sent as a JSON
        // body rather than as form fields.
        map.put("token", new HttpConnect().haveToken(this));
        map.put("orderId", orderBean.getOrderId());
        map.put("applyReturnGoods", bs);
        map.put("returnReasonId", reason_id);
        map.put("returnReason", reason_content);
        map.put("orderReturnReasonType", 2);
        map.put("returnMessage", viewHolder.applyRefundGoodsDesc.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Only a BaseBean response counts as success. It shows the server's message, posts
                // event code 510 on EventBus and closes this screen.
                if (o instanceof BaseBean) {
                    BaseBean bean = (BaseBean) o;
                    toast(bean.getDesc());
                    EventBus.getDefault().post(new EventBusBean(510));
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/applyreturn/more"), ApplyRefundGoodsActivity.this,
                JSON.toJSONString(map), BaseBean.class, true, 0);
    }

    /**
     * 原因下拉列表选择框
     */
    public void showActionSheet(String[] ss) {
        ActionSheet actionSheet = new ActionSheet(this);
        String string = "取消";
        actionSheet.setCancelButtonTitle(string);
        actionSheet.addItems(ss);
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // The chosen label is also written into the footer so the user sees the selection.
                ApplyRefundDesc.DataBean item = descData.get(itemPosition);
                reason_id = item.getOrder_return_reason_id();
                reason_content = item.getOrder_return_reason_content();
                viewHolder.applyRefundGoodsReason.setText(reason_content);
            }
        });
        // A touch outside the menu dismisses it without changing the stored reason.
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }


    /**
     * RecyclerView Data
     */
    private class ShopAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public ShopAdapter() {
            // The row data from StringUtils.getData(1) is never read in convert; each row is
            // filled from orderBean alone.
            super(R.layout.item_apply_refund_shop, StringUtils.getData(1));
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            helper.setImageResource(R.id.apply_refund_shop_img,R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.apply_refund_shop_name, orderBean.getShopName());
            ReturnGoodsPriceBean item1 = orderBean;
            helper.setText(R.id.apply_refund_state, OrderUtils.getInstance().getStateName(item1.getOrderState()));

            RecyclerView view = helper.getView(R.id.apply_refund_goods_list);
            view.setLayoutManager(new LinearLayoutManager(ApplyRefundGoodsActivity.this));
            // A new layout manager and adapter are set on the nested list each time this row is
            // bound. The adapter shares orderBean's goods list, so stepper edits are seen at
            // submit.
            GoodspAdapter goodspAdapter = new GoodspAdapter(orderBean.getGoodsPriceListBean());
            goodspAdapter.bindToRecyclerView(view);
        }

        private class GoodspAdapter extends BaseQuickAdapter<ReturnGoodsPriceBean.ReturnGoodsPriceListBean, BaseViewHolder> {

            public GoodspAdapter(List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> data) {
                super(R.layout.item_return_goods_al, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, ReturnGoodsPriceBean.ReturnGoodsPriceListBean item) {
                // A local shop icon is set first, and ImageUtils then loads the goods image into
                // the same view.
                helper.setImageResource(R.id.item_apply_refund_goods_img, R.mipmap.shopcart_icon_shop);
                ImageView iv = helper.getView(R.id.item_apply_refund_goods_img);
                ImageUtils.ImgLoder(ApplyRefundGoodsActivity.this, item.getGoodsImgUrl(), iv);
                helper.setText(R.id.item_apply_refund_goods_name, item.getGoodsName());
                helper.setText(R.id.item_apply_refund_goods_desc, item.getGoodsSpace());
                helper.setText(R.id.item_apply_refund_goods_price, item.getGoodsPrice() + "");
                helper.setText(R.id.apply_refund_goods_num, "件数 x " + item.getGoodsNum());
                //商品数量
                AmountView03 amountView = helper.getView(R.id.apply_refund_goods_number);
                // The stepper is given the item's first bound count as its storage value and shows
                // the current count, so the number shown is the number sent.
                if (!goodsStorage.containsKey(item)) {
                    goodsStorage.put(item, item.getGoodsNum());
                }
                amountView.setGoods_storage(goodsStorage.get(item));
                amountView.setDefaultNum(item.getGoodsNum());
                amountView.setOnAmountChangeListener(new AmountView03.OnAmountChangeListener() {
                    @Override
                    public void onAmountAdd(AmountView03 amountView) {
                        // Each press changes the stepper, then stores its new number on the item
                        // that ApplyRefundGoodsNet later reads.
                        amountView.addNum();
                        item.setGoodsNum(amountView.getNum());
                    }

                    @Override
                    public void onAmountDown(AmountView03 amountView) {
                        amountView.downNum();
                        item.setGoodsNum(amountView.getNum());
                        MLog.d("onAmountDown  " + item.getGoodsNum());
                    }

                    @Override
                    public void onAmountZero(AmountView03 amountView) {
                        // Reaching zero only shows a toast; the item's count is not changed here.
                        toast("最少选择一件哦！");
                    }
                });
            }
        }
    }

    /**
     * 底部退货原因与说明的控件
     */
    static class ViewHolder {
        @BindView(R.id.apply_refund_goods_reason)
        TextView applyRefundGoodsReason;
        @BindView(R.id.apply_refund_goods_desc)
        EditText applyRefundGoodsDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
