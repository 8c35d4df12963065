/*
 * ImageView that draws into its own offscreen layer: first the image, then an optional gradient
 * over PathProvider's outline path, then the clip path painted with a CLEAR paint, which erases
 * those pixels to transparent. The attributes are read once in the constructor, while both paths
 * and the shader are rebuilt from the current width and height on every draw. Example from
 * CrescentoImageViewTest: at 100×100 with a 20px curvature and default direction and gravity,
 * pixel (50,97) keeps the image and (2,97) is erased.
 */
package in.calravo.yts.cresento;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import in.calravo.yts.R;

/**
 * An ImageView whose image ends along PathProvider's curve, shaded by GradientProvider's shader
 * when the layout sets the gradient's colours.
 */
public class CrescentoImageView extends ImageView {

    /**
     * Integer values from XML, defaulting to 0, passed unchanged to PathProvider.
     */
    private int curvatureHeight, curvatureDirection, curvatureGravity;
    /**
     * A colour of 0 is fully transparent. When both colours are 0 the gradient is skipped, so an
     * all-transparent gradient cannot be requested.
     */
    private int gradientStartColor, gradientEndColor, gradientDirection;
    private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrescentoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled once the values are copied out, as is done below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CrescentoImageView);
        curvatureHeight = a.getDimensionPixelSize(R.styleable.CrescentoImageView_curvatureHeight, 0);
        curvatureDirection = a.getInt(R.styleable.CrescentoImageView_curvatureDirection, 0);
        curvatureGravity = a.getInt(R.styleable.CrescentoImageView_curvatureGravity, 0);
        gradientStartColor = a.getColor(R.styleable.CrescentoImageView_gradientStartColor, 0);
        gradientEndColor = a.getColor(R.styleable.CrescentoImageView_gradientEndColor, 0);
        gradientDirection = a.getInt(R.styleable.CrescentoImageView_gradientDirection, 0);
        a.recycle();
        // Clears what lies under the clip path, so that the strip beyond the curve shows through.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // Without this layer, CLEAR would erase whatever lies beneath the view on the parent
        // canvas, not only this view's pixels.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        // Order matters: image, then gradient, then clip. Because the clip comes last, the erase
        // also removes any gradient that falls beyond the curve.
        super.onDraw(canvas);
        if (gradientStartColor != 0 || gradientEndColor != 0) {
            // The shader depends on the current size, so a resized view gets a matching gradient.
            gradientPaint.setShader(GradientProvider.getShader(gradientStartColor, gradientEndColor, gradientDirection, width, height));
            canvas.drawPath(PathProvider.getOutlinePath(width, height, curvatureHeight, curvatureDirection, curvatureGravity), gradientPaint);
        }
        canvas.drawPath(PathProvider.getClipPath(width, height, curvatureHeight, curvatureDirection, curvatureGravity), clipPaint);
        // Composites the layer, with its erased parts now transparent, back onto the canvas.
        canvas.restoreToCount(layer);
    }
}
