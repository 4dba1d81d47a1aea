/*
 * Callback fired when TranslateResultManager's service connection is established.
 */
package unnamed;

public interface OnBoundListener {
  void onBound();
}
