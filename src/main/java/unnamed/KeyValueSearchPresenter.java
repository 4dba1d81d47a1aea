/*
 * Presenter of a searchable KeyValue picker. It keeps a full copy of the items and a filtered list
 * that the adapter shows by reference. search schedules a debounced runnable, which refills the
 * filtered list with case-insensitive substring matches and notifies the adapter. Row taps go to
 * the view, and close finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Handler;

import com.altemex.learningenglish.data.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class KeyValueSearchPresenter implements KeyValueListAdapter.OnItemClickListener, SearchContract.SearchPresenter {

    public ObservableField<String> searchText;
    public ObservableField<String> title;
    private KeyValueListAdapter adapter;
    private SearchContract.SearchView2 view;
    private Context context;
    private List<KeyValue> allItems = new ArrayList<>();
    private List<KeyValue> filteredItems = new ArrayList<>();
    private Handler handler = new Handler();

    public KeyValueSearchPresenter(Context context, SearchContract.SearchView2 view, List<KeyValue> items){
        this.context = context;
        this.view = view;
        // Copies the caller's items, so later changes to that list do not affect filtering; at
        // first the filtered list shows everything.
        allItems.addAll(items);
        filteredItems.addAll(allItems);

        initAdapter();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    public void initAdapter(){
        searchText = new ObservableField<>();
        // The adapter shares filteredItems, so the runnable's clear and refill in place is what
        // the list displays.
        adapter = new KeyValueListAdapter(filteredItems);
        adapter.setOnItemClickListener(this);
    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            filteredItems.clear();
            // Filters on the bound searchText value; for example, "ap" matches "Apple" and
            // "Grape".
            String text = searchText.get();

            for(KeyValue value : allItems){
                if(value.getValue().toLowerCase().contains(text.toLowerCase())){
                    filteredItems.add(value);
                }
            }

            adapter.notifyDataSetChanged();
        }
    };

    // Debounces filtering: only the last call within 500 ms runs the search
    public void search(String text){
        handler.removeCallbacks(searchRunnable);

        handler.postDelayed(searchRunnable, 500);
    }

    /**
     * Casts the context to Activity; any other context type throws ClassCastException.
     */
    public void close(){
        ((Activity)context).finish();
    }

    @Override
    public void onItemClick(KeyValue value) {
        view.onItemClick(value);
    }

    public KeyValueListAdapter getAdapter() {
        return adapter;
    }

    public void setTitle(String title) {
        // Creates a new field on each call, so a binding sees the title only if it reads title
        // after this call.
        this.title = new ObservableField<>(title);
    }
}
