package fkg.client.side.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.view.NoScrollViewPager;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherReachesTheFiveTabsAndATapSwitchesThePage() {
        Activity main = AppStart.launchToMain();
        assertTrue(main instanceof MainActivity);
        View tabs = main.findViewById(R.id.main_tab);
        for (String title : new String[]{"首页", "分类", "消息", "购物车", "我的"})
            assertNotNull(title, AppStart.findText(tabs, title));
        NoScrollViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(0, pager.getCurrentItem());
        AppStart.tapText(tabs, "分类");
        assertEquals(1, pager.getCurrentItem());
        AppStart.tapText(tabs, "我的");
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void eventsSwitchTabsAndSetTheMessageBadge() {
        MainActivity main = AppStart.main();
        View tabs = main.findViewById(R.id.main_tab);
        NoScrollViewPager pager = main.findViewById(R.id.main_viewpager);
        EventBus.getDefault().post(new EventBusBean(1000).setPositon(2));
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new EventBusBean(1000).setPositon(7));
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new EventBusBean(1002).setPositon(3));
        TextView badge = AppStart.findText(tabs, "3");
        assertEquals(View.VISIBLE, badge.getVisibility());
        EventBus.getDefault().post(new EventBusBean(1001));
        assertEquals(View.GONE, badge.getVisibility());
    }
}
