/*
 * Opens user 1's red packet screen directly by class and checks each pager tab for packets of its
 * state: the default tab, then 已使用, then 已过期. Texts are awaited in the whole pager view, so each
 * tab tap must bring its own packets into view.
 */
package fkg.client.side.ui.redpackager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyRedPackagerActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theTabsSortThePacketsByState() {
        AppStart.login(1);
        Activity mine = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyRedPackagerActivity.class));
        View pages = mine.findViewById(R.id.red_packager_viewpager);
        View tabs = mine.findViewById(R.id.red_packager_list_tab);
        AppStart.awaitText(pages, "满99减15红包");
        AppStart.awaitText(pages, "满99元使用");
        AppStart.tapText(tabs, "已使用");
        AppStart.awaitText(pages, "双十一红包");
        AppStart.tapText(tabs, "已过期");
        AppStart.awaitText(pages, "年货节红包");           // never used, past its end date
    }
}
