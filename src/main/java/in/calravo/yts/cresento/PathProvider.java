package in.calravo.yts.cresento;

import android.graphics.Path;

/**
 * Take cares of providing paths for curve effect
 * Curvature Height is the height of the curve on anyone side of the Image
 */
class PathProvider {

    /**
     * Outline of the shaped image. Direction 0 bulges the curved edge outward and other values bow
     * it inward. Gravity 0 curves the bottom edge and other values the top.
     */
    static Path getOutlinePath(int width, int height, int curvatureHeight, int direction, int gravity) {
        // width / 2 is integer division, so an odd width such as 301 puts the curve's middle at x
        // 150.
        Path mPath = new Path();
        if (direction == 0) {
            // Corners sit at height minus curvatureHeight and the curve's middle reaches height.
            // With height 300 and curvature 50, the corners are at 250 and the middle at 300.
            if (gravity == 0) {
                // M 0,0
                mPath.moveTo(0f, 0f);
                // L 0, Height - CurvatureHeight
                mPath.lineTo(0, height - curvatureHeight);
                // Q width / 2, height + curvatureHeight, width, height - curvatureHeight
                mPath.quadTo(width / 2, height + curvatureHeight, width, height - curvatureHeight);
                // L width, 0
                mPath.lineTo(width, 0);
                // L 0,0
                mPath.lineTo(0, 0);
                mPath.close();
            } else {
                // M 0, height
                mPath.moveTo(0, height);
                // L 0, CurvatureHeight
                mPath.lineTo(0, curvatureHeight);
                // Q width / 2, -curvatureHeight, width, curvatureHeight
                mPath.quadTo(width / 2, -curvatureHeight, width, curvatureHeight);
                // L width, height
                mPath.lineTo(width, height);
                mPath.close();
            }

        } else {
            // With gravity 0, the corners stay at height and the middle rises by half the
            // curvature, so 300 and 50 give 275. Otherwise the top mirrors it.
            if (gravity == 0) {
                // M 0,0
                mPath.moveTo(0, 0);
                // L 0, height
                mPath.lineTo(0, height);
                // Q width / 2, height - CurvatureHeight, width, height
                mPath.quadTo(width / 2, height - curvatureHeight, width, height);
                // L width, 0
                mPath.lineTo(width, 0);
                // L 0, 0
                mPath.lineTo(0, 0);
                mPath.close();
            } else {
                // M 0, height
                mPath.moveTo(0, height);
                // L 0, 0
                mPath.lineTo(0, 0);
                // Q width / 2, CurvatureHeight, width, 0
                mPath.quadTo(width / 2, curvatureHeight, width, 0);
                // L width, height
                mPath.lineTo(width, height);
                //L 0, height
                mPath.lineTo(0, height);
                mPath.close();
            }
        }


        return mPath;
    }

    /**
     * Encloses the strip between each curve and the nearest border rather than the image itself.
     */
    static Path getClipPath(int width, int height, int curvatureHeight, int direction, int gravity) {

        Path mPath = new Path();

        if (direction == 0) {
            // Direction 0 reuses the outline's curve. The region runs from it to the bottom edge
            // for gravity 0 and to the top edge otherwise.
            if (gravity == 0) {
                // M 0,Height - CurvatureHeight
                mPath.moveTo(0, (height - curvatureHeight));

                // Q width / 2, height + curvatureHeight, width, height - curvatureHeight
                mPath.quadTo(width / 2, height + curvatureHeight, width, height - curvatureHeight);

                // L width, 0
                mPath.lineTo(width, 0);

                // L width, height
                mPath.lineTo(width, height);

                // L 0, Height
                mPath.lineTo(0, height);

                mPath.close();
            } else {
                // M 0,0
                mPath.moveTo(0, 0);
                // L width, 0
                mPath.lineTo(width, 0);
                // L width, curvatureHeight
                mPath.lineTo(width, curvatureHeight);
                // Q width / 2, -curvatureHeight, 0, curvatureHeight
                mPath.quadTo(width / 2, -curvatureHeight, 0, curvatureHeight);
                // L 0,0
                mPath.lineTo(0, 0);
                mPath.close();
            }

        } else {
            // Placing the control point at twice the curvature puts the curve's middle exactly
            // curvatureHeight from the edge. Height 300 and curvature 50 give a control point at
            // 200 and a middle at 250.
            if (gravity == 0) {
                // M 0,height
                mPath.moveTo(0, height);
                // Q width / 2, height - CurvatureHeight * 2, width, height
                mPath.quadTo(width / 2, height - curvatureHeight * 2, width, height);
                // L width, height
                mPath.lineTo(width, height);
                mPath.close();
            } else {
                //M 0,0
                mPath.moveTo(0, 0);
                // L width, 0
                mPath.lineTo(width, 0);
                // Q width / 2,CurvatureHeight * 2, 0,0
                mPath.quadTo(width / 2, curvatureHeight * 2, 0, 0);
                mPath.lineTo(0,0);
                mPath.close();
            }
        }

        return mPath;
    }
}
