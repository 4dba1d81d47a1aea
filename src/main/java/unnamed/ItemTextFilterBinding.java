/*
 * Binds a filter entry: a click handler on the clickable container and text on the text view.
 * setClickHandler marks bit 0x2 and setText marks 0x1, and each then notifies listeners and
 * requests a rebind. invalidateAll marks 0x8, which is part of both masks and also triggers the
 * selected state, so the first pass applies all three. setVariable routes ids 12 and 24 to the
 * handler and text setters.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class ItemTextFilterBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1L marks every bit dirty until invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final com.altemex.learningenglish.widget.CustomTextView textView;
    public final android.widget.LinearLayout clickableContainer;
    // variables
    private android.view.View.OnClickListener mClickHandler;
    private java.lang.String mText;
    private boolean mChecked;

    public ItemTextFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root in slot 0, the clickable container in slot 1 and the text view in
        // slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.textView.setTag(null);
        this.clickableContainer = (android.widget.LinearLayout) bindings[1];
        this.clickableContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of the wrong type for id 12 or 24 throws
        // ClassCastException on the cast.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 24:
                setText((java.lang.String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under id 12, the same id setVariable uses for the handler.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Mask 0xa is the handler bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clickableContainer.setOnClickListener(clickHandler);
        }
        // Mask 0x9 is the text bit 0x1 plus 0x8, so a text change alone reaches this call without
        // touching the listener.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters.setMarqueeText((TextView) this.textView, text);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full pass makes this call, and always with true.
            ViewBindingAdapters.setSelectedState(this.textView, true);
        }
    }

    public static ItemTextFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_text_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTextFilterBinding(bindingComponent, view);
    }
}
