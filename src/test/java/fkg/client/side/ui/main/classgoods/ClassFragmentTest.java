/*
 * Checks the category tab. The left list picks which groups the right list shows, and tapping a
 * leaf on the right opens the goods search screen with that leaf's catId. A pick on the left must
 * replace the right list's groups, not add to them.
 */
package fkg.client.side.ui.main.classgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.SearchGoodsListActivity;
import fkg.client.side.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    @Test
    public void leftCategoriesPickTheRightGroupsAndALeafOpensItsGoods() {
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "分类");
        View left = main.findViewById(R.id.home_class_left_list);
        View right = main.findViewById(R.id.home_class_right_list);
        AppStart.awaitText(left, "酒水茶饮");
        // Both of these belong to the first category, which is shown before any tap.
        AppStart.awaitText(right, "山珍菌菇");                // groups of the first category
        AppStart.awaitText(right, "苹果");

        AppStart.tapText(left, "粮油调味");
        AppStart.awaitText(right, "米面杂粮");
        // The first category's group is gone, so the right list was rebuilt rather than appended
        // to.
        assertNull(AppStart.findText(right, "山珍菌菇"));

        AppStart.tapText(right, "大米");
        Intent goods = AppStart.awaitStarted();
        assertEquals(SearchGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("311", goods.getStringExtra("catId"));
    }
}
