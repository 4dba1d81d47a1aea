package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The type Base dialog fragment.
 */
public abstract class BaseDialogFragment extends DialogFragment {

  protected Unbinder unbinder;
  protected boolean fullScreen;

  /**
   * Get theme res id int.
   */
  protected abstract int getThemeResId();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // This constructor never returns null, so the block always runs and fullScreen is always true
    // after onCreateDialog(Bundle).
    Dialog dialog = new Dialog(getActivity(), getThemeResId());
    if (dialog != null) {
      fullScreen = true;
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      // A transparent window background leaves only the layout's own background visible.
      dialog.getWindow()
          .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setCanceledOnTouchOutside(false); // prevent cancel dialog if touched
    }
    return dialog;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The window is stretched to fill both dimensions only when onCreateDialog(Bundle) set fullScreen.
    if (fullScreen) {
      getDialog().getWindow()
          .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    initData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater1.inflate(getLayoutId(), container, false);

    // Views are bound before initViews, so bound fields are ready there.
    unbinder = ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  /**
   * Gets base activity.
   *
   * @return the base activity
   */
  public BaseActivity getBaseActivity() {
    // Returns null when getActivity() is not a BaseActivity, so callers must check.
    if (getActivity() instanceof BaseActivity) {
      return (BaseActivity) getActivity();
    } else {
      return null;
    }
  }

  @Override
  public void onDestroyView() {
    // No null check here: onCreateView() must have run and set unbinder before onDestroyView().
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Init data.
   */
  protected abstract void initData();

  /**
   * Gets layout id.
   *
   * @return the layout id
   */
  protected abstract int getLayoutId();

  /**
   * Init views.
   */
  protected abstract void initViews();

}
