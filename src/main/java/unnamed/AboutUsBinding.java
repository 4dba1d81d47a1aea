/*
 * Binds the about-us layout to an ExitPresenterImpl. The constructor looks up the root, icon and
 * title views, then calls invalidateAll so that the first executeBindings pass fills them. Two
 * dirty bits drive that pass: 0x1 marks a new view model and 0x2 marks a full refresh. Only the
 * full refresh sets the title text and the icon's click listener. An icon click goes through the
 * shared callback to _internalCallbackOnClick, which reads the view model at click time.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class AboutUsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the action bar's view id to slot 3, so that view is found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    private final RelativeLayout parentLayout;
    private final ImageView iconView;
    private final CustomTextView titleView;
    private final View.OnClickListener callback;
    private ExitPresenterImpl viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
    }

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are the layout's tagged views, and each tag is cleared right after its
        // lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[3];
        this.parentLayout = (RelativeLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (CustomTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);

        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, makes bind throw rather than
        // cast the wrong views.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ExitPresenterImpl) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which executeBindings does not act on, so no view changes; the new model
     * is used at the next click because the callback reads the field then.
     */
    public void setViewModel(ExitPresenterImpl viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declares 0 observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes made while binding runs mark
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExitPresenterImpl viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.iconView.setOnClickListener(this.callback);
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.about_us_content_message));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int localId, View view) {
        ExitPresenterImpl viewModel = this.viewModel;
        // A click before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.onCloseClicked();
        }
    }
}
