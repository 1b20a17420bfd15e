/*
 * Loads one page of shipped orders for the current token and shows each order with a nested list
 * of its goods. Tapping an order or any of its goods opens the logistics-tracking screen for that
 * order's shipping code. The outer adapter is created before the request is made. The response
 * then replaces both listBeans and the adapter's data, and the outer item click reads listBeans by
 * position.
 */
package fkg.client.side.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.http.HttpConnect;
import com.lp.libcomm.http.HttpListener;
import com.lp.libcomm.utils.ImageUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.TransactionLogisticsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionLogisticsActivity extends BaseHeadActivity {
	@BindView(R.id.transaction_logistics_list)
	RecyclerView mList;

	private LogisticsAdapter mAdapter;
	private List<TransactionLogisticsBean.DataBean.ListBean> listBeans;
	/**
	 * cur and page are never changed here, so only the first 10 orders are ever requested.
	 */
	int cur = 1;
	int page = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_logistics);
		ButterKnife.bind(this);
		setTitle("交易物流");
		initView();
		getNet();
	}

	private void initView() {
		mList.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new LogisticsAdapter();
		mAdapter.bindToRecyclerView(mList);
	}

	public void getNet(){
		Map<String, String> map = new HashMap<>();
		map.put("token", new HttpConnect().haveToken(this));
		map.put("currentPage", cur + "");
		map.put("pageSize", page + "");
		new HttpConnect(new HttpListener() {
			@Override
			public void loadHttp(Object json) {
				// A response of any other type is ignored and the list stays as it was.
				if (json instanceof TransactionLogisticsBean) {
					TransactionLogisticsBean bean = (TransactionLogisticsBean) json;
					// listBeans is given to the adapter as its data, so positions in onItemClick
					// line up with the rows shown.
					listBeans = bean.getData().getList();
					mAdapter.setNewData(listBeans);
				}
			}
		}).jsonPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Message/LogisticsInformation"), this,
				JSON.toJSONString(map), TransactionLogisticsBean.class, false, 0);
	}

	private class LogisticsAdapter extends BaseQuickAdapter<TransactionLogisticsBean.DataBean.ListBean, BaseViewHolder>
			implements BaseQuickAdapter.OnItemClickListener {
		LogisticsAdapter() {
			// listBeans is still null at this point, because initView runs before getNet; the rows
			// arrive later through setNewData.
			super(R.layout.item_transaction, listBeans);
			setOnItemClickListener(this);
		}

		@Override
		protected void convert(BaseViewHolder helper, final TransactionLogisticsBean.DataBean.ListBean item) {
			helper.setText(R.id.item_transaction_state, getStateName(item.getOrder_status()));
			helper.setText(R.id.item_transaction_time, item.getOrder_shipping_time());

			RecyclerView goodsList = helper.getView(R.id.item_transaction_goodsList);
			goodsList.setLayoutManager(new LinearLayoutManager(TransactionLogisticsActivity.this));
			// Each bind builds a new inner adapter, passing the order's shipping code so that
			// every goods row can show it and open it.
			new GoodsAdapter(item.getGoodsDetailsList(), item.getOrder_shipping_code()).bindToRecyclerView(goodsList);
		}

		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			ARouter.getInstance().build("/order/LookLogisticsActivity")
					.withString("logisticsNumber", listBeans.get(position).getOrder_shipping_code())
					.navigation();
		}

		private class GoodsAdapter extends BaseQuickAdapter<TransactionLogisticsBean.DataBean.ListBean.GoodsDetailsListBean, BaseViewHolder>
				implements BaseQuickAdapter.OnItemClickListener{
			String orderNumber;
			GoodsAdapter(List<TransactionLogisticsBean.DataBean.ListBean.GoodsDetailsListBean> datas, String num) {
				super(R.layout.item_logistics_goods, datas);
				this.orderNumber = num;
				setOnItemClickListener(this);
			}

			@Override
			protected void convert(BaseViewHolder helper, TransactionLogisticsBean.DataBean.ListBean.GoodsDetailsListBean item) {
				ImageView goodsImg = helper.getView(R.id.item_transaction_goodsImg);
				ImageUtils.ImgLoder(TransactionLogisticsActivity.this, item.getGoods_image(), goodsImg);
				helper.setText(R.id.item_transaction_goods_title, item.getGoods_name());
				// The number shown on each goods row is the parent order's shipping code, so all
				// goods in one order show the same number.
				helper.setText(R.id.item_transaction_goods_logistics_number, "运单编号：" + orderNumber);
			}

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ARouter.getInstance().build("/order/LookLogisticsActivity")
						.withString("logisticsNumber", orderNumber)
						.navigation();
			}
		}
	}

	/**
	 * Statuses 5 and 6 both show as signed, and any status other than 4 to 6 shows no text.
	 */
	private String getStateName(int num){
		switch (num){
			case 4:
				return "订单已发货";
			case 5:
				return "订单已签收";
			case 6:
				return "订单已签收";
		}
		return "";
	}
}
