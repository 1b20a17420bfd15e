/*
 * Tests the goods results screen with an empty search word. It covers paging by scrolling to the
 * end, sorting by price, narrowing through the filter drawer, and a new word typed after paging.
 * Both tests reach the screen through open, which sets up AppStart's server and passes the word as
 * commonName. Rows are counted with rows, which reads the quick adapter's data rather than its
 * item count.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsListActivityTest {

    @Test
    public void resultsPageSortByPriceAndNarrowInTheFilterDrawer() {
        Activity results = open("");
        RecyclerView list = results.findViewById(R.id.search_goods_list);
        // The item count may include footer rows, so at least 10 is enough to know page 1 has
        // arrived; exact counts after this use rows.
        AppStart.waitFor("page 1", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the end of page 1 asks for page 2
        // 18 is the 10 rows of page 1 plus 8 on page 2.
        AppStart.waitFor("all 18 goods", () -> rows(list) == 18);

        list.scrollToPosition(0);
        AppStart.tap(results.findViewById(R.id.search_goods_list_price_ll), "价格");   // low to high
        // Sorting by price starts again from the first page, so the rows drop from 18 back to 10.
        AppStart.waitFor("page 1 again", () -> rows(list) == 10);
        AppStart.awaitText(list, "贵州糍粑辣椒酱");           // 9.9, the cheapest

        AppStart.tap(results.findViewById(R.id.search_goods_list_screen), "筛选");
        AppStart.tapText(results.findViewById(R.id.filter_goods_list), "平台自营");
        // The price choice is matched by its full two-line label, the range and its share.
        AppStart.tapText(results.findViewById(R.id.filter_goods_price_list), "50 - 100\n 28%的选择");
        AppStart.tap(results.findViewById(R.id.filter_goods_ok), "确定");
        // Three goods match both the self-run filter and the 50 to 100 price range.
        AppStart.waitFor("self-run goods of 50-100", () -> rows(list) == 3);
        AppStart.awaitText(list, "广式莲蓉月饼");
        AppStart.awaitText(list, "老北京糕点礼盒");
    }

    @Test
    public void aNewWordSearchedAfterPagingShowsItsOwnFirstPage() {
        Activity results = open("");
        RecyclerView list = results.findViewById(R.id.search_goods_list);
        AppStart.waitFor("page 1", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStart.waitFor("page 2", () -> rows(list) == 18);
        EditText input = results.findViewById(R.id.search_goods_list_input);
        input.setText("苹果");
        shadowOf(results).setCurrentFocus(input);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The new word's results must replace the 18 paged rows rather than be appended to them,
        // leaving the two apple results.
        AppStart.waitFor("the two apples alone", () -> rows(list) == 2);
        AppStart.awaitText(list, "阿克苏冰糖心苹果");
    }

    private static Activity open(String words) {
        AppStart.server();
        ARouter.getInstance().build("/goods/SearchGoodsListActivity").withString("commonName", words).navigation();
        return AppStart.start(AppStart.awaitStarted());
    }

    /** The goods rows (without the adapter's load-more footer). */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
