/*
 * Fills a recent-course row from mItem and its course: executeBindings turns the learning status
 * into visibility values for the progress and completed indicators and the active flag into one
 * for the selected indicator. It then writes texts, visibilities and the icon resource in one
 * block. Dirty flags are copied and cleared under the object lock, so each pass works on one
 * snapshot. The extra bits ORed in during the pass change only that local copy. bind rejects any
 * view whose tag is not this layout's marker.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

/**
 * Shows one recent course: the texts, the icon and three indicator views all come from mItem. Bit
 * 0x2 is the full-invalidation bit, and every update in executeBindings() is guarded by 0x3, so any dirty state
 * rewrites every view.
 */
public class ItemRecentCourseBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.altemex.learningenglish.widget.CustomTextView titleView;
    private final com.altemex.learningenglish.widget.CustomTextView descriptionView;
    private final com.altemex.learningenglish.widget.CustomTextView accessTimeView;
    private final com.altemex.learningenglish.widget.CustomTextView detailView;
    private final android.view.View inProgressIndicator;
    private final android.view.View completedIndicator;
    private final android.view.View selectedIndicator;
    public final com.altemex.learningenglish.widget.MSCircularImageView icon;
    // variables
    private RecentCourseItem mItem;

    public ItemRecentCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root in slot 0, the icon in slot 1 and the text and indicator views in
        // slots 2 to 8, found by their binding tags since no id table is given.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped, so the tag does not stay on
        // the view.
        this.rootLayout.setTag(null);
        this.titleView = (com.altemex.learningenglish.widget.CustomTextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (com.altemex.learningenglish.widget.CustomTextView) bindings[3];
        this.descriptionView.setTag(null);
        this.accessTimeView = (com.altemex.learningenglish.widget.CustomTextView) bindings[4];
        this.accessTimeView.setTag(null);
        this.detailView = (com.altemex.learningenglish.widget.CustomTextView) bindings[5];
        this.detailView.setTag(null);
        this.inProgressIndicator = (android.view.View) bindings[6];
        this.inProgressIndicator.setTag(null);
        this.completedIndicator = (android.view.View) bindings[7];
        this.completedIndicator.setTag(null);
        this.selectedIndicator = (android.view.View) bindings[8];
        this.selectedIndicator.setTag(null);
        this.icon = (com.altemex.learningenglish.widget.MSCircularImageView) bindings[1];
        this.icon.setTag(null);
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
        // Every local starts as null, false or 0, so with a null item or course the texts are
        // null, the icon resource is 0 and status 0 counts as not started.
        com.altemex.learningenglish.data.model.RecentCourse field$course = null;
        boolean item$inProgress = false;
        java.lang.String courseAccessTime = null;
        RecentCourseItem item = mItem;
        boolean courseIntegerLearningStatusNotStarted = false;
        int courseLearningStatus0 = 0;
        boolean courseIntegerLearningStatusCompleted = false;
        java.lang.String itemStatusText = null;
        boolean itemSelected = false;
        int tmpViewSelectedVisibilityNoneViewVISIBLE = 0;
        int courseLearningStatus1 = 0;
        java.lang.String courseName = null;
        java.lang.String courseDescription = null;
        int courseIconResourceId = 0;
        int item$invisibleComplete = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.active
                    itemSelected = item.isActive();
                    // read item.course
                    field$course = item.getCourse();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The value starts at 0, which is View.VISIBLE, and becomes 8, View.GONE, when the
                // item is active; so the selected indicator is visible for an inactive item and
                // for a null item.
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                    tmpViewSelectedVisibilityNoneViewVISIBLE = 8;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without a course, learningStatus stays 0, which the tests below treat like a
                // course that has not started.
                if (field$course != null) {
                    // read item.course.name
                    courseName = field$course.getName();
                    // read item.course.description
                    courseDescription = field$course.getDescription();
                    // read item.course.accessTimeFormatted
                    courseAccessTime = field$course.getAccessTimeFormatted();
                    // read item.course.iconResourceId
                    courseIconResourceId = field$course.getIconResourceId();
                    // read item.course.learningStatus
                    courseLearningStatus1 = field$course.getLearningStatus();
                }


                // read (item.course.learningStatus) == (0)
                courseIntegerLearningStatusNotStarted = (courseLearningStatus1) == (0);
                // read (item.course.learningStatus) == (1)
                courseIntegerLearningStatusCompleted = (courseLearningStatus1) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x200/0x100 and 0x20/0x10 record the outcome of the two status tests; of
                // these, only 0x10, set when the status is not 1, is read again.
                if(courseIntegerLearningStatusNotStarted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(courseIntegerLearningStatusCompleted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.course.learningStatus) == (1) ? View.VISIBLE : View.GONE
                courseLearningStatus0 = ((courseIntegerLearningStatusCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when the status is not 1; status 2 then counts as in progress, while status 1
        // is handled by forcing inProgress true in the next block.
        if((dirtyFlags & 0x10L) != 0) {


                // read (item.course.learningStatus) == (2)
                item$inProgress = (courseLearningStatus1) == (2);
        }
        if((dirtyFlags & 0x3L) != 0) {



                // Trace: status 1 skips the test above and sets inProgress here, so both
                // indicators are VISIBLE; status 2 shows only the progress indicator; status 0 or
                // any other value hides both.
                if(courseIntegerLearningStatusCompleted) {
                    item$inProgress = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(item$inProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // visible while the course is in progress or completed
                item$invisibleComplete = ((item$inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text is written on every pass, even when only one value differs from the last
            // pass.
            TextViewBindingAdapter.setText(this.titleView, courseName);
            TextViewBindingAdapter.setText(this.descriptionView, courseDescription);
            TextViewBindingAdapter.setText(this.accessTimeView, courseAccessTime);
            TextViewBindingAdapter.setText(this.detailView, itemStatusText);
            this.inProgressIndicator.setVisibility(item$invisibleComplete);
            // This indicator follows the completed test: it is VISIBLE only when the learning
            // status is 1.
            this.completedIndicator.setVisibility(courseLearningStatus0);
            this.selectedIndicator.setVisibility(tmpViewSelectedVisibilityNoneViewVISIBLE);
            // Resource id 0 is passed through when there is no course.
            this.icon.setImageBitmapResource(courseIconResourceId);
        }
    }

    public static ItemRecentCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this layout marker is accepted; a null or different tag
        // throws.
        if (!"layout/item_recent_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecentCourseBinding(bindingComponent, view);
    }
}
