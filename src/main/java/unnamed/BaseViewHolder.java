package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * The view handed to RecyclerView is the result of binding.f().
 */
public class BaseViewHolder<T extends af, K>
    extends RecyclerView.ViewHolder{
  public T binding;
  public void bind(K data) {
    // Subclasses bind their data here.
  }

  public BaseViewHolder(T binding) {
    super(binding.f());
    this.binding = binding;
  }
}
