/*
 * Fills the dictionary card from a DictionaryItemViewModel. The name text follows the view model's
 * observable dictionary, both images get the same book icon, and the examples list gets the view
 * model's detail adapter. The constructor maps the five views and calls invalidateAll().
 * executeBindings() then takes the dirty bits under the lock and reads the view model through
 * mViewModel; when that field is null, every read value stays null, so the name text and the list
 * adapter are cleared.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.Dictionary;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

/**
 * Binds the dictionary content card to a DictionaryItemViewModel. Dirty bits: 0x1 means the
 * dictionary value changed and 0x4 means a full pass from invalidateAll(). The 0x6 mask also
 * covers bit 0x2.
 */
public class DictionaryContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view here is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }
    // views
    public final CardView cardView;
    private final CustomTextView nameText;
    private final MSCircularImageView leftImage;
    private final MSCircularImageView rightImage;
    private final RecyclerView examplesList;
    // variables
    private DictionaryItemViewModel mViewModel;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DictionaryContentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the dictionary field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (CustomTextView) bindings[1];
        this.nameText.setTag(null);
        this.leftImage = (MSCircularImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (MSCircularImageView) bindings[3];
        this.rightImage.setTag(null);
        this.examplesList = (RecyclerView) bindings[4];
        this.examplesList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside every mask executeBindings() tests (0x7, 0x6 and 0x4), so a full
                // pass updates all views.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot the dictionary is registered under in
                // executeBindings(). Only field id 0 marks bit 0x1.
                return onDictionaryChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onDictionaryChanged(ObservableField<Dictionary> ViewModelDictionary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits in one locked step lets a change that arrives mid-pass
            // set fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        ObservableField<Dictionary> viewModelDictionary = null;
        String viewModelDictionaryDictionaryName = null;
        DictionaryDetailAdapter viewModelDetail = null;
        DictionaryItemViewModel viewModel = mViewModel;
        Dictionary viewModelDictionaryGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dictionary
                    viewModelDictionary = viewModel.dictionary;
                }
                // Moves the slot-0 listener onto the current dictionary field, so a later set() on
                // it marks bit 0x1.
                updateRegistration(0, viewModelDictionary);

                if (viewModelDictionary != null) {
                    // read viewModel.dictionary.get()
                    viewModelDictionaryGet = viewModelDictionary.get();
                }

                // A missing field and an empty field both end with a null name, which clears
                // nameText.
                if (viewModelDictionaryGet != null) {
                    // read viewModel.dictionary.get().name
                    viewModelDictionaryDictionaryName = viewModelDictionaryGet.getName();
                }
            // In this class only invalidateAll() sets a bit inside 0x6, so the detail adapter is
            // read, and applied below, only on a full pass.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelDictionaryDictionaryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both images always show the same icon, so they are loaded only on a full pass.
            this.leftImage.setImageBitmap(getDrawableFromResource(this.leftImage, R.drawable.ic_book));
            this.rightImage.setImageBitmap(getDrawableFromResource(this.rightImage, R.drawable.ic_book));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.examplesList.setAdapter(viewModelDetail);
        }
    }
    public static DictionaryContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the fragment_dictionary_content_0 layout tag; any other
        // tag throws a RuntimeException.
        if (!"layout/fragment_dictionary_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DictionaryContentBinding(bindingComponent, view);
    }
}
