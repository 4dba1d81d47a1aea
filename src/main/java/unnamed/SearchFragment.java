/*
 * Dialog that shows labels in a SearchAdapter, filters them while queryObservable changes, and
 * reports a choice to the listener before dismissing. The adapter is built in onViewCreated from
 * labels and the contain_all argument. A click is matched back to keys, not labels, so each label
 * must equal a key after trim and lowercasing, or the click does nothing.
 */
package unnamed;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altemex.learningenglish.R;

import java.util.List;

/**
 * labels are shown. keys and items are parallel lists, so a label matching keys[i] reports index i
 * with items[i]. setItems and setOnItemSelectedListener are called before the dialog is shown.
 */
public class SearchFragment<T> extends
    DialogFragment {

  private DialogFilterBinding binding;
  public ObservableField<String> inputObservable;
  /**
   * Its change callback refilters the adapter on every set, so a null value reaches
   * SearchAdapter.filter as a null query.
   */
  public ObservableField<String> queryObservable = new ObservableField<>();
  private List<String> labels;
  private List<T> items;
  private List<String> keys;
  private boolean containAll;

  private SearchAdapter adapter;
  private SearchFragment.OnItemSelectedListener<T> listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DialogFilterBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Bundle bundle = getArguments();

    if (bundle != null) {
      // Without arguments, or without this key, containAll stays false and no "all" row is shown.
      containAll = bundle.getBoolean("contain_all");
    }

    adapter = new SearchAdapter(getActivity(), labels, containAll);

    // re-filter the list whenever the query changes
    queryObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        adapter.filter(queryObservable.get());
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener<String>() {
      @Override
      public void onItemClick(String item, int position) {
        // Picking the "all" row reports index -1 with a null item. listener must already be set,
        // or this call fails.
        if (containAll && item.equals(getString(R.string.lbl_all))) {
          listener.onItemSelected(-1, null);
          dismiss();
        } else {
          // Example: label " Noun " matches key "noun" at index 2, so the listener gets 2 and
          // items.get(2). The loop does not stop at the first match, so keys that compare equal
          // each trigger a callback.
          for (int i = 0; i < keys.size(); i++) {
            if (item.trim().toLowerCase()
                .equals(keys.get(i).trim().toLowerCase())) {
              listener.onItemSelected(i, items.get(i));
              dismiss();
            }
          }
        }
      }
    });

    // The layout gets this fragment as its view model, which is how it reaches queryObservable,
    // inputObservable and getAdapter().
    binding.setViewModel(this);
  }

  /**
   * Calling this closes the dialog and does nothing else.
   */
  public void initViews() {
    dismiss();
  }

  public void setItems(List<String> labels, List<String> keys, List<T> items) {
    this.labels = labels;
    this.keys = keys;
    this.items = items;
  }

  public void setOnItemSelectedListener(SearchFragment.OnItemSelectedListener<T> listener) {
    this.listener = listener;
  }

  public SearchAdapter getAdapter(){
    return this.adapter;
  }

  public interface OnItemSelectedListener<T> {

    void onItemSelected(int index, T key);
  }
}
