/*
 * Chooses the first screen. The first launch shows a three-page intro pager with a dot indicator,
 * and every later launch goes straight to StartActivity. The "launchKey" preference records which
 * case applies, and the first launch also turns the push preference on.
 */
package fkg.client.side.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.utils.SPUtils;

import fkg.client.side.activity.R;
import fkg.client.side.ui.main.fragment.LaunchFragment;
import fkg.client.side.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.launch_viewpager)
    ViewPager viewpager;
    @BindView(R.id.launch_indicator)
    CircleIndicator indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明栏
        StatusBarUtils.getInstance().transparencyBar(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Stored values are compared as strings; the default "0" sends a fresh install into the
        // intro branch.
        if (SPUtils.get(this, "launchKey", "0").toString().equals("1")) {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        } else {
            // The flag is written before the intro is shown, so leaving the intro early still
            // skips it next time.
            SPUtils.put(SplashActivity.this, "launchKey", "1");
            SPUtils.put(this, "isOpenPush", true);
            //初始化碎片
            List<Fragment> mFragments = new ArrayList<Fragment>();
            for (int index = 0; index < 3; index++) {
                // Pages get flags 0, 1 and 2, one per LaunchFragment.
                mFragments.add(new LaunchFragment().setFlag(index));
            }
            FragAdapter mFragAdapter = new FragAdapter(getSupportFragmentManager(), mFragments);
            viewpager.setAdapter(mFragAdapter);
            // The indicator builds its dots from the adapter when attached, so setAdapter has to
            // come first.
            indicator.setViewPager(viewpager);
        }
    }

    public class FragAdapter extends FragmentPagerAdapter {

        /**
         * Fragments are built up front and handed out by position, so getCount equals the list
         * size, which is 3 here.
         */
        private final List<Fragment> mFragments;

        FragAdapter(FragmentManager fragmentManager, List<Fragment> mFragments) {
            super(fragmentManager);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


}
