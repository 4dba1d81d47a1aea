package unnamed;

/**
 * The interface Screen visibility.
 */
public interface ScreenVisibility {

  /**
   * On shown.
   */
  void onShown();

  /**
   * On hidden.
   */
  void onHidden();
}
