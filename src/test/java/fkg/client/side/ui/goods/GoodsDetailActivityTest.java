package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @After
    public void logout() {
        AppStart.logout();
    }

    @Test
    public void theGoodsPageShowsPriceSpecReviewsShopAndGuessYouLike() {
        AppStart.login(1);
        Activity detail = open("1011", "101");
        RecyclerView page = detail.findViewById(R.id.item_goods_frgment_list);
        AppStart.awaitText(page, "烟台红富士苹果");
        AppStart.awaitText(page, "5斤装");
        AppStart.awaitText(page, "广东省深圳市南山区粤海街道科技园路1号 有货");   // at the default address
        AppStart.awaitText(page, "商品评价(12)");
        AppStart.awaitText(page, "好评率75%");
        AppStart.awaitText(page, "优选自营店");
        AppStart.waitFor("guess you like", () -> page.getAdapter().getItemCount() > 1);
        page.scrollToPosition(1);
        AppStart.awaitText(page, "山西老陈醋");
    }

    @Test
    public void collectingTheGoodsIsKeptForTheUser() {
        AppStart.login(2);
        Activity detail = open("1021", "102");
        AppStart.awaitText(detail.getWindow().getDecorView(), "赣南脐橙");
        AppStart.tap(detail.findViewById(R.id.goods_detail_collection_tv), "收藏");
        AppStart.waitFor("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppStart.server().data.collectedGoods.get(2).contains(102));
        AppStart.tap(detail.findViewById(R.id.goods_detail_collection_tv), "收藏");
        AppStart.waitFor("no longer collected", () -> !AppStart.server().data.collectedGoods.get(2).contains(102));
    }

    @Test
    public void sharingHandsTheGoodsLinkToThePhonesShareSheet() {
        Activity detail = open("1051", "105");
        AppStart.awaitText(detail.getWindow().getDecorView(), "东北黑木耳");
        AppStart.tap(detail.findViewById(R.id.goods_detail_share), "分享");
        AppStart.waitFor("the share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.tapText(panel.getContentView(), "微信好友");
        Intent chooser = AppStart.awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("东北黑木耳\n秋耳肉厚\n" + AppStart.server().baseUrl() + "/wap/pages/descshare.html?commonId=105&&goodsId=1051"));
    }

    private static Activity open(String goodsId, String commonId) {
        AppStart.server();
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", goodsId)
                .withString("commonId", commonId).navigation();
        return AppStart.start(AppStart.awaitStarted());
    }
}
