/*
 * Binds a three-view grid cell (a container, an image and a label) from four private fields: a
 * text size, a click listener, a drawable and a title. Dirty bits 0x1, 0x2, 0x4 and 0x8 stand for
 * those four values, and 0x10 stands for a full rebind. invalidateAll sets only 0x10, and every
 * mask in executeBindings includes that bit. After requestRebind, the data binding framework runs
 * executeBindings, which pushes only the values whose bit or 0x10 is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class ItemImageGridBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id-mapped views, every bound view is found through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private float textSize;

    private View.OnClickListener clickListener;

    private Drawable imageDrawable;

    private String title;

    /**
     * Starts with every bit set so the first pass binds all views even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public final ImageView image;

    private final LinearLayout container;

    public final CustomTextView label;

    public ItemImageGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a three-slot array from the view tags: slot 0 is the container (the
        // root), slot 1 the image and slot 2 the label. Each setTag(null) then clears a binding
        // tag once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (CustomTextView) bindings[2];
        this.label.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10. Assigning it replaces any pending bits, which loses nothing because
            // every mask in executeBindings includes 0x10.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is left, including the -1 set at construction.
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, so the generic variable path never changes this
        // binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (super gets 0), so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A value changed while views are being
            // updated sets fresh bits, which lead to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float textSize = this.textSize;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        java.lang.String title = this.title;
        boolean textSizeGreaterThanZero = false;
        float textSizeOrDefault = 0f;

        if ((dirtyFlags & 0x11L) != 0) {

                // Worked example: a textSize of 14.5 is used as it is, while 0 or -3 leads to the
                // default dimension.
                if (textSize > 0.0f) {
                    textSizeGreaterThanZero = true;
                } else {
                    textSizeGreaterThanZero = false;
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(textSizeGreaterThanZero) {
                        // 0x40 marks the positive-size branch and 0x20 the default branch.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // Fall back to the default dimension when no positive size is set.
                if(textSizeGreaterThanZero) {
                    textSizeOrDefault = textSize;
                }
                else {
                    // getDimension converts the dimension resource to pixels, using the label's
                    // resources.
                    textSizeOrDefault = label.getResources().getDimension(R.dimen.grid_label_text_size);
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {

                    // Each mask from here on pairs one value's bit with 0x10; for example, 0x14
                    // means the drawable changed or a full rebind is due.
                    ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                    // The size resolved above is applied whenever the size bit or a full rebind is
                    // set.
                    TextViewBindingAdapter.setTextSize(this.label, textSizeOrDefault);
        }
    }
    public static ItemImageGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout's tag string is accepted. A null or
        // different tag throws a RuntimeException that names the tag.
        if (!"layout/item_image_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageGridBinding(bindingComponent, view);
    }
  
}
