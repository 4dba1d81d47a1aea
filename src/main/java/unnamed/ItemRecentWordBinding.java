/*
 * Binds a recent-word row from a RecentWordItem supplied through setItem or setVariable. Setting
 * the item marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * walks item, recentWord and dictionary with a null check at each level and writes the dictionary
 * name and bookmark visibility whenever either bit is set. It applies the bookmark button's tint
 * and drawable only on a full pass.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import com.altemex.learningenglish.R;

public class ItemRecentWordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 3 is found by the id textLayout rather than by a binding tag; the constructor casts
        // that slot to ImageView for the icon field.
        sViewsWithIds.put(R.id.textLayout, 3);
    }
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout container;
    private final com.altemex.learningenglish.widget.CustomTextView nameView;
    private final com.altemex.learningenglish.widget.MSCircularImageView bookmarkButton;
    public final android.widget.ImageView icon;
    // variables
    private RecentWordItem mItem;

    public ItemRecentWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (com.altemex.learningenglish.widget.CustomTextView) bindings[1];
        this.nameView.setTag(null);
        this.bookmarkButton = (com.altemex.learningenglish.widget.MSCircularImageView) bindings[2];
        this.bookmarkButton.setTag(null);
        // This view was found by id, so unlike the others it has no binding tag to clear.
        this.icon = (android.widget.ImageView) bindings[3];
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
     * forces a rebind.
     */
    public void setItem(RecentWordItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear the change under BR.viewModel, the same id setVariable accepts for this
        // item.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            // The cast throws ClassCastException if a different type arrives under this id.
            setItem((RecentWordItem) variable);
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
        int itemRecentWordDictionaryBookmarkedInvisibleNotVISIBLE = 0;
        java.lang.String itemRecentWordDictionaryName = null;
        com.altemex.learningenglish.data.model.RecentWord itemRecentWord = null;
        RecentWordItem item = mItem;
        com.altemex.learningenglish.data.model.Dictionary itemRecentWordDictionary = null;
        boolean itemRecentWordDictionaryBookmarked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null at any level of item, recentWord or dictionary leaves the name null and
                // the bookmark flag false, so the button ends up GONE.
                if (item != null) {
                    // read item.recentWord
                    itemRecentWord = item.getRecentWord();
                }


                if (itemRecentWord != null) {
                    // read item.recentWord.dictionary
                    itemRecentWordDictionary = itemRecentWord.getDictionary();
                }


                if (itemRecentWordDictionary != null) {
                    // read item.recentWord.dictionary.name
                    itemRecentWordDictionaryName = itemRecentWordDictionary.getName();
                    // read item.recentWord.dictionary.addedToBookmark
                    itemRecentWordDictionaryBookmarked = itemRecentWordDictionary.isAddedToBookmark();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 only record this branch in the local copy; nothing later reads
                // them.
                if(itemRecentWordDictionaryBookmarked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.recentWord.dictionary.addedToBookmark ? View.VISIBLE : View.GONE
                itemRecentWordDictionaryBookmarkedInvisibleNotVISIBLE = ((itemRecentWordDictionaryBookmarked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemRecentWordDictionaryName);
            this.bookmarkButton.setVisibility(itemRecentWordDictionaryBookmarkedInvisibleNotVISIBLE);
        }
        // These values depend on no item, so only a full invalidation (0x2) reapplies them; a
        // setItem call alone sets 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // image tint is only available from API 21
            if(getBuildSdkInt() >= 21) {
                // The favorite_on color is wrapped in a ColorStateList because setImageTintList
                // takes a state list, not a plain color int.
                this.bookmarkButton.setImageTintList(Converters.convertColorToColorStateList(getColorFromResource(bookmarkButton, R.color.favorite_on)));
            }

            // The drawable is set on full passes whatever the API level.
            this.bookmarkButton.setImageDrawable(getDrawableFromResource(bookmarkButton, R.drawable.ic_favorite));
        }
    }

    public static ItemRecentWordBinding bind(View view, DataBindingComponent bindingComponent) {

        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_recent_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentWordBinding(bindingComponent, view);
    }
}
