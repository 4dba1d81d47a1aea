/*
 * Click listeners are attached on the first binding pass, which invalidateAll schedules with bit
 * 0x2. After that, no variable or observable can mark the binding dirty, so later passes change
 * nothing. Each click goes through a numbered callback into _internalCallbackOnClick, which reads
 * viewModel at that moment.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomTextView;

/**
 * Binds the rate dialog's yes and no buttons to a ConfirmDialog's onConfirmClicked and onCancelClicked.
 * titleView and laterButton are exposed to callers without any binding here.
 */
public class DialogRateThisAppBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the title and the later button are found by id, in slots 3 and 4; slots 0 to 2 hold the
    // container and the yes and no buttons.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textTitle, 3);
    sViewsWithIds.put(R.id.textLater, 4);
  }

  /**
   * Read at click time; while it is null, both clicks do nothing.
   */
  private ConfirmDialog viewModel;
  private final RelativeLayout container;
  public final CustomTextView laterButton;
  private final CustomTextView noButton;
  public final CustomTextView titleView;
  private final CustomTextView yesButton;

  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogRateThisAppBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.titleView = (CustomTextView) bindings[3];
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.yesButton = (CustomTextView) bindings[1];
    this.yesButton.setTag(null);
    this.noButton = (CustomTextView) bindings[2];
    this.noButton.setTag(null);
    this.laterButton = (CustomTextView) bindings[4];
    setRootTag(root);
    // mCallback1 (id 1) is attached to yesButton and mCallback2 (id 2) to noButton.
    this.mCallback2 = new OnClickListener(this, 2);
    this.mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, and it attaches both listeners.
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
    ConfirmDialog viewModel = this.viewModel;

    if ((dirtyFlags & 0x2L) != 0) {

        this.yesButton.setOnClickListener(mCallback1);
        this.noButton.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // An id other than 1 or 2 does nothing.
    switch(sourceId) {
      case 1: {
        ConfirmDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onConfirmClicked();
        }
        break;
      }
      case 2: {
        ConfirmDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onCancelClicked();
        }
        break;
      }
    }
  }
  public static DialogRateThisAppBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the dialog_rate_this_app layout tag; otherwise this throws with the
    // found tag in the message.
    if (!"layout/dialog_rate_this_app_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogRateThisAppBinding(bindingComponent, view);
  }
}
