/*
 * Binds a bookmark row from a DictionaryBookmarkItem: the dictionary name, a formatted date and a
 * divider that is hidden on the last row. setItem marks bit 0x1 and invalidateAll marks bit 0x2.
 * Every view update is guarded by 0x3, so either one rewrites all three views. The name is reached
 * through item, bookmark and dictionary with a null check at each level.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import com.altemex.learningenglish.R;

public class ItemWordBookmarkBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 4 is found by the id textLayout rather than by a binding tag, and the constructor
        // exposes it as the icon field.
        sViewsWithIds.put(R.id.textLayout, 4);
    }
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    private final com.altemex.learningenglish.widget.CustomTextView nameView;
    private final com.altemex.learningenglish.widget.CustomTextView detailView;
    private final android.view.View dividerView;
    public final android.widget.ImageView icon;
    // variables
    private DictionaryBookmarkItem mItem;

    public ItemWordBookmarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.nameView.setTag(null);
        this.detailView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.detailView.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        // This view was found by id, so unlike the others it has no binding tag to clear.
        this.icon = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is compared with the old item, so passing the same item again still marks 0x1 and
     * requests a rebind.
     */
    public void setItem(DictionaryBookmarkItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            // The cast throws ClassCastException if a different type arrives under BR.viewModel.
            setItem((DictionaryBookmarkItem) variable);
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentBookmarkDictionaryName = null;
        int itemLastInvisibleNotVISIBLE = 0;
        DictionaryBookmarkItem item = mItem;
        java.lang.String itemFormattedDate = null;
        boolean itemLast = false;
        com.altemex.learningenglish.data.model.DictionaryBookmark currentBookmark = null;
        com.altemex.learningenglish.data.model.Dictionary currentBookmarkDictionary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the date and name stay null and itemLast stays false, so the
                // divider stays VISIBLE.
                if (item != null) {
                    // read item.formattedDate
                    itemFormattedDate = item.getFormattedDate();
                    // read item.last
                    itemLast = item.isLast();
                    // read item.bookmark
                    currentBookmark = item.getBookmark();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 only record this branch in the local copy; nothing later reads
                // them.
                if(itemLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.last ? View.GONE : View.VISIBLE
                itemLastInvisibleNotVISIBLE = ((itemLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // A bookmark without a dictionary leaves the name null, while the date read from
                // the item is still shown.
                if (currentBookmark != null) {
                    // read item.bookmark.dictionary
                    currentBookmarkDictionary = currentBookmark.getDictionary();
                }


                if (currentBookmarkDictionary != null) {
                    // read item.bookmark.dictionary.name
                    currentBookmarkDictionaryName = currentBookmarkDictionary.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, currentBookmarkDictionaryName);
            TextViewBindingAdapter.setText(this.detailView, itemFormattedDate);
            // Example: in a list of three rows, only the row whose item reports last hides its
            // divider; the other two keep it VISIBLE.
            this.dividerView.setVisibility(itemLastInvisibleNotVISIBLE);
        }
    }

    public static ItemWordBookmarkBinding bind(View view, DataBindingComponent bindingComponent) {

        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_word_bookmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWordBookmarkBinding(bindingComponent, view);
    }
}
