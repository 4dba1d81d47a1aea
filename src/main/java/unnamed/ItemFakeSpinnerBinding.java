/*
 * Maps a search box layout with a root RelativeLayout, a search icon, an edit field, an overlay
 * view and a close icon, and exposes the child views as public fields for callers to wire up. No
 * variables are declared, so setVariable rejects every id and executeBindings only clears the
 * dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.widget.CustomEditText;

public class ItemFakeSpinnerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are located by resource id into slots 1 to 4, while slot 0 is the root.
        sViewsWithIds.put(com.altemex.learningenglish.R.id.edit_layout, 1);
        sViewsWithIds.put(com.altemex.learningenglish.R.id.overlay, 2);
        sViewsWithIds.put(com.altemex.learningenglish.R.id.text, 3);
        sViewsWithIds.put(com.altemex.learningenglish.R.id.close_icon, 4);
    }
    // views
    public final View overlay;
    public final ImageView closeIcon;
    public final CustomEditText searchEdit;
    public final ImageView searchIcon;
    public final RelativeLayout rootLayout;

    public ItemFakeSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are requested to hold the root plus the four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.overlay = (View) bindings[2];
        this.closeIcon = (ImageView) bindings[4];
        this.searchIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its tag cleared; the other four views keep theirs.
        this.rootLayout.setTag(null);
        this.searchEdit = (CustomEditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 just marks a pending pass, because there are no values to refresh.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemFakeSpinnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's tag, and a null tag throws as well.
        if (!"layout/item_fake_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFakeSpinnerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
