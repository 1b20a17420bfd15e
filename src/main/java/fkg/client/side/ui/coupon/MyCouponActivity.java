/*
 * Shows the user's coupons as three swipeable tabs built from NotUsedCouponFragment instances.
 * Each fragment gets a voucher state of 1, 2 or 3. These are matched by list position with the
 * titles 未使用, 已使用 and 已过期, and ViewPagerAdapter pairs them. The pager switches pages without the
 * slide animation.
 */
package fkg.client.side.ui.coupon;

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

public class MyCouponActivity extends BaseHeadActivity {
    @BindView(R.id.coupon_list_tab)
    XTabLayout tab;
    @BindView(R.id.coupon_viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        setTitle("我的优惠券");
        initView();
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        // States and titles are paired by index (state 1 with 未使用, 2 with 已使用, 3 with 已过期), so
        // reordering one list means reordering the other.
        fragments.add(new NotUsedCouponFragment().setVoucherState(1));
        fragments.add(new NotUsedCouponFragment().setVoucherState(2));
        fragments.add(new NotUsedCouponFragment().setVoucherState(3));
        List<String> titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        //预加载数量
        viewPager.setOffscreenPageLimit(3);
        //绑定ViewPager和TableLayout
        tab.setupWithViewPager(viewPager);
        //Tab的类型
        tab.setTabMode(0);
        // Only onPageSelected does any work; the other two callbacks are empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //禁止 ViewPager 的 Item 跳动动画, true : 打开动画，false：关闭动画
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
