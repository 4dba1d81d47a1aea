package unnamed;

/**
 * The interface On item click listener.
 *
 * @param <T> the type parameter
 */
public interface OnItemClickListener<T> {

  /**
   * On item click.
   *
   * @param item     the item
   * @param position the position
   */
  void onItemClick(T item, int position);
}
