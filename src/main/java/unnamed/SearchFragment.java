package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * labels are shown. keys and items are parallel lists, so a label matching keys[i] reports index i
 * with items[i].
 */
public class SearchFragment<T> extends
    SearchFragmentBase {

  private DialogFilterBinding binding;
  public ObservableValue<String> inputObservable;
  public ObservableValue<String> queryObservable;
  private List<String> labels;
  private List<T> items;
  private List<String> keys;
  private boolean containAll;

  private SearchAdapter adapter;
  private SearchFragment.OnItemSelectedListener<T> listener;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DialogFilterBinding.inflate(inflater, container, false);
    return binding.f();
  }

  @Override
  public void a(View view, Bundle savedInstanceState) {
    super.a(view, savedInstanceState);

    final Bundle bundle = j();

    if (bundle != null) {
      // Bundle.getBoolean yields false when the key is absent, and without a bundle containAll
      // keeps false.
      containAll = bundle.getBoolean("contain_all");
    }

    // labels must be non-null here because the adapter copies them.
    adapter = new SearchAdapter(m(), labels, containAll);

    // re-filter the list whenever the query changes
    queryObservable.a(new TextWatcherHolder.a() {
      @Override
      public void a(TextWatcherHolder holder, int viewId) {
        adapter.filter(queryObservable.b());
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener<String>() {
      @Override
      public void onItemClick(String item, int position) {
        // The "all" entry reports index -1 and a null item.
        if (containAll && item.equals(a(2131361883))) {
          listener.onItemSelected(-1, null);
          b();
        } else {
          // Matching ignores case and surrounding spaces. There is no break, so duplicate keys
          // fire the listener once per match.
          for (int i = 0; i < keys.size(); i++) {
            if (item.trim().toLowerCase()
                .equals(keys.get(i).trim().toLowerCase())) {
              listener.onItemSelected(i, items.get(i));
              b();
            }
          }
        }
      }
    });

    binding.setViewModel(this);
  }

  public void initViews() {
    b();
  }

  public SearchAdapter getAdapter(){
    return this.adapter;
  }

  public interface OnItemSelectedListener<T> {

    void onItemSelected(int index, T key);
  }
}
