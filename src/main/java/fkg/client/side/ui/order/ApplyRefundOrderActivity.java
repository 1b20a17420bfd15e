/*
 * Shows an order's shop and goods for a refund request, lets the user pick a reason, enter an
 * amount and a note, and submits them. A RecyclerView holds the shop row, whose convert fills a
 * nested goods list from orderBean, and the form is attached as a footer and reached through
 * holder. Tapping the reason field fetches reasons from the server and shows them in an
 * ActionSheet, and the chosen entry sets reason_id and reason_content. The submit button checks
 * these and the amount before ApplyRefundNet posts the request, broadcasts an EventBus event and
 * closes the screen.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.http.BaseBean;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ActionSheet;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ApplyRefundDesc;
import fkg.client.side.moldel.ReturnGoodsPriceBean;
import fkg.client.side.utils.OrderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 申请退款
 */

@Route(path = "/order/ApplyRefundOrderActivity")
public class ApplyRefundOrderActivity extends BaseHeadActivity implements View.OnClickListener {

    @BindView(R.id.apply_refund_list)
    RecyclerView mList;

    /**
     * Read by initView, both adapters and the amount limit check, so it must be set and non-null
     * by the time onCreate calls initView.
     */
    @Autowired
    ReturnGoodsPriceBean orderBean;
    private ViewHolder holder;
    /**
     * Reasons from the latest fetch, in server order; ActionSheet positions index straight into
     * this list.
     */
    private List<ApplyRefundDesc.DataBean> descData;
    /**
     * Stays null until a reason is picked, and submit refuses while it is empty.
     */
    private String reason_id;
    private String reason_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        setTitle("申请退款");

