package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding for the grammar lookup layout. It has no view model and no observed values, so a()
 * always returns false and d() only clears the flags.
 */
public class GrammarLookupBinding extends af {
    private static final af.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    // Dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GrammarLookupBinding(t bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        k();
    }

    public void k() {
        synchronized(this) {
                // 0x2 is the only bit this class uses.
                mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static GrammarLookupBinding bind(View view, t bindingComponent) {
        // A missing or different root tag throws, and a null tag also fails the check.
        if (!"layout/fragment_grammar_lookup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrammarLookupBinding(bindingComponent, view);
    }
}
