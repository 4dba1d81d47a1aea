/*
 * Fills one bookmarked-word row from a WordOfTheDayItem: the word's name, the item's formatted
 * date as subtitle, and a divider that is hidden on the last item. Setting the model or calling
 * invalidateAll marks the row dirty and requests a rebind. executeBindings then reads the model
 * once and writes the two texts and the divider's visibility.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.data.model.WordOfTheDay;
import com.altemex.learningenglish.widget.CustomTextView;

public class WotdBookmarkItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // bookmarkIcon is the only view found by id, in slot 4. It receives no data, so its tag is
        // left untouched.
        sViewsWithIds.put(R.id.bookmark_icon, 4);
    }

    public final ImageView bookmarkIcon;
    public final LinearLayout root;
    private final CustomTextView name;
    private final CustomTextView subtitle;
    private final View divider;
    private WordOfTheDayItem viewModel;
    /**
     * 0x1 marks a new view model and 0x2 comes from invalidateAll. Both are checked together as
     * 0x3.
     */
    private long mDirtyFlags = -1L;

    public WotdBookmarkItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: four tagged views whose tags are cleared below, plus the icon found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bookmarkIcon = ((ImageView) bindings[4]);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.name = ((CustomTextView) bindings[1]);
        this.name.setTag(null);
        this.subtitle = ((CustomTextView) bindings[2]);
        this.subtitle.setTag(null);
        this.divider = ((View) bindings[3]);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(WordOfTheDayItem viewModel) {
        // Nothing inside the item is observed, so changes to it show only after it is set again or
        // invalidateAll is called.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((WordOfTheDayItem) variable);
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buyRecordFormattedDate = null;
        int viewModelLastViewGone = 0;
        boolean viewModelLast = false;
        WordOfTheDay viewModelWotd = null;
        WordOfTheDayItem viewModel = this.viewModel;
        String viewModelWotdName = null;

        // With no view model, name and subtitle get null and the divider stays visible because
        // last defaults to false. With a model but no wotd, only the name is null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.formattedDate
                    buyRecordFormattedDate = viewModel.getFormattedDate();
                    // read viewModel.last
                    viewModelLast = viewModel.isLast();
                    // read viewModel.wotd
                    viewModelWotd = viewModel.getWotd();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.last ? View.GONE : View.VISIBLE
                viewModelLastViewGone = ((viewModelLast) ? (8) : (0));


                if (viewModelWotd != null) {
                    // read viewModel.wotd.name
                    viewModelWotdName = viewModelWotd.getName();
                }
        }
        // The divider is GONE (8) on the last item and VISIBLE (0) on every other item.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, viewModelWotdName);
            TextViewBindingAdapter.setText(this.subtitle, buyRecordFormattedDate);
            this.divider.setVisibility(viewModelLastViewGone);
        }
    }

    /**
     * Accepts only a root tagged for the bookmark item layout. Any other tag throws before any
     * view is cast.
     */
    public static WotdBookmarkItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_wotd_bookmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WotdBookmarkItemBinding(bindingComponent, view);
    }
}
