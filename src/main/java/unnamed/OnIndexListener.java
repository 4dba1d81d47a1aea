/*
 * Callback that receives the new position whenever an index changes.
 */
package unnamed;

public interface OnIndexListener {
  void onIndexChanged(int position);
}
