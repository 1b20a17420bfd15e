/*
 * Shows a refund request screen for one paid order, listing the order's goods in a RecyclerView
 * with a form below them for the reason, the refund amount and a message. Tapping the reason field
 * fetches the reason list from the server and shows it in an action sheet, and the choice fills
 * reason_id and reason_desc. Tapping submit runs isCheck and, if it passes, posts the refund
 * request, broadcasts event 509 on the EventBus and closes the screen. orderBean has to be set by
 * the time onCreate reaches initView, since both the list and the form read it.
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
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ApplyRefundDesc;
import fkg.client.side.moldel.ReturnGoodsPriceBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/order/ApplyRefundPriceActivity")
public class ApplyRefundPriceActivity extends BaseHeadActivity implements View.OnClickListener {

    /**
     * Supplies the paid total, the order id sent with the request and the goods rows shown in the
     * list.
     */
    @Autowired
    ReturnGoodsPriceBean orderBean;
    @BindView(R.id.apply_refund_goods_list)
    RecyclerView mList;
    /**
     * Bound to the footer form, not to the activity's own layout, and every form field is reached
     * through it.
     */
    private ViewHolder holder;
    /**
     * Both stay null until a reason is picked in the action sheet, and isCheck refuses to submit
     * while reason_id is empty.
     */
    private String reason_id;
    /**
     * Reasons from the last reply, in the order shown in the action sheet, so a sheet position
     * indexes straight into this list.
     */
    private List<ApplyRefundDesc.DataBean> desc;
    private String reason_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund_price);
        ButterKnife.bind(this);
        setTitle("申请退款");
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // The form layout is inflated without a parent and added as the adapter's footer, so it
        // scrolls below the goods rows.
        View order = View.inflate(this, R.layout.item_apply_refund_goods_price, null);
        holder = new ViewHolder(order);
        holder.applyRefundPriceTv.setText("实付" + StringUtils.getPriceOrder02(orderBean.getOrderPaymentAmount()) + "元");
        holder.applyRefundPriceReason.setOnClickListener(this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        goodsAdapter.addFooterView(order);
        goodsAdapter.bindToRecyclerView(mList);
        // Prefills the full paid amount, so submitting it unchanged asks for the whole payment
        // back.
        holder.applyRefundPriceInput.setText("" + orderBean.getOrderPaymentAmount());
    }

    @OnClick(R.id.apply_refund_goods_submit)
    public void onViewClicked() {
        if (isCheck()) {
            ApplyRefundGoodsNet();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the reason field has this listener, so each tap fetches the reason list again
        // before showing the sheet.
        getNet();
    }

    /**
     * Checks run in order: reason chosen, amount present, amount not above the paid total. An
     * amount that is not a number shows a toast.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(reason_id)) {
            toast("请选择退单原因!");
            return false;
        }
        if (TextUtils.isEmpty(holder.applyRefundPriceInput.getText().toString())) {
            toast("请输入退款金额!");
            return false;
        }
        // The amount may equal the paid total but not exceed it. Zero and negative amounts are
        // rejected here.
        double amount;
        try {
            amount = Double.parseDouble(holder.applyRefundPriceInput.getText().toString());
        } catch (NumberFormatException e) {
            toast("请输入正确的退款金额!");
            return false;
        }
        // Written as a negation so that NaN, which parseDouble accepts, also fails. Example with a
        // paid total of 50: the text 50 passes, while 50.01 and 0 are refused.
        if (!(amount > 0)) {
            toast("请输入正确的退款金额!");
            return false;
        }
        if (amount > orderBean.getOrderPaymentAmount()) {
            toast("不能大于商品实付金额!");
            return false;
        }
        return true;
    }

    public void getNet() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The same reason type 1 is sent with the refund request, so the chosen id comes from this
        // list.
        hashMap.put("orderReturnReasonType", 1);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/listreturnreason"), hashMap, new HttpCallback<ApplyRefundDesc>() {
            @Override
            public void onSuccess(ApplyRefundDesc applyRefundFile) {
                desc = applyRefundFile.getData();
                // The labels keep the list order so that showActionSheet can map a clicked
                // position back to desc.
                String[] strings = new String[desc.size()];
                for (int i = 0; i < desc.size(); i++) {
                    strings[i] = desc.get(i).getOrder_return_reason_content();
                }
                showActionSheet(strings);
            }
        });
    }

    public void ApplyRefundGoodsNet() {
        HashMap hashMap = new HashMap();
        hashMap.put("token", new HttpConnect().haveToken(this));
        // The amount is sent as the typed text, not as the number that isCheck parsed.
        hashMap.put("returnCash", holder.applyRefundPriceInput.getText().toString());
        hashMap.put("orderId", orderBean.getOrderId());
        hashMap.put("returnReasonId", reason_id);
        hashMap.put("orderReturnReasonType", 1);
        hashMap.put("returnReason", reason_desc);
        hashMap.put("returnMessage", holder.applyRefundPriceDesc.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) o;
                    toast(baseBean.getDesc());
                    // Event 509 makes CustomerServiceActivity reload its list from page 1. A reply
                    // that is not a BaseBean leaves the screen open with nothing shown.
                    EventBus.getDefault().post(new EventBusBean(509));
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/customer/applyrefund"), this, JSON.toJSONString(hashMap), BaseBean.class, true, 0);
    }

    /**
     * Lists the order's goods rows from orderBean; initView attaches the refund form to it as the
     * footer.
     */
    private class GoodsAdapter extends BaseQuickAdapter<ReturnGoodsPriceBean.ReturnGoodsPriceListBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_return_goods_money, orderBean.getGoodsPriceListBean());
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnGoodsPriceBean.ReturnGoodsPriceListBean item) {
            ImageView imgGoods = helper.getView(R.id.item_apply_refund_price_goods_img);
            ImageUtils.ImgLoder(ApplyRefundPriceActivity.this, item.getGoodsImgUrl(), imgGoods);
            helper.setText(R.id.item_apply_refund_price_goods_name, item.getGoodsName());
            helper.setText(R.id.item_apply_refund_price_goods_space, item.getGoodsSpace());
            helper.setText(R.id.item_apply_refund_price_goods_price, StringUtils.getPriceOrder(item.getGoodsPrice()));
            helper.setText(R.id.item_apply_refund_price_goods_number_tv, "件数 x" + item.getGoodsNum());
        }
    }


    public void showActionSheet(String[] str) {
        ActionSheet actionSheet = new ActionSheet(ApplyRefundPriceActivity.this);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems(str);
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes desc because the sheet items were built from it in the same
                // order.
                ApplyRefundDesc.DataBean dataBean = desc.get(position);
                reason_id = dataBean.getOrder_return_reason_id();
                reason_desc = dataBean.getOrder_return_reason_content();
                holder.applyRefundPriceReason.setText(reason_desc);
            }
        });
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    /**
     * Holds the four form views of the footer layout; the constructor binds them through
     * ApplyRefundPriceActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.apply_refund_price_reason)
        TextView applyRefundPriceReason;
        @BindView(R.id.apply_refund_price_input)
        EditText applyRefundPriceInput;
        @BindView(R.id.apply_refund_price_tv)
        TextView applyRefundPriceTv;
        @BindView(R.id.apply_refund_price_desc)
        EditText applyRefundPriceDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
