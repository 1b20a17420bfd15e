/*
 * Checks the two see-more screens, each reached through ARouter with a title and a block layout
 * id. The goods screen lists all eight goods of block 103 and opens the goods detail of a tapped
 * one. The shop screen lists the four shops of block 105. Both tests only set up AppStart's server
 * and need no login.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookMoreActivityTest {

    @Test
    public void seeMoreListsAWholeBlockAndOpensAGoods() {
        AppStart.server();
        ARouter.getInstance().build("/goods/LookMoreActivity").withString("title", "今日特惠")
                .withString("mbTplLayoutId", "103").navigation();
        Activity more = AppStart.start(AppStart.awaitStarted());
        RecyclerView list = more.findViewById(R.id.look_more_list);
        // The adapter can still be null while the screen loads, so it is checked before its items
        // are counted.
        AppStart.waitFor("the block's 8 goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        AppStart.tapText(list, "赣南脐橙");
        Intent detail = AppStart.awaitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started detail screen carries the tapped goods' id, 1021 for 赣南脐橙.
        assertEquals("1021", detail.getStringExtra("goodsId"));
    }

    @Test
    public void seeMoreShopsListsTheShopsBlock() {
        AppStart.server();
        ARouter.getInstance().build("/goods/LookShopMoreActivity").withString("title", "发现好店")
                .withString("mbTplLayoutId", "105").navigation();
        Activity more = AppStart.start(AppStart.awaitStarted());
        RecyclerView list = more.findViewById(R.id.look_shop_more_list);
        AppStart.awaitText(list, "优选自营店");
        // Once a shop name shows, the block's data has arrived, so the count is checked at once.
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
