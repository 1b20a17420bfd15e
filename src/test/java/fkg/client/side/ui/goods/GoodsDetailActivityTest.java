/*
 * Exercises the goods detail screen against AppStart's server. One test checks the page body:
 * price, spec, address, reviews, shop and guess-you-like rows. Others cover the flash-sale and
 * discount panels and the order that buying creates, plus collecting, sharing and the shop's chat.
 * Two lifecycle cases check that a picked spec survives pause and resume, and that a destroyed
 * screen copes with its web page still reporting progress. open and the two controller-based tests
 * reach the screen through the same ARouter path with goodsId and commonId extras.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.fragment.MessageFragmentTest;
import fkg.client.side.widget.X5WebView;
import fkg.server.ShopData;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Every test except the share test logs in as user 1 or 2, so the login is undone after each
     * one.
     */
    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theGoodsPageShowsPriceSpecReviewsShopAndGuessYouLike() {
        AppStart.login(1);
        // Goods id 1011 belongs to common id 101; both extras are needed, as the description URL
        // checked below carries both.
        Activity detail = open("1011", "101");
        RecyclerView page = detail.findViewById(R.id.item_goods_frgment_list);
        AppStart.awaitText(page, "烟台红富士苹果");
        AppStart.awaitText(page, "5斤装");
        AppStart.awaitText(page, "广东省深圳市南山区粤海街道科技园路1号 有货");   // at the default address
        AppStart.awaitText(page, "商品评价(12)");
        AppStart.awaitText(page, "好评率75%");
        AppStart.awaitText(page, "优选自营店");
        assertEquals(View.GONE, page.findViewById(R.id.item_goods_detail_kill_cl).getVisibility());   // no activity on it
        // Row 0 is the goods body; waiting for more than one row means the guess-you-like block
        // has been added, and scrolling then lays row 1 out so its text can be found.
        AppStart.waitFor("guess you like", () -> page.getAdapter().getItemCount() > 1);
        page.scrollToPosition(1);
        AppStart.awaitText(page, "山西老陈醋");
        AppStart.tapText(detail.findViewById(R.id.goods_detail_tab), "详情");   // the description page
        X5WebView h5 = detail.findViewById(R.id.goods_detail_h5);
        // The description tab loads a page built from the server's base URL and both ids, and the
        // whole URL string, double ampersands included, must match.
        assertEquals(AppStart.server().baseUrl() + "/wap/pages/descshare.html?commonId=101&&goodsId=1011&&", h5.getUrl());
    }

    @Test
    public void aFlashSaleAndADiscountShowTheirPanelsAndBuyingPaysTheActivityPrice() {
        AppStart.login(1);
        Activity sale = open("1071", "107");                       // flash sale: 49.90 instead of 68.00
        AppStart.awaitText(sale.findViewById(R.id.item_goods_detail_kill_cl), "已抢36件");
        assertEquals("49.90", text(sale, R.id.item_goods_detail_second_kill_big_price));
        // The countdown is compared as an hhmmss string, so after three seconds of idling it must
        // sort lower, e.g. 010203 then 010200.
        String left = countdown(sale);
        AppStart.idle(3000);
        assertTrue(left + " then " + countdown(sale), countdown(sale).compareTo(left) < 0);
        AppStart.tap(sale.findViewById(R.id.goods_detail_buy_tv), "立即购买");
        Dialog spec = null;
        // ShadowDialog lists every shown dialog, loading ones included; the loop keeps the last
        // GoodsSpecDialog, and spec stays null if none was shown, which makes the next line throw.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodsSpecDialog) spec = d;
        AppStart.awaitText(spec.getWindow().getDecorView(), "库存 100");
        AppStart.tapText(spec.getWindow().getDecorView(), "确定");
        // Confirming the spec starts the confirm-order screen; its total is awaited because it
        // only appears once that screen's data has loaded.
        Activity confirm = AppStart.start(AppStart.awaitStarted());
        AppStart.waitFor("59.90", () -> "59.90".equals(text(confirm, R.id.confirm_order_sum_money)));   // + 10 freight
        AppStart.tap(confirm.findViewById(R.id.confirm_order_pay_btn), "提交订单");
        // Submitting starts another screen, and awaiting that start is what tells the test the
        // order has been placed before the server's order list is read.
        AppStart.awaitStarted();
        List<ShopData.Order> orders = AppStart.server().data.orders;
        // The newest order is the last in the server's list; its goods amount must be the 49.9
        // sale price exactly, with zero tolerance.
        assertEquals(49.9, orders.get(orders.size() - 1).goodsAmount, 0);

        // A second goods with a discount instead of a flash sale fills the same panel, showing its
        // sold count and price.
        Activity discount = open("1161", "116");                   // discount: 99.00 instead of 128.00
        AppStart.awaitText(discount.findViewById(R.id.item_goods_detail_kill_cl), "已抢12件");
        assertEquals("99.00", text(discount, R.id.item_goods_detail_second_kill_big_price));
    }

    /**
     * Reads a view's text as a String; an id whose view is not a TextView throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The flash-sale countdown as "hhmmss". */
    private static String countdown(Activity screen) {
        // Concatenates the hour, minute and second fields, e.g. 01, 59 and 58 give 015958.
        return text(screen, R.id.item_goods_detail_second_kill_hour_tv) + text(screen, R.id.item_goods_detail_second_kill_minute_tv)
                + text(screen, R.id.item_goods_detail_second_kill_second_tv);
    }

    @Test
    public void collectingTheGoodsIsKeptForTheUser() {
        // User 2 is used, and the server keeps collected goods per user id, so
        // collectedGoods.get(2) below holds common ids such as 102.
        AppStart.login(2);
        Activity detail = open("1021", "102");
        AppStart.awaitText(detail.getWindow().getDecorView(), "赣南脐橙");
        AppStart.tap(detail.findViewById(R.id.goods_detail_collection_tv), "收藏");
        AppStart.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.server().data.collectedGoods.get(2).contains(102));
        // The same button toggles the collection: a second tap removes the goods, checked on the
        // server's data rather than on a toast.
        AppStart.tap(detail.findViewById(R.id.goods_detail_collection_tv), "收藏");
        AppStart.waitFor("no longer collected", () -> !AppStart.server().data.collectedGoods.get(2).contains(102));
    }

    @Test
    public void sharingHandsTheGoodsLinkToThePhonesShareSheet() {
        // Runs without logging in, and still expects the share flow to reach the system chooser.
        Activity detail = open("1051", "105");
        AppStart.awaitText(detail.getWindow().getDecorView(), "东北黑木耳");
        AppStart.tap(detail.findViewById(R.id.goods_detail_share), "分享");
        // The share panel is a PopupWindow, found as the application shadow's latest popup.
        AppStart.waitFor("the share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.tapText(panel.getContentView(), "微信好友");
        Intent chooser = AppStart.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text is the name, the blurb
        // and the description link, checked only as a prefix so anything after goodsId=1051 is not
        // compared.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("东北黑木耳\n秋耳肉厚\n" + AppStart.server().baseUrl() + "/wap/pages/descshare.html?commonId=105&&goodsId=1051"));
    }

    @Test
    public void theShopBlocksContactOpensTheShopsChatAndItsReplyShows() {
        AppStart.login(1);
        // MessageFragmentTest.mainWithChat runs before the goods screen opens, and its
        // startResolved helper later starts the chat from the intent the contact button fires.
        MessageFragmentTest.mainWithChat();
        Activity detail = open("1051", "105");
        AppStart.awaitText(detail.findViewById(R.id.item_goods_frgment_list), "长白山珍馆");
        AppStart.tap(detail.findViewById(R.id.item_goods_detail_shop_contact_phone), "联系客服");
        Activity chat = MessageFragmentTest.startResolved(AppStart.awaitStarted());
        // A reply from shop_2 is pushed through the server's messages, and the conversation must
        // show the shop's name above the reply text.
        AppStart.server().messages.sendText("shop_2", "private", "1", "木耳今天发货");
        AppStart.awaitText(chat.findViewById(R.id.conversation), "长白山珍馆\n木耳今天发货");
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(chat);   // left: later messages stay unread
    }

    @Test
    public void aSpecPickedInTheDialogStaysAfterTheScreenResumes() {
        AppStart.login(1);
        AppStart.server();
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "1011")
                .withString("commonId", "101").navigation();
        // Built with Robolectric.buildActivity rather than AppStart.start so the test keeps the
        // controller and can drive pause and resume itself.
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class, AppStart.awaitStarted()).setup();
        GoodsDetailActivity detail = screen.get();
        AppStart.awaitText(detail.findViewById(R.id.item_goods_frgment_list), "5斤装");
        AppStart.tap(detail.findViewById(R.id.item_goods_detail_spec_ll), "the spec row");
        Dialog spec = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodsSpecDialog) spec = d;
        AppStart.awaitText(spec.findViewById(R.id.dialog_goods_spec_list), "10斤装");
        AppStart.tapText(spec.findViewById(R.id.dialog_goods_spec_list), "10斤装");
        AppStart.awaitText(spec.findViewById(R.id.dialog_goods_spec_goods_stock), "库存 80");
        // The dialog is closed without confirming, yet the picked spec must still be carried back
        // to the page, as the await below shows.
        AppStart.tap(spec.findViewById(R.id.dialog_goods_spec_close), "close");
        AppStart.awaitText(detail.findViewById(R.id.item_goods_frgment_list), "10斤装");

        screen.pause().resume();                                  // e.g. back from another screen
        SmartRefreshLayout refresh = detail.findViewById(R.id.item_goods_frgment_refresh);
        // A pull-to-refresh reloads the page; the spec shown afterwards must still be the one
        // picked, not the default 5斤装.
        pull(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        AppStart.waitFor("the page reloaded", () -> refresh.getState() == RefreshState.None);
        AppStart.awaitText(detail.findViewById(R.id.item_goods_frgment_list), "10斤装");
    }

    @Test
    public void leavingWhileTheDescriptionPageStillLoadsDoesNotCrash() {
        AppStart.login(1);
        AppStart.server();
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", "1011")
                .withString("commonId", "101").navigation();
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class, AppStart.awaitStarted()).setup();
        AppStart.awaitText(screen.get().findViewById(R.id.item_goods_frgment_list), "5斤装");
        AppStart.tapText(screen.get().findViewById(R.id.goods_detail_tab), "详情");
        // X5WebView wraps an Android WebView; getView returns it so its shadow can be asked for
        // the chrome client set on it.
        WebView page = (WebView) ((X5WebView) screen.get().findViewById(R.id.goods_detail_h5)).getView();
        // The screen is run all the way to destroy before any progress callback fires.
        screen.pause().stop().destroy();
        WebChromeClient progress = shadowOf(page).getWebChromeClient();
        // The client is null if none was set; when present, a late progress call at 40 must not
        // throw on the destroyed screen.
        if (progress != null) progress.onProgressChanged(page, 40);   // the page goes on loading
    }

    /** A finger pulling the page down from its top, far enough to refresh. */
    public static void pull(View layout) {
        // All events share the down time t and x 100; the finger goes down at y 10, moves through
        // 40, 100, 160, 220, 280, 340 and 400 (seven moves of 60), then lifts at 400.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 60) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static Activity open(String goodsId, String commonId) {
        // The server is set up before the route is fired, as in every test here, so the started
        // screen has it from its first load.
        AppStart.server();
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", goodsId)
                .withString("commonId", commonId).navigation();
        return AppStart.start(AppStart.awaitStarted());
    }
}
