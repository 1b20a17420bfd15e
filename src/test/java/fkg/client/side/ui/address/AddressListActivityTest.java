/*
 * Opens the address list for user 1 with jumpState 1, waits for the rows to load and taps the row
 * of 林先生. It checks that the list closes with a result holding that address's city, detail,
 * province id 110000 and address id 2.
 */
package fkg.client.side.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theOrderPicksAnAddressFromTheList() {
        AppStart.login(1);
        // With jumpState 1 the list returns the tapped address as a result, whereas a list opened
        // without it opens the tapped address for editing.
        ARouter.getInstance().build("/address/AddressListActivity").withInt("jumpState", 1).navigation();
        Activity list = AppStart.start(AppStart.awaitStarted());
        View rows = list.findViewById(R.id.address_list);
        AppStart.awaitText(rows, "小林");
        AppStart.tapText(rows, "林先生");
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("北京市朝阳区建外街道", picked.getStringExtra("addressCity"));
        assertEquals("建国门外大街2号", picked.getStringExtra("addressDetail"));
        assertEquals(110000, picked.getIntExtra("userAddressProvinceId", 0));
        assertEquals(2, picked.getIntExtra("userAddressId", 0));
    }
}
