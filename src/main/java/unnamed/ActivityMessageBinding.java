/*
 * Shows a MessagesPresenter on the message screen: its subtitle is formatted into the text view,
 * its adapter drives the recycler view, and the two image views call back into it. The setter and
 * the subtitle callback only set bits and request a rebind. executeBindings swaps the bits out
 * under the lock and applies the listener, adapter and text updates whose masks match. Clicks come
 * back through _internalCallbackOnClick and reach whichever presenter is set when the image is
 * pressed.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

/**
 * Binds the message screen's title text, message list and two image buttons to a
 * MessagesPresenter. Dirty bits: 1 subtitle changed, 2 view model replaced, 4 full rebind.
 */
public class ActivityMessageBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    /**
     * Two views are found by id: the actionbar view in slot 5, exposed as container, and
     * tranCardView in slot 6, exposed as cardView.
     */
    private static final SparseIntArray viewsWithIds;
    public final CardView cardView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final CustomTextView textView;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView4;
    /**
     * May be null; the text is then formatted with a null subtitle and clicks do nothing.
     */
    private MessagesPresenter viewModel;
    // Bit set of bindings that still have to be applied
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.actionbar, 5);
        viewsWithIds.put(R.id.tranCardView, 6);
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: subtitle in slot 0.
        super(bindingComponent, root, 1);
        // Seven slots: tagged views at 0 to 4 and id-mapped views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.cardView = (CardView) bindings[6];
        this.container = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.textView = (CustomTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        this.clickListener1 = new OnClickListener(this, 1);
        this.clickListener2 = new OnClickListener(this, 2);
        // Bit 4 is included in masks 4, 6 and 7, so the first pass attaches the listeners, sets
        // the adapter and sets the text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(MessagesPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in masks 6 and 7, so the adapter and text are refreshed; the listeners stay
            // as they are, because clicks read the presenter at press time.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((MessagesPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so changes made during this pass wait for the next
            // one.
            this.dirtyFlags = 0L;
        }
        MessagesPresenter viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        String textViewResourcesGetStringRStringMessagesUsernameViewModelTitleGet;
        MessageAdapter viewModelAdapter;
        // Mask 7 takes any bit, so the text is rebuilt on every pass, including a pass started
        // only by a subtitle change.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.subtitle;
            }
            updateRegistration(0, viewModelTitle);
            String viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            // The subtitle is passed as the format argument of messages_count; a null presenter or
            // field passes null.
            textViewResourcesGetStringRStringMessagesUsernameViewModelTitleGet = textView.getResources().getString(R.string.messages_count, viewModelTitleGet);
            // The adapter is fetched only on a new presenter or a full rebind (mask 6); a subtitle
            // change alone leaves it null, but the recycler update below is then skipped as well.
            viewModelAdapter = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
        } else {
            viewModelAdapter = null;
            textViewResourcesGetStringRStringMessagesUsernameViewModelTitleGet = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            mboundView1.setOnClickListener(clickListener1);
            mboundView4.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Only under mask 6, so a subtitle change never resets the list.
            ViewBindingAdapters.setupRecyclerView(recyclerView, viewModelAdapter, 0, 0, 0);
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(textView, textViewResourcesGetStringRStringMessagesUsernameViewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Listener 1, on the first image view, calls close; listener 2, on the second, calls
        // loadMore. With no presenter the click does nothing.
        switch (sourceId) {
            case 1: {
                MessagesPresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.close();
                }
                break;
            }
            case 2: {
                MessagesPresenter cursor = this.viewModel;
                if (cursor != null) {
                    cursor.loadMore();
                }
                break;
            }
            default:
                break;
        }
    }

    public static ActivityMessageBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the activity_message layout tag.
        if (!"layout/activity_message_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, root);
    }
}
