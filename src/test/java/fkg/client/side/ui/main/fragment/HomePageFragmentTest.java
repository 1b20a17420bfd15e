package fkg.client.side.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.WebActivity;
import fkg.client.side.ui.goods.LookMoreActivity;
import fkg.client.side.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void homeShowsTheServersBlocksPagesGuessYouLikeAndJumpsFromItsTiles() {
        MainActivity main = AppStart.main();
        View home = main.findViewById(R.id.home_goods_list);
        AppStart.awaitText(home, "赣南脐橙");               // 今日特惠, from block 103
        AppStart.awaitText(home, "长白山珍馆");             // 发现好店, from block 105
        RecyclerView list = (RecyclerView) home;
        AppStart.waitFor("guess you like, page 1", () -> list.getAdapter().getItemCount() >= 11);
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);             // the end of the list asks for page 2
        AppStart.waitFor("guess you like, page 2", () -> list.getAdapter().getItemCount() > firstPage);

        list.scrollToPosition(0);
        AppStart.idle(100);
        AppStart.tapText(home, "更多");
        Intent more = AppStart.awaitStarted();
        assertEquals(LookMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("103", more.getStringExtra("mbTplLayoutId"));

        AppStart.tap(main.findViewById(R.id.item_pager_good_goods_iv5), "好货 tile 5");   // type 3: a web page
        Intent web = AppStart.awaitStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppStart.server().baseUrl() + "/pages/protocol.html", web.getStringExtra("webUrl"));
    }
}
