/*
 * Binds a CustomEditText two ways to a SearchInputView model. When the model is replaced,
 * executeBindings copies its color, line count, text and text size into the edit text. The hint is
 * kept in sync through the model's observable hint field, which is registered so that a change to
 * it alone reapplies the hint. In the other direction, textWatcher is installed on a full refresh
 * and writes each edit back through searchInput.setText.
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

import com.altemex.learningenglish.widget.CustomEditText;
import com.altemex.learningenglish.widget.SearchInputView;

public class SearchViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {

        // With no id map, the two bound views are found only through their tags.
        sViewsWithIds = null;
    }

    public final LinearLayout container;
    private SearchInputView searchInput;
    public final CustomEditText editText;
    /**
     * On each text change, reads the edit text's current text as a String and hands it to the
     * model. Edits made while no model is set are not stored anywhere.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to searchInput
            boolean searchInputJavaLangObjectNull = false;
            java.lang.String searchInputStr;


            SearchInputView searchInput = null;
            searchInputStr = TextViewBindingAdapter.getTextString(editText);

            searchInput = SearchViewBinding.this.searchInput;
            searchInputJavaLangObjectNull = (searchInput) != (null);
            if (searchInputJavaLangObjectNull) {


                searchInput.setText(((java.lang.String) (searchInputStr)));
            }
        }
    };
    /**
     * Bits: 0x1 hint field contents, 0x2 model replaced, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public SearchViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field, the model's hint, is tracked under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText = (CustomEditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores the model and marks bit 0x2. That bit falls under both 0x6 and 0x7, so styling, text
     * and hint are all reapplied.
     */
    public void setSearchInput(SearchInputView SearchInput) {
        this.searchInput = SearchInput;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifies that searchInput has been changed
        notifyPropertyChanged(BR.searchInput);
        // notify change
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.searchInput) {
            setSearchInput((SearchInputView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText(
                        (ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<java.lang.String> text, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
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
        int searchInputColor = 0;
        int searchInputLines = 0;
        java.lang.String searchInputGetHintGet0 = null;
        ObservableField<java.lang.String> searchInputGetHint = null;
        java.lang.String searchInputText = null;
        SearchInputView searchInput = this.searchInput;
        float searchInputTextSize = 0f;

        if ((dirtyFlags & 0x7L) != 0) {


            // Color, lines, text and size come from plain getters rather than observables. Later
            // changes inside the model are applied only after setSearchInput or invalidateAll.
            // With a null model they fall back to 0, 0, null and 0f.
            if ((dirtyFlags & 0x6L) != 0) {

                if (searchInput != null) {
                    // read searchInput.getColor()
                    searchInputColor = searchInput.getColor();
                    // read searchInput.getLines()
                    searchInputLines = searchInput.getLines();
                    // read searchInput.getText()
                    searchInputText = searchInput.getText();
                    // read searchInput.getTextSize()
                    searchInputTextSize = searchInput.getTextSize();
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (searchInput != null) {
                    // read searchInput.hint
                    searchInputGetHint = searchInput.hint;
                }
                // Registers the current hint field, or null, under local id 0, replacing the field
                // registered for a previous model.
                updateRegistration(0, searchInputGetHint);


                if (searchInputGetHint != null) {
                    // read searchInput.hint.get()
                    searchInputGetHintGet0 = searchInputGetHint.get();
                }
            }
        }
        // Example: when the hint field changes, only 0x1 is set, so only setHint runs; 0x6 is
        // clear, so text and styling stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            this.editText.setHint(searchInputGetHintGet0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editText.setLines(searchInputLines);
            TextViewBindingAdapter.setText(this.editText, searchInputText);
            this.editText.setTextColor(searchInputColor);
            TextViewBindingAdapter.setTextSize(this.editText, searchInputTextSize);
        }
        // Installed once per full refresh. The before-change and on-change callbacks are passed as
        // null; only the after-change watcher is set.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    /**
     * Throws RuntimeException for a view whose tag does not match this layout, including a null
     * tag.
     */
    public static SearchViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/search_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchViewBinding(bindingComponent, view);
    }
}
