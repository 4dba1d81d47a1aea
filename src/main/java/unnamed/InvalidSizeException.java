package unnamed;

/**
 * This exception is thrown if the width or height of the activity is invalid.
 */
public final class InvalidSizeException extends Exception {

  /**
   * Checked, so callers must handle a zero or negative activity size.
   */
  public InvalidSizeException() {
    super("Activity width or height are <= 0");
  }
}
