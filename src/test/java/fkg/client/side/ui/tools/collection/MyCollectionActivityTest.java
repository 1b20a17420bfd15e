/*
 * Drives user 3's collection screen. On the first page it swipes a shop row open and taps its
 * delete action, then switches to the goods tab and does the same for a goods row, checking the
 * toast each removal leaves. It then taps a remaining goods row and checks that the launched
 * intent targets the goods detail screen with that goods' commonId. The helper swipeDelete finds a
 * row by its text, climbs up to the row that sits directly in the swipe list, and feeds that row a
 * synthetic left swipe before tapping the revealed delete text.
 */
package fkg.client.side.ui.tools.collection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @After
    public void logout() {
        // Runs after every test so the next one starts signed out; the test signs in by itself.
        AppStart.logout();
    }

    @Test
    public void swipeDeletesAShopAndAGoodsAndARowOpensItsGoods() {
        AppStart.login(3);
        Activity mine = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        View pages = mine.findViewById(R.id.my_collection_viewpager);
        // The shop page is the one shown first. The second name must still be listed afterwards,
        // which checks that only the swiped row went away.
        swipeDelete(pages, "云贵高原特产店", "优选自营店");
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());

        AppStart.tapText(mine.findViewById(R.id.my_collection_list_tab), "商品");
        swipeDelete(pages, "贵州糍粑辣椒酱", "库尔勒香梨");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        AppStart.tapText(pages, "库尔勒香梨");
        // The Intent read back is the one the tap launched, and only its target class and extra
        // are checked.
        Intent goods = AppStart.awaitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("104", goods.getStringExtra("commonId"));
    }

    /** Swipes the row showing name to the left, taps its 删除, and waits until only the other row is left. */
    private static void swipeDelete(View pages, String name, String other) {
        View row = AppStart.awaitText(pages, name);
        while (!(row.getParent() instanceof SwipeMenuRecyclerView)) row = (View) row.getParent();
        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) row.getParent();
        // The other name is awaited before the swipe as well as after it, so the final check
        // proves that this row survived the deletion.
        AppStart.awaitText(list, other);
        long t = SystemClock.uptimeMillis();
        // For a 300 px wide row the x positions run 290, 250, 10, 10 at y 30: a short move, then a
        // long sweep to the left. Each event time is 20 ms after the previous one.
        int x = row.getWidth() - 10;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 40},
                {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, e[0], e[1], 30, 0));
        }
        AppStart.tapText(row, "删除");
        // Searches the whole list, because the deleted name must vanish from every row, not just
        // from the one that was swiped.
        AppStart.waitFor(name + " gone", () -> AppStart.findText(list, name) == null);
        AppStart.awaitText(list, other);
    }
}
