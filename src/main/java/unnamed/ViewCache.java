/*
 * Groups four view lookups, keyed by view, int id, long key and string name. All four maps are
 * final and package-visible, so callers in the package fill and read them directly.
 */
package unnamed;

import android.support.transition.TransitionValues;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;

class ViewCache {
    final ArrayMap<View, TransitionValues> viewToHolder = new ArrayMap<>();
    final SparseArray<View> idToView = new SparseArray<>();
    final LongSparseArray<View> viewSet = new LongSparseArray<>();
    final ArrayMap<String, View> stringToView = new ArrayMap<>();
}
