/*
 * Holds typed references to the views of dialog_notice_layout and binds no variables. The
 * constructor finds the six inner views by id and stores each in a fixed slot, and callers set
 * their content directly. setVariable and onFieldChange accept nothing, and executeBindings only
 * clears the dirty bits, so a rebind changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomButton;
import com.altemex.learningenglish.widget.CustomTextView;

public class DialogNoticeLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root container, which has
    // no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noticeRoot, 1);
    sViewsWithIds.put(R.id.noticeIcon, 2);
    sViewsWithIds.put(R.id.noticeTitle, 3);
    sViewsWithIds.put(R.id.noticeMessage, 4);
    sViewsWithIds.put(R.id.noticePositive, 5);
    sViewsWithIds.put(R.id.noticeNegative, 6);
  }

  public final ImageView icon;
  public final TextView messageView;
  public final CustomButton negativeButton;
  public final CustomButton positiveButton;
  public final RelativeLayout root;
  private final LinearLayout titleContainer;
  public final CustomTextView titleView;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogNoticeLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots: the root container at 0 plus the six id-mapped views.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.icon = (ImageView) bindings[2];
    this.positiveButton = (CustomButton) bindings[5];
    this.negativeButton = (CustomButton) bindings[6];
    this.root = (RelativeLayout) bindings[1];
    this.titleContainer = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the id-mapped views are stored as found.
    this.titleContainer.setTag(null);
    this.messageView = (TextView) bindings[4];
    this.titleView = (CustomTextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit set here, and executeBindings clears it without touching any view.
        mDirtyFlags = 0x1L;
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
    // No variables are declared, so every id is refused.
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
  }
  public static DialogNoticeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the dialog_notice_layout tag; any other tag throws with that tag in the
    // message.
    if (!"layout/dialog_notice_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogNoticeLayoutBinding(bindingComponent, view);
  }
}
