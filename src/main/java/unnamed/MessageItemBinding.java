/*
 * Fills a message row from a MessageItemData: a decoded avatar icon, a title, the content and a
 * status marker. setMessageViewModel, also reached through setVariable with BR.viewModel, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. Whenever either bit is set,
 * executeBindings reads the view model and its Message and rewrites all four views together.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.Message;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class MessageItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long dirtyFlags = -1L;
    private MessageItemData messageViewModel;

    public final LinearLayout root;

    private final View statusView;

    public final CustomTextView contentText;

    public final CustomTextView titleText;

    public final MSCircularImageView avatar;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views are found by tag: 0 is the root, 1 the avatar, 2 the title, 3 the content and
        // 4 the status view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.statusView = (View) bindings[4];
        this.statusView.setTag(null);
        this.contentText = (CustomTextView) bindings[3];
        this.contentText.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.avatar = (MSCircularImageView) bindings[1];
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit. executeBindings tests only the combined 0x3 mask, so a
            // full rebind and a new view model do the same work.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void setMessageViewModel(MessageItemData messageViewModel) {
        this.messageViewModel = messageViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that BR.viewModel changed, and a pass is then
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            // A variable of another type throws ClassCastException. A null is accepted: it passes
            // null to the texts and the icon and hides the marker.
            setMessageViewModel((MessageItemData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes to the message show only after the view model is set
        // again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Status defaults to 0, which hides the marker when there is no view model or no message.
        int messageViewModelMessageGetStatusInteger1 = 0;
        Bitmap messageViewModelDecodeIcon = null;
        int viewVisibilityAndroidGoneIntegerNotZero2 = 0;
        boolean integerEquals1 = false;
        java.lang.String messageViewModelMessageGetContent = null;
        java.lang.String messageViewModelMessageGetTitle = null;
        Message messageViewModelMessage = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set during the pass lead to another one.
            this.dirtyFlags = 0;
        }
        MessageItemData messageViewModel = this.messageViewModel;



        if ((dirtyFlags & 0x3L) != 0) {

                if (messageViewModel != null) {
                    // decodeIcon() runs on every pass where 0x3 is set, and its bitmap goes
                    // straight to the avatar.
                    messageViewModelDecodeIcon = messageViewModel.decodeIcon();
                    messageViewModelMessage = messageViewModel.getMessage();
                }


                if (messageViewModelMessage != null) {
                    messageViewModelMessageGetStatusInteger1 = messageViewModelMessage.getStatus();
                    messageViewModelMessageGetTitle = messageViewModelMessage.getTitle();
                    messageViewModelMessageGetContent = messageViewModelMessage.getContent();
                }


                // Worked example: status 1 gives true, while 0, 2 or a missing message give false.
                integerEquals1 = (messageViewModelMessageGetStatusInteger1) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(integerEquals1) {
                        // 0x8 marks status 1 and 0x4 any other status.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {

                // The status marker shows only for status 1.
                if(integerEquals1) {
                    viewVisibilityAndroidGoneIntegerNotZero2 = android.view.View.VISIBLE;
                }
                else {
                    viewVisibilityAndroidGoneIntegerNotZero2 = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    // All four views are written together, so a view model with a null message
                    // clears the title and content and hides the marker.
                    this.statusView.setVisibility(viewVisibilityAndroidGoneIntegerNotZero2);
                    TextViewBindingAdapter.setText(this.contentText, messageViewModelMessageGetContent);
                    TextViewBindingAdapter.setText(this.titleText, messageViewModelMessageGetTitle);
                    this.avatar.setImageBitmap(messageViewModelDecodeIcon);
        }
    }
    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout's tag string is accepted; any other tag, or a missing one,
        // throws.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
  
}
