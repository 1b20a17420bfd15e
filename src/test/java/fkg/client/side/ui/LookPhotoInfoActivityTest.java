/*
 * Opens the goods detail for goods 1011 of common id 101 and waits for its name to load from the
 * server. It then taps the banner's first photo and checks the photo viewer: it gets a non-empty
 * image list, shows a 1/count counter and finishes on a tap.
 */
package fkg.client.side.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookPhotoInfoActivityTest {

    /** The page a banner (a pager of pictures) shows first. */
    private static ViewGroup firstPage(Activity screen, int bannerId) {
        // Takes the banner's first child as its shown page; the picture is that page's first
        // child, so this depends on how the banner lays out its views.
        return (ViewGroup) ((ViewGroup) screen.findViewById(bannerId)).getChildAt(0);
    }

    @Test
    public void aGoodsPhotoOpensTheViewerOverAllItsPhotosAndATapCloses() {
        AppStart.server();
        Activity goods = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goodsId", "1011").putExtra("commonId", "101"));
        AppStart.awaitText(goods.getWindow().getDecorView(), "烟台红富士苹果");
        AppStart.tap(firstPage(goods, R.id.item_goods_detail_banner).getChildAt(0), "the first photo");
        Activity viewer = AppStart.next();
        int photos = viewer.getIntent().getStringArrayListExtra("imgs").size();
        assertTrue(photos > 0);
        assertNotNull(AppStart.findText(viewer.getWindow().getDecorView(), "1/" + photos));
        AppStart.tap(firstPage(viewer, R.id.look_photo_info_banner).getChildAt(0), "the photo");
        assertTrue(viewer.isFinishing());
    }
}
