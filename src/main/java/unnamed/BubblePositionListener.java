/*
 * Receives a new position; the bubble presenter's implementation navigates to that screen.
 */
package unnamed;

public interface BubblePositionListener {
    void onPositionChanged(int position);
}
