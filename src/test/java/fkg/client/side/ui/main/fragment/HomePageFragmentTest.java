/*
 * Tests the home tab built from the test server's layout blocks. It covers the sections,
 * guess-you-like paging, tile jumps, the find-good-shops page and the update check on the first
 * load. Two tests change server data (block 103's items and the version record) and put it back in
 * finally blocks, so later tests see the seeded values even when an assertion fails.
 */
package fkg.client.side.ui.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lp.libcomm.base.Constants;
import com.lp.libcomm.update.UpDataDialog;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.WebActivity;
import fkg.client.side.ui.goods.GoodsDetailActivity;
import fkg.client.side.ui.goods.GoodsDetailActivityTest;
import fkg.client.side.ui.goods.LookMoreActivity;
import fkg.client.side.ui.goods.ShopDetailActivity;
import fkg.client.side.ui.main.MainActivity;
import fkg.client.side.ui.order.OrderListActivityTest;
import fkg.server.ShopData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void homeShowsTheServersBlocksPagesGuessYouLikeAndJumpsFromItsTiles() {
        MainActivity main = AppStart.main();
        View home = main.findViewById(R.id.home_goods_list);
        AppStart.awaitText(home, "赣南脐橙");               // 今日特惠, from block 103
        AppStart.awaitText(home, "长白山珍馆");             // 发现好店, from block 105
        RecyclerView list = (RecyclerView) home;
        // The adapter count includes the header sections, so 11 is a lower bound and not the page
        // size.
        AppStart.waitFor("guess you like, page 1", () -> list.getAdapter().getItemCount() >= 11);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);             // the end of the list asks for page 2
        // Any growth past the first count means page 2 arrived.
        AppStart.waitFor("guess you like, page 2", () -> list.getAdapter().getItemCount() > firstPage);

        // Back at the top, so that the more link of block 103 is laid out for the tap.
        list.scrollToPosition(0);
        AppStart.idle(100);
        AppStart.tapText(home, "更多");
        Intent more = AppStart.awaitStarted();
        assertEquals(LookMoreActivity.class.getName(), more.getComponent().getClassName());
        // The more link passes its block id as a string extra.
        assertEquals("103", more.getStringExtra("mbTplLayoutId"));

        AppStart.tap(main.findViewById(R.id.item_pager_good_goods_iv5), "好货 tile 5");   // type 3: a web page
        Intent web = AppStart.awaitStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Tile 5 links to a page on the test server, so the expected URL is built from its base
        // URL.
        assertEquals(AppStart.server().baseUrl() + "/pages/protocol.html", web.getStringExtra("webUrl"));

        // a refresh finds 今日特惠 emptied: the goods still shown open as before
        ShopData.Layout day = AppStart.server().data.layout(103);
        List<ShopData.LayoutItem> items = day.items;
        // Swapping in a new empty list, rather than clearing the old one, keeps the seeded items
        // for the restore.
        day.items = new ArrayList<>();
        try {
            GoodsDetailActivityTest.pull(main.findViewById(R.id.home_good_list_refresh));
            OrderListActivityTest.awaitQuiet();
        } finally {
            day.items = items;
        }
        // The row shown before the refresh still opens the goods detail, so an emptied block does
        // not break tiles already on screen.
        AppStart.tapText(home, "赣南脐橙");
        assertEquals(GoodsDetailActivity.class.getName(), AppStart.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void findGoodShopsHeaderListsTheBlocksShopsAndARowOpensItsShop() {
        MainActivity main = AppStart.main();
        AppStart.awaitText(main.findViewById(R.id.home_goods_list), "长白山珍馆");
        AppStart.tap(main.findViewById(R.id.item_pager_find_good_store_ll), "发现好店");
        Activity shops = AppStart.start(AppStart.awaitStarted());
        AppStart.awaitText(shops.getWindow().getDecorView(), "发现好店");
        AppStart.awaitText(shops.findViewById(R.id.look_shop_more_list), "优选自营店");   // the 4th, beyond the home page's 3
        AppStart.tapText(shops.findViewById(R.id.look_shop_more_list), "优选自营店");
        Intent shop = AppStart.awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop opened from that row has id 1.
        assertEquals("1", shop.getStringExtra("shopId"));
    }

    @Test
    public void aNewerVersionOfferedOnTheFirstLoadIsDownloadedAndInstalled() throws Exception {
        ShopData.Version version = AppStart.server().data.version;
        int code = version.versionCode;
        String notes = version.updateInfo;
        // Version 2 with new notes is what the server offers on the main screen's first load.
        version.versionCode = 2;
        version.updateInfo = "1. 新增订单提醒";
        try {
            // the phone holds the app signed with one key; the downloaded package carries the same key
            Application app = RuntimeEnvironment.getApplication();
            // The same Signature array goes on the installed package and on the downloaded
            // archive, so any comparison of the two signatures finds a match.
            Signature[] key = {new Signature(new byte[]{1, 2, 3})};
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
            // This is the path the download is expected to land at for version 2.
            File apk = new File(Constants.DownloadPath.getAppPath(), "fkg_2_.apk");
            PackageInfo signed = new PackageInfo();
            signed.packageName = app.getPackageName();
            signed.signatures = key;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), signed);

            AppStart.main();
            AppStart.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpDataDialog);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            AppStart.awaitText(dialog, "1. 新增订单提醒");
            AppStart.tapText(dialog, "立即更新");
            Intent install = AppStart.awaitStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The install intent must open the downloaded file, and that file must hold exactly
            // the bytes the server serves.
            assertEquals(Uri.fromFile(apk), install.getData());
            assertArrayEquals(AppStart.server().data.files.get("/download/fkg.apk"), Files.readAllBytes(apk.toPath()));
        } finally {
            version.versionCode = code;
            version.updateInfo = notes;
        }
    }
}
