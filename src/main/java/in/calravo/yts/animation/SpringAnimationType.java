package in.calravo.yts.animation;

/**
 * The type of spring to be applied to the view.
 */
public enum SpringAnimationType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    TRANSLATEX,
    TRANSLATEY,
    ROTATEX,
    ROTATEY,
    SCALEXY,
    SCALEX,
    SCALEY,
    ALPHA,
    ROTATION,
}
