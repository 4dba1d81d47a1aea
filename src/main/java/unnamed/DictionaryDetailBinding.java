/*
 * Binds the dictionary-detail layout to a DictionaryListPresenter, feeding three of its observable
 * fields into the auto-complete text view and wiring a click on the icon. Five dirty bits track
 * what changed: 0x1 searchQuery, 0x2 suggestions, 0x4 dictionaries, 0x8 a new presenter and 0x10 a
 * full refresh. When a registered field changes, onFieldChange receives its local id, sets the
 * matching bit and lets the base class schedule a rebind. executeBindings then re-reads and
 * re-registers only the fields whose own bit, the presenter bit or the refresh bit is set. The
 * click callback asks the current presenter to finish.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomAutoCompleteTextView;
import com.altemex.learningenglish.widget.RecyclerTabLayout;

import java.util.List;

public class DictionaryDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final CustomAutoCompleteTextView autoCompleteText;
    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    public final RecyclerTabLayout tabLayout;
    private final View.OnClickListener callback;
    public final ViewPager viewPager;
    private DictionaryListPresenter viewModel;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.recyclerTabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public DictionaryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable fields this binding can register, matching local ids 0
        // to 2 in the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Six slots: 0 to 2 are tagged views whose tags are cleared, and 3 to 5 come from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.autoCompleteText = (CustomAutoCompleteTextView) bindings[2];
        this.autoCompleteText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.viewPager = (ViewPager) bindings[5];
        this.tabLayout = (RecyclerTabLayout) bindings[4];
        setRootTag(root);

        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static DictionaryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_dictionary_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DictionaryDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(DictionaryListPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies in all three field masks, so a new presenter causes every field to be
            // re-read and re-registered against it.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((DictionaryListPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is searchQuery, 1 is suggestions and 2
        // is dictionaries; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onContentChange((ObservableField<String>) object, fieldId);
            case 1:
                return onItemsChange((ObservableField<CustomAutoCompleteTextView.FilterListener>) object, fieldId);
            case 2:
                return onFilterChange((ObservableField<List>) object, fieldId);
        }
        return false;
    }

    private boolean onContentChange(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what the field reports when its value is set; other ids return false,
            // so no rebind is requested.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onItemsChange(ObservableField<CustomAutoCompleteTextView.FilterListener> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onFilterChange(ObservableField<List> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelContentTextView00 = null;
        CustomAutoCompleteTextView.FilterListener viewModelFilterItemText = null;
        List viewModelSuggestions = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DictionaryListPresenter viewModel = this.viewModel;
        // 0x1f matches any bit, and each inner test then narrows the work to one field.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1. Example: setting searchQuery alone leaves 0x1, so only the
            // content text is re-read and pushed, while the items and the filter listener stay
            // untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelContentTextView = null;
                if (viewModel != null) {
                    viewModelContentTextView = viewModel.searchQuery;
                }
                // Re-registering moves the listener from an earlier presenter's field to the
                // current one; with no presenter it passes null, and the old listener is dropped.
                updateRegistration(0, viewModelContentTextView);
                if (viewModelContentTextView != null) {
                    viewModelContentTextView00 = viewModelContentTextView.get();
                }
            }
            // 0x1a adds the suggestions bit 0x2 to the presenter and refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<CustomAutoCompleteTextView.FilterListener> ObservableField = null;
                if (viewModel != null) {
                    ObservableField = viewModel.suggestions;
                }
                updateRegistration(1, ObservableField);
                if (ObservableField != null) {
                    viewModelFilterItemText = ObservableField.get();
                }
            }
            // 0x1c adds the dictionaries bit 0x4 to the presenter and refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<List> viewModelSuggestionsGet = null;
                if (viewModel != null) {
                    viewModelSuggestionsGet = viewModel.dictionaries;
                }
                updateRegistration(2, viewModelSuggestionsGet);

                if (viewModelSuggestionsGet != null) {
                    viewModelSuggestions = viewModelSuggestionsGet.get();
                }
            }
        }
        // The setter masks match the read masks, so a view is updated only in a pass that read its
        // value; otherwise it would receive the null default.
        if ((dirtyFlags & 0x19L) != 0) {

            this.autoCompleteText.setContentText(viewModelContentTextView00);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.autoCompleteText.setItems(viewModelSuggestions);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.autoCompleteText.setOnFilterListener(viewModelFilterItemText);
        }
        // Only a full refresh (0x10) sets the click listener; a presenter change alone does not.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int localId, View view) {

        DictionaryListPresenter viewModel = this.viewModel;
        // A click before any presenter is set does nothing.
        if (viewModel != null) {
            viewModel.finish();
        }
    }
}
