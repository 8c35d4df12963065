/*
 * Starts the app the way a user would and records the result, without asserting anything. It
 * launches MainActivity against ApiServer, prints each listed title to standard output, then draws
 * the whole window into a bitmap saved as target/main.png. NATIVE graphics mode is needed so that
 * drawing produces real pixels.
 */
package in.calravo.yts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app's start, as the README gives it: MainActivity against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ApiTest {

    @Test
    public void start() throws Exception {
        // Reuses MainActivityTest.launch, which returns only after the three rows are in the
        // adapter.
        MainActivity activity = MainActivityTest.launch();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            System.out.println(activity.adapter.getItem(i));
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the window having been
        // laid out while launch idled the main looper.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path from the working directory; FileOutputStream throws if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
