/*
 * Hosts the app's five main pages in a pager with a bottom tab bar. It switches page on tab taps,
 * on a position carried by the starting or a new intent, and on EventBus messages. onCreate builds
 * the pages before the tabs so that tab setup can select a page, then starts LoginService. Tab
 * index i and page index i show the same page, which is why positions are limited to 0..4. Back
 * must be pressed twice within two seconds to finish.
 */
package fkg.client.side.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.utils.MLog;
import com.lp.libcomm.view.NoScrollViewPager;
import com.lp.libcomm.view.TabLayoutView;
import com.lp.libcomm.view.ViewPagerAdapter;

import fkg.client.side.activity.R;
import fkg.client.side.service.LoginService;
import fkg.client.side.ui.main.classgoods.ClassFragment;
import fkg.client.side.ui.main.fragment.HomePageFragment;
import fkg.client.side.ui.main.fragment.MessageFragment;
import fkg.client.side.ui.main.fragment.UserFragment;
import fkg.client.side.ui.main.shoppingcart.NewCartActivity;
import fkg.client.side.ui.setting.BindUserPhoneActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.main_tab)
    TabLayoutView tabLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initFragments();
        initTab();
        startService(new Intent(this, LoginService.class));
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks a missing extra, so the page changes only when a position was sent.
        int position = intent.getIntExtra("currentPosition", -1);
        if (position != -1)
            setCurrentItem(position);
    }

    private void initTab() {
        String[] tabTextArray = new String[]{"首页", "分类", "消息", "购物车", "我的"};
        int[] testIcons = new int[]{R.mipmap.btn_homepage_normal, R.mipmap.btn_classification_normal, R.mipmap.btn_news_normal, R.mipmap.btn_shoppingcar_normal, R.mipmap.btn_mine_normal};
        int[] testSelectIcons = new int[]{R.mipmap.btn_homepage_highlight, R.mipmap.btn_classification_highlight, R.mipmap.btn_news_highlight, R.mipmap.btn_shoppingcar_highlight, R.mipmap.btn_mine_highlight};
        // Labels and both icon arrays share one index order, which matches the pages built in
        // initFragments.
        tabLayoutView.setDataSource(tabTextArray, testIcons, testSelectIcons, 0);
        tabLayoutView.setImageStyle(20, 20);
        tabLayoutView.setTextStyle(12, io.rong.imkit.R.color.colorBlack, io.rong.imkit.R.color.colorYellow);
        tabLayoutView.initDatas();
        tabLayoutView.setOnItemOnclickListener(new TabLayoutView.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // false switches without the slide animation; the highlight then follows through
                // onPageSelected.
                viewPager.setCurrentItem(position, false);
            }
        });
        // The "currentPosition" extra (as its callers put it) picks the starting tab. Both the
        // pager and the tab bar get it, so they agree from the start.
        int position = getIntent().getIntExtra("currentPosition", getIntent().getIntExtra("id", 0));
        // Without "currentPosition" the "id" extra is used, then tab 0, with no range check.
        // setSelectStyle is called directly because the page listener is only added below.
        viewPager.setCurrentItem(position, false);
        tabLayoutView.setSelectStyle(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change, whether from a tab tap, setCurrentItem or an event, updates
                // the tab highlight here.
                viewPager.setCurrentItem(i, false);
                tabLayoutView.setSelectStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initFragments() {
        List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        fragments.add(new ClassFragment());
        fragments.add(new MessageFragment());

        // Index 3, the cart tab.
        fragments.add(new NewCartActivity());
        fragments.add(new UserFragment());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 5 covers all four other pages, so each page stays alive once it is created.
        viewPager.setOffscreenPageLimit(5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EventBusBean eventBusBean) {
        // Runs on the main thread, so it may touch views. getPositon carries a tab index for 1000
        // and a count for 1002.
        switch (eventBusBean.getEventState()) {
            // switch to the requested tab
            case 1000:
                if (eventBusBean.getPositon() <= 4 && eventBusBean.getPositon() >= 0)
                    setCurrentItem(eventBusBean.getPositon());
                break;
            // clear the message tab badge
            case 1001:
                // 2 is the message tab's index.
                tabLayoutView.setDotsCount(2, -1);
                break;
            // show the message tab badge count
            case 1002:
                tabLayoutView.setDotsCount(2, eventBusBean.getPositon());
                break;
            // ask the user to bind a phone number
            case 5072:
                startActivity(new Intent(MainActivity.this, BindUserPhoneActivity.class));
                break;
        }
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored. This uses the pager's default scrolling, unlike tab
        // taps, which pass false.
        if (position <= 4 && position >= 0)
            viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.d("onActivityResult requestCode  " + requestCode);
        MLog.d("onActivityResult resultCode  " + resultCode);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // exitTime starts at 0, so the first press always shows the hint. Example: a press at
            // t shows it and sets exitTime to t; a press at t+1500 finishes, and one at t+2500
            // shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back press is consumed either way, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
