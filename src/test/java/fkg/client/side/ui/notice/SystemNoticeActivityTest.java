/*
 * Opens the notices screen from the message tab and checks that the first row is the latest notice
 * with its time as the screen formats it. Tapping that row must start WebActivity with that
 * notice's page under the fake server's base URL.
 */
package fkg.client.side.ui.notice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.WebActivity;
import fkg.client.side.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {

    @Test
    public void theNoticesShowLatestFirstAndOpenTheirPage() {
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "消息");
        AppStart.tap(main.findViewById(R.id.message_broadcast_iv), "通知");
        Activity notices = AppStart.next();
        RecyclerView list = notices.findViewById(R.id.system_notice_list);
        // Waiting for the title first means the list has loaded, so getChildAt(0) then reads a
        // bound row.
        AppStart.awaitText(list, "新疆馆上线");
        assertEquals("新疆馆上线", ((TextView) list.getChildAt(0).findViewById(R.id.system_notice_title_tv)).getText().toString());
        assertEquals("2024-04-15 08:30:00", ((TextView) list.getChildAt(0).findViewById(R.id.system_notice_time_tv)).getText().toString());

        // The tapped notice's page URL comes from the server, which is why the expected URL is
        // built from its baseUrl.
        AppStart.tapText(list, "新疆馆上线");
        Intent web = AppStart.awaitStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppStart.server().baseUrl() + "/pages/notice-3.html", web.getStringExtra("webUrl"));
    }
}
