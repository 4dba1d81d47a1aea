package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The type Base fragment.
 */
public abstract class BaseFragmentWithUnbinder extends BaseFragment {

  private Unbinder unbinder;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflater comes from m()'s system service, not from the inflater argument.
    LayoutInflater inflater1 = (LayoutInflater) m().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater1.inflate(getLayoutId(), container, false);
    // Views are bound before initViews runs, so bound fields are set by then.
    this.unbinder = ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    initData();
  }

  @Override
  public void h() {
    // Null when a subclass overrides a() without binding, as BindingFragment does.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.h();
  }

  /**
   * Init data.
   */
  protected abstract void initData();

  /**
   * Get layout id int.
   */
  protected abstract int getLayoutId();

  /**
   * Init views.
   */
  protected abstract void initViews();

}
