/*
 * Checks the cart tab of the main screen against the fake server's cart for user 1. openCart
 * resets that cart to three known goods before the tab loads, and the tests then tick, change
 * counts, check out or delete. They follow each change both in the views and in the server map
 * kept in the cart field. logout runs after every test so the next one starts without a session.
 */
package fkg.client.side.ui.main.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.moldel.CreateOrderBean;
import fkg.client.side.ui.main.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewCartActivityTest {

    /**
     * The server's cart for user 1, mapping goods id to count; the tests poll it to see taps reach
     * the server.
     */
    private Map<Integer, Integer> cart;

    @After
    public void logout() {
        AppStart.logout();
    }

    /** The cart tab of user 1 holding: 2 × 10斤 apples (shop 1), 1 × 250g fungus (shop 2), 1 × sold-out apples (shop 4). */
    private MainActivity openCart() {
        AppStart.login(1);
        // computeIfAbsent and clear reset whatever an earlier test left, so every test starts from
        // these three rows; the tests expect the fungus at position 1 and the sold-out apples at
        // position 2.
        cart = AppStart.server().data.carts.computeIfAbsent(1, k -> new LinkedHashMap<>());
        cart.clear();
        cart.put(1012, 2);
        cart.put(1051, 1);
        cart.put(1032, 1);
        MainActivity main = AppStart.main();
        AppStart.tapText(main.findViewById(R.id.main_tab), "购物车");
        // Waiting for the fungus name makes sure the list has loaded before any row is tapped.
        AppStart.awaitText(main.findViewById(R.id.rlv_shopcart_list), "东北黑木耳");
        return main;
    }

    @Test
    public void selectAllSkipsSoldOutPlusAsksTheServerAndCheckoutGroupsByShop() {
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.rlv_shopcart_list);
        AppStart.tap(main.findViewById(R.id.shopcart_select_all_cb), "全选");
        TextView total = main.findViewById(R.id.tv_shopcart_totalprice);
        assertEquals("¥132.00", total.getText().toString());          // 52 × 2 + 28; 阿克苏 has no stock
        // The + goes through the server: the count there becomes 2 first, and then the total rises
        // by 28 from 132 to 160 (52 × 2 + 28 × 2).
        AppStart.tap(list.getChildAt(1).findViewById(R.id.libcomm_amount_add), "+ on 东北黑木耳");
        AppStart.waitFor("the server's count", () -> cart.get(1051) == 2);
        AppStart.waitFor("the new total", () -> "¥160.00".equals(total.getText().toString()));

        // The button counts two ticked goods because the sold-out row was skipped, and the order
        // bean holds two shops, the second with the fungus at its new count of 2.
        AppStart.tapText(main.findViewById(R.id.ll_pay), "结算(2)");
        Intent confirm = AppStart.awaitStarted();
        CreateOrderBean order = confirm.getParcelableExtra("orderBean");
        assertEquals(2, order.getStoreInformationList().size());
        assertEquals(2, order.getStoreInformationList().get(1).getGoodsBaseList().get(0).getGoodsNum());

        AppStart.tapText(list, "东北黑木耳");                           // the product's commonId
        assertEquals("105", AppStart.awaitStarted().getStringExtra("commonId"));
    }

    @Test
    public void manageDeletesTheTickedGoodsAfterConfirming() {
        MainActivity main = openCart();
        // Manage mode swaps checkout for delete, and deleting with nothing ticked only shows a
        // toast.
        AppStart.tapText(main.findViewById(R.id.rlv_shop_cart_root), "管理");
        AppStart.tap(main.findViewById(R.id.goodsDeleteBtn), "删除");
        assertEquals("你还没有选中商品!", ShadowToast.getTextOfLatestToast());
        RecyclerView list = main.findViewById(R.id.rlv_shopcart_list);
        // The sold-out row may not be laid out yet, so the list scrolls and idles before its view
        // holder is looked up; without this the holder could be missing.
        list.scrollToPosition(2);
        AppStart.idle(100);
        AppStart.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_shop_cart_goods_cb), "the sold-out row's box");
        AppStart.tap(main.findViewById(R.id.goodsDeleteBtn), "删除");
        // Deletion happens only after the confirm dialog's 确定 is tapped.
        AppStart.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppStart.waitFor("the delete", () -> !cart.containsKey(1032));
        // Once the list reloads, two rows are left and the list stays visible because the cart is
        // not empty.
        AppStart.waitFor("the reload", () -> list.getAdapter().getItemCount() == 2);
        assertFalse(cart.isEmpty());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
