/*
 * Shows the goods of a return request as a checkable list, lets the user tick some or all of them,
 * and forwards only the ticked goods to the refund or return form. Both the adapter and the
 * select-all logic work on the same list from orderBean, and each item's check flag is the only
 * selection state. The per-row checkboxes and the select-all box keep each other in step. A row
 * writes its flag and then recomputes the select-all box, while the select-all box rewrites every
 * flag and refreshes the rows.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.utils.ImageUtils;
import com.lp.libcomm.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.ReturnGoodsPriceBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/SelectReturnGoodsListActivity")
public class SelectReturnGoodsListActivity extends BaseHeadActivity {
    @BindView(R.id.select_return_goods_list)
    RecyclerView mList;
    @BindView(R.id.select_return_goods_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.select_return_goods_all_cb)
    CheckBox goodsCb;

    /**
     * Filled from the launching intent's "orderBean" extra. onCreate dereferences it at once, so
     * it must be set before then.
     */
    @Autowired
    ReturnGoodsPriceBean orderBean;

    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_return_goods_list);
        ButterKnife.bind(this);
        // The return type picks the title; it later picks the next screen.
        setTitle(getTitleName(orderBean.getReturnOrderType()));
        initView();

    }

    private void initView() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> priceListBean = orderBean.getGoodsPriceListBean();
        // The adapter holds the same list that selectAll() and getSelectOrderGoods() walk, so flag
        // changes made there show up after a refresh.
        goodsAdapter = new GoodsAdapter(priceListBean);
        goodsAdapter.bindToRecyclerView(mList);
    }

    @OnClick({R.id.select_return_goods_all_cb, R.id.select_return_goods_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_return_goods_all_cb:
                // A CheckBox toggles before its click listener runs, so isChecked() already gives
                // the new state the user chose.
                selectAll(goodsCb.isChecked());
                break;
            case R.id.select_return_goods_ok_btn:
                List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> selectList = getSelectOrderGoods();
                // With nothing ticked, the user gets a toast and stays on this screen.
                if (selectList.isEmpty()) {
                    toast("请选择商品!");
                    return;
                }
                // The new bean is built from orderBean but holds only the ticked goods, so the
                // next screen never sees unticked items.
                ReturnGoodsPriceBean goodsPriceBean = new ReturnGoodsPriceBean(orderBean);
                goodsPriceBean.setGoodsPriceListBean(selectList);
                // Only types 1 and 2 have a target screen. Any other type, such as 3, navigates
                // nowhere and this activity stays open.
                switch (orderBean.getReturnOrderType()) {
                    case 1:
                        ARouter.getInstance().build("/order/ApplyRefundOrderActivity")
                                .withParcelable("orderBean", goodsPriceBean)
                                .navigation();
                        finish();
                        break;
                    case 2:
                        ARouter.getInstance().build("/order/ApplyRefundGoodsActivity")
                                .withParcelable("orderBean", goodsPriceBean)
                                .navigation();
                        finish();
                        break;
                }
                break;
        }
    }

    private void selectAll(boolean isSelect) {
        for (ReturnGoodsPriceBean.ReturnGoodsPriceListBean goods : orderBean.getGoodsPriceListBean()) {
            goods.setCheckGoods(isSelect);
        }
        // The flags are changed directly on the items, so only a full refresh redraws the row
        // checkboxes.
        goodsAdapter.notifyDataSetChanged();
    }

    private List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> getSelectOrderGoods() {
        List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> list = new ArrayList<>();
        for (ReturnGoodsPriceBean.ReturnGoodsPriceListBean goods : orderBean.getGoodsPriceListBean()) {
            if (goods.isCheckGoods()) {
                // Each ticked item is passed on as a new instance built from it, not as the row's
                // own object.
                list.add(new ReturnGoodsPriceBean.ReturnGoodsPriceListBean(goods));
            }
        }
        return list;
    }

    /**
     * Sets the select-all box to true only when every item is ticked; an empty list counts as all
     * ticked. setChecked() does not fire the box's click listener, so this does not loop back into
     * selectAll().
     */
    private void isSelectAll() {
        boolean isAll = true;
        for (ReturnGoodsPriceBean.ReturnGoodsPriceListBean goods : orderBean.getGoodsPriceListBean()) {
            if (!goods.isCheckGoods()) {
                isAll = false;
                break;
            }
        }
        goodsCb.setChecked(isAll);
    }

    private class GoodsAdapter extends BaseQuickAdapter<ReturnGoodsPriceBean.ReturnGoodsPriceListBean, BaseViewHolder> {
        GoodsAdapter(List<ReturnGoodsPriceBean.ReturnGoodsPriceListBean> datas) {
            super(R.layout.item_order_goods_list, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReturnGoodsPriceBean.ReturnGoodsPriceListBean item) {
            ImageView goodsImg = helper.getView(R.id.item_order_goods_img);
            ImageUtils.ImgLoder(SelectReturnGoodsListActivity.this, item.getGoodsImgUrl(), goodsImg);
            helper.setText(R.id.item_order_goods_name, item.getGoodsName());
            helper.setText(R.id.item_order_goods_price, StringUtils.getPriceOrder(item.getGoodsPrice()));
            helper.setText(R.id.item_order_goods_spec, item.getGoodsSpace());
            helper.setText(R.id.item_good_goods_number, "x" + item.getGoodsNum());
            helper.setVisible(R.id.item_order_goods_cb, true);

            CheckBox cb = helper.getView(R.id.item_order_goods_cb);
            // A recycled view still carries the listener of its previous item
            cb.setOnCheckedChangeListener(null);
            // The state is set while no listener is attached, so binding a row never writes a flag
            // back or calls isSelectAll().
            cb.setChecked(item.isCheckGoods());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheckGoods(isChecked);
                    isSelectAll();
                }
            });
        }
    }

    /**
     * Types with no title, including anything outside 1 to 3, give an empty title.
     */
    private String getTitleName(int type) {
        switch (type) {
            case 1:
                return "申请退单";
            case 2:
                return "申请退货";
            case 3:
                return "申请退款";
        }
        return "";
    }
}
