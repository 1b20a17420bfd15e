/*
 * Walks the specialty-food hall screens without logging in, only setting up AppStart.server first.
 * The type screen is reached through its ARouter path, and a region picked in the left list
 * narrows the hall list on the right. A hall opens its detail screen, and a goods row there starts
 * the goods detail screen with its common id.
 */
package fkg.client.side.ui.footRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautifulFoodTypeActivityTest {

    @Test
    public void regionsFilterTheHallsAndAHallListsItsGoods() {
        AppStart.server();
        ARouter.getInstance().build("/footRegion/BeautifulFoodTypeActivity").navigation();
        Activity halls = AppStart.start(AppStart.awaitStarted());
        View right = halls.findViewById(R.id.beautiful_food_right_list);
        AppStart.awaitText(right, "新疆瓜果馆");                 // 全部: every hall
        AppStart.tapText(halls.findViewById(R.id.beautiful_food_left_list), "东北");
        // The test waits for the all-regions hall to vanish before looking for the north-east
        // hall, so the check cannot pass on the unfiltered list shown before the filter applied.
        AppStart.waitFor("only the north-east's hall", () -> AppStart.findText(right, "新疆瓜果馆") == null);
        AppStart.awaitText(right, "东北山珍馆");

        AppStart.tapText(right, "东北山珍馆");
        Intent detailIntent = AppStart.awaitStarted();
        assertEquals(BeautifulFoodDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = AppStart.start(detailIntent);
        RecyclerView goods = detail.findViewById(R.id.beautiful_foot_list);
        // The count 5 is one banner row plus the hall's four goods; waiting on the count rather
        // than on text makes sure the last row exists before scrolling to it.
        AppStart.waitFor("the banner and the hall's 4 goods", () -> goods.getAdapter().getItemCount() == 5);
        // Position 4 is the last of the five rows; scrolling lays it out so its text can be found
        // and tapped.
        goods.scrollToPosition(4);
        AppStart.awaitText(goods, "五常稻花香大米");
        AppStart.tapText(goods, "五常稻花香大米");
        Intent goodsIntent = AppStart.awaitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goodsIntent.getComponent().getClassName());
        assertEquals("111", goodsIntent.getStringExtra("commonId"));
    }
}
