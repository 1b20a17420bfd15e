/*
 * Covers the web screen's JavaScript bridge. A page on the served site gets an object named
 * fkgapp. Its getToken returns the logged-in token, and its webViewAction opens a shop for
 * actionType 2 and a goods page for actionType 1. A page from another host gets no bridge. A link
 * from the app's own page to another host is handed to the browser while the web view stays on its
 * page.
 */
package fkg.client.side.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.GoodsDetailActivity;
import fkg.client.side.ui.goods.ShopDetailActivity;
import fkg.client.side.utils.JSInterface;
import fkg.client.side.widget.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    @Test
    public void aPageLoadsAndItsScriptOpensGoodsAndShopsAndReadsTheToken() {
        String token = AppStart.login(1);
        String url = AppStart.server().baseUrl() + "/pages/notice-3.html";
        Activity web = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webUrl", url));
        X5WebView x5 = web.findViewById(R.id.x5_web);
        WebView page = (WebView) x5.getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        JSInterface fkgapp = (JSInterface) shadowOf(page).getJavascriptInterface("fkgapp");
        // login(1) stored this token, so the bridge reads it from the stored session.
        assertEquals(token, fkgapp.getToken());

        fkgapp.webViewAction("{\"actionType\":2,\"data\":{\"shopId\":4}}");           // the page's 进店看看
        Intent shop = AppStart.awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shopId"));

        fkgapp.webViewAction("{\"actionType\":1,\"data\":{\"goodsId\":\"1031\"}}");
        Intent goods = AppStart.awaitStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The JSON carries only goodsId 1031, yet the started intent also holds commonId 103,
        // which the app supplies itself.
        assertEquals("103", goods.getStringExtra("commonId"));
        assertEquals("1031", goods.getStringExtra("goodsId"));
    }

    @Test
    public void anotherSitesPageGetsNoBridgeAndLinksToItOpenInTheBrowser() {
        String outside = "https://other.example/page.html";
        Activity web = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webUrl", outside));
        WebView page = (WebView) ((X5WebView) web.findViewById(R.id.x5_web)).getView();
        assertNull(shadowOf(page).getJavascriptInterface("fkgapp"));

        String own = AppStart.server().baseUrl() + "/pages/notice-3.html";
        web = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("webUrl", own));
        page = (WebView) ((X5WebView) web.findViewById(R.id.x5_web)).getView();
        // true means the web view does not load the link itself, which is why the last loaded URL
        // stays the own page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, outside));   // a link on the page
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
    }
}
