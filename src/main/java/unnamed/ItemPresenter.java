/*
 * Adds nothing to ScreenVisibility; DictionaryItemPresenter and DictionaryItemViewModel implement
 * it.
 */
package unnamed;

public interface ItemPresenter extends ScreenVisibility {
}
