/*
 * Drives the app from the launcher to the main tabs through AppStart and lets it run for three
 * more seconds of looper time. It then prints the visible view tree with ids, texts and image
 * marks. In native graphics mode it also draws the window into a PNG. print walks the tree depth
 * first, indenting two spaces per level, and idName supplies each printed id's resource name.
 */
package fkg.client.side.launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fkg.client.side.AppStart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Starts the app for a person (README): the launcher, the guide pages, the start screen, the
 * main tabs; prints what the screen shows and, in native graphics mode, saves
 * target/screenshots/MainActivity.png. Not a test: surefire runs it only when named
 * (mvn -q test -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Activity main = AppStart.launchToMain();
        // Three seconds of looper time let posted work on the main tabs run before the tree is
        // read.
        AppStart.idle(3000);
        View decor = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getName());
        print(decor, "");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the file is named after the
            // activity's simple class name.
            File file = new File("target/screenshots/" + main.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }

    private static void print(View view, String indent) {
        // A hidden view, or one with both width and height zero, is skipped together with its
        // whole subtree; a view with only one zero side is still printed, because && binds before
        // ||.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 && view.getHeight() == 0) return;
        // Views without an id carry a non-positive id (View.NO_ID is -1), so only positive ids are
        // looked up.
        String id = view.getId() > 0 ? idName(view) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        String image = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " [image]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + image);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * getResourceEntryName throws for ids missing from the resources, such as generated ids; such
     * a view prints with no name.
     */
    private static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
