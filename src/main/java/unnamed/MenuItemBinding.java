/*
 * Binds a menu row (a container, an image and a label) from five private fields: text size, text
 * color, click listener, drawable and title. Bits 0x1 to 0x10 mark those values in that order, and
 * 0x20 marks a full rebind, which invalidateAll sets and every mask includes. executeBindings
 * first resolves the size and color, replacing zeros with resource defaults, and then applies each
 * value whose bit or 0x20 is set.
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
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class MenuItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private float textSize;

    private int textColor;

    private View.OnClickListener clickListener;

    private Drawable imageDrawable;

    private String title;

    private long dirtyFlags = -1L;

    public final ImageView image;

    private final RelativeLayout container;

    public final CustomTextView label;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the container (the root), slot 1 the image and slot 2 the label. Each view's
        // tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label = (CustomTextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20. Replacing pending bits loses nothing, since every mask tests 0x20.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (super gets 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so bits set during the pass cause another one.
            this.dirtyFlags = 0;
        }
        float textSize = this.textSize;
        int textColor = this.textColor;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;
        java.lang.String title = this.title;
        boolean textSizeFloatEquals0Float0 = false;
        float textSizeChallengeAndroidDimenDefSize = 0f;
        boolean textColorIntegerEquals00 = false;
        int textColorChallengeAndroidColorWhite = 0;

        if ((dirtyFlags & 0x21L) != 0) {

                // Only exactly 0 counts as unset. A size of 0 leads to the default dimension,
                // while 12 or even -2 goes to the label as it is.
                if (textSize == 0.0f) {
                    textSizeFloatEquals0Float0 = true;
                } else {
                    textSizeFloatEquals0Float0 = false;
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(textSizeFloatEquals0Float0) {
                        // 0x200 marks the default-size branch and 0x100 a given size.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {


                // A color value of 0 is treated as unset, so fully transparent 0x00000000 cannot
                // be chosen. Any other ARGB value, such as 0xFF000000, is used directly.
                if (textColor == 0) {
                    textColorIntegerEquals00 = true;
                } else {
                    textColorIntegerEquals00 = false;
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(textColorIntegerEquals00) {
                        // 0x80 marks the default-color branch and 0x40 a given color.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }


        if ((dirtyFlags & 0x21L) != 0) {

                // An unset text size falls back to the default dimension.
                if(textSizeFloatEquals0Float0) {
                    // getDimension converts the dimension resource to pixels, using the label's
                    // resources.
                    textSizeChallengeAndroidDimenDefSize = label.getResources().getDimension(R.dimen.def_size);
                }
                else {
                    textSizeChallengeAndroidDimenDefSize = textSize;
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {

                // An unset text color falls back to the default color resource.
                if(textColorIntegerEquals00) {
                    // getColorFromResource resolves the color resource through the label.
                    textColorChallengeAndroidColorWhite = getColorFromResource(label, R.color.White);
                }
                else {
                    textColorChallengeAndroidColorWhite = textColor;
                }
        }
        // 0x28 is the drawable or a full rebind, 0x24 the listener and 0x30 the title.
        if ((dirtyFlags & 0x28L) != 0) {

                    ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                    this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                    TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                    // Color and size are written only when their own bit or a full rebind is set,
                    // so a title change alone leaves them untouched.
                    this.label.setTextColor(textColorChallengeAndroidColorWhite);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                    TextViewBindingAdapter.setTextSize(this.label, textSizeChallengeAndroidDimenDefSize);
        }
    }
    public static MenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; other or missing tags
        // throw with the tag in the message.
        if (!"layout/item_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuItemBinding(bindingComponent, view);
    }
  
}
