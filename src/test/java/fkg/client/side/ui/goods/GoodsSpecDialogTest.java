/*
 * Covers the goods spec sheet opened from the goods detail screen. Adding a different spec with a
 * raised quantity must land in user 1's cart on AppStart's server. Trying to buy a goods with zero
 * stock must be refused with a toast and no new screen. Each test finds the sheet among the shown
 * dialogs by type, since a loading dialog may be shown too, and the logout after each test clears
 * the login.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsSpecDialogTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void addToCartWithAnotherSpecAndNumberPutsThemInTheServersCart() {
        AppStart.login(1);
        // The cart map for user 1 is fetched or created, and goods 1012 is removed, so the final
        // count of 2 comes only from this test and not from any quantity already there.
        Map<Integer, Integer> cart = AppStart.server().data.carts.computeIfAbsent(1, k -> new LinkedHashMap<>());
        cart.remove(1012);
        // Goods 1011 opens with its default spec, whose stock shows 200; picking 10斤装 below
        // switches to goods 1012, with stock 80.
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "1011").withString("commonId", "101").navigation();
        GoodsDetailActivity detail = (GoodsDetailActivity) AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(detail.getWindow().getDecorView(), "烟台红富士苹果");
        AppStart.tap(detail.findViewById(R.id.goods_detail_add_cart_tv), "加入购物车");
        Dialog dialog = null;                                      // the spec sheet, not its loading dialog
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodsSpecDialog) dialog = d;
        View sheet = dialog.getWindow().getDecorView();
        AppStart.awaitText(sheet, "库存 200");
        AppStart.tapText(sheet, "10斤装");
        AppStart.awaitText(sheet, "库存 80");
        // The plus button raises the quantity from 1 to 2, the count asserted in the cart at the
        // end.
        AppStart.tap(sheet.findViewById(R.id.libcomm_amount_add), "+");
        AppStart.tapText(sheet, "确定");
        AppStart.waitFor("the toast", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add also closes the sheet.
        assertFalse(dialog.isShowing());
        assertEquals(Integer.valueOf(2), cart.get(1012));
    }

    @Test
    public void buyingGoodsWithNoStockIsRefused() {
        AppStart.login(1);
        // Goods 1032 of common 103 has no stock, so its sheet shows 库存 0.
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "1032").withString("commonId", "103").navigation();
        GoodsDetailActivity detail = (GoodsDetailActivity) AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(detail.getWindow().getDecorView(), "阿克苏冰糖心苹果");
        AppStart.tap(detail.findViewById(R.id.item_goods_detail_spec_ll), "the spec row");   // the sheet with both buttons
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodsSpecDialog) dialog = d;
        AppStart.awaitText(dialog.getWindow().getDecorView(), "库存 0");
        AppStart.tap(dialog.findViewById(R.id.dailog_goods_spec_buy_btn), "立即购买");
        // The refusal is immediate: the toast is read without waiting, and no activity start may
        // have been recorded.
        assertEquals("商品没有库存了！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
