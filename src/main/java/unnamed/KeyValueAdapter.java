/*
 * ArrayAdapter that keeps its own item list instead of the base class's storage, overriding
 * getCount and getItem, and inflates a new data-bound row on every getView call. Rows and the
 * click callback cast items to KeyValue, so T is expected to be KeyValue. Its Filter calls
 * performFilter on the filter's worker thread. When the result list is non-empty it replaces the
 * items; otherwise the view is invalidated. Choosing an auto-complete result turns the pair's key
 * into the field text.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Auto-complete and spinner adapter. Subclasses filter in performFilter and supply rows through
 * setItems, or it is built over a list of items; each row uses data binding.
 */
public class KeyValueAdapter<T> extends ArrayAdapter implements Filterable {
    private AccountRepository preferences;
    private CompositeSubscription analytics;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Null until set; getCount treats null as zero rows.
     */
    private List<T> items;

    public KeyValueAdapter(Context context) {
        // The base constructor receives item_key_value and value_text, while getView inflates
        // item_key_value_auto_complete.
        super(context, R.layout.item_key_value, R.id.value_text);
        this.context = context;
        this.preferences = AccountRepository.getInstance();
        this.analytics = new CompositeSubscription();
    }

    public KeyValueAdapter(Context context, List<T> items) {
        this(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public KeyValue getKeyValue(int position) {
        // Throws ClassCastException if the stored item is not a KeyValue.
        return (KeyValue) getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new binding.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final KeyValue keyValue = getKeyValue(position);

        ItemKeyValueAutoCompleteBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_key_value_auto_complete, parent, false);

        KeyValueItem model = new KeyValueItem(context, keyValue);

        binding.setKeyValueSource(model);

        // Rows stay unclickable without a listener, so a spinner or list gets the click itself.
        if (listener != null) binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again when the click happens, because the listener can be changed after
                // the row was built.
                if (listener != null)
                    listener.onItemClick(keyValue);
            }
        });

        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                List<KeyValue> searchedKeyValues = new ArrayList<>();

                // A null constraint, such as cleared text, yields an empty list and a count of 0.
                if (constraint != null) {
                    searchedKeyValues = filterKeyValues(constraint);
                }

                filterResults.values = searchedKeyValues;
                // filterKeyValues returns null when performFilter throws, so the count falls back
                // to 0.
                if (searchedKeyValues != null) {
                    filterResults.count = searchedKeyValues.size();
                } else {
                    filterResults.count = 0;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only a non-empty result replaces items; an empty or null one keeps the old list
                // and only invalidates the view.
                if (results != null && results.count > 0) {
                    items = (List<T>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Objects that are not KeyValue fall back to the base conversion, which uses
                // toString.
                return resultValue instanceof KeyValue ? ((KeyValue) resultValue).getKey() : super.convertResultToString(resultValue);
            }
        };
    }

    private List<KeyValue> filterKeyValues(CharSequence constraint) {
        List<KeyValue> searched = null;

        try {
            // Runs on the filter's worker thread, so an override must not touch views directly.
            performFilter(constraint);

            // The returned list starts empty; if performFilter throws, this line is skipped and
            // null is returned.
            searched = new ArrayList<>();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return searched;
    }

    /**
     * Empty hook for subclasses.
     */
    public void performFilter(CharSequence constraint) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without copying it and redraws right away.
     */
    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValue value);
    }
}
