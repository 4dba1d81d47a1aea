package unnamed;

import android.widget.Filterable;
import android.widget.ListAdapter;

/**
 * A list adapter that can also filter, the kind AutoCompleteTextView.setAdapter takes.
 */
public interface FilterableListAdapter extends ListAdapter, Filterable {
}
