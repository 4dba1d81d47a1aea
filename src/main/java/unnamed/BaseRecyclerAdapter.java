/*
 * Base RecyclerView adapter that shows one placeholder row when the item list is empty and leaves
 * real rows to a subclass-built holder. With no items, getItemViewType returns EMPTY, so
 * onCreateViewHolder goes through createHolder to createEmptyHolder, which inflates a
 * TextViewHolder; otherwise createContentHolder is used. onBindViewHolder casts to BaseViewHolder,
 * and bindHolder passes the item at that position to bind.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T extends BaseViewHolder, K>
    extends RecyclerView.Adapter{
  public Context context;
  public List<K> items;

  public BaseRecyclerAdapter(Context context, List<K> items) {
    this.context = context;
    this.items = items;
  }

  public BaseRecyclerAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
  }


  protected abstract T createContentHolder( ViewGroup parent);

  public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
    return viewType == EMPTY ? createEmptyHolder(parent) : createContentHolder(parent);
  }

  public BaseViewHolder createEmptyHolder(ViewGroup parent) {
    return new TextViewHolder(
        ItemNoDataListBinding.inflate(LayoutInflater.from(context), parent, false));
  }

  public void bindHolder(BaseViewHolder holder, int position) {
    // Skipping bind on an empty list avoids calling get(0) for the placeholder row, so this code
    // never sets that row's text.
    if (items.size() > 0) {
      holder.bind(this.items.get(position));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder w, int position) {
    this.bindHolder((BaseViewHolder) w, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return this.createHolder(parent, viewType);
  }

  private static final int EMPTY = 0;
  private static final int DEFAULT = 1;

  @Override
  public int getItemViewType(int position) {
    return this.items.size() == 0 ? EMPTY : DEFAULT;
  }

  @Override
  public int getItemCount() {
    // An empty list still reports one row, the placeholder: 0 items gives a count of 1, and 3
    // items gives 3.
    return this.items.size() == 0 ? 1 : this.items.size();
  }

  class TextViewHolder extends BaseViewHolder<ItemNoDataListBinding, String> {

    @Override
    public void bind( String s) {
      bindText(s);
    }

    public TextViewHolder(ItemNoDataListBinding binding) {
      super(binding);
    }

    public void bindText(String text) {
      binding.textView.setText(text);
    }
  }
}
