/*
 * Follows the search screen from the home search box through three visits. A hot word opens goods
 * results and is stored in the history. A search typed with the type switch set to shops opens
 * shop results. Confirming the clear dialog empties the recent list. Each revisit starts
 * SearchActivity from an explicit intent with the main screen as context, so the history seen
 * there comes from the earlier visits.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void hotWordsHistoryAndTheShopSwitchLeadToTheirResults() {
        // The main screen comes from AppStart.main, and tapping its search box starts the search
        // screen.
        MainActivity main = AppStart.main();
        AppStart.tap(main.findViewById(R.id.home_pager_search_input), "the search box");
        Activity search = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(search.findViewById(R.id.search_hot_content_list), "苹果");   // the most searched word
        AppStart.tapText(search.findViewById(R.id.search_hot_content_list), "苹果");
        Intent goods = AppStart.awaitStarted();
        assertEquals(SearchGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("苹果", goods.getStringExtra("commonName"));

        search = AppStart.start(new Intent(main, SearchActivity.class));   // the word is kept in the history
        AppStart.awaitText(search.findViewById(R.id.search_hot_lately_list), "苹果");
        // The type switch opens a popup of search kinds; picking 店铺 makes the next search look for
        // shops.
        AppStart.tap(search.findViewById(R.id.search_goods_type), "商品▼");
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.tapText(types.getContentView(), "店铺");
        EditText input = search.findViewById(R.id.search_goods_input);
        input.setText("长白");
        shadowOf(search).setCurrentFocus(input);   // the box typed in has the focus
        // onEditorAction with IME_ACTION_SEARCH stands in for pressing search on the keyboard.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The shop results screen receives the typed text as shopName, not as commonName.
        Intent shops = AppStart.awaitStarted();
        assertEquals(SearchShopListActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals("长白", shops.getStringExtra("shopName"));

        search = AppStart.start(new Intent(main, SearchActivity.class));
        AppStart.awaitText(search.findViewById(R.id.search_hot_lately_list), "长白");
        AppStart.tap(search.findViewById(R.id.search_goods_clean_btn), "清空");
        // Clearing asks for confirmation in a dialog; only after 确定 is tapped is the recent list
        // checked, without waiting.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNull(AppStart.findText(search.findViewById(R.id.search_hot_lately_list), "长白"));
    }
}
