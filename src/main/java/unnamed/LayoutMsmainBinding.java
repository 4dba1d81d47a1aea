/*
 * Binds the main screen layout. The constructor maps the inflated view tree into 32 slots, casts
 * each slot into a public field and schedules a first pass. Changing the click handler sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the
 * object's lock, then applies the listener and, on a full pass, the profile image. bind accepts
 * only the tagged root of this layout.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomNestedScrollView;
import com.altemex.learningenglish.widget.MSCircularImageView;
import com.altemex.learningenglish.widget.MSSlidingTabLayout;
import com.altemex.learningenglish.widget.WrapContentHeightViewPager;

/**
 * Main screen layout. Only two things are bound: the menu button's click listener and the profile
 * image. Every other view is exposed for callers to use directly.
 */
public class LayoutMsmainBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns. It is built
     * once when the class loads and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty-nine views are found by resource id at indices 3–31. Indices 0–2 (drawerLayout,
        // profileImage, menuButton) are found by binding tag, and only their tags are cleared.
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.searchLayout, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.mainFooterText, 10);
        sViewsWithIds.put(R.id.tabTitleLayout, 11);
        sViewsWithIds.put(R.id.hintText, 12);
        sViewsWithIds.put(R.id.progressText, 13);
        sViewsWithIds.put(R.id.actionLayout, 14);
        sViewsWithIds.put(R.id.actionIcon, 15);
        sViewsWithIds.put(R.id.errorText, 16);
        sViewsWithIds.put(R.id.tabLabel, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.tabLayoutContainer, 20);
        // Field names need not match ids: slot 21 (mainHeaderLayout) becomes headerLayout, slot 23
        // (mainContentLayout) becomes contentLayout, and slot 10 (mainFooterText) becomes
        // footerText.
        sViewsWithIds.put(R.id.mainHeaderLayout, 21);
        sViewsWithIds.put(R.id.toolbarLayout, 22);
        sViewsWithIds.put(R.id.mainContentLayout, 23);
        sViewsWithIds.put(R.id.logoImage, 24);
        sViewsWithIds.put(R.id.tabTitleText, 25);
        sViewsWithIds.put(R.id.emptyLayout, 26);
        sViewsWithIds.put(R.id.emptyIcon, 27);
        sViewsWithIds.put(R.id.emptyText, 28);
        sViewsWithIds.put(R.id.bottomBar, 29);
        sViewsWithIds.put(R.id.nestedScrollView, 30);
        sViewsWithIds.put(R.id.viewPager, 31);
    }

    public final AppBarLayout appBar;
    public final RelativeLayout bottomBar;
    public final ImageView actionIcon;
    public final LinearLayout headerLayout;
    public final RelativeLayout actionLayout;
    public final MSCircularImageView profileImage;
    public final RelativeLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView emptyText;
    public final TextView tabLabel;
    public final ImageView logoImage;
    public final ImageView emptyIcon;
    public final RelativeLayout menuButton;
    public final TextView errorText;
    public final Toolbar toolbar;
    public final CustomNestedScrollView nestedScrollView;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout toolbarLayout;
    public final WrapContentHeightViewPager viewPager;
    public final DrawerLayout drawerLayout;
    public final TextView nameText;
    public final MSSlidingTabLayout tabs;
    public final RelativeLayout tabLayoutContainer;
    public final RelativeLayout searchLayout;
    public final LinearLayout tabTitleLayout;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView progressText;
    public final TextView subtitleText;
    public final TextView tabTitleText;
    public final TextView titleText;
    /**
     * Only executeBindings reads this, so a new handler reaches the button only after the next
     * pass.
     */
    private View.OnClickListener clickHandler;
    /**
     * Dirty bits: 0x1 means the click handler changed and 0x2 means a full rebind. The initial -1
     * makes the first pass do both.
     */
    private long mDirtyFlags = -1L;

    public LayoutMsmainBinding(DataBindingComponent bindingComponent, View root) {
        // The zero tells the base class that no observable fields are watched, which is why
        // onFieldChange has only a default case.
        super(bindingComponent, root, 0);
        // There are 32 slots, one for each view index 0–31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Each slot is cast to the view class this binding expects. A layout with a view of
        // another type at that slot fails here with a ClassCastException.
        this.appBar = ((AppBarLayout) bindings[4]);
        this.bottomBar = ((RelativeLayout) bindings[29]);
        this.actionIcon = ((ImageView) bindings[15]);
        this.headerLayout = ((LinearLayout) bindings[21]);
        this.actionLayout = ((RelativeLayout) bindings[14]);
        this.profileImage = ((MSCircularImageView) bindings[1]);
        this.profileImage.setTag(null);
        this.contentLayout = ((RelativeLayout) bindings[23]);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[3]);
        this.collapsingToolbar = ((CollapsingToolbarLayout) bindings[5]);
        this.emptyText = ((TextView) bindings[28]);
        this.tabLabel = ((TextView) bindings[17]);
        this.logoImage = ((ImageView) bindings[24]);
        this.emptyIcon = ((ImageView) bindings[27]);
        this.menuButton = ((RelativeLayout) bindings[2]);
        this.menuButton.setTag(null);
        this.errorText = ((TextView) bindings[16]);
        this.toolbar = ((Toolbar) bindings[19]);
        this.nestedScrollView = ((CustomNestedScrollView) bindings[30]);
        this.emptyLayout = ((RelativeLayout) bindings[26]);
        this.toolbarLayout = ((RelativeLayout) bindings[22]);
        this.viewPager = ((WrapContentHeightViewPager) bindings[31]);
        this.drawerLayout = ((DrawerLayout) bindings[0]);
        this.drawerLayout.setTag(null);
        this.nameText = ((TextView) bindings[9]);
        this.tabs = ((MSSlidingTabLayout) bindings[18]);
        this.tabLayoutContainer = ((RelativeLayout) bindings[20]);
        this.searchLayout = ((RelativeLayout) bindings[6]);
        this.tabTitleLayout = ((LinearLayout) bindings[11]);
        this.footerText = ((TextView) bindings[10]);
        this.hintText = ((TextView) bindings[12]);
        this.progressText = ((TextView) bindings[13]);
        this.subtitleText = ((TextView) bindings[7]);
        this.tabTitleText = ((TextView) bindings[25]);
        this.titleText = ((TextView) bindings[8]);
        // Stores this binding on the root view, so a lookup of the binding from the root finds it.
        setRootTag(root);
        // Without this full pass the profile image would never be set, since only the 0x2 bit
        // loads it.
        invalidateAll();
    }

    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, matching the snapshot
        // taken in executeBindings.
        synchronized (this) {
            // This replaces the flags with 0x2. The next pass sets both the menu listener and the
            // profile image.
            mDirtyFlags = 0x2L;
        }
        // Only asks for a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example after setClickHandler and until the next pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing null removes the menu button's listener on the next pass.
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads this handler.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells the binding's property observers that the click listener variable changed.
        notifyPropertyChanged(BR.clearClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This is the only variable the layout accepts. A value that is not an OnClickListener
        // throws in the cast, and any other id returns false so the caller knows it was not
        // handled.
        if (variableId == BR.clearClickListener) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind from here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step. A bit set after this line waits for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;

        // Runs for a new handler or a full rebind, so the listener is always the current field
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: after setClickHandler alone the flags are 0x1, so 0x1 & 0x3 is nonzero
            // and the listener is set, while 0x1 & 0x2 is zero and the image is left alone. On the
            // first pass the flags are 0x2, so both steps run.
            this.menuButton.setOnClickListener(clickHandler);
        }
        // The profile image does not depend on the handler. It is loaded only on a full rebind,
        // not on every handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.profileImage.setImageBitmap(getDrawableFromResource(this.profileImage, R.drawable.ic_profile));
        }
    }

    /**
     * Only a view tagged "layout/layout_msmain_0" is accepted; any other tag throws.
     */
    public static LayoutMsmainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing against the literal keeps a null tag from throwing a NullPointerException; it
        // fails the check instead, and the message shows "null".
        if (!"layout/layout_msmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMsmainBinding(bindingComponent, view);
    }
}
