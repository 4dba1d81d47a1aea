package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Four lookup tables keyed by view, int id and string. The fields are package-private.
 */
class ViewCache {
    final ho<View, dc> viewToHolder = new ho<>();
    final SparseArray<View> idToView = new SparseArray<>();
    final ht<View> viewSet = new ht<>();
    final ho<String, View> stringToView = new ho<>();
}
