/*
 * Tests the browsing-history list of MyFootActivity. The first test, as account 3, pages the list
 * by scrolling, then ticks one row in edit mode and deletes it through a confirmation dialog. The
 * second test, as account 1, shows that select-all is undone by leaving edit mode, so delete only
 * warns, and reopening the screen shows the history kept. deleteTicked holds the shared
 * delete-and-confirm steps, and the @After method logs out.
 */
package fkg.client.side.ui.tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFootActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theHistoryPagesAndATickedRowIsDeleted() {
        AppStart.login(3);                                     // 11 goods viewed
        Activity foot = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyFootActivity.class));
        RecyclerView list = foot.findViewById(R.id.my_foot_list);
        AppStart.awaitText(list, "百色芒果");
        list.scrollToPosition(10);                             // the load-more row asks for page 2
        // The wait is on the adapter count, since page-2 rows are appended but may not be laid out
        // yet.
        AppStart.waitFor("page 2", () -> list.getAdapter().getItemCount() >= 12);
        // Scrolling again after the append brings the new rows into view so their text can be
        // found.
        list.scrollToPosition(10);
        AppStart.awaitText(list, "和田大枣");

        // Back at the top, the first row is laid out again before edit mode adds the checkboxes.
        list.scrollToPosition(0);
        AppStart.tap(foot.findViewById(R.id.libcomm_head_right), "编辑");
        AppStart.idle(100);
        View row = AppStart.findText(list, "百色芒果");
        while (row.getParent() != list) row = (View) row.getParent();
        AppStart.tap(row.findViewById(R.id.my_foot_goods_cb), "百色芒果's box");
        deleteTicked(foot);
        AppStart.waitFor("百色芒果 gone", () -> AppStart.findText(list, "百色芒果") == null);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // Another item is still listed after the delete, so only the ticked row went.
        AppStart.awaitText(list, "湖南烟熏腊肉");
    }

    @Test
    public void deleteWithNothingTickedKeepsTheHistory() {
        AppStart.login(1);
        Activity foot = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyFootActivity.class));
        RecyclerView list = foot.findViewById(R.id.my_foot_list);
        AppStart.waitFor("a page of history", () -> list.getAdapter().getItemCount() > 10);
        AppStart.tap(foot.findViewById(R.id.libcomm_head_right), "编辑");
        AppStart.tap(foot.findViewById(R.id.my_foot_select_all_cb), "全选");
        AppStart.tap(foot.findViewById(R.id.libcomm_head_right), "完成");   // leaving edit mode unticks select-all
        AppStart.tap(foot.findViewById(R.id.libcomm_head_right), "编辑");
        deleteTicked(foot);
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        // A fresh screen reloads the history, so the count shows what the server kept rather than
        // the old list's state.
        RecyclerView again = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyFootActivity.class))
                .findViewById(R.id.my_foot_list);
        AppStart.waitFor("the history still there", () -> again.getAdapter().getItemCount() > 10);
    }

    /**
     * Taps delete and confirms the dialog by clicking its yes button directly, then idles 300 ms
     * so the request and list update can run.
     */
    private static void deleteTicked(Activity foot) {
        AppStart.tap(foot.findViewById(R.id.my_foot_select_all_deleteBtn), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.libcomm_dialog_message_yes_btn).performClick();
        AppStart.idle(300);
    }
}
