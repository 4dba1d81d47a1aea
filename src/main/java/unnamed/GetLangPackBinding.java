/*
 * Binds the language-pack download layout to a LanguagePackDownloadPresenter: the icon gets a
 * click callback, and the list is wired to the presenter's LanguagePackAdapter. Bit 0x1 marks a
 * new presenter and 0x2 a full refresh. Either bit reapplies the adapter, but only the full
 * refresh sets the click listener. A click asks the current presenter to refresh.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;

public class GetLangPackBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final RecyclerView recyclerView;
    public final CardView cardView;
    private final View.OnClickListener callback;
    private LanguagePackDownloadPresenter viewModel;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
        // Slots 3 and 4 are found by view id, and slots 0 to 2 by binding tags.
        sViewsWithIds.put(R.id.tranCardView, 4);
    }

    public GetLangPackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in total; the three tagged ones have their tags cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[4];
        this.contentLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);

        this.callback = new OnClickListener(this, 1);
        // Replaces the initial all-bits value with the refresh bit, so the first pass sets both
        // the listener and the adapter.
        invalidateAll();
    }

    public static GetLangPackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_get_lang_pack_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetLangPackBinding(bindingComponent, view);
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

    public void setViewModel(LanguagePackDownloadPresenter viewModel) {
        this.viewModel = viewModel;
        // The field is set before the bit is marked, so the scheduled rebind reads the new
        // presenter.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((LanguagePackDownloadPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared zero observable fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Stays null when no presenter is set, and is then passed to setupRecyclerView as is.
        LanguagePackAdapter guidelineAdapterViewModel0 = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguagePackDownloadPresenter viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                guidelineAdapterViewModel0 = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a setViewModel call after the first pass leaves only 0x1, so this call runs
            // with the new adapter while the 0x2 block above is skipped.
            ViewBindingAdapters.setupRecyclerView(this.recyclerView, guidelineAdapterViewModel0, 0, 0, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int localId, View view) {
        LanguagePackDownloadPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            // With no presenter set, the click is ignored.
            viewModel.refresh();
        }
    }
}
