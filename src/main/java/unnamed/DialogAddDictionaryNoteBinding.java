/*
 * Two-way binds the note text of the add-note dialog to NoteInputPresenter.noteText. Model to
 * view: a noteText change sets dirty bit 1 and executeBindings writes the value into editNote.
 * View to model: editTextWatcher copies each edit back into noteText. The cancel and save texts
 * call cancel and confirm on the presenter. Bit 2 marks a new view model and bit 4 a full
 * invalidation, which is also the only time the listeners and the text watcher are attached.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomEditText;
import com.altemex.learningenglish.widget.CustomTextView;

public class DialogAddDictionaryNoteBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final RelativeLayout containerRoot;
    public final CustomEditText editNote;
    private long dirtyFlags = -1L;
    /**
     * Called for edits in editNote once executeBindings has installed it. It reads the current
     * text as a String and stores it in the model's noteText, doing nothing when the model or its
     * field is null.
     */
    private InverseBindingListener editTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelTextGet = TextViewBindingAdapter.getTextString(DialogAddDictionaryNoteBinding.this.editNote);
            NoteInputPresenter viewModel = DialogAddDictionaryNoteBinding.this.viewModel;
            boolean viewModelNull = viewModel != null;
            if (viewModelNull) {
                ObservableField<String> noteText = viewModel.noteText;
                boolean ViewModelText = true;
                if (noteText == null) {
                    ViewModelText = false;
                }
                if (ViewModelText) {
                    // Setting the field fires onChangeViewModelText and a rebind. The library's
                    // setText adapter leaves the view alone when the text is unchanged, which
                    // stops the update from looping between model and view.
                    noteText.set(viewModelTextGet);
                }
            }
        }
    };
    private final CustomTextView textCancel;
    private final CustomTextView textSave;
    public final CustomTextView textTitle;
    private NoteInputPresenter viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only textTitle (slot 4) is found by id; slots 0 to 3 come from binding tags and are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.textTitle, 4);
    }

    public DialogAddDictionaryNoteBinding(DataBindingComponent bindingComponent, View root) {
        // A single registration slot, 0, is used for noteText.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.textTitle = (CustomTextView) bindings[4];
        this.containerRoot = (RelativeLayout) bindings[0];
        this.containerRoot.setTag((Object) null);
        this.textCancel = (CustomTextView) bindings[2];
        this.textCancel.setTag((Object) null);
        this.textSave = (CustomTextView) bindings[3];
        this.textSave.setTag((Object) null);
        this.editNote = (CustomEditText) bindings[1];
        this.editNote.setTag((Object) null);
        setRootTag(root);
        // Id 1 goes to textCancel and id 2 to textSave, matching the cases in
        // _internalCallbackOnClick.
        this.clickListener2 = new OnClickListener(this, 2);
        this.clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes executeBindings attach both click listeners and the text watcher, and
            // also passes the mask 7 so the note text is read.
            this.dirtyFlags = 4;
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

    public void setViewModel(NoteInputPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 7, so the next pass re-registers noteText on the new model and
            // rewrites editNote from it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((NoteInputPresenter) variable);
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int bindingLocalId, Object localFieldObj, int localFieldId) {
        boolean z = false;
        // Slot 0 is the only registration. Any other slot reports no change.
        switch (bindingLocalId) {
            case 0:
                z = onChangeViewModelText((ObservableField) localFieldObj, localFieldId);
                break;
        }
        return z;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // fieldId 0 is sent when the whole value is set. Other property ids schedule no rebind.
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

    @Override
    protected void executeBindings() {
        String viewModelTextGet;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an edit made during binding sets
            // bit 1 again and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteInputPresenter viewModel = this.viewModel;
        viewModelTextGet = null;
        // 7 covers bits 1, 2 and 4. For example, after a new model alone the flags are 2: noteText
        // is re-read and written to editNote, but the listeners are not reattached.
        if ((7 & dirtyFlags) != 0) {
            ObservableField<String> Text = viewModel != null ? viewModel.noteText : null;
            updateRegistration(0, Text);
            if (Text != null) {
                viewModelTextGet = Text.get();
            }
        }
        if ((4 & dirtyFlags) != 0) {
            this.textCancel.setOnClickListener(this.clickListener1);
            this.textSave.setOnClickListener(this.clickListener2);
            // The watcher is registered only for the after-change callback; the three null
            // arguments leave the other text-change hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.editNote, null, null, null, this.editTextWatcher);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editNote, viewModelTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int NoteInputPresenter, View callback) {
        // The switch value is the listener id. Each case does nothing when no model is held, and
        // any other id falls through without action.
        switch (NoteInputPresenter) {
            case 1: {
                NoteInputPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.cancel();
                }
                return;
            }
            case 2: {
                NoteInputPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirm();
                }
                return;
            }
        }
    }

    public static DialogAddDictionaryNoteBinding bind(View arg0, DataBindingComponent component) {
        // Any tag other than this layout's, null included, raises a RuntimeException that names
        // the tag found.
        if ("layout/dialog_add_dictionary_note_0".equals(arg0.getTag())) {
            return new DialogAddDictionaryNoteBinding(component, arg0);
        }
        throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
    }
}
