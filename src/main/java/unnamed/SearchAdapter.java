/*
 * RecyclerView adapter over a filterable list of strings. allItems keeps the full list from the
 * constructor, items holds the rows shown, and filter rebuilds items from allItems. When hasAll is
 * set, a localized "all" label is put first whenever no row is filtered out. A row click passes
 * the shown string and its adapter position to the listener set by setOnItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import com.altemex.learningenglish.R;

public class SearchAdapter extends BaseRecyclerAdapter<SearchAdapter.ViewHolder, String> {

  private boolean containAll = false;
  OnItemClickListener<String> itemClickListener;
  /**
   * Copied before the "all" label is inserted, so it never holds that label and filter can rebuild
   * from it.
   */
  List<String> allItems = new ArrayList<>();

  class ViewHolder extends BaseViewHolder<ItemFilterBinding, String> {

    public ViewHolder(ItemFilterBinding binding) {
      super(binding);
      binding.root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            // The item comes from items, so after a filter the position is the row's index in the
            // filtered list, not in allItems.
            itemClickListener.onItemClick(items.get(getAdapterPosition()), getAdapterPosition());
          }
        }
      });
    }

    @Override
    public void bind(String item) {
      bindText(item);
    }

    /**
     * Bind text.
     *
     * @param text the text
     */
    public void bindText(String text) {
      super.bind(text);
      binding.setTitle(text);
    }
  }

  /**
   * Instantiates a new Search adapter.
   *
   * @param context  the context
   * @param items    the items
   * @param hasAll   whether an "all" entry is shown first
   */
  public SearchAdapter(Context context, List<String> items, boolean hasAll) {
    super(context, items);
    this.containAll = hasAll;
    allItems.addAll(items);
    // Inserted after the copy into allItems, so it appears only among the shown rows.
    if (containAll)
      this.items.add(0, this.context.getString(R.string.lbl_all));
  }

  @Override
  protected SearchAdapter.ViewHolder createContentHolder(ViewGroup parent) {
    return createViewHolder(parent);
  }

  protected SearchAdapter.ViewHolder createViewHolder(ViewGroup parent) {
    return new SearchAdapter.ViewHolder(
        ItemFilterBinding.inflate(LayoutInflater.from(context),
            parent, false));
  }

  public void setOnItemClickListener(OnItemClickListener<String> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * Filter.
   *
   * @param query the query
   */
  public void filter(String query) {
    items.clear();
    for (String item : allItems) {
      if (item.toLowerCase().contains(query.toLowerCase()))
        items.add(item);
    }

    // Example with allItems ["Apple","Pear"]: "p" matches both, 2 equals 2, and the label is added
    // back. "ap" keeps only "Apple", 1 differs from 2, and no label is added.
    if (items.size() == allItems.size() && containAll) {
      items.add(0, context.getString(R.string.lbl_all));
    }

    notifyDataSetChanged();
  }
}
