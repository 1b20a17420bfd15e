/*
 * Hosts the two favorites tabs under the "我的收藏" title, in a ViewPager linked to an XTabLayout. The
 * shop fragment is page 0 and the goods fragment is page 1, and each loads its own data when it
 * becomes visible.
 */
package fkg.client.side.ui.tools.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.lp.libcomm.base.BaseHeadActivity;
import com.lp.libcomm.utils.ViewPagerAdapter;

import fkg.client.side.activity.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseHeadActivity {
    @BindView(R.id.my_collection_list_tab)
    XTabLayout tab;
    @BindView(R.id.my_collection_viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // Must run before initView, which uses tab and viewPager.
        ButterKnife.bind(this);
        setTitle("我的收藏");
        initView();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionShopFragment());
        fragments.add(new CollectionGoodsFragment());
        // Titles follow the same order as the fragments: index 0 "店铺" (shops), index 1 "商品"
        // (goods).
        List<String> titles = new ArrayList<>();
        titles.add("店铺");
        titles.add("商品");
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments' views alive while paging, so
        // neither list is rebuilt by switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Builds the tabs from the adapter's page titles, and tab taps and swipes then stay in
        // step.
        tab.setupWithViewPager(viewPager);
        tab.setTabMode(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
