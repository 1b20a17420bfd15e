/*
 * Tests the red packet centre for user 3. It must list a claimable packet but not an expired
 * unclaimed one. Claiming through the dialog marks the packet 已经领取 with a success toast, and
 * tapping the same packet again only brings the already-claimed toast.
 */
package fkg.client.side.ui.redpackager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedCoreActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void aPacketIsClaimedOnceFromTheCentre() {
        AppStart.login(3);                                   // has claimed nothing yet
        ARouter.getInstance().build("/tools/RedCoreActivity").navigation();
        Activity centre = AppStart.start(AppStart.awaitStarted());
        View list = centre.findViewById(R.id.red_core_tab_list);
        AppStart.awaitText(list, "双十一红包");
        assertNull(AppStart.findText(list, "年货节红包"));    // expired and never claimed: not offered
        AppStart.tapText(list, "平台通用红包");
        // The claim is made on the dialog's own button, so the dialog is taken as the latest one
        // shown.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_red_packet_ok_btn), "领取");
        AppStart.awaitText(list, "已经领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        AppStart.tapText(list, "平台通用红包");
        // No dialog button is tapped this time; the toast is checked right after the tap on the
        // list.
        assertEquals("已经领取过红包了！", ShadowToast.getTextOfLatestToast());
    }
}
