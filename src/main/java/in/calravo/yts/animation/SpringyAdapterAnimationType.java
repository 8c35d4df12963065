package in.calravo.yts.animation;

/**
 * Type of animation to be applied to the items in the {@link android.widget.Adapter}
 * when it's created.
 */
public enum SpringyAdapterAnimationType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
     */
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_LEFT,
    SCALE,
}
