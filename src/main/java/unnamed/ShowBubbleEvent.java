package unnamed;

/**
 * Marks a main-screen page whose selection shows the header's voice part
 * (BubblePresenter.bubbleShown).
 */
public interface ShowBubbleEvent {
}
