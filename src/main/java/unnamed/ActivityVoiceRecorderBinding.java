/*
 * Binds the voice-recorder layout. Its only bound behavior is a click on imageView, which calls
 * confirm on the held ConfirmPresenter when there is one. It registers no observables and
 * setVariable takes no variable, so executeBindings does no more than attach that click listener
 * after a full invalidation (dirty bit 2). bind checks the root view's layout tag before building
 * an instance.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.altemex.learningenglish.R;

public class ActivityVoiceRecorderBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton buttonDelete;
    public final ImageButton buttonPlay;
    public final ImageButton buttonRecord;
    private final RelativeLayout containerRoot;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private final ImageView imageView;
    public final LinearLayout layoutBottom;
    public final RelativeLayout layoutTop;
    public final TextView textLabel;
    public final TextView textTime;
    private ConfirmPresenter viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are found by view id; slots 0 and 1 come from binding tags and are cleared
        // in the constructor.
        sViewsWithIds.put(R.id.actionbar, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.textTime, 4);
        sViewsWithIds.put(R.id.textLabel, 5);
        sViewsWithIds.put(R.id.buttonDelete, 6);
        sViewsWithIds.put(R.id.buttonPlay, 7);
        sViewsWithIds.put(R.id.buttonRecord, 8);
    }

    public ActivityVoiceRecorderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable registration slots, which matches onFieldChange reporting no
        // change for any input.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutTop = (RelativeLayout) bindings[3];
        // Going by sViewsWithIds, layoutBottom is the view with id actionbar (slot 2).
        this.layoutBottom = (LinearLayout) bindings[2];
        this.containerRoot = (RelativeLayout) bindings[0];
        this.containerRoot.setTag((Object) null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag((Object) null);
        this.buttonRecord = (ImageButton) bindings[8];
        this.buttonPlay = (ImageButton) bindings[7];
        this.buttonDelete = (ImageButton) bindings[6];
        this.textTime = (TextView) bindings[4];
        this.textLabel = (TextView) bindings[5];
        setRootTag(root);
        // Id 1 is the only id; _internalCallbackOnClick ignores it and always routes to confirm.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag executeBindings tests.
            this.dirtyFlags = 2;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, BR.viewModel included, so no caller's variable is applied to
        // this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a later invalidateAll sets the
            // bit again for a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmPresenter viewModel = this.viewModel;
        if ((2 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int ConfirmPresenterBinding, View callback) {
        ConfirmPresenter viewModel = this.viewModel;
        // A click with no view model held does nothing.
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.confirm();
        }
    }

    public static ActivityVoiceRecorderBinding bind(View arg0, DataBindingComponent component) {
        // Any tag other than this layout's, null included, raises a RuntimeException that names
        // the tag found.
        if ("layout/activity_voice_recorder_0".equals(arg0.getTag())) {
            return new ActivityVoiceRecorderBinding(component, arg0);
        }
        throw new RuntimeException("view tag isn't correct on view:" + arg0.getTag());
    }
}
