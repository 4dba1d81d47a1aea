/*
 * Ties the translator screen to a TranslatorPresenter in both directions. executeBindings() pushes
 * the presenter's input and output text into the two edit texts and gives both language spinners
 * their adapters and selection listeners. The text watcher installed on a full pass sends every
 * edit of inputText back into the presenter's inputText field. That write fires onInputChanged(),
 * which sets bit 0x1 and schedules a pass that writes the same text into inputText again. Taps on
 * the action button, the speak layout and the copy layout reach _internalCallbackOnClick() and are
 * forwarded to the presenter.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.KeyValue;
import com.altemex.learningenglish.widget.CustomEditText;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.searchablespinner.SearchableSpinner;

/**
 * Binds the translator screen to a TranslatorPresenter, and also writes typed input back into it.
 * Dirty bits: 0x1 means the input text changed, 0x2 means the output text changed, 0x4 means a new
 * view model, and 0x8 means a full pass from invalidateAll().
 */
public class TranslatorBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views with ids but no binding expressions, mapped to indices 8 to 11 of the
        // mapBindings() array; the constructor reads them by those indices and leaves their tags
        // as they are.
        sViewsWithIds.put(R.id.card_view1, 8);
        sViewsWithIds.put(R.id.source_layout, 9);
        sViewsWithIds.put(R.id.card_view2, 10);
        sViewsWithIds.put(R.id.target_layout, 11);
    }
    // views
    private final ScrollView scrollView;
    private final ImageButton actionButton;
    private final LinearLayout speakLayout;
    private final LinearLayout copyLayout;
    private final CustomEditText outputEditText;
    public final FrameLayout frameLayout;
    public final SearchableSpinner sourceSpinner;
    public final SearchableSpinner targetSpinner;
    public final CustomEditText inputText;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CustomTextView labelText;
    // variables
    private TranslatorPresenter mViewModel;
    // writes text typed into inputText back to viewModel.inputText
    private InverseBindingListener inputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String at the moment of the edit.
            String text = TextViewBindingAdapter.getTextString(TranslatorBinding.this.inputText);
            TranslatorPresenter viewModel = TranslatorBinding.this.mViewModel;
            // With no presenter or no inputText field, the edit is dropped: the view keeps its
            // text, but the presenter does not receive it.
            if (viewModel != null) {
                ObservableField<String> viewModelInputText = viewModel.inputText;
                if (viewModelInputText != null) {
                    // Setting the field notifies this binding through slot 0, so onInputChanged()
                    // marks bit 0x1 and a pass follows.
                    viewModelInputText.set(text);
                }
            }
        }
    };
    // listeners
    private final View.OnClickListener copyClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener speakClickListener;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TranslatorBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for inputText and 1 for outputText.
        super(bindingComponent, root, 2);
        // Returns twelve views: indices 0 to 7 come from binding tags and 8 to 11 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.firstCard = (CardView) bindings[8];
        this.secondCard = (CardView) bindings[11];
        this.frameLayout = (FrameLayout) bindings[10];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.actionButton = (ImageButton) bindings[2];
        this.actionButton.setTag(null);
        this.speakLayout = (LinearLayout) bindings[5];
        this.speakLayout.setTag(null);
        this.copyLayout = (LinearLayout) bindings[6];
        this.copyLayout.setTag(null);
        this.outputEditText = (CustomEditText) bindings[7];
        this.outputEditText.setTag(null);
        this.sourceSpinner = (SearchableSpinner) bindings[1];
        this.sourceSpinner.setTag(null);
        this.targetSpinner = (SearchableSpinner) bindings[3];
        this.targetSpinner.setTag(null);
        this.inputText = (CustomEditText) bindings[4];
        this.inputText.setTag(null);
        this.labelText = (CustomTextView) bindings[9];
        setRootTag(root);
        // listeners
        copyClickListener = new OnClickListener(this, 3);
        actionClickListener = new OnClickListener(this, 1);
        speakClickListener = new OnClickListener(this, 2);
        // Schedules the first full pass, which attaches the three click listeners and the text
        // watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings() tests (0xf, 0xc, 0xd, 0xe and 0x8),
                // so dropping earlier bits here loses nothing.
                mDirtyFlags = 0x8L;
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

    public void setViewModel(TranslatorPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xc, 0xd and 0xe, so a new presenter refreshes the spinners, input and
            // output but does not reattach the click listeners; those read mViewModel at click
            // time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((TranslatorPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the input text and id 1 is the output text, matching the slots used
        // in executeBindings(). For either one, only field id 0 marks its bit.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((ObservableField) object, fieldId);
            case 1 :
                return onOutputChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which an ObservableField uses for a value change, marks bit 0x1; other ids
     * return false.
     */
    private boolean onInputChanged(ObservableField<String> ViewModelInputText, int fieldId) {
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
    /**
     * Same rule for the output slot, marking bit 0x2.
     */
    private boolean onOutputChanged(ObservableField<String> ViewModelOutputText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means an edit that arrives
            // during this pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOutputTextGet = null;
        AdapterView.OnItemSelectedListener viewModelTargetListener = null;
        KeyValueAdapter<KeyValue> viewModelTargetAdapter = null;
        AdapterView.OnItemSelectedListener viewModelSourceListener = null;
        String viewModelInputTextGet = null;
        ObservableField<String> viewModelOutputText = null;
        KeyValueAdapter<KeyValue> viewModelSourceAdapter = null;
        ObservableField<String> viewModelInputText = null;
        TranslatorPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc is 0x4 or 0x8, so both spinner adapters and both listeners are read only for
                // a new presenter or a full pass, never for a text change.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.targetAdapter
                    viewModelTargetAdapter = viewModel.getTargetAdapter();
                    // read viewModel.sourceListener
                    viewModelSourceListener = viewModel.getSourceListener();
                    // read viewModel.targetListener
                    viewModelTargetListener = viewModel.getTargetListener();
                    // read viewModel.sourceAdapter
                    viewModelSourceAdapter = viewModel.getSourceAdapter();
                }
            // 0xd is 0x1, 0x4 or 0x8. Example: a typed edit gives 0x1, so of the three reads only
            // this block runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.inputText;
                    }
                    // Moves slot 0's listener onto the current inputText field; a null field
                    // leaves the slot unobserved.
                    updateRegistration(0, viewModelInputText);

                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        viewModelInputTextGet = viewModelInputText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.outputText
                        viewModelOutputText = viewModel.outputText;
                    }
                    // Same for slot 1 and outputText; 0xe is 0x2, 0x4 or 0x8.
                    updateRegistration(1, viewModelOutputText);

                    if (viewModelOutputText != null) {
                        // read viewModel.outputText.get()
                        viewModelOutputTextGet = viewModelOutputText.get();
                    }
            }
        }
        // Only invalidateAll() sets 0x8 in this class, so the click listeners and the text watcher are
        // attached only on a full pass. On that same pass, the input text is written after this
        // block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
            this.speakLayout.setOnClickListener(speakClickListener);
            this.copyLayout.setOnClickListener(copyClickListener);
            // Only the inverse listener is set; the three text callbacks are null, so the watcher
            // does nothing but write back through inputTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.outputEditText, viewModelOutputTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no presenter, both spinners get null adapters and null listeners.
            this.sourceSpinner.setAdapter(viewModelSourceAdapter);
            this.sourceSpinner.setOnItemSelectListener(viewModelSourceListener);
            this.targetSpinner.setAdapter(viewModelTargetAdapter);
            this.targetSpinner.setOnItemSelectListener(viewModelTargetListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // After a typed edit, this writes back the same text; TextViewBindingAdapter.setText
            // leaves the view alone when the contents match, so the echo does not repeat.
            TextViewBindingAdapter.setText(this.inputText, viewModelInputTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids match the OnClickListener instances built in the constructor: 1 is action, 2
        // is speak and 3 is copy. With no view model set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TranslatorPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.swapLanguages();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TranslatorPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStop();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TranslatorPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStart();
                }
                break;
            }
        }
    }
    public static TranslatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the fragment_translator_0 layout tag is accepted; any other tag,
        // null included, throws a RuntimeException.
        if (!"layout/fragment_translator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TranslatorBinding(bindingComponent, view);
    }
}
