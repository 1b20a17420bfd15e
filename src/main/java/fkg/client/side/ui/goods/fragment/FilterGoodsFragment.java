/*
 * Drawer panel that lets the user narrow a goods search by shop type and price range, then hands
 * the choice back to the hosting search activity. onCreateView binds the views, and lazyLoad fills
 * them only once the fragment is both prepared and visible. initView builds the two tag lists and
 * gets the drawer from the host, and initData copies the stored prices into the text boxes. Tag
 * clicks write the shop type into goodsBean or fill the price boxes. OK copies the boxes into
 * goodsBean, closes the drawer and passes the bean to the activity.
 */
package fkg.client.side.ui.goods.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lp.libcomm.base.BaseFragment;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.FilterGoodsBean;
import fkg.client.side.ui.goods.SearchGoodsListActivity;
import fkg.client.side.widget.flowlayout.FlowLayout;
import fkg.client.side.widget.flowlayout.TagAdapter;
import fkg.client.side.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 */
public class FilterGoodsFragment extends BaseFragment {
    @BindView(R.id.filter_goods_list)
    TagFlowLayout filterGoodsList;
    @BindView(R.id.filter_goods_price_list)
    TagFlowLayout selectPriceList;
    @BindView(R.id.filter_goods_min_price)
    EditText filterGoodsMinPrice;
    @BindView(R.id.filter_goods_max_price)
    EditText filterGoodsMaxPrice;
    private TagAdapter adapter;
    private DrawerLayout mDrawerLayout;
    /**
     * Current filter, shared by the tag listener, the OK handler and reset. cleanData and setData
     * replace it as a whole.
     */
    FilterGoodsBean goodsBean;
    private SearchGoodsListActivity mSearchActivity;
    /**
     * Set only after the views are bound, so a lazyLoad call made before onCreateView returns
     * without touching the view fields.
     */
    private boolean isPrepared;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // initView must come first: it creates goodsBean when it is null, and initData reads that
        // bean's prices.
        initView();
        initData();
    }

    /**
     * Returns the raw box text, which may be empty; onViewClicked substitutes defaults for empty
     * values.
     */
    public String getMaxString() {
        return filterGoodsMaxPrice.getText().toString();
    }

    public String getMinString() {
        return filterGoodsMinPrice.getText().toString();
    }

    private void initData() {
        adapter = filterGoodsList.getAdapter();
        filterGoodsMinPrice.setText(goodsBean.getMinPrice());
        filterGoodsMaxPrice.setText(goodsBean.getMaxPrice());
    }

    private void initView() {
        // Creates a default bean when setData was not called, so the switch below and the click
        // listeners have a bean to work on.
        if (goodsBean == null) {
            goodsBean = new FilterGoodsBean();
        }
        List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("平台自营");
        stringList.add("入住平台");

        final LayoutInflater from = LayoutInflater.from(getContext());

        filterGoodsList.setAdapter(new TagAdapter<String>(stringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) from.inflate(R.layout.item_flowlayout2, filterGoodsList, false);
                view.setText(s);

                return view;
            }
        });
        //默认选择
        String shopSelfSuppor = goodsBean.getShopSelfSuppor();
        // Pre-selects the tag that matches the stored shop type: "" selects position 0, "1"
        // position 1, "0" position 2. Any other value leaves no tag selected.
        switch (shopSelfSuppor) {
            case "":
                filterGoodsList.getAdapter().setSelectedList(0);
                break;
            case "1":
                filterGoodsList.getAdapter().setSelectedList(1);
                break;
            case "0":
                filterGoodsList.getAdapter().setSelectedList(2);
                break;
            default:
                break;
        }

        filterGoodsList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reverse of the switch above: the tapped position maps back to the shop-type
                // value stored in goodsBean, e.g. tapping position 2 stores "0".
                switch (position) {
                    case 0:
                        goodsBean.setShopSelfSuppor("");
                        break;
                    case 1:
                        goodsBean.setShopSelfSuppor("1");
                        break;
                    case 2:
                        goodsBean.setShopSelfSuppor("0");

                        break;
                }
                return true;
            }
        });
        // The host is cast directly, so any activity other than SearchGoodsListActivity throws
        // ClassCastException here.
        mSearchActivity = (SearchGoodsListActivity) getActivity();
        mDrawerLayout = mSearchActivity.getDrawerLayout();


        //价格
        List<String> stringList1 = new ArrayList<>();
        stringList1.add("50 - 100\n 28%的选择");
        stringList1.add("100 - 200\n 59%的选择");
        stringList1.add("200 - 500\n 13%的选择");
        final LayoutInflater fromText = LayoutInflater.from(getContext());

        selectPriceList.setAdapter(new TagAdapter<String>(stringList1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) fromText.inflate(R.layout.item_flowlayout2, selectPriceList, false);
                view.setText(s);

                return view;
            }
        });
        selectPriceList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Each price tag fills both boxes with fixed bounds, e.g. position 1 writes 100
                // and 200. goodsBean itself is only updated when OK is pressed.
                switch (position) {
                    case 0:
                        filterGoodsMinPrice.setText(String.valueOf(50));
                        filterGoodsMaxPrice.setText(String.valueOf(100));
                        break;
                    case 1:
                        filterGoodsMinPrice.setText(String.valueOf(100));
                        filterGoodsMaxPrice.setText(String.valueOf(200));
                        break;
                    case 2:
                        filterGoodsMinPrice.setText(String.valueOf(200));
                        filterGoodsMaxPrice.setText(String.valueOf(500));
                        break;
                }
                return true;
            }
        });


    }

    private int getNumber(int end) {

        Random r = new Random();
        return r.nextInt(end);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("RtlHardcoded")
    @OnClick({R.id.filter_goods_reset, R.id.filter_goods_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_goods_ok:
                // Empty boxes fall back to "0" and "999999999", so a missing bound still gives an
                // open range. Non-empty text is stored as typed.
                goodsBean.setMinPrice(getMinString().length() == 0 ? "0" : getMinString());
                goodsBean.setMaxPrice(getMaxString().length() == 0 ? "999999999" : getMaxString());

                // Closes the right-hand drawer, then hands the updated bean to the activity.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                mSearchActivity.setFilterGoods(goodsBean);
                break;
            case R.id.filter_goods_reset:
                cleanData();
                break;
        }
    }

    private void cleanData() {
        // Reset swaps in a new bean instead of editing the old one, so a bean passed in through
        // setData stays as it was. The shop type "" is the value that maps to the first tag.
        goodsBean = new FilterGoodsBean();
        goodsBean.setShopSelfSuppor("");
        filterGoodsList.getAdapter().notifyDataChanged();

        // Only the boxes are cleared here; the new bean's prices reach the activity when OK is
        // pressed.
        filterGoodsMinPrice.setText("");
        filterGoodsMaxPrice.setText("");
    }

    /**
     * Only stores the bean; it shows in the views the next time initView and initData run.
     */
    public void setData(FilterGoodsBean filterGoodsBean) {
        this.goodsBean = filterGoodsBean;
    }
}
