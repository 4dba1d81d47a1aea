/*
 * Unchecked exception for screenshot failures, with or without a message.
 */
package unnamed;

public class ScreenshotException extends RuntimeException {
  public ScreenshotException() {
    super();
  }

  public ScreenshotException(String message) {
    super(message);
  }
}
