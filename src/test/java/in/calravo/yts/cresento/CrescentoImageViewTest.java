/*
 * Renders a 100×100 CrescentoImageView filled with a red ColorDrawable into a bitmap, in NATIVE
 * graphics mode so pixels are real. It checks which pixels keep the image, which are erased beyond
 * the curve and which carry the gradient.
 */
package in.calravo.yts.cresento;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import in.calravo.yts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrescentoImageViewTest {

    /**
     * Every call adds a 20px curvatureHeight on top of the attributes the test passes in.
     */
    private static Bitmap draw(AttributeSetBuilder attrs) {
        CrescentoImageView view = new CrescentoImageView(RuntimeEnvironment.getApplication(),
                attrs.addAttribute(R.attr.curvatureHeight, "20px").build());
        view.setImageDrawable(new ColorDrawable(Color.RED));
        // EXACTLY fixes the size at 100px, since a ColorDrawable has no intrinsic size to measure
        // from.
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        // layout sets the width and height that onDraw reads to build its paths.
        view.layout(0, 0, 100, 100);
        // A new ARGB_8888 bitmap starts fully transparent, so erased pixels read as
        // Color.TRANSPARENT.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void endsTheImageAlongTheCurve() {
        Bitmap bitmap = draw(Robolectric.buildAttributeSet());

        // The centre and the bottom middle (50,97) keep the red image, while the bottom corner
        // (2,97) lies beyond the curve and is erased.
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 97));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 97));
    }

    @Test
    public void shadesBothTopCornersOfAnInwardCurve() {
        // Start and end colours are both blue, so the gradient is plain blue whatever its
        // direction.
        Bitmap bitmap = draw(Robolectric.buildAttributeSet().addAttribute(R.attr.curvatureDirection, "1")
                .addAttribute(R.attr.curvatureGravity, "1").addAttribute(R.attr.gradientStartColor, "#0000ff")
                .addAttribute(R.attr.gradientEndColor, "#0000ff"));

        // Points near both top corners read blue, so the gradient covers them and the clip does
        // not erase them.
        assertEquals(Color.BLUE, bitmap.getPixel(3, 10));
        assertEquals(Color.BLUE, bitmap.getPixel(97, 10));
    }
}
