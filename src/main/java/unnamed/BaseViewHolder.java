package unnamed;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * The view handed to RecyclerView is the result of binding.getRoot().
 */
public class BaseViewHolder<T extends ViewDataBinding, K>
    extends RecyclerView.ViewHolder{
  public T binding;
  public void bind(K data) {
    // Subclasses bind their data here.
  }

  public BaseViewHolder(T binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
