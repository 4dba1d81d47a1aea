package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindingFragment<T extends ViewDataBinding, K> extends
    BaseFragmentWithUnbinder {

  protected T binding;
  protected K presenter;

  /**
   * Replaces the parent's a() without calling it, so the parent's unbinder stays null.
   */
  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.a(inflater, getLayoutId(), container, false);
    // binding is assigned first, so initViews may use it.
    initViews();
    return binding.f();
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    initData();
  }

}
