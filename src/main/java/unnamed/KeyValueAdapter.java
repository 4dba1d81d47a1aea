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

/**
 * Auto-complete adapter. Subclasses filter in performFilter and supply rows through setItems, and
 * each row uses data binding.
 */
public abstract class KeyValueAdapter extends ArrayAdapter implements Filterable {
    private AccountRepository preferences;
    private EventTracker analytics;
    private Context context;
    private OnItemClickListener listener;
    private List<KeyValue> items;

    public KeyValueAdapter(Context context) {
        super(context, R.layout.item_key_value, R.id.value_text);
        this.context = context;
        this.preferences = AccountRepository.getInstance();
        this.analytics = new EventTracker();
    }

    @Override
    public int getCount() {
        // Treats a list that was never set as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getKeyValue(position);
    }

    /**
     * Callers stay below getCount, which is zero while items is null.
     */
    public KeyValue getKeyValue(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Final so the click listener reports this row's own item.
        final KeyValue keyValue = getKeyValue(position);

        ItemKeyValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_key_value, parent, false);

        KeyValueItem model = new KeyValueItem(context, keyValue);

        binding.setKeyValueSource(model);

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // A null constraint skips performFilter and gives zero results.
                if (constraint != null) {
                    searchedKeyValues = filterKeyValues(constraint);
                }

                filterResults.values = searchedKeyValues;
                // filterKeyValues returns null when performFilter throws, and that counts as zero
                // results.
                if (searchedKeyValues != null) {
                    filterResults.count = searchedKeyValues.size();
                } else {
                    filterResults.count = 0;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With zero results the current items stay in place, and the list is invalidated
                // rather than replaced.
                if (results != null && results.count > 0) {
                    items = (ArrayList<KeyValue>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // On selection the field receives the item's key, not its value.
                return resultValue instanceof KeyValue ? ((KeyValue) resultValue).getKey() : super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Runs performFilter for its side effects. Returns an empty list on success, or null if it
     * throws.
     */
    private List<KeyValue> filterKeyValues(CharSequence constraint) {
        List<KeyValue> searched = null;

        try {
            performFilter(constraint);

            searched = new ArrayList<>();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return searched;
    }

    /**
     * Runs on the Filter's worker thread.
     */
    public abstract void performFilter(CharSequence constraint);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<KeyValue> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(KeyValue value);
    }
}
