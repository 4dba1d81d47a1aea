/*
 * Shows one dictionary entry: its initial letter, its name, and a bookmark marker that is visible
 * only for bookmarked entries. setDictionary stores a DictionaryItem under bit 0x1, and
 * invalidateAll raises bit 0x2. executeBindings clears the flags under the lock and refreshes the
 * texts and the marker's visibility for either bit. Only on bit 0x2 does it style the marker with
 * a fixed drawable and, on API 21 and above, a color tint. The name and bookmark flag come from
 * the Dictionary nested in the item.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class ItemDictionaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The one view without a bound value is looked up by its id and placed in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.altemex.learningenglish.R.id.textLayout, 4);
    }
    // views
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    private final TextView titleText;
    private final CustomTextView subtitleText;
    private final MSCircularImageView bookmarkImage;
    // variables
    private DictionaryItem mDictionary;

    public ItemDictionaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 and 2 the title and subtitle texts, 3 the bookmark image
        // and 4 the view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.bookmarkImage = (MSCircularImageView) bindings[3];
        this.bookmarkImage.setTag(null);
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

    /**
     * Raising bit 0x1 refreshes the texts and the visibility but not the bookmark styling, which
     * depends on bit 0x2.
     */
    public void setDictionary(DictionaryItem Dictionary) {
        this.mDictionary = Dictionary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; the value is cast to DictionaryItem, so a value of
        // another type throws ClassCastException.
        if (variableId == BR.viewModel) {
            setDictionary((DictionaryItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dictionaryDictionaryAddedToBookmarkViewVISIBLEViewGONE = 0;
        java.lang.String dictionaryDictionaryName = null;
        boolean dictionaryDictionaryAddedToBookmark = false;
        java.lang.String dictionaryInitialLetter = null;
        DictionaryItem dictionary = mDictionary;
        Dictionary dictionaryDictionary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both the nested dictionary and the initial letter null, which
                // also skips the nested reads below.
                if (dictionary != null) {
                    // read dictionary.dictionary
                    dictionaryDictionary = dictionary.getDictionary();
                    // read dictionary.initialLetter
                    dictionaryInitialLetter = dictionary.getInitialLetter();
                }
                // Without a nested dictionary the name stays null and the bookmark flag stays
                // false, which hides the marker.
                if (dictionaryDictionary != null) {
                    // read dictionary.dictionary.name
                    dictionaryDictionaryName = dictionaryDictionary.getName();
                    // read dictionary.dictionary.addedToBookmark
                    dictionaryDictionaryAddedToBookmark = dictionaryDictionary.isAddedToBookmark();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dictionaryDictionaryAddedToBookmark) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read dictionary.dictionary.addedToBookmark ? View.VISIBLE : View.GONE
            dictionaryDictionaryAddedToBookmarkViewVISIBLEViewGONE = ((dictionaryDictionaryAddedToBookmark) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dictionaryInitialLetter);
            TextViewBindingAdapter.setText(this.subtitleText, dictionaryDictionaryName);
            // For example, addedToBookmark true gives VISIBLE, while false or no nested dictionary
            // gives GONE.
            this.bookmarkImage.setVisibility(dictionaryDictionaryAddedToBookmarkViewVISIBLEViewGONE);
        }
        // Bit 0x2 is raised only by invalidateAll, which the constructor calls, so the drawable
        // and tint are applied on a full refresh and not on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            // ImageView.setImageTintList exists only from API 21, so older devices get the
            // drawable without the tint.
            if(getBuildSdkInt() >= 21) {

                this.bookmarkImage.setImageTintList(Converters.convertColorToColorStateList(getColorFromResource(this.bookmarkImage, R.color.favorite_on)));
            }
            this.bookmarkImage.setImageDrawable(getDrawableFromResource(this.bookmarkImage, R.drawable.ic_favorite));

        }
    }

    public static ItemDictionaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/item_dictionary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDictionaryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
