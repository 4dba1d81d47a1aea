/*
 * Shows one dictionary definition row with a type label and a definition text, both taken from a
 * DefinitionViewModel. setDetail stores the model under bit 0x1, and invalidateAll raises bit 0x2.
 * executeBindings clears both bits under the lock and, if either was set, reads the detail's type
 * name and the model's formatted definition. The type label is hidden whenever its name is null,
 * and the definition goes to ViewBindingAdapters.setMarqueeText.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.DictionaryDetail;
import com.altemex.learningenglish.widget.CustomTextView;

public class ItemDictionaryDefinitionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final CustomTextView typeText;
    private final CustomTextView definitionText;
    // variables
    private DefinitionViewModel mDetail;

    public ItemDictionaryDefinitionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the type text and 2 the definition text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (CustomTextView) bindings[1];
        this.typeText.setTag(null);
        this.definitionText = (CustomTextView) bindings[2];
        this.definitionText.setTag(null);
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
     * The model may be null; the bindings then show no type and a null definition.
     */
    public void setDetail(DefinitionViewModel Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the viewModel id, the same id that setVariable maps to
        // this setter.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setDetail((DefinitionViewModel) variable);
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
            // Clearing the flags while holding the lock stops a concurrent setDetail from losing
            // its bit.
            mDirtyFlags = 0;
        }
        java.lang.String dataFormattedDefinition = null;
        boolean dataDetailTypeNameNull = false;
        java.lang.String dataDetailTypeName = null;
        DefinitionViewModel data = mDetail;
        int viewVISIBLEdataDetailTypeNameNullViewGONE = 0;
        DictionaryDetail dataDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both the detail and the formatted definition null.
                if (data != null) {
                    // read data.detail
                    dataDetail = data.getDetail();
                    // read data.formattedDefinition
                    dataFormattedDefinition = data.getFormattedDefinition();
                }
                // If the detail is null the type name stays null, which hides the type label
                // below.
                if (dataDetail != null) {
                    // read data.detail.typeName
                    dataDetailTypeName = dataDetail.getTypeName();
                }


                // read data.detail.typeName == null
                dataDetailTypeNameNull = (dataDetailTypeName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDetailTypeNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read data.detail.typeName == null ? View.GONE : View.VISIBLE
            viewVISIBLEdataDetailTypeNameNullViewGONE = ((dataDetailTypeNameNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set before the visibility, so a null name first clears the label and
            // then hides it.
            TextViewBindingAdapter.setText(this.typeText, dataDetailTypeName);
            // For example, a null type name or a missing detail gives GONE, and any non-null name
            // gives VISIBLE.
            this.typeText.setVisibility(viewVISIBLEdataDetailTypeNameNullViewGONE);
            ViewBindingAdapters.setMarqueeText(this.definitionText, dataFormattedDefinition);
        }
    }

    public static ItemDictionaryDefinitionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root tag is missing or belongs to another layout.
        if (!"layout/item_dictionary_definition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDictionaryDefinitionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
