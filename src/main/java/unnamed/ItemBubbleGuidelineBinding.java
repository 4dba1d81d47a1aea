/*
 * Shows one guideline row with a title, an icon and a divider, filled from a GuidelineInfo item.
 * setItem, or setVariable with the viewModel id, stores the item and raises bit 0x1, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears those bits under the lock, reads
 * the item's last-row flag and its guideline's title and icon id, and pushes them to the views
 * when either bit was set. A null item or guideline leaves the text null, the icon id 0 and the
 * divider visible.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.BubbleGuideline;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class ItemBubbleGuidelineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout linearLayout;
    private final CustomTextView titleText;
    private final View divider;
    public final MSCircularImageView iconImage;
    // variables
    private GuidelineInfo mItem;

    public ItemBubbleGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root LinearLayout, 1 the icon, 2 the title and 3 the divider, each
        // cast to its view type below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.iconImage = (MSCircularImageView) bindings[1];
        this.iconImage.setTag(null);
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

    /**
     * The field is written before the flag is raised, so the rebind that the flag triggers sees
     * the new item.
     */
    public void setItem(GuidelineInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the viewModel id, the same id that setVariable accepts for
        // this item.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (variableId == BR.viewModel) {
            setItem((GuidelineInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter running meanwhile raises a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BubbleGuideline itemGuideline = null;
        java.lang.String itemGuidelineTitle = null;
        boolean itemIsLast = false;
        GuidelineInfo item = mItem;
        int viewVISIBLEJavaLangObjectNullViewGONE = 0;
        int itemGuidelineIconResourceId = 0;

        // Mask 0x3 covers both the item bit 0x1 and the full-refresh bit 0x2, so a new item or
        // invalidateAll recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.isLast
                    itemIsLast = item.isLast();
                    // read item.guideline
                    itemGuideline = item.getGuideline();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.isLast ? View.GONE : View.VISIBLE
            viewVISIBLEJavaLangObjectNullViewGONE = ((itemIsLast) ? (View.GONE) : (View.VISIBLE));

            if (itemGuideline != null) {
                // read item.guideline.title
                itemGuidelineTitle = itemGuideline.getTitle();
                // read item.guideline.iconResourceId
                itemGuidelineIconResourceId = itemGuideline.getIconResourceId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemGuidelineTitle);
            // The last row hides its divider: isLast true gives GONE, while false or a null item
            // gives VISIBLE.
            this.divider.setVisibility(viewVISIBLEJavaLangObjectNullViewGONE);
            // The icon id stays 0 when the item or its guideline is null, and that 0 is passed on
            // unchanged.
            this.iconImage.setImageBitmapResource(itemGuidelineIconResourceId);
        }
    }

    public static ItemBubbleGuidelineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's tag, otherwise a RuntimeException is
        // thrown, including when the tag is null.
        if (!"layout/item_bubble_guideline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBubbleGuidelineBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
