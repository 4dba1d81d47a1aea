/*
 * Checked IOException whose message is the given messageId string.
 */
package unnamed;

import java.io.IOException;

public final class FetchException extends IOException {
  public FetchException(String messageId) {
    super(messageId);
  }
}
