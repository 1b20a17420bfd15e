/*
 * Tests the new-user red packet screen. The first test claims the packets as user 2 and expects
 * the screen to finish with a success toast. It then reopens the screen to find the claimed state:
 * the claim button gone and the new-user badge absent. The second test drags the refresh layout
 * with raw touch events and waits for it to settle back. open builds the screen from an explicit
 * intent, and each test logs out afterwards.
 */
package fkg.client.side.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewUserRedPacketActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void aNewUserClaimsThePacketsOnce() {
        AppStart.login(2);                                   // userIsNew 1
        Activity red = open();
        View list = red.findViewById(R.id.new_red_list);
        AppStart.awaitText(list, "新人专享红包");
        AppStart.awaitText(list, "新人专享");
        AppStart.tap(red.findViewById(R.id.new_red_receive_btn), "立即领取");
        // The claim's success shows as the activity finishing, so the toast is asserted only after
        // the screen has begun to finish.
        AppStart.waitFor("the claim", red::isFinishing);
        assertEquals("新人红包领取成功", ShadowToast.getTextOfLatestToast());

        // Reopening the screen loads the packets again for the same user, so the claimed status
        // shown comes from the claim just made.
        red = open();
        AppStart.awaitText(red.findViewById(R.id.new_red_list), "已经领取");
        assertEquals(View.GONE, red.findViewById(R.id.new_red_receive_btn).getVisibility());
        assertNull(AppStart.findText(red.findViewById(R.id.new_red_list), "新人专享"));
    }

    @Test
    public void pullToRefreshEndsWhenTheListIsBack() {
        AppStart.login(1);
        Activity red = open();
        AppStart.awaitText(red.findViewById(R.id.new_red_list), "新人无门槛红包");
        SmartRefreshLayout refresh = red.findViewById(R.id.new_red_refresh);
        // All four events share one timestamp and x 200; y goes 10, 80, 1200, then the finger
        // lifts at 1200, a drag long enough for the layout to start refreshing.
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 80},
                {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}}) {
            // Each row of the table is {action, y}; the action is stored as a float and cast back
            // to int for MotionEvent.obtain.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 200, e[1], 0));
        }
        // The state is checked right after the release, before any idling, so the layout must
        // already be Refreshing when ACTION_UP returns.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        AppStart.waitFor("the refresh to end", () -> refresh.getState() == RefreshState.None);
    }

    private static Activity open() {
        return AppStart.start(new Intent(RuntimeEnvironment.getApplication(), NewUserRedPacketActivity.class));
    }
}
