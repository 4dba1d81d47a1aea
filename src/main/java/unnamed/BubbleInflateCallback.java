package unnamed;

/**
 * Told by BubbleManager once BubblesService is bound and configured, so the bubble can be inflated
 * and placed.
 */
public interface BubbleInflateCallback {
    void onInflate();
}
