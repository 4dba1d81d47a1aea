/*
 * Fills a dashboard row with a value, a name, a description, an icon and a divider, all taken from
 * the DashboardState in mDashboard and the Dashboard it wraps. The constructor maps six views and
 * calls invalidateAll, which raises bit 0x2. executeBindings later clears the flags under the lock
 * and, when bit 0x1 or 0x2 is set, reads the state and writes every view in one pass. setVariable
 * accepts no id here and returns false for any input.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.altemex.learningenglish.data.model.Dashboard;
import com.altemex.learningenglish.widget.CustomTextView;
import com.altemex.learningenglish.widget.MSCircularImageView;

public class ItemDashboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final CustomTextView valueText;
    private final CustomTextView nameText;
    private final CustomTextView descriptionText;
    private final View divider;
    public final MSCircularImageView iconImage;
    // variables
    private DashboardState mDashboard;

    public ItemDashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the icon, 2 to 4 the value, name and description texts, and
        // 5 the divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (CustomTextView) bindings[2];
        this.valueText.setTag(null);
        this.nameText = (CustomTextView) bindings[3];
        this.nameText.setTag(null);
        this.descriptionText = (CustomTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.iconImage = (MSCircularImageView) bindings[1];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; once it is set, the next executeBindings rewrites
                // all five bound views.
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
            // Zeroing inside the lock means a flag raised during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dashboard dashboardDashboard = null;
        java.lang.String dashboardValue = null;
        boolean dashboardIsLoaded = false;
        java.lang.String dashboardDescription = null;
        java.lang.String dashboardName = null;
        // The field is read once, after the flags are taken, so the whole pass works from one
        // reference.
        DashboardState dashboard = mDashboard;
        int viewVISIBLEJavaLangObjectNullViewGONE = 0;
        int dashboardDashboardIconId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, isLoaded stays false and the nested dashboard stays null, so
                // all texts become null and the divider is shown.
                if (dashboard != null) {
                    // read dashboard.isLoaded
                    dashboardIsLoaded = dashboard.isLoaded();
                    // read dashboard.dashboard
                    dashboardDashboard = dashboard.getDashboard();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dashboardIsLoaded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read dashboard.isLoaded ? View.GONE : View.VISIBLE
            viewVISIBLEJavaLangObjectNullViewGONE = ((dashboardIsLoaded) ? (View.GONE) : (View.VISIBLE));

            // The nested dashboard can be null even when the state is not; then the icon id stays
            // 0 and all three texts stay null.
            if (dashboardDashboard != null) {
                // read dashboard.dashboard.name
                dashboardName = dashboardDashboard.getName();
                // read dashboard.dashboard.description
                dashboardDescription = dashboardDashboard.getDescription();
                // read dashboard.dashboard.iconId
                dashboardDashboardIconId = dashboardDashboard.getIconId();
                // read dashboard.dashboard.value
                dashboardValue = dashboardDashboard.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, dashboardValue);
            TextViewBindingAdapter.setText(this.nameText, dashboardName);
            TextViewBindingAdapter.setText(this.descriptionText, dashboardDescription);
            // The divider is GONE once isLoaded is true and VISIBLE otherwise; for example, true
            // gives GONE, while false or a null state gives VISIBLE.
            this.divider.setVisibility(viewVISIBLEJavaLangObjectNullViewGONE);
            // An icon id of 0 is passed on as is when there is no nested dashboard.
            this.iconImage.setImageBitmapResource(dashboardDashboardIconId);
        }
    }

    public static ItemDashboardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different root tag fails the check and throws a RuntimeException.
        if (!"layout/item_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDashboardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
