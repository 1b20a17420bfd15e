/*
 * Drives the review screen end to end against the test server. A logged-in user opens the review
 * from an order card and fills in the first goods: text, four stars and one uploaded photo. The
 * user marks the second goods anonymous and submits. The assertions read the server's data
 * directly. They take the last two stored comments as first and second goods, so they depend on
 * submission storing one comment per card in list order. Finding the order relies on the order
 * list test's helpers.
 */
package fkg.client.side.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.order.OrderListActivityTest;
import fkg.server.ShopData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SendEvaluationActivityTest {

    @After
    public void logout() {
        OrderListActivityTest.awaitQuiet();
        AppStart.logout();
    }

    /** The card of the n-th goods, scrolled to. */
    private static View card(RecyclerView cards, int n) {
        // Scrolling and idling first lets the RecyclerView bind that position.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // without the scroll the itemView access could throw.
        cards.scrollToPosition(n);
        AppStart.idle(100);
        return cards.findViewHolderForAdapterPosition(n).itemView;
    }

    @Test
    public void eachGoodsIsReviewedWithItsStarsTextAndPhoto() throws Exception {
        AppStart.login(1);
        // The review starts from the card of the order holding this goods. The trailing number is
        // the order whose evaluation status is checked at the end.
        AppStart.tapText(OrderListActivityTest.card(OrderListActivityTest.page(OrderListActivityTest.open(4), 4), "东北黑木耳"), "立即评价");  // 20240004
        Activity eva = AppStart.start(AppStart.awaitStarted());
        RecyclerView cards = eva.findViewById(R.id.send_evaluation_list);
        // Card 1 is only ticked anonymous and never rated, so the score of 5 asserted for it is
        // whatever the screen sends by default.
        AppStart.tap(card(cards, 1).findViewById(R.id.item_eva_cb), "匿名");           // 东北红松子
        ((EditText) card(cards, 0).findViewById(R.id.item_eva_input)).setText("泡发后很厚实");
        // Child 3 of the rating bar is the fourth star, which gives the score of 4 asserted below.
        AppStart.tap(((XLHRatingBar) card(cards, 0).findViewById(R.id.item_eva_ratingBar)).getChildAt(3), "4 stars");

        // a photo for the first goods: the picker returns one image of the phone
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review.jpg");
        // A real 60×40 JPEG is written so that the upload has a readable image file.
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView grid = card(cards, 0).findViewById(R.id.item_eva_gird);
        // Clicking the first grid cell makes the screen start the image picker for a result. The
        // shadow hands back that intent, and the test answers it the way the picker library would,
        // with one ImageItem.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(eva).getNextStartedActivityForResult();
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        shadowOf(eva).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        // The grid's count reaching 2 is the only sign the test has that the photo was uploaded
        // and added.
        AppStart.waitFor("the upload", () -> grid.getAdapter().getCount() == 2);

        AppStart.tap(eva.findViewById(R.id.send_eva_btn), "提交");
        // Submitting finishes the screen, so isFinishing marks the point where the server has the
        // comments.
        AppStart.waitFor("the screen to close", eva::isFinishing);
        assertEquals(1, OrderListActivityTest.order("20240004").evaluationStatus);
        ShopData.Comment fungus = AppStart.server().data.comments.get(AppStart.server().data.comments.size() - 2);
        ShopData.Comment nuts = AppStart.server().data.comments.get(AppStart.server().data.comments.size() - 1);
        assertEquals("泡发后很厚实", fungus.content);
        assertEquals(4, fungus.scores);
        // The comment keeps a full URL. Stripping the scheme and host leaves the path under which
        // the server stored the uploaded bytes.
        assertTrue(AppStart.server().data.files.containsKey(fungus.images.get(0).replaceFirst("^http://[^/]+", "")));
        assertEquals(1, nuts.anonymous);
        assertEquals(5, nuts.scores);
    }
}
