/*
 * Binds a one-line date field to a DatePickerViewModel in both directions: the model's observable
 * text is shown in dateText, and user edits are written back into that same field. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, re-registers on the current text field and pushes its value into the view. The text
 * watcher is attached only on a pass that follows invalidateAll, which the constructor calls once.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class DatePickerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }

    private final LinearLayout root;
    public final CustomTextView dateText;
    public final View divider;
    private DatePickerViewModel viewModel;
    /**
     * Pending-change bits: 0x1 when viewModel.text reports a change, 0x2 when a new view model is
     * set, 0x4 from invalidateAll. The field starts at -1, all bits set, and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which updateRegistration fills and
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        // Three mapped views. Index 2 is found through sViewsWithIds by the divider id, so its tag
        // is not cleared below as the tagged views' tags are.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.dateText = ((CustomTextView) bindings[1]);
        this.dateText.setTag(null);
        this.divider = ((View) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough because every mask in executeBindings
            // includes it, and it is the only bit that attaches the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(DatePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pickerViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.pickerViewModel) {
            setViewModel((DatePickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the text dirty. Any other id returns false, so no rebind is requested
     * for it.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        DatePickerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Slot 0 is re-registered on the current text field on every pass, so replacing
                // the view model moves the change listener to the new model's field. With a null
                // model or field, null is handed to setText.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelTextGet);
        }
        // Only a pass after invalidateAll reaches this, so the watcher is attached once at
        // construction and not again when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.dateText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }

    public static DatePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatePickerBinding(bindingComponent, view);
    }

    /**
     * Inverse direction: when dateText changes, its string is copied into viewModel.text. Nothing
     * is written if the model or its text field is null, since the edit then has no target.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            String viewModelText = TextViewBindingAdapter.getTextString(dateText);
            // write the text back into viewModel.text
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {
                ObservableField<java.lang.String> viewModelTextField = viewModel.text;

                // viewModel.text != null
                viewModelJavaLangObjectNull = (viewModelTextField) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTextField.set((java.lang.String) viewModelText);
                }
            }
        }
    };
}
