/*
 * Checks the shop results screen, reached through ARouter with the word in shopName after
 * AppStart's server is set up. Searching 店 lists two shops, and typing 长白 then pressing search
 * replaces them. Tapping 长白山珍馆 starts its shop page with shop id 2.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchShopListActivityTest {

    @Test
    public void shopsFoundByNameOpenTheirShopPage() {
        AppStart.server();
        ARouter.getInstance().build("/goods/SearchShopListActivity").withString("shopName", "店").navigation();
        Activity results = AppStart.start(AppStart.awaitStarted());
        RecyclerView list = results.findViewById(R.id.search_shop_list);
        AppStart.awaitText(list, "云贵高原特产店");
        // The count comes from the quick adapter's data, so footer rows are not counted.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        EditText input = results.findViewById(R.id.search_shop_list_input);
        input.setText("长白");
        shadowOf(results).setCurrentFocus(input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting on the fan-count line makes sure the new result rows are bound before the tap.
        AppStart.awaitText(list, "全部粉丝：356");
        AppStart.tapText(list, "长白山珍馆");
        Intent shop = AppStart.awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("shopId"));
    }
}
