/*
 * Builds a two-colour linear shader across a view of the given size, in one of four directions.
 * CLAMP repeats the end colours beyond the ends of the line.
 */
package in.calravo.yts.cresento;

import android.graphics.LinearGradient;
import android.graphics.Shader;

class GradientProvider {
    static Shader getShader(int gradientStartColor, int gradientEndColor, int gradientDirection, int width, int height) {
        Shader shader;
        switch (gradientDirection) {
            // Direction 0 runs from top to bottom.
            case 0:
                shader = new LinearGradient(0, 0, 0, height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            // Direction 1 runs from bottom to top.
            case 1:
                shader = new LinearGradient(0, height, 0, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            // Direction 2 runs from left to right.
            case 2:
                shader = new LinearGradient(0, 0, width, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            // Direction 3 runs from right to left.
            case 3:
                shader = new LinearGradient(width, 0, 0, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
            // Any other value gives a horizontal gradient from x 0 to x equal to height.
            default:
                shader = new LinearGradient(0, 0, height, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
                break;
        }
        return shader;
    }
}
