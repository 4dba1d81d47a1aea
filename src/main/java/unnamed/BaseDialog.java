package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

/**
 * Base dialog with a data binding layout and an optional presenter.
 */
public abstract class BaseDialog<T extends ViewDataBinding, K> extends Dialog {

  private Context context;
  protected T binding;
  protected K presenter;

  /**
   * Instantiates a new Base dialog.
   *
   * @param context the context
   */
  public BaseDialog(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Instantiates a new Base dialog.
   *
   * @param context             the context
   * @param themeResId          the theme res id
   */
  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // instanceof is false for null, so a dialog without a presenter skips this.
    if (presenter instanceof ScreenVisibility) {
      ((ScreenVisibility) presenter).onShown();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (presenter instanceof ScreenVisibility) {
      ((ScreenVisibility) presenter).onHidden();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupDialog();
    initData();
  }

  private void setupDialog() {
    // Android requires requestFeature before any content is set, so this must stay ahead of
    // setContentView.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    setCanceledOnTouchOutside(false);
    // binding is assigned here, before initData, so subclasses can use it in initData.
    binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
        getLayoutId(), null, false);
    setContentView(binding.getRoot());
  }

  /**
   * Gets layout id.
   *
   * @return the layout id
   */
  protected abstract int getLayoutId();

  /**
   * Init data.
   */
  protected abstract void initData();
}
