/*
 * Shows download progress by binding a DownloadDataActivity's pendingValue text and
 * progressTracker number to a message view and a progress bar. The activity is passed under the
 * viewModel variable id, through setVariable or setActivity. Dirty bits: 0x1 means the message
 * changed, 0x2 the progress changed, 0x4 a new activity was set, and 0x8 a full refresh. The base
 * class calls onFieldChange when a registered field changes, and executeBindings then re-reads
 * only what those bits select. No view here gets a click handler.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.screen.splash.DownloadDataActivity;
import com.altemex.learningenglish.widget.CustomTextView;

public class DownloadDataBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CustomTextView messageView;
    private final RelativeLayout rootLayout;
    private DownloadDataActivity activity;
    private long dirtyFlags = -1L;

    public final ProgressBar progressBar;

    public DownloadDataBinding(DataBindingComponent bindingComponent, View root) {
        // Up to two observable fields can be registered: local id 0 is pendingValue and local id 1
        // is progressTracker.
        super(bindingComponent, root, 2);
        // Three tagged slots and no id table: 0 is the root, 1 the message and 2 the progress bar;
        // each tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.messageView = (CustomTextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public static DownloadDataBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_download_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadDataBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls within both field masks, so the first pass sets both the text and the
            // progress.
            this.dirtyFlags = 0x8L;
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

    public void setActivity(DownloadDataActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Both this notification and setVariable use the viewModel id for the activity, so callers
        // must pass it under that id.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setActivity((DownloadDataActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMessageChange((ObservableField<String>) object, fieldId);
            case 1:
                return onProgressChange((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onMessageChange(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // Only field id 0, reported when the field's value is set, marks the message dirty;
            // other ids return false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onProgressChange(ObservableInt ObservableInteger, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults are used when no activity or field is present: progress 0 and null text.
        int activityProgressTrackerGet = 0;
        String javaLangStringActivity0PendingValueGet = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadDataActivity activity = this.activity;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. Example: a progressTracker update sets only 0x2, so this
            // block is skipped and the text stays as it is, while the 0xe block reads the new
            // progress.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> ObservableField = null;
                if (activity != null) {
                    ObservableField = activity.pendingValue;
                }
                // Ties local id 0 to the current activity's field, and drops the listener when no
                // activity is set.
                updateRegistration(0, ObservableField);
                if (ObservableField != null) {
                    javaLangStringActivity0PendingValueGet = ObservableField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt ObservableInteger = null;
                if (activity != null) {
                    ObservableInteger = activity.progressTracker;
                }
                updateRegistration(1, ObservableInteger);
                if (ObservableInteger != null) {
                    activityProgressTrackerGet = ObservableInteger.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Progress is applied through ViewBindingAdapters, not by a direct call on the
            // ProgressBar.
            ViewBindingAdapters.setProgress(this.progressBar, activityProgressTrackerGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, javaLangStringActivity0PendingValueGet);
        }
    }
}
