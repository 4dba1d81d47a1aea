/*
 * Adapter base that also requires subclasses to return a string for each position.
 */
package unnamed;

import android.widget.BaseAdapter;

public abstract class StringAdapter extends BaseAdapter {
  public abstract String getString(int position);
}