        initView();
    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(ApplyRefundOrderActivity.this));
        // Inflated with no parent and added as a footer, so the refund form scrolls below the shop
        // row.
        View headerView = View.inflate(ApplyRefundOrderActivity.this, R.layout.item_apply_refund_bottom, null);
        // The holder must exist before the listener and texts below are set on its views.
        holder = new ViewHolder(headerView);
        ShopAdapter adapter = new ShopAdapter();
        adapter.addFooterView(headerView);
        adapter.bindToRecyclerView(mList);
        holder.applyRefundReason.setOnClickListener(this);
        // The shown amount is the refundable total, the same value used as the upper bound when
        // submitting.
        holder.applyRefundMoney.setText(StringUtils.getPriceOrder(orderBean.getRefundRealPrice()));
        holder.reasonTv.setText("退款原因");
        holder.moneyTv.setText("退款金额");
        holder.remarksTv.setText("退款说明");
        holder.applyRefundRemarks.setHint("请填写退款说明");
    }


    @OnClick(R.id.apply_refund_submit)
    public void onViewClicked(View view) {
        // The checks run in order and stop at the first failure: reason chosen, amount not empty,
        // amount parsable, amount not zero, amount at most getRefundRealPrice(). With a refundable
        // 50, "0.00" fails as zero, "60" fails as too large, and "50" reaches ApplyRefundNet.
        switch (view.getId()) {
            case R.id.apply_refund_submit:
                if (TextUtils.isEmpty(reason_id)) {
                    toast("请选择退款原因!");
                } else if (holder.applyRefundMoneyEd.getText().toString().isEmpty()) {
                    toast("请输入金额！");
                } else if (!isNumber(holder.applyRefundMoneyEd.getText().toString())) {
                    toast("金额输入错误！");
                } else if (Double.parseDouble(holder.applyRefundMoneyEd.getText().toString()) == 0) {
                    toast("金额不能为零！");
                } else if (Double.parseDouble(holder.applyRefundMoneyEd.getText().toString()) > orderBean.getRefundRealPrice()) {
                    toast("金额输入错误！");
                } else {
                    ApplyRefundNet();
                }

                break;
        }
    }

    // Input such as "." passes the empty check but is not a parsable amount
    private boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Asks for reasons of type 2, the same type the refund request sends, and opens a sheet with
     * them. It runs on every tap of the reason field, so descData is replaced each time.
     */
    public void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(ApplyRefundOrderActivity.this));
        map.put("orderReturnReasonType", 2);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof ApplyRefundDesc) {
                    ApplyRefundDesc bean = (ApplyRefundDesc) obj;
                    descData = bean.getData();
                    // items[i] mirrors descData.get(i), which lets a click position map back to
                    // its reason; an empty list gives an empty sheet.
                    String[] items = new String[descData.size()];
                    for (int i = 0; i < descData.size(); i++) {
                        items[i] = descData.get(i).getOrder_return_reason_content();
                    }
                    showActionSheet(items);
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/listreturnreason"), ApplyRefundOrderActivity.this, JSON.toJSONString(map), ApplyRefundDesc.class, false, 0);
    }



    /**
     * Sends the order id, the chosen reason's id and text, the typed amount and the note. On a
     * BaseBean reply it shows the server's desc, posts EventBusBean(508) for subscribers elsewhere
     * and finishes this activity.
     */
    public void ApplyRefundNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", new HttpConnect().haveToken(ApplyRefundOrderActivity.this));
        map.put("orderId", orderBean.getOrderId());
        map.put("returnReasonId", reason_id);
        map.put("orderReturnReasonType", 2);
        map.put("returnReason", reason_content);
        // Sent as the raw typed text, not the parsed double, so "50.0" goes out unchanged.
        map.put("returnCash", holder.applyRefundMoneyEd.getText().toString());
        map.put("returnMessage", holder.applyRefundRemarks.getText().toString());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean bean = (BaseBean) obj;
                    toast(bean.getDesc());
                    EventBus.getDefault().post(new EventBusBean(508));
                    finish();
                }
            }
        }).jsonPost
                (BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder//customer/onlyreturnmoney"), ApplyRefundOrderActivity.this, JSON.
                        toJSONString(map), BaseBean.class, true, 0);
    }




    public void showActionSheet(String[] arry) {
        ActionSheet as = new ActionSheet(this);
        as.setCancelButtonTitle("取消");
        as.addItems(arry);
        as.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // itemPosition indexes the items array, which was built in descData order.
                ApplyRefundDesc.DataBean dataBean = descData.get(itemPosition);
                reason_id = dataBean.getOrder_return_reason_id();
                reason_content = dataBean.getOrder_return_reason_content();
                // Writes the choice into the same field whose click opened the sheet, so tapping
                // it again lets the user replace the choice.
                holder.applyRefundReason.setText(reason_content);
            }
        });
        as.setCancelableOnTouchMenuOutside(true);
        as.showMenu();
    }

    @Override
    public void onClick(View v) {
        // Only the reason field is given this listener in initView; submit is routed through
        // onViewClicked instead.
        switch (v.getId()) {
            case R.id.apply_refund_reason:
                getNet();
                break;
        }
    }



    /**
     * Holds the footer form's views; its constructor binds them from the inflated footer view
     * passed in.
     */
    static class ViewHolder {
        @BindView(R.id.apply_refund_reason)
        TextView applyRefundReason;
        @BindView(R.id.apply_refund_reason_ll)
        LinearLayout applyRefundReasonLl;
        @BindView(R.id.apply_refund_money)
        TextView applyRefundMoney;
        @BindView(R.id.apply_refund_reason_tv)
        TextView reasonTv;
        @BindView(R.id.apply_refund_money_tv)
        TextView moneyTv;
        @BindView(R.id.apply_refund_remarks_tv)
        TextView remarksTv;
        @BindView(R.id.apply_refund_money_ll)
        LinearLayout applyRefundMoneyLl;
        @BindView(R.id.apply_refund_remarks)
        EditText applyRefundRemarks;
        @BindView(R.id.apply_refund_money_ed)
        EditText applyRefundMoneyEd;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Adapter for the shop row. convert ignores its item and builds the whole row from orderBean.
     */
    private class ShopAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        ShopAdapter() {
            super(R.layout.item_apply_refund_shop, StringUtils.getData(1));
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            helper.setImageResource(R.id.apply_refund_shop_img, R.mipmap.shopcart_icon_shop);
            helper.setText(R.id.apply_refund_shop_name, orderBean.getShopName());
            helper.setText(R.id.apply_refund_state, OrderUtils.getInstance().getStateName(orderBean.getOrderState()));
            RecyclerView goodsList = helper.getView(R.id.apply_refund_goods_list);
            goodsList.setLayoutManager(new LinearLayoutManager(ApplyRefundOrderActivity.this));
            // A new goods adapter is built each time the row binds, so the nested list reflects
            // orderBean's current goods list.
            GoodspAdapter adapter = new GoodspAdapter(orderBean.getGoodsPriceListBean());
            adapter.bindToRecyclerView(goodsList);

        }

        private class GoodspAdapter extends BaseQuickAdapter<ReturnGoodsPriceBean.ReturnGoodsPriceListBean, BaseViewHolder> {


            GoodspAdapter(List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> data) {
                super(R.layout.item_apply_refund_goods, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, ReturnGoodsPriceBean.ReturnGoodsPriceListBean item) {
                // The shop icon is set first, then ImgLoder is given the same ImageView together
                // with the goods image URL.
                helper.setImageResource(R.id.item_apply_refund_goods_img, R.mipmap.shopcart_icon_shop);
                ImageView img = helper.getView(R.id.item_apply_refund_goods_img);
                ImageUtils.ImgLoder(ApplyRefundOrderActivity.this, item.getGoodsImgUrl(), img);
                helper.setText(R.id.item_apply_refund_goods_name, item.getGoodsName());
                helper.setText(R.id.item_apply_refund_goods_desc, item.getGoodsSpace());
                // Appending an empty string turns the numeric price into text for setText.
                helper.setText(R.id.item_apply_refund_goods_price, item.getGoodsPrice() + "");
                helper.setText(R.id.apply_refund_goods_num, "件数 x " + item.getGoodsNum());
            }
        }
    }
}
