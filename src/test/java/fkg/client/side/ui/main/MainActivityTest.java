package fkg.client.side.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lp.libcomm.view.NoScrollViewPager;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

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
}
