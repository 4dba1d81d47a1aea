/*
 * Dialog fragment showing a searchable list. newInstance stores the list in the arguments bundle.
 * onCreateDialog inflates the layout, wires the SearchView and ListView in setupViews, and wraps
 * them in an AlertDialog with one positive button. Typing reaches onQueryTextChange, which runs
 * the adapter's Filter; publishResults stores the matches in filtered, which getCount and getItem
 * then read instead of items. Tapping a row passes the item and its position to the item listener
 * and dismisses the dialog. Set the title, button text and listeners before the dialog is created,
 * because onCreateDialog reads them only then.
 */
package unnamed;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;

import com.altemex.learningenglish.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchDialogFragment extends DialogFragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener {
  private String title;

  private String buttonText;
  private android.content.DialogInterface.OnClickListener buttonListener;

  private OnItemSelectedListener itemListener;
  private OnQueryChangeListener queryListener;
  private SearchView searchView;
  private KeyValueAdapter<Object> adapter;
  private List items;
  private ListView listView;

  public static SearchDialogFragment newInstance(List items) {
    SearchDialogFragment frag = new SearchDialogFragment();
    Bundle args = new Bundle();
    // The cast requires a Serializable list such as ArrayList; any other list throws
    // ClassCastException here.
    args.putSerializable("items", (Serializable) items);
    frag.setArguments(args);
    return frag;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Keeps the keyboard closed when the dialog first appears, together with the same flag set on
    // the AlertDialog window in onCreateDialog.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());

    if (savedInstanceState != null) {
      // The item listener is Serializable, so after recreation it is read back from the state
      // written in onSaveInstanceState. The query listener and the button listener are not saved
      // and come back null.
      itemListener = (OnItemSelectedListener) savedInstanceState.getSerializable("item");
    }

    View view = inflater.inflate(R.layout.dialog_search_view, null);
    setupViews(view);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(view);
    // The defaults apply when setButtonText or setTitle was not called; with a null buttonListener
    // the button only closes the dialog.
    builder.setPositiveButton(buttonText == null ? "CLOSE" : buttonText, buttonListener);
    builder.setTitle(title == null ? "Select Item" : title);
    AlertDialog alert = builder.create();
    alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    return alert;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the item listener so onCreateDialog can restore it after recreation.
    outState.putSerializable("item", itemListener);
    super.onSaveInstanceState(outState);
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setButtonText(String text) {
    buttonText = text;
  }

  public void setOnItemSelectedListener(SearchDialogFragment.OnItemSelectedListener listener) {
    itemListener = listener;
  }

  public void setOnQueryChangeListener(SearchDialogFragment.OnQueryChangeListener listener) {
    queryListener = listener;
  }

  private void setupViews(View view) {
    SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
    searchView = (SearchView) view.findViewById(R.id.svSearch);
    // Links the search box to the activity's searchable configuration; getSearchableInfo returns
    // null when the activity declares none.
    searchView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
    searchView.setIconifiedByDefault(false);
    searchView.setOnQueryTextListener(this);
    searchView.setOnCloseListener(this);
    // Dropping focus and hiding the keyboard stop the always-expanded search box from opening the
    // keyboard at once.
    searchView.clearFocus();
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

    Bundle args = getArguments();
    // The adapter, the filter's source list and the item count before any filtering all share this
    // same list object.
    items = (List) args.getSerializable("items");

    listView = (ListView) view.findViewById(R.id.clickable_list_view);
    // The anonymous subclass overrides the filter and the count and item lookups, so once a filter
    // result exists they follow the filtered list.
    adapter = new KeyValueAdapter<Object>(getActivity(), items) {

      // Null until the first filter result is published; while it is null, the count and item
      // lookups fall back to the full items list.
      List<Object> filtered;

      @Override
      public Filter getFilter() {
        return new Filter() {

          @Override
          protected Filter.FilterResults performFiltering(CharSequence constraint) {

            String filterString = null;
            if (constraint != null) {
              // Trimmed and lower-cased, so " Ap" and "ap" match the same rows.
              filterString = constraint.toString().trim().toLowerCase();
            }

            Filter.FilterResults results = new Filter.FilterResults();

            // Each filter pass starts from the full items list, not from the previous result, so
            // deleting characters widens the list again.
            List<Object> originalList = items;
            List<Object> resultList = new ArrayList<Object>();

            for (Object record : originalList) {
              // A null or blank query keeps every record, null ones included.
              if (filterString == null || "".equals(filterString)) {
                resultList.add(record);
              } else {
                // Matches by a case-insensitive prefix test on toString and skips null records:
                // with the query "ap", "Apple" matches but "Grape" does not.
                if (record != null && record.toString() != null && record.toString()
                    .toLowerCase()
                    .startsWith(filterString)) {
                  resultList.add(record);
                }
              }
            }

            results.values = resultList;
            results.count = resultList.size();
            return results;
          }

          @Override
          protected void publishResults(CharSequence constraint, FilterResults results) {
            // Hands the new list to the base adapter and to filtered, then refreshes the view;
            // Filter runs performFiltering on a worker thread and this method on the main thread.
            adapter.setItems((List) results.values);
            filtered = (List) results.values;
            notifyDataSetChanged();
          }
        };
      }

      @Override
      public int getCount() {
        return filtered != null ? filtered.size() : items.size();
      }

      @Override
      public Object getItem(int position) {
        // position counts within the visible list, so after filtering position 0 is the first
        // match, not items.get(0).
        return filtered != null ? filtered.get(position) : items.get(position);
      }

      @Override
      public long getItemId(int position) {
        return position;
      }
    };
    listView.setAdapter(adapter);
    listView.setTextFilterEnabled(true);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Reports the item from the filtered view with its position in that filtered list;
        // itemListener must be set or restored before a row is tapped.
        itemListener.onItemSelected(adapter.getItem(position), position);
        getDialog().dismiss();
      }
    });
  }

  /**
   * Serializable so the listener can be stored in the saved state bundle.
   */
  public static interface OnItemSelectedListener<T> extends Serializable {
    public void onItemSelected(T select, int position);
  }

  public static interface OnQueryChangeListener {
    public void onQueryChanged(String text);
  }

  @Override
  public boolean onClose() {
    // Returning false lets the SearchView run its default close handling.
    return false;
  }

  // The dialog is closed as soon as the fragment is paused.
  public void onPause() {
    super.onPause();
    dismiss();
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // This only drops focus from the box. Filtering happens as the text changes, in onQueryTextChange.
    searchView.clearFocus();
    // Returning true marks the submit as handled, so the SearchView does not launch a search
    // intent.
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Empty text sends a null constraint, which performFiltering treats as match-all, so the full
    // list comes back.
    if (TextUtils.isEmpty(newText)) {
      ((ArrayAdapter) listView.getAdapter()).getFilter().filter(null);
    } else {
      ((ArrayAdapter) listView.getAdapter()).getFilter().filter(newText);
    }
    // The query listener is called on every change, an empty query included, after filtering has
    // been requested.
    if (queryListener != null) queryListener.onQueryChanged(newText);
    return true;
  }
}
