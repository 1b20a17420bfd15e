/*
 * Posts EventBus events straight to the main screen and checks how the cart tab reacts: the event
 * marked as logout shows the empty-cart view, and the go-home event moves the pager back to page
 * 0. The cart tab is opened first, so it is the page on screen when the events arrive.
 */
package fkg.client.side.ui.main.shoppingcart;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lp.libcomm.eventBean.EventBusBean;
import com.lp.libcomm.view.NoScrollViewPager;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshEventsTest {

    @Test
    public void logoutEmptiesTheCartAndGoHomeLeavesIt() {
        MainActivity main = AppStart.main();
        NoScrollViewPager pager = main.findViewById(R.id.main_viewpager);
        AppStart.tapText(main.findViewById(R.id.main_tab), "购物车");
        EventBus.getDefault().post(new EventBusBean(507));     // logout
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_new_cart_empt_content_view).getVisibility());
        EventBus.getDefault().post(new EventBusBean(501));     // the cart's "go home"
        assertEquals(0, pager.getCurrentItem());
    }
}
