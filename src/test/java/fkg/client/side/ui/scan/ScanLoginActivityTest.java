/*
 * Tests logging a PC in by scanning its QR code on the phone. qrPicture() draws a text as a 300 ×
 * 300 QR code into a PNG in the cache dir. scan() taps the home scan icon, runs the scanner
 * activity on that picture and hands its result back to the home page by hand. The server's
 * messages part issues PC login codes and records which user confirmed each one. The tests cover a
 * confirmed login, a reused code, a text that is not a login code, a logged-out user, and the
 * second scanner, which handles the code itself and keeps its login prompt open.
 */
package fkg.client.side.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.d.zxing.library.Capture2Activity;
import com.d.zxing.library.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import fkg.client.side.AppStart;
import fkg.client.side.activity.R;
import fkg.client.side.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanLoginActivityTest {

    @After
    public void tearDown() {
        AppStart.logout();
    }

    /** The PC login page's QR code as a picture file, as the scanner is handed one. */
    private static Uri qrPicture(String text) throws Exception {
        // QRCodeWriter gives a 300 × 300 matrix of dark and light modules, which the loop copies
        // pixel by pixel as opaque black or white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // Every call writes to the same file name, so the newest picture replaces the previous
        // one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored and the modules stay sharp for
            // decoding.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The home scan icon, the scanner reading the picture, and its result back on the home page. */
    private static void scan(MainActivity main, String text) throws Exception {
        AppStart.tap(main.findViewById(R.id.home_pager_search_iv), "scan icon");
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is copied with the picture as its data, so the scanner reads that
        // file.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(request).setData(qrPicture(text))).setup().get();
        // The scanner must finish by itself once it has decoded the picture.
        assertTrue(capture.isFinishing());
        // The scanner's result goes back to the home page under the home page's own request
        // intent.
        shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningThePcCodeAndConfirmingLogsThePcIn() throws Exception {
        AppStart.login(1);
        String code = AppStart.server().messages.newPcLogin();
        MainActivity main = AppStart.main();
        scan(main, code);
        Activity confirm = AppStart.next();
        assertEquals(code, confirm.getIntent().getStringExtra("uuid"));
        AppStart.tap(confirm.findViewById(R.id.scan_login_btn), "确认登录");
        AppStart.waitFor("the PC login", confirm::isFinishing);
        assertEquals("电脑端登录成功", ShadowToast.getTextOfLatestToast());
        // pcLoginUser gives the boxed id of the user that confirmed the code, hence the comparison
        // with Integer.valueOf(1).
        assertEquals(Integer.valueOf(1), AppStart.server().messages.pcLoginUser(code));
    }

    @Test
    public void aSpentCodeFailsOtherCodesAreIgnoredAndLoggedOutAsksToLogIn() throws Exception {
        AppStart.login(1);
        String code = AppStart.server().messages.newPcLogin();
        MainActivity main = AppStart.main();
        scan(main, code);
        Activity first = AppStart.next();
        AppStart.tap(first.findViewById(R.id.scan_login_btn), "确认登录");
        AppStart.waitFor("the PC login", first::isFinishing);

        // The first confirm spent the code, so the server refuses it and the screen closes with
        // the failure toast.
        scan(main, code);                                                   // the same code again
        Activity again = AppStart.next();
        AppStart.tap(again.findViewById(R.id.scan_login_btn), "确认登录");
        AppStart.waitFor("the refusal", again::isFinishing);
        assertEquals("扫码失败请重试!", ShadowToast.getTextOfLatestToast());

        scan(main, "https://www.example.com/some/page");
        // A text that is not a PC login code starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Logging out inside the test leaves the home page open; tearDown still logs out again
        // afterwards.
        AppStart.logout();                                                  // logged out: asked to log in first
        scan(main, AppStart.server().messages.newPcLogin());
        assertNotNull(AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你当前没有登录？\n去登录"));
        // Only the dialog shows; no screen is started for the code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theScannerThatHandlesTheCodeItselfKeepsTheLoginPromptOpenUntilAnswered() throws Exception {
        // Capture2Activity runs with nobody logged in, so it shows the login prompt itself instead
        // of finishing.
        Activity capture = Robolectric.buildActivity(Capture2Activity.class,
                new Intent().setData(qrPicture(AppStart.server().messages.newPcLogin()))).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(capture.isFinishing());
        // Tapping yes starts the login screen, and only then does the scanner finish.
        prompt.findViewById(R.id.libcomm_dialog_message_yes_btn).performClick();
        assertEquals("fkg.client.side.ui.main.login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(capture.isFinishing());
    }
}
