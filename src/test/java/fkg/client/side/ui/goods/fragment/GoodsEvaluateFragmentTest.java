/*
 * Checks the reviews tab of the goods detail screen. It covers the review-count entry that opens
 * the tab, paging from 10 to 12 rows, and the bad-review and with-photo filters. It also covers
 * the empty state and its guess-you-like list. rows counts the BaseQuickAdapter's data rather than
 * laid-out views, so rows off screen are included.
 */
package fkg.client.side.ui.goods.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateFragmentTest {

    @Test
    public void theReviewCountOpensTheReviewsWhichPageAndFilter() {
        Activity detail = open("1011", "101");
        AppStart.awaitText(detail.findViewById(R.id.item_goods_frgment_list), "商品评价(12)");
        AppStart.tapText(detail.findViewById(R.id.item_goods_frgment_list), "商品评价(12)");
        RecyclerView list = detail.findViewById(R.id.fragment_goods_evaluate_list);
        // The first page holds 10 of the 12 reviews.
        AppStart.waitFor("page 1 of the reviews", () -> rows(list) == 10);
        AppStart.awaitText(list, "新鲜，水分足");                                   // the newest first
        // Scrolling to the last row asks for the next page, which brings the remaining 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.waitFor("page 2", () -> rows(list) == 12);

        AppStart.tapText(detail.findViewById(R.id.fragment_goods_evaluate_tagList), "差评");
        AppStart.waitFor("the two bad ones", () -> rows(list) == 2);
        AppStart.awaitText(list, "坏了好几个，很失望");
        // The photo filter also yields two rows, one of which carries a seller reply.
        AppStart.tapText(detail.findViewById(R.id.fragment_goods_evaluate_tagList), "有图");
        AppStart.awaitText(list, "卖家回复：抱歉，已为您补发");
        assertEquals(2, rows(list));
    }

    @Test
    public void aGoodsWithoutReviewsShowsSoAndGuessYouLike() {
        Activity detail = open("1031", "103");
        AppStart.tapText(detail.findViewById(R.id.goods_detail_tab), "评价");
        AppStart.awaitText(detail.findViewById(R.id.fragment_goods_love_list), "没有发现评价内容！");
        // With no reviews, the filter tags are hidden entirely.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_goods_evaluate_tagList).getVisibility());
        RecyclerView love = detail.findViewById(R.id.fragment_goods_love_list);
        AppStart.waitFor("guess you like", () -> rows(love) == 10);
    }

    private static Activity open(String goodsId, String commonId) {
        AppStart.server();
        ARouter.getInstance().build("/goods/GoodsDetailActivity").withString("goodsId", goodsId)
                .withString("commonId", commonId).navigation();
        return AppStart.start(AppStart.awaitStarted());
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
