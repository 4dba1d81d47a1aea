/*
 * Binds a row with an icon and a label to an ImageEditView view model. The model's text observable
 * is registered under local id 0. A change to that text, a new model or a full refresh leads
 * executeBindings to write the text into the label and, as a content description, into the icon.
 * One click listener on the action row forwards clicks to the model's onViewClicked. inflate and
 * bind are the two ways to get an instance.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;

public class SelectImageBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = null;
    }

    private final LinearLayout rowLayout;
    private final LinearLayout actionRow;
    private final TextView labelText;
    private ImageEditView viewModel;
    private final android.view.View.OnClickListener rowClickListener;
    /**
     * Bits: 0x1 text contents, 0x2 model replaced, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;
    public final ImageView iconView;

    public SelectImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.actionRow = (LinearLayout) bindings[1];
        this.actionRow.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        setRootTag(root);
        // _internalCallbackOnClick does not inspect the id 1 given here.
        this.rowClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    public void setViewModel(ImageEditView ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifies that viewModel has been changed
        notifyPropertyChanged(BR.viewModel);
        // notify change
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ImageEditView) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGet0 = null;
        ObservableField<java.lang.String> text = null;
        ImageEditView viewModel = this.viewModel;

        // Every bit takes this path, since 0x7 covers all three. With no model, text stays null
        // and the label and description receive null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.text
                text = viewModel.text;
            }
            // Registers the current text field, or null, under local id 0, so edits to it set bit
            // 0x1 through onChangeText.
            updateRegistration(0, text);


            if (text != null) {
                // read viewModel.text.get()
                textGet0 = text.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is set only when the build SDK value is 4 or higher; the
            // label text is set either way.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(textGet0);
            }
            TextViewBindingAdapter.setText(this.labelText, textGet0);
        }
        // The listener is final, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionRow.setOnClickListener(rowClickListener);
        }
    }

    /**
     * callbackId is ignored, so any listener wired to this binding reaches the same handler. A
     * click with no model is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        ImageEditView viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;

        if (viewModelNonNull) {


            viewModel.onViewClicked(v);
        }
    }

    /**
     * Delegates to the four-argument inflate, using the default binding component from
     * DataBindingUtil.
     */
    public static SelectImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SelectImageBinding) DataBindingUtil.inflate(inflater, R.layout.layout_select_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws RuntimeException for a view whose tag does not match this layout, including a null
     * tag.
     */
    public static SelectImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_select_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectImageBinding(bindingComponent, view);
    }
}
