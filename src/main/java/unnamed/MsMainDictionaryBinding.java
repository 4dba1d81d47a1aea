/*
 * Ties the activity_msmain_dictionary layout to a BubblePresenter. The dictionary include gets
 * three click listeners, a search text, a hint and a voice-visible flag, and the left pane include
 * gets the presenter's bubble listener. Three ObservableFields of the presenter are registered in
 * executeBindings(). Those fields, the two observed includes and setViewModel set bits in
 * mDirtyFlags. executeBindings() takes and clears the bits under the lock, sets only the include
 * inputs whose mask they hit, and then runs the pending work of all three includes. Clicks from
 * the dictionary include return through _internalCallbackOnClick to one of the presenter's open
 * methods.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;

public class MsMainDictionaryBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DictionaryBinding dictionaryInclude;
    public final SearchBinding searchInclude;
    private final LeftPaneBinding leftPaneInclude;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final RelativeLayout contentLayout;
    private BubblePresenter viewModel;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    /**
     * Dirty bits: 0x1 dictionary include, 0x2 statusText field, 0x4 bubbleShown field, 0x8 search
     * include, 0x10 queryText field, 0x20 view model replaced, 0x40 full rebind.
     */
    private long mDirtyFlags;

    static {
        // Each call names the slot of its parent view. The include inside the drawer (slot 0) is
        // the dictionary layout in slot 3, the one inside contentLayout (slot 1) is the search
        // layout in slot 4, and the one inside navigationView (slot 2) is the left pane in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"layout_left_pane"}, new int[]{5}, new int[]{R.layout.layout_left_pane});
        sIncludes.setIncludes(0, new String[]{"layout_msmain_dictionary"}, new int[]{3}, new int[]{R.layout.layout_msmain_dictionary});
        sIncludes.setIncludes(1, new String[]{"layout_msmain_search"}, new int[]{4}, new int[]{R.layout.layout_msmain_search});
        sViewsWithIds = null;
    }

    public MsMainDictionaryBinding(final DataBindingComponent bindingComponent, final View root) {
        // 5 matches the local ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, MsMainDictionaryBinding.sIncludes, MsMainDictionaryBinding.sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag((Object) null);
        this.dictionaryInclude = (DictionaryBinding) bindings[3];
        this.setContainedBinding(this.dictionaryInclude);
        this.searchInclude = (SearchBinding) bindings[4];
        this.setContainedBinding(this.searchInclude);
        this.leftPaneInclude = (LeftPaneBinding) bindings[5];
        this.setContainedBinding(this.leftPaneInclude);
        this.navigationView = (NavigationView) bindings[2];
        this.navigationView.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        // Source id 3 goes with the listener passed to setVoiceClickListener, 1 with the back
        // listener and 2 with the clear listener. _internalCallbackOnClick maps 1, 2 and 3 to
        // openMainScreen, openSearchScreen and openSettingsScreen.
        this.firstClickListener = new OnClickListener(this, 3);
        this.secondClickListener = new OnClickListener(this, 1);
        this.thirdClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    // Marks this binding and the included ones dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // 64 = 0x40 is in every mask executeBindings tests, so the first pass sets every include input and
            // listener.
            this.mDirtyFlags = 64L;
        }
        // The includes are reset as well, so a full reset redraws the whole tree.
        this.dictionaryInclude.invalidateAll();
        this.searchInclude.invalidateAll();
        this.leftPaneInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending work here or in any include counts; the includes are only asked when this
        // binding's own flags are zero.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.dictionaryInclude.hasPendingBindings()) {
            return true;
        }
        if (this.searchInclude.hasPendingBindings()) {
            return true;
        }
        if (this.leftPaneInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((BubblePresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(final BubblePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in the masks 0x62, 0x64, 0x70 and 0x60, so a new presenter resets every
            // include input. The three click listeners, which only 0x40 sets, are left as they
            // are.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean variable = false;
        // Local ids 0 and 3 are the dictionary and search includes. Ids 1, 2 and 4 are the
        // statusText, bubbleShown and queryText fields that executeBindings() registers under
        // those ids. Each id maps to its own bit; other ids return false.
        switch (localFieldId) {
            case 0: {
                variable = this.onChangeDictionaryInclude((DictionaryBinding) object, fieldId);
                break;
            }
            case 1: {
                variable = this.onChangeDataTitle((ObservableField<String>) object, fieldId);
                break;
            }
            case 2: {
                variable = this.onChangeDataFlag((ObservableBoolean) object, fieldId);
                break;
            }
            case 3: {
                variable = this.onChangeSearchInclude((SearchBinding) object, fieldId);
                break;
            }
            case 4: {
                variable = this.onChangeDataBody((ObservableField<String>) object, fieldId);
                break;
            }
        }
        return variable;
    }

    private boolean onChangeDictionaryInclude(final DictionaryBinding DictionaryBinding, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            // fieldId 0 is the whole-object change; any other property id is ignored and returns
            // false.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataTitle(final ObservableField<String> data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataFlag(final ObservableBoolean data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeSearchInclude(final SearchBinding SearchBinding, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    private boolean onChangeDataBody(final ObservableField<String> data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    variable = true;
                    return variable;
                }
            }
            default: {
                return variable;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits in the same locked step keeps a change that arrives during the
            // pass for the next one.
            this.mDirtyFlags = 0L;
        }
        final BubblePresenter viewModel = this.viewModel;
        ObservableBoolean dataFlag = null;
        ObservableField<String> dataBody = null;
        boolean dictionaryIncludeShowVoicePart = false;
        BubblePositionListener positionListener = null;
        boolean dataFlag2 = false;
        String body = null;
        ObservableField<String> dataTitle = null;
        String title = null;
        // 0x76 is the union of the bits that feed presenter values: 0x2, 0x4, 0x10, 0x20 and 0x40.
        // The include bits 0x1 and 0x8 are not in it, and no setter mask below includes them, so
        // an include change alone only reaches the includes' own pending work.
        if ((dirtyFlags & 0x76L) != 0x0L) {
            if ((dirtyFlags & 0x62L) != 0x0L) {
                if (viewModel != null) {
                    dataTitle = viewModel.statusText;
                }
                // Ties local id 1 to the statusText field of the current presenter; this runs even
                // when the field is null.
                this.updateRegistration(1, dataTitle);
                if (dataTitle != null) {
                    title = dataTitle.get();
                }
            }
            // Example: after only bubbleShown changes, dirtyFlags is 0x4. 0x64 matches but 0x62,
            // 0x70 and 0x60 do not, so only setVoiceVisible runs.
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (viewModel != null) {
                    dataFlag = viewModel.bubbleShown;
                }
                this.updateRegistration(2, dataFlag);
                if (dataFlag != null) {
                    dataFlag2 = dataFlag.get();
                }
                // Without a presenter or field this stays false, and setVoiceVisible receives
                // false.
                dictionaryIncludeShowVoicePart = dataFlag2;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                if (viewModel != null) {
                    dataBody = viewModel.queryText;
                }
                this.updateRegistration(4, dataBody);
                if (dataBody != null) {
                    body = dataBody.get();
                }
            }
            // The bubble listener is read only when the presenter is replaced or on a full rebind;
            // without a presenter the left pane receives null.
            if ((dirtyFlags & 0x60L) != 0x0L && viewModel != null) {
                positionListener = viewModel.getBubbleListener();
            }
        }
        // These listeners do not depend on the presenter, which is read at click time, so they are
        // set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.dictionaryInclude.setBackClickListener(this.secondClickListener);
            this.dictionaryInclude.setClearClickListener(this.thirdClickListener);
            this.dictionaryInclude.setVoiceClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            // The queryText value becomes the hint, and further down the statusText value becomes
            // the search text.
            this.dictionaryInclude.setHint(body);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.dictionaryInclude.setVoiceVisible(dictionaryIncludeShowVoicePart);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.dictionaryInclude.setSearchText(title);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            this.leftPaneInclude.setViewModel(positionListener);
        }
        // The includes run after their inputs are set, so new values apply in this same pass; they
        // run on every pass, whatever the bits.
        executeBindingsOn(this.dictionaryInclude);
        executeBindingsOn(this.searchInclude);
        executeBindingsOn(this.leftPaneInclude);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Without a presenter a click does nothing, and a source id other than 1, 2 or 3 also does
        // nothing.
        switch (sourceId) {
            case 1: {
                final BubblePresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openMainScreen();
                    break;
                }
                break;
            }
            case 2: {
                final BubblePresenter viewModel2 = this.viewModel;
                final boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.openSearchScreen();
                    break;
                }
                break;
            }
            case 3: {
                final BubblePresenter viewModel3 = this.viewModel;
                final boolean viewModelNotNull3 = viewModel3 != null;
                if (viewModelNotNull3) {
                    viewModel3.openSettingsScreen();
                    break;
                }
                break;
            }
        }
    }

    public static MsMainDictionaryBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root without this layout's tag is refused with a RuntimeException.
        if (!"layout/activity_msmain_dictionary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsMainDictionaryBinding(bindingComponent, view);
    }
}
