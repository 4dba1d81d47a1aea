/*
 * Binds a WordOfTheDayPresenterImpl view model to the word-of-the-day detail layout. It feeds
 * searchView its query text, its suggestion list and its filter listener from three observables,
 * and sends back-image clicks to retryLoading. As in the other bindings, changes only set
 * dirtyFlags bits and request a rebind: 1 is searchQuery, 2 is autoCompleteListener, 4 is
 * suggestions, 8 is a new view model and 16 is a full invalidation. executeBindings reads and
 * applies only the groups whose masks (25, 26, 28) match. bind checks the root view's layout tag
 * first.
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

public class ActivityWotdDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final RelativeLayout containerRoot;
    private long dirtyFlags = -1L;

    public final CustomAutoCompleteTextView searchView;
    public final LinearLayout layoutSearch;
    private final ImageView imageBack;
    public final ViewPager pager;
    public final RecyclerTabLayout tabLayout;
    private WordOfTheDayPresenterImpl viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by view id; slots 0 to 2 come from binding tags and are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.actionbar, 3);
        sViewsWithIds.put(R.id.recyclerTabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityWotdDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Three registration slots: 0 is searchQuery, 1 is autoCompleteListener and 2 is
        // suggestions.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.searchView = (CustomAutoCompleteTextView) bindings[2];
        this.searchView.setTag((Object) null);
        // Going by sViewsWithIds, layoutSearch is the view with id actionbar (slot 3).
        this.layoutSearch = (LinearLayout) bindings[3];
        this.containerRoot = (RelativeLayout) bindings[0];
        this.containerRoot.setTag((Object) null);
        this.imageBack = (ImageView) bindings[1];
        this.imageBack.setTag((Object) null);
        this.pager = (ViewPager) bindings[5];
        this.tabLayout = (RecyclerTabLayout) bindings[4];
        setRootTag(root);
        // The single listener uses id 1; _internalCallbackOnClick ignores the id and always calls
        // retryLoading.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 matches 25, 26 and 28 together with its own test, so all three searchView values
            // are rebound and the back listener is attached.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.dirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    public void setViewModel(WordOfTheDayPresenterImpl viewModel) {
        // Bit 8 is in every mask, so all three observables are re-registered against the new model
        // on the next pass. With a null model, searchView receives null text, null items and a
        // null listener.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((WordOfTheDayPresenterImpl) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int bindingLocalId, Object localFieldObj, int localFieldId) {
        boolean z = false;
        switch (bindingLocalId) {
            case 0:
                z = onChangeViewModelText((ObservableField) localFieldObj, localFieldId);
                break;
            case 1:
                z = onChangeViewModelFilter((ObservableField) localFieldObj, localFieldId);
                break;
            case 2:
                z = onChangeViewModelItems((ObservableField) localFieldObj, localFieldId);
                break;
        }
        return z;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only fieldId 0, sent when the field's whole value is set, marks the query dirty. Other
        // property ids schedule no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFilter(ObservableField<CustomAutoCompleteTextView.FilterListener> ViewModelFilter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableField<List> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding triggers a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WordOfTheDayPresenterImpl viewModel = this.viewModel;
        String viewModelTextGet = null;
        CustomAutoCompleteTextView.FilterListener viewModelFilterGet = null;
        List viewModelItemsGet = null;
        // Example: when suggestions alone changes, the flags are 4. Only 4&28 is nonzero, so only
        // setItems runs and the query text and filter listener stay as they are.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                ObservableField<String> Text = viewModel != null ? viewModel.searchQuery : null;
                // Re-registering with null releases the previous model's field, so its later
                // changes no longer mark this binding dirty.
                updateRegistration(0, Text);
                if (Text != null) {
                    viewModelTextGet = Text.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField<CustomAutoCompleteTextView.FilterListener> ObservableFilter = viewModel != null ? viewModel.autoCompleteListener : null;
                updateRegistration(1, ObservableFilter);
                if (ObservableFilter != null) {
                    viewModelFilterGet = ObservableFilter.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<List> ObservableItems = viewModel != null ? viewModel.suggestions : null;
                updateRegistration(2, ObservableItems);
                if (ObservableItems != null) {
                    viewModelItemsGet = ObservableItems.get();
                }
            }
        }
        // Each setter runs only when its own observable, the model or a full invalidation is
        // flagged, with the value read from the model in this same pass.
        if ((25 & dirtyFlags) != 0) {
            this.searchView.setContentText(viewModelTextGet);
        }
        if ((28 & dirtyFlags) != 0) {
            this.searchView.setItems(viewModelItemsGet);
        }
        if ((26 & dirtyFlags) != 0) {
            this.searchView.setOnFilterListener(viewModelFilterGet);
        }
        // The back listener does not depend on the model, so it is attached only on a full
        // invalidation.
        if ((16 & dirtyFlags) != 0) {
            this.imageBack.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int WotdDetailBinding, View callback) {
        WordOfTheDayPresenterImpl viewModel = this.viewModel;
        // A click with no model held does nothing.
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.retryLoading();
        }
    }

    public static ActivityWotdDetailBinding bind(View arg0, DataBindingComponent component) {
        // Any tag other than this layout's, null included, raises a RuntimeException that names
        // the tag found.
        if ("layout/activity_wotd_detail_0".equals(arg0.getTag())) {
            return new ActivityWotdDetailBinding(component, arg0);
        }
        throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
    }
}
