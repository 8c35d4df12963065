package in.calravo.yts.animation;

/**
 * Listener for callbacks of the spring animation.
 */
public interface SpringyListener {
    /**
     * Called when the spring animation is started
     */
    void onSpringStart();

    /**
     * Called when the spring animation is stopped
     */
    void onSpringStop();
}
