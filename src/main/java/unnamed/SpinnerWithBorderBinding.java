/*
 * Exposes the spinner, its arrow icon and its divider from a bordered spinner layout, with no
 * bound variables or observable fields. invalidateAll sets the dirty flag and executeBindings
 * clears it without updating any view, so all behavior comes from code that uses the public
 * fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;

public class SpinnerWithBorderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_arrow, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public final View divider;
    public final ImageView arrowIcon;
    private final LinearLayout container;
    /**
     * Only bit 0x2 is ever set, by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final AppCompatSpinner spinner;

    public SpinnerWithBorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root container found by tag; slots 1 to 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[3];
        this.arrowIcon = (ImageView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.spinner = (AppCompatSpinner) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts no variable id; every call returns false.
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

    /**
     * Throws RuntimeException for a view whose tag does not match this layout, including a null
     * tag.
     */
    public static SpinnerWithBorderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_spinner_with_border_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpinnerWithBorderBinding(bindingComponent, view);
    }
}
