/*
 * Binds the views of the activity_message_detail layout to a MessageNotificationPresenter. The
 * constructor maps the views once. setViewModel, invalidateAll() and changes to three registered
 * ObservableFields each set bits in mDirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock and updates only the views whose mask they hit: the
 * presenter's title goes to the title text, its summary through a string resource to the body
 * text, its content to the web view and its adapter to the recycler view. Clicks on the two image
 * views come back through _internalCallbackOnClick to the presenter.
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
import com.altemex.learningenglish.widget.WrapContentHeightWebView;

public class MessageDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    private final CustomTextView titleText;
    public final CustomTextView bodyText;
    public final RecyclerView recyclerView;
    private final ImageView imageView;
    private final ImageView actionImage;
    public final WrapContentHeightWebView webView;
    private final RelativeLayout rootLayout;
    /**
     * Null until setViewModel is called; executeBindings() and the click callback each copy it to
     * a local and check it for null before using it.
     */
    private MessageNotificationPresenter viewModel;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener actionClickListener;
    /**
     * Dirty bits: 0x1 title field changed, 0x2 summary field changed, 0x4 content field changed,
     * 0x8 view model replaced, 0x10 full rebind. After construction it is only read or written
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id instead of by tag: content_layout
        // lands in slot 7 and card_view in slot 8 of the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.card_view, 8);
    }

    public MessageDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 3 must match the local field ids 0 to 2 handled in onFieldChange. Adding an
        // observed field means raising this count and adding a case.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Nine slots: 0 to 6 are the tagged views, with the root in slot 0, and slots 7 and 8 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, MessageDetailBinding.sIncludes, MessageDetailBinding.sViewsWithIds);
        this.cardView = (CardView) bindings[8];
        this.contentLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tagged views have their tag cleared; cardView and contentLayout were found by
        // id and keep theirs.
        this.rootLayout.setTag((Object) null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag((Object) null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag((Object) null);
        this.actionImage = (ImageView) bindings[6];
        this.actionImage.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag((Object) null);
        this.bodyText = (CustomTextView) bindings[4];
        this.bodyText.setTag((Object) null);
        this.webView = (WrapContentHeightWebView) bindings[3];
        this.webView.setTag((Object) null);
        this.setRootTag(root);
        // The source ids 1 and 2 are what _internalCallbackOnClick switches on, so each listener
        // must keep its own id.
        this.clickListener = new OnClickListener(this, 1);
        this.actionClickListener = new OnClickListener(this, 2);
        // This overwrites the -1 set above with 0x10 alone. Every mask in executeBindings() includes 0x10, so
        // the first pass binds everything.
        this.invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending field bits, which loses nothing
            // because 0x10 is in every mask and so redoes every view.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings() consumes the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 0x8 is in the masks 0x19, 0x1A, 0x18 and 0x1C, so all four presenter-driven views are
     * redone. The click listeners, set only under 0x10, are left as they are.
     */
    public void setViewModel(final MessageNotificationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any other variable id is rejected with false, telling the caller this layout has no such
        // variable.
        if (variableId == BR.viewModel) {
            setViewModel((MessageNotificationPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean variable = false;
        // Local ids 0, 1 and 2 are the ids executeBindings() passes to updateRegistration for the
        // title, summary and content fields. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0: {
                variable = this.onChangeDataTitle((ObservableField<String>) object, fieldId);
                break;
            }
            case 1: {
                variable = this.onChangeDataBody((ObservableField<String>) object, fieldId);
                break;
            }
            case 2: {
                variable = this.onChangeDataLink((ObservableField<String>) object, fieldId);
                break;
            }
        }
        return variable;
    }

    private boolean onChangeDataTitle(final ObservableField<String> data, final int fieldId) {
        boolean variable = false;
        switch (fieldId) {
            // fieldId 0 is the whole-object notice an ObservableField sends when its value is set,
            // and returning true lets the base class schedule a rebind. Any other id leaves the
            // flags alone.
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

    private boolean onChangeDataBody(final ObservableField<String> data, final int fieldId) {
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

    private boolean onChangeDataLink(final ObservableField<String> data, final int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that lands while the views
            // are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MessageNotificationPresenter viewModel = this.viewModel;
        ObservableField<String> dataLink = null;
        ObservableField<String> dataTitle = null;
        MessageAdapter adapter = null;
        ObservableField<String> dataBody = null;
        String summary = null;
        String title = null;
        String content = null;
        String bodyTextValue = null;
        // 0x1F is the union of all five bits. After only the title field changes, dirtyFlags is
        // 0x1: 0x19 matches but 0x1A, 0x18 and 0x1C do not, so only the title text is set again.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (viewModel != null) {
                    dataTitle = viewModel.title;
                }
                // Ties local id 0 to whichever title field the current presenter holds, so that
                // onFieldChange case 0 hears from that field. This call runs even when the field
                // is null.
                this.updateRegistration(0, dataTitle);
                if (dataTitle != null) {
                    title = dataTitle.get();
                }
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                if (viewModel != null) {
                    dataBody = viewModel.summary;
                }
                this.updateRegistration(1, dataBody);
                if (dataBody != null) {
                    summary = dataBody.get();
                }
                // The string resource is formatted on every pass through this branch, even when
                // there is no presenter and summary is still null.
                bodyTextValue = this.bodyText.getResources().getString(R.string.message_summary, (Object) summary);
            }
            // Without a presenter the adapter stays null, and null is what setupRecyclerView
            // receives.
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                adapter = viewModel.getAdapter();
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                if (viewModel != null) {
                    dataLink = viewModel.content;
                }
                this.updateRegistration(2, dataLink);
                if (dataLink != null) {
                    content = dataLink.get();
                }
            }
        }
        // The listeners do not depend on the presenter, which _internalCallbackOnClick reads only
        // at click time, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.imageView.setOnClickListener(this.clickListener);
            this.actionImage.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            ViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, 0, 0, 0);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.bodyText, bodyTextValue);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            ViewBindingAdapters.loadHtml(this.webView, content);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Source ids match the OnClickListener instances made in the constructor: 1 is the
        // image, which calls close, and 2 is the action image, which calls loadMore. Without a
        // view model a click does nothing.
        switch (sourceId) {
            case 1: {
                final MessageNotificationPresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.close();
                    break;
                }
                break;
            }
            case 2: {
                final MessageNotificationPresenter viewModel = this.viewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.loadMore();
                    break;
                }
                break;
            }
        }
    }

    public static MessageDetailBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with any other tag is refused with a
        // RuntimeException before any mapping happens.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailBinding(bindingComponent, view);
    }
}
