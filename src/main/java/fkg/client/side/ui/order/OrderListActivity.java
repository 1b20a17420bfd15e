/*
 * Shows the user's orders as five swipeable status tabs and opens on the tab given by tagPosition.
 * onCreate sets up the title and search icon, builds the pager and tabs, then jumps to the
 * requested page. The search icon opens a separate search screen.
 */
package fkg.client.side.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.utils.ViewPagerAdapter;

import fkg.client.side.activity.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/OrderListActivity")
public class OrderListActivity extends BaseHeadActivity {
    @BindView(R.id.order_list_tab)
    XTabLayout tab;
    @BindView(R.id.order_viewpager)
    ViewPager viewPager;
    /**
     * The index of the tab to open first. It is filled from the intent extra of the same name and
     * stays 0 if nothing is injected.
     */
    @Autowired
    int tagPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setTitleRight(null, getResources().getDrawable(R.mipmap.rebat_search));
        initView();
        // The jump happens after initView has set the adapter and is not animated. An index
        // outside 0 to 4 is clamped by ViewPager.
        viewPager.setCurrentItem(tagPosition, false);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(this, SearchContentOrderActivity.class));
    }

    private void initView() {
        List<Fragment> framentList = new ArrayList<Fragment>();
        // The fragment list and the title list must stay in the same order and have the same
        // length, because the adapter pairs them by index.
        framentList.add(new OrderAllFrgment());
        framentList.add(new OrderWaitPayFrgment());
        framentList.add(new OrderWaitGoodsFrgment());
        framentList.add(new OrderReceivedGoodsFrgment());
        framentList.add(new OrderEvaluateFrgment());


        List<String> orderStatusList = new ArrayList<>();
        orderStatusList.add("全部");
        orderStatusList.add("待付款");
        orderStatusList.add("待发货");
        orderStatusList.add("待收货");
        orderStatusList.add("待评价");

        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), framentList, orderStatusList);
        viewPager.setAdapter(mAdapter);
        // A limit of 5 keeps the neighbouring pages, and so all five pages, alive once created, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        tab.setupWithViewPager(viewPager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-selecting the already selected page without animation makes tab jumps snap
                // instead of scrolling through the pages in between.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
