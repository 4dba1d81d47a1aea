/*
 * Binds a toolbar layout of two images, a title and a root layout to values pushed in through
 * setters or setVariable. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose bits are set. The constructor runs invalidateAll so that the first pass, with bit
 * 0x800, writes every view. mDirtyFlags is the state shared between setters and the binding pass,
 * and each method that touches it does so inside synchronized(this).
 */
package unnamed;

import android.databinding.BR;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

public class ToolbarBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Neither included layouts nor an id map are given, so mapBindings finds all four views
        // through their layout tags.
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    public final ImageView startImage;
    public final ImageView endImage;
    private final RelativeLayout rootLayout;
    public final CustomTextView titleView;
    // variables
    private float textSize;
    /**
     * Each variable owns one dirty bit: textSize 0x1, startDrawable 0x2, allCaps 0x4,
     * secondaryClickListener 0x8, title 0x10, secondaryIcon 0x20, backgroundColor 0x40,
     * startVisible 0x80, endVisible 0x100, primaryClickListener 0x200 and textColor 0x400, while
     * 0x800 means rebind everything.
     */
    private Drawable startDrawable;
    private boolean allCaps;
    private View.OnClickListener secondaryClickListener;
    private String title;
    private Drawable secondaryIcon;
    private int backgroundColor;
    private boolean startVisible;
    private boolean endVisible;
    private View.OnClickListener primaryClickListener;
    private int textColor;
    // bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots come back: 0 is the root RelativeLayout, 1 startImage, 2 endImage and 3
        // titleView. Each tag is cleared once the view has been located.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.startImage = (ImageView) bindings[1];
        this.startImage.setTag(null);
        this.endImage = (ImageView) bindings[2];
        this.endImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[3];
        this.titleView.setTag(null);
        // setRootTag stores this binding on root, so DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags are assigned 0x800 rather than ORed. Every mask in executeBindings includes 0x800,
     * so the next pass rewrites each view from the current field values.
     */
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports work owed until executeBindings swaps the flags to zero. A setter called during a
     * pass makes this true again.
     */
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
     * Example: setTitle("Home") sets bit 0x10, so the next pass passes only the 0x810 tests and
     * sends "Home" to setMarqueeText without touching the images or colors.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x40 makes the next pass wrap the int in a drawable through
     * Converters.convertColorToDrawable and set it as the root background.
     */
    public void setBackgroundColor(int BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    public void setEndVisible(boolean EndVisible) {
        this.endVisible = EndVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.endVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes the next pass attach this listener to startImage. Passing null removes the
     * click handler.
     */
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }

    /**
     * Dispatches a numeric variable id to its setter and returns true, while unknown ids return
     * false. Cases 1 and 8 unbox their value, so passing null for them throws
     * NullPointerException. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33:
                setTitle((String) variable);
                return true;
            case 1:
                setBackgroundColor((Integer) variable);
                return true;
            case 8:
                setEndVisible((Boolean) variable);
                return true;
            case 11:
                setPrimaryClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * The constructor gave super zero observable slots, so no field-change callback can arrive and
     * false is returned for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock. A setter racing with this pass
        // therefore sets a fresh bit for the next pass instead of having it cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at zero, null or false. Only the values whose mask matched are read from
        // the fields, and the write phase below uses each local only under that same mask.
        float customToolbarTextSize = 0;
        android.graphics.drawable.Drawable startIcon = null;
        boolean allCaps = false;
        android.view.View.OnClickListener secondaryClickListener = null;
        java.lang.String title = null;
        boolean textSizeEmpty = false;
        android.graphics.drawable.Drawable secondaryIcon = null;
        int backgroundColor = 0;
        boolean startVisible = false;
        boolean endVisible = false;
        int startVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener primaryClickListener = null;
        int textColor = 0;
        boolean textColorEmpty = false;
        int titleViewTextColor = 0;
        float titleViewTextSize = 0;
        int endVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x801L) != 0) {
                    customToolbarTextSize = this.textSize;

            if ((dirtyFlags & 0x801L) != 0) {
                        // The comparison with 0f is exact, so any other value, even a tiny one, is
                        // used as the size unchanged.
                        textSizeEmpty = (customToolbarTextSize) == (0f);
                if((dirtyFlags & 0x801L) != 0) {
                    if(textSizeEmpty) {
                            // Branch bits above 0x800 are added only to this local copy and never
                            // reach mDirtyFlags.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // a zero size falls back to the default title dimension
                    titleViewTextSize = ((textSizeEmpty) ? (titleView.getResources().getDimension(R.dimen.toolbar_title_text_size)) : (customToolbarTextSize)) ;
            }
        }
        if ((dirtyFlags & 0x802L) != 0) {
                    startIcon = startDrawable;
        }
        if ((dirtyFlags & 0x804L) != 0) {
                    allCaps = this.allCaps;
        }
        // A full rebind also enters this block, because 0xc00 includes 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {
                    textColor = this.textColor;

            if ((dirtyFlags & 0xc00L) != 0) {
                        // Example: textColor 0 resolves text_primary through titleView, while
                        // 0xFFFF0000 goes straight to setTextColor.
                        textColorEmpty = (textColor) == (0);
                if((dirtyFlags & 0xc00L) != 0) {
                    if(textColorEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // a zero color falls back to the default title color
                    titleViewTextColor = ((textColorEmpty) ? (getColorFromResource(titleView, R.color.text_primary)) : (textColor));
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                    primaryClickListener = this.primaryClickListener;
        }
        if ((dirtyFlags & 0x808L) != 0) {
                    secondaryClickListener = this.secondaryClickListener;
        }
        if ((dirtyFlags & 0x900L) != 0) {
            if((dirtyFlags & 0x900L) != 0) {
                        endVisible = this.endVisible;
                if((dirtyFlags & 0x900L) != 0) {
                    if(endVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    endVisibleViewVISIBLEViewGONE = ((endVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
                    title = this.title;
        }
        if ((dirtyFlags & 0x820L) != 0) {
                    secondaryIcon = this.secondaryIcon;
        }
        if ((dirtyFlags & 0x840L) != 0) {
                    backgroundColor = this.backgroundColor;
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if((dirtyFlags & 0x880L) != 0) {
                        startVisible = this.startVisible;
                if((dirtyFlags & 0x880L) != 0) {
                    if(startVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    startVisibleViewVISIBLEViewGONE = ((startVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Write phase: each view is updated only when its mask matched in the read phase, so the
        // local it uses was filled above.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.startImage.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.startImage, startIcon);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.endImage.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.endImage, secondaryIcon);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.endImage.setVisibility(startVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.rootLayout.setVisibility(endVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {

                // setAllCaps runs only when the build SDK is 14 or higher. Below that, the allCaps
                // value has no effect.
                if (getBuildSdkInt() >= 14) {
                    // api target 14

                    this.titleView.setAllCaps(allCaps);
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleView, titleViewTextSize);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            ViewBindingAdapters.setMarqueeText(this.titleView, title);
        }
    }

    /**
     * Accepts only a root tagged "layout/toolbar_0". Any other tag, or none, throws
     * RuntimeException before any view is looked up.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
