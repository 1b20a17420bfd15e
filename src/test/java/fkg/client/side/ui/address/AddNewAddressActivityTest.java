/*
 * Walks user 3 through the address screens: add an address with the four-level region picker, see
 * it listed as the default, change only its phone, then delete it. Each step is checked by its
 * success toast. The screens are reached through ARouter and started from the captured intent. The
 * region picker is built by hand, and its result is fed back to the add screen. pick and listIn
 * find the picker's list and click a row once it shows the wanted name.
 */
package fkg.client.side.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNewAddressActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void addWithTheRegionPickerThenEditThenDelete() {
        AppStart.login(3);                              // no address yet: the first one is the default
        Activity list = openList();
        AppStart.tap(list.findViewById(R.id.address_add_btn), "新增收货地址");
        // The list starts the add screen, so its intent is captured and started here.
        Activity add = AppStart.start(AppStart.awaitStarted());
        ((EditText) add.findViewById(R.id.add_new_address_name)).setText("阿三");
        ((EditText) add.findViewById(R.id.add_new_address_phone_input)).setText("13700000003");
        ((EditText) add.findViewById(R.id.add_new_address_detail_input)).setText("南山大道8号");
        AppStart.tap(add.findViewById(R.id.add_new_address_region_input_ll), "所在地区");
        Intent region = AppStart.awaitStarted();
        // The picker is built from the intent the add screen sent, so it sees the same extras.
        Activity picker = Robolectric.buildActivity(SelecAddressActivity.class, region).setup().get();
        // Each pick waits for the next level's list to show the name: province, then city,
        // district and street.
        for (String name : new String[]{"广东省", "深圳市", "南山区", "南头街道"}) pick(picker, name);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the add screen as its answer to the region
        // request.
        shadowOf(add).receiveResult(region, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The region field shows the four names joined with no separator.
        AppStart.awaitText(add.findViewById(R.id.add_new_address_region_input), "广东省深圳市南山区南头街道");
        AppStart.tapText(add.getWindow().getDecorView(), "保存收货地址");
        // Saving goes to the server, so the test polls until the screen closes itself.
        AppStart.waitFor("the address saved", add::isFinishing);
        assertEquals("添加收货地址成功", ShadowToast.getTextOfLatestToast());

        // edit only the phone: the province id goes back unchanged
        list = openList();
        View rows = list.findViewById(R.id.address_list);
        AppStart.awaitText(rows, "广东省深圳市南山区南头街道南山大道8号");
        assertEquals(View.VISIBLE, list.findViewById(R.id.userAddressDefault).getVisibility());
        AppStart.tapText(rows, "阿三");
        Activity edit = AppStart.start(AppStart.awaitStarted());
        ((EditText) edit.findViewById(R.id.add_new_address_phone_input)).setText("13700000004");
        AppStart.tapText(edit.getWindow().getDecorView(), "更新收货地址");
        AppStart.waitFor("the address updated", edit::isFinishing);
        assertEquals("修改收货地址成功", ShadowToast.getTextOfLatestToast());

        View again = openList().findViewById(R.id.address_list);
        AppStart.awaitText(again, "13700000004");
        AppStart.tapText(again, "阿三");
        Activity delete = AppStart.start(AppStart.awaitStarted());
        // The head bar's right button asks for confirmation in a dialog before deleting.
        AppStart.tap(delete.findViewById(R.id.libcomm_head_right), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.libcomm_dialog_message_yes_btn).performClick();
        AppStart.waitFor("the address deleted", delete::isFinishing);
        assertEquals("删除收货地址成功", ShadowToast.getTextOfLatestToast());
    }

    private static Activity openList() {
        ARouter.getInstance().build("/address/AddressListActivity").navigation();
        return AppStart.start(AppStart.awaitStarted());
    }

    /** Picks a region in the picker's list once the list shows it. */
    private static void pick(Activity picker, String name) {
        // The list sits somewhere inside the frame layout; listIn searches depth first for it.
        ListView regions = listIn(picker.findViewById(R.id.frameLayout));
        TextView row = AppStart.awaitText(regions, name);
        // Clicks through the list's item listener with the row's position and an id of 0.
        regions.performItemClick(row, regions.getPositionForView(row), 0);
        AppStart.idle(100);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The loop condition stops at once for a view that is not a group, so such a leaf returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
