/*
 * Shows the user's red packets in three swipeable tabs: unused, used and expired. Each tab is a
 * MyRedPackagerFragment that loads the list for state 1, 2 or 3. A shared ViewPagerAdapter pairs
 * the fragments with their titles, and the tab strip follows the pager.
 */
package fkg.client.side.ui.redpackager;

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

public class MyRedPackagerActivity extends BaseHeadActivity {

    @BindView(R.id.red_packager_list_tab)
    XTabLayout tab;
    @BindView(R.id.red_packager_viewpager)
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packager);
        ButterKnife.bind(this);
        setTitle("我的红包");
        initView();

    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the title order below, since the adapter pairs the two
        // lists by position. State 1 is "未使用" (unused), 2 is "已使用" (used) and 3 is "已过期"
        // (expired).
        fragments.add(new MyRedPackagerFragment().setRedpacketState(1));
        fragments.add(new MyRedPackagerFragment().setRedpacketState(2));
        fragments.add(new MyRedPackagerFragment().setRedpacketState(3));

        List<String> tabs = new ArrayList<>();
        tabs.add("未使用");
        tabs.add("已使用");
        tabs.add("已过期");
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is at least the page count minus one, so all three fragments stay alive
        // once created and do not reload when swiped back to.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        // Scrollable mode lets tabs keep their natural width instead of being squeezed to fit.
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-selects the page that was just chosen, without smooth scrolling.
                viewPager.setCurrentItem(position, false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
