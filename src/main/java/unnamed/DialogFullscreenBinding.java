/*
 * Connects the dialog_fullscreen layout to a MessageDialog. Its getters supply the texts, icon,
 * gravity and which buttons show. The view model is not observed, so views change only when
 * setViewModel or invalidateAll is called. executeBindings reads every getter in one pass, derives
 * the visibilities, and writes all of them whenever bit 0x1 or 0x2 is set; click listeners and
 * toolbar color are set only on full rebind (0x2). Four numbered click sources route through
 * _internalCallbackOnClick to close, onPositiveClicked and onNegativeClicked. The included toolbar
 * binding is checked and executed together with this one.
 */
package unnamed;

import android.databinding.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altemex.learningenglish.R;
import com.altemex.learningenglish.widget.CustomButton;
import com.altemex.learningenglish.widget.CustomTextView;

public class DialogFullscreenBinding extends ViewDataBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots: the toolbar include sits in slot 0 and its binding lands in slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 10 }, new int[] { R.layout.toolbar });
    sViewsWithIds = null;
  }

  /**
   * With null, every bound text is null, iconRes and gravity are 0, the toolbar end is hidden,
   * every bound visibility is GONE, and clicks do nothing.
   */
  private MessageDialog viewModel;
  public final CustomButton negativeButton;
  public final CustomButton positiveButton;
  /**
   * Slot 1, not the layout root; executeBindings sets only its visibility, from bottomVisibility.
   */
  public final RelativeLayout root;
  private final CustomButton closeButton;
  private final LinearLayout contentContainer;
  private final ImageView iconView;
  private final CustomTextView messageView;
  private final CustomTextView subtitleView;
  private final ToolbarBinding toolbar;
  private final LinearLayout titleContainer;
  private final CustomTextView titleView;

  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFullscreenBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, matching onFieldChange, which returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.positiveButton = (CustomButton) bindings[2];
    this.positiveButton.setTag(null);
    this.negativeButton = (CustomButton) bindings[9];
    this.negativeButton.setTag(null);
    this.root = (RelativeLayout) bindings[1];
    this.root.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[10];
    setContainedBinding(this.toolbar);
    this.titleContainer = (LinearLayout) bindings[0];
    this.titleContainer.setTag(null);
    this.closeButton = (CustomButton) bindings[3];
    this.closeButton.setTag(null);
    this.titleView = (CustomTextView) bindings[4];
    this.titleView.setTag(null);
    this.contentContainer = (LinearLayout) bindings[5];
    this.contentContainer.setTag(null);
    this.iconView = (ImageView) bindings[6];
    this.iconView.setTag(null);
    this.messageView = (CustomTextView) bindings[7];
    this.messageView.setTag(null);
    this.subtitleView = (CustomTextView) bindings[8];
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Callback ids do not follow field order. mCallback1 is id 1 (toolbar, close) and mCallback4
    // is id 2 (positive button, onPositiveClicked). mCallback3 is id 3 (close button) and
    // mCallback2 is id 4 (negative button); ids 3 and 4 both call onNegativeClicked.
    this.mCallback1 = new OnClickListener(this, 1);
    this.mCallback2 = new OnClickListener(this, 4);
    this.mCallback3 = new OnClickListener(this, 3);
    this.mCallback4 = new OnClickListener(this, 2);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2; both masks that gate view updates, 0x3 and 0x2, contain
        // it.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included toolbar counts too, so a pending toolbar change keeps this binding pending.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setViewModel(MessageDialog viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x1 is enough to refresh every view-model value, because all of them are written under
        // mask 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR.viewModel) {
      setViewModel((MessageDialog) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no observable change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the bits under the lock, so a setViewModel during the pass sets fresh
        // bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MessageDialog viewModel = this.viewModel;
    int contentTitleVisibility;
    int positiveVisibility;
    java.lang.String message;
    java.lang.String toolbarTitle;
    int iconRes;
    java.lang.String negativeText;
    java.lang.String positiveText;
    java.lang.String subtitle;
    int closeVisibility;
    java.lang.String contentTitle;
    boolean positiveVisible;
    boolean closeVisible;
    int gravity;
    boolean toolbarEndVisible;

    // 0x1: view model set, 0x2: full rebind
    if ((dirtyFlags & 0x3L) != 0) {
        // Each getter is called once per pass, and the results are not kept between passes.
        if (viewModel != null) {
            positiveVisible = viewModel.hasPositiveText();
            negativeText = viewModel.getNegativeText();
            iconRes = viewModel.getIconRes();
            gravity = viewModel.getGravity();
            positiveText = viewModel.getPositiveText();
            subtitle = viewModel.getHint();
            message = viewModel.getMessage();
            contentTitle = viewModel.getTitle();
            // The toolbar title comes from getNeutralText, while getHint feeds the subtitle.
            toolbarTitle = viewModel.getNeutralText();
            // hasNegativeText controls the close button; the negative button and bottom container
            // also depend on it below.
            closeVisible = viewModel.hasNegativeText();
        }
        else {
            closeVisible = false;
            gravity = 0;
            positiveVisible = false;
            positiveText = null;
            negativeText = null;
            iconRes = 0;
            subtitle = null;
            message = null;
            contentTitle = null;
            toolbarTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (positiveVisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (closeVisible) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    // 0x8000 marks closeVisible on the local copy only; the showNegative step
                    // below reads it.
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
        }
        // Hidden buttons use GONE rather than INVISIBLE, so they take no layout space.
        positiveVisibility = positiveVisible ? View.VISIBLE : View.GONE;
        boolean contentTitleEmpty = TextUtils.isEmpty(contentTitle);
        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the title view and
        // missing neutral text hides the toolbar end.
        boolean toolbarTitleEmpty = TextUtils.isEmpty(toolbarTitle);
        closeVisibility = closeVisible ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            if (contentTitleEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        toolbarEndVisible = !toolbarTitleEmpty;
        contentTitleVisibility = contentTitleEmpty ? View.GONE : View.VISIBLE;
    }
    else {
        // These defaults apply only when neither 0x1 nor 0x2 is set, in which case every view
        // update below is skipped as well.
        contentTitleVisibility = 0;
        positiveVisibility = 0;
        toolbarEndVisible = false;
        gravity = 0;
        contentTitle = null;
        positiveVisible = false;
        positiveText = null;
        closeVisibility = 0;
        toolbarTitle = null;
        iconRes = 0;
        negativeText = null;
        message = null;
        subtitle = null;
        closeVisible = false;
    }
    // The bottom container shows only when both the close and positive buttons do
    int bottomVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
        boolean bottomVisible;
        if (closeVisible) {
            // Example: closeVisible true and positiveVisible true gives VISIBLE; closeVisible true
            // and positiveVisible false gives GONE.
            bottomVisible = positiveVisible;
        }
        else {
            bottomVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (bottomVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        bottomVisibility = bottomVisible ? View.VISIBLE : View.GONE;
    }
    else {
        bottomVisibility = 0;
    }
    // The negative button shows when the close button does and the positive one does not
    boolean showNegative;
    // 0x8000 is set only when closeVisible was true, so positiveVisible is consulted only in that
    // case.
    if ((dirtyFlags & 0x8000L) != 0) {
        showNegative = !positiveVisible;
    }
    else {
        showNegative = false;
    }
    int negativeVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
        if (!closeVisible) {
            // Without the close button, the negative button stays GONE whatever positiveVisible
            // is.
            showNegative = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (showNegative) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Example: closeVisible true and positiveVisible false make the negative and close buttons
        // VISIBLE, while the positive button and bottom container are GONE.
        negativeVisibility = showNegative ? View.VISIBLE : View.GONE;
    }
    else {
        negativeVisibility = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Listeners and toolbar color are set only on full rebind because they do not depend on
        // the view model.
        this.positiveButton.setOnClickListener(mCallback4);
        this.negativeButton.setOnClickListener(mCallback2);
        this.toolbar.setBackgroundColor(getColorFromResource(getRoot(), R.color.toolbar_background));
        this.toolbar.setPrimaryClickListener(mCallback1);
        this.closeButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All view-model values are written together whenever 0x1 or 0x2 is set, even if only one
        // of them changed.
        TextViewBindingAdapter.setText(this.positiveButton, positiveText);
        this.positiveButton.setVisibility(positiveVisibility);
        TextViewBindingAdapter.setText(this.negativeButton, negativeText);
        this.negativeButton.setVisibility(negativeVisibility);
        this.root.setVisibility(bottomVisibility);
        this.toolbar.setEndVisible(toolbarEndVisible);
        this.toolbar.setTitle(toolbarTitle);
        // The close button also shows negativeText. Both it and the negative button call
        // onNegativeClicked.
        TextViewBindingAdapter.setText(this.closeButton, negativeText);
        this.closeButton.setVisibility(closeVisibility);
        this.titleView.setVisibility(contentTitleVisibility);
        // The title and subtitle go through setHtmlText, while the message gets plain setText.
        ViewBindingAdapters.setHtmlText(this.titleView, contentTitle);
            // contentContainer and subtitleView share the same gravity value.
            this.contentContainer.setGravity(gravity);
            ViewBindingAdapters.setImageRes(this.iconView, iconRes);
        TextViewBindingAdapter.setText(this.messageView, message);
            this.subtitleView.setGravity(gravity);
            ViewBindingAdapters.setHtmlText(this.subtitleView, subtitle);
    }
    // Runs the toolbar's pending bindings after its title, end visibility and listener are set.
    executeBindingsOn(toolbar);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Ids match those given to the callbacks in the constructor; any other id does nothing.
    switch(sourceId) {
      case 1: {
        MessageDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.close();
        }
        break;
      }
      case 2: {
        MessageDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onPositiveClicked();
        }
        break;
      }
      case 3: {
        MessageDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onNegativeClicked();
        }
        break;
      }
      // Id 4 is the negative button and id 3 is the close button; both end in onNegativeClicked.
      case 4: {
        MessageDialog viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
          viewModel.onNegativeClicked();
        }
        break;
      }
    }
  }
  public static DialogFullscreenBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry the dialog_fullscreen layout tag; otherwise this throws with the found
    // tag in the message.
    if (!"layout/dialog_fullscreen_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogFullscreenBinding(bindingComponent, view);
  }
}
