/*
 * Unchecked wrapper that carries a checked exception as its cause.
 */
package unnamed;

/**
 * Wrapped {@link java.lang.Exception}.
 */
public final class WrappedException extends RuntimeException {

  public WrappedException(Exception e) {
    super(e);
  }

}
