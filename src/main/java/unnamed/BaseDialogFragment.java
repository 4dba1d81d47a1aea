package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The type Base dialog fragment.
 */
public abstract class BaseDialogFragment extends DialogFragmentBase {

  protected Unbinder unbinder;
  protected boolean fullScreen;

  /**
   * Get theme res id int.
   */
  public abstract int getThemeResId();

  @Override
  public Dialog c(Bundle savedInstanceState) {
    // This constructor never returns null, so the block always runs and fullScreen is always true
    // after c(Bundle).
    Dialog dialog = new Dialog(m(), getThemeResId());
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
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    // The window is stretched to fill both dimensions only when c(Bundle) set fullScreen.
    if (fullScreen) {
      c().getWindow()
          .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    initData();
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LayoutInflater inflater1 = (LayoutInflater) m().getSystemService(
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
    // Returns null when m() is not a BaseActivity, so callers must check.
    if (m() instanceof BaseActivity) {
      return (BaseActivity) m();
    } else {
      return null;
    }
  }

  @Override
  public void h() {
    // No null check here: a() must have run and set unbinder before h().
    super.h();
    unbinder.unbind();
  }

  /**
   * Init data.
   */
  public abstract void initData();

  /**
   * Gets layout id.
   *
   * @return the layout id
   */
  public abstract int getLayoutId();

  /**
   * Init views.
   */
  public abstract void initViews();

}
